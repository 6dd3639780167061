/*
 * Passes a service name straight to the context and returns the untyped result, which callers cast
 * themselves.
 */
package com.peltelin.driver.util;

import android.content.Context;

/**
 * The one place the app reaches Android's system services.
 */
public final class SystemServices {
    private SystemServices() {}

    public static Object getSystemService(Context context, String name) {
        return context.getSystemService(name);
    }
}
