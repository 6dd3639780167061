/*
 * Four fixed vendor choices; their ordinals follow declaration order, starting with GOOGLE.
 */
package com.didi.common.map;

/**
 * The map tile and engine vendor.
 */
public enum MapVendor {
    GOOGLE,
    DIDI,
    TENCENT,
    DMAP_ONLY
}
