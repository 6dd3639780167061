// Stand-in for the UI-recording SDK (Prism): it keeps the package name, the analytics host and the
// application it is given, and records nothing.
package com.xiaojuchefu.prism.tool;

import android.app.Application;

public final class Prism {
    private static volatile String packageName;
    private static volatile String omegaHost;
    private static volatile Application application;

    private Prism() {
    }

    public static void setPackageName(String name) {
        packageName = name;
    }

    public static void setOmegaHost(String host) {
        omegaHost = host;
    }

    public static void init(Application app) {
        application = app;
    }

    public static String getPackageName() {
        return packageName;
    }

    public static String getOmegaHost() {
        return omegaHost;
    }

    /** The application given to init, or null before it. */
    public static Application getApplication() {
        return application;
    }
}
