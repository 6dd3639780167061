package com.kf.universal.base.web;

/**
 * The pay module's web bridge, on which a BridgeInstaller registers its implementation.
 */
public interface WebBridge {
}
