/*
 * Implemented by code that installs itself into a given WebBridge through install.
 */
package com.kf.universal.base.params.spi;

import com.kf.universal.base.web.WebBridge;

/**
 * desc   : 对WebBridge进行注入的实现
 */
public interface BridgeInstaller {

    void install(WebBridge bridge);
}
