// Stand-in for the network-integration SDK's HTTP-DNS config: what the app tells it.
package com.didi.sdk.netintegration.config;

import android.content.Context;

import com.didi.sdk.netintegration.basecore.NetIntegrationConfig;

import didihttpdns.model.HttpDnsConfig;

public interface HttpDnsNetIntegrationConfig extends NetIntegrationConfig {
    int getAppVersionCode(Context context);

    HttpDnsConfig getHttpDnsConfig();

    String getUid();

    String getAppName();

    int getCityId();
}
