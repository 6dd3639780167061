/*
 * init stores the Application as the context and tracks the resumed activity through lifecycle
 * callbacks. getContext and getTopActivity only read those two fields, which stay null until init
 * runs. The callbacks arrive on the main thread.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

/**
 * Global access to the application context and to the activity on top, handed in at app start.
 */
public class BusinessApi {
    private static final BusinessApi INSTANCE = new BusinessApi();
    private Context context;
    private Activity topActivity;

    public static BusinessApi getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
        context = app;
        // Only resume and pause change state, and the other callbacks are empty. Each call to init
        // registers one more set of callbacks.
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                topActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
                // Clears the field only if the pausing activity is still the stored one, so a late
                // pause of an older activity cannot wipe out a newer resumed one. Between a pause
                // and the next resume the field is null.
                if (topActivity == activity) {
                    topActivity = null;
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public Context getContext() {
        return context;
    }

    /** The resumed activity, or null when none is. */
    public Activity getTopActivity() {
        return topActivity;
    }
}
