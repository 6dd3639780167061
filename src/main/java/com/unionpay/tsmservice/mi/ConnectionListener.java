/*
 * Receives notice when a connection is established and when it is lost.
 */
package com.unionpay.tsmservice.mi;

public interface ConnectionListener {

    public void onConnected();

    public void onDisconnected();
}
