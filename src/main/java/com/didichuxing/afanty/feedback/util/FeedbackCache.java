/*
 * Keeps one static "feedback" directory under the app's cache dir. getDir returns null until init
 * has run with a non-null Context.
 */
package com.didichuxing.afanty.feedback.util;

import android.content.Context;

import java.io.File;

public class FeedbackCache {
    private static File dir;

    public static void init(Context context) {
        if (context == null) {
            return;
        }
        File cacheDir = context.getCacheDir();
        dir = new File(cacheDir, "feedback");
        ensureDir(dir);
    }

    public static File getDir() {
        return dir;
    }

    /**
     * Creates dir along with any missing parents, and does nothing if it already exists.
     */
    public static void ensureDir(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

}
