/*
 * Posts to one main-thread Handler made when the class loads. Background work runs on a cached
 * pool, which reuses an idle thread when there is one and starts a new thread when every thread is
 * busy.
 */
package com.didi.sdk.tools.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** post*: on the main thread, one task after another; execute: on a pool of background threads. */
public final class ThreadUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final ExecutorService WORKERS = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "thread-utils-worker");
        // Daemon threads don't keep the JVM alive, so unfinished work can stop when the process
        // ends; every worker gets the same name.
        thread.setDaemon(true);
        return thread;
    });

    private ThreadUtils() {
    }

    public static void post(Runnable task) {
        MAIN.post(task);
    }

    public static void post(Runnable task, long delayMs) {
        MAIN.postDelayed(task, delayMs);
    }

    public static void removeCallbacks(Runnable task) {
        // Removes only the tasks posted through this class's handler, matched by the same Runnable
        // instance.
        MAIN.removeCallbacks(task);
    }

    public static void execute(Runnable task) {
        WORKERS.execute(task);
    }
}
