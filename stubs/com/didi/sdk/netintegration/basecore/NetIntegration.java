// Stand-in for the network-integration SDK (HTTP-DNS and its transport): it takes the app's mode
// and config and changes nothing; host names resolve through the system's DNS.
package com.didi.sdk.netintegration.basecore;

import android.app.Application;

public final class NetIntegration {
    private static final NetIntegration INSTANCE = new NetIntegration();

    public static NetIntegration getInstance() {
        return INSTANCE;
    }

    public void setMode(int mode) {
    }

    public void init(Application app, NetIntegrationConfig config) {
    }
}
