// Stand-in for the network-integration SDK's config type.
package com.didi.sdk.netintegration.basecore;

public interface NetIntegrationConfig {
}
