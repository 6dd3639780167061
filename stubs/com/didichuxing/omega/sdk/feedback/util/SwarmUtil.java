// Stand-in for the analytics SDK's application holder: the app hands its Application in at start.
package com.didichuxing.omega.sdk.feedback.util;

import android.app.Application;

public class SwarmUtil {
    private static Application application;

    public static void setApplication(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }
}
