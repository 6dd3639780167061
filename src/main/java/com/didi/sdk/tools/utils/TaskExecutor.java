/*
 * Hands each task unchanged to ThreadUtils.execute, so these tasks share that pool and its daemon
 * threads.
 */
package com.didi.sdk.tools.utils;

/** Runs tasks in the background, on ThreadUtils' pool. */
public final class TaskExecutor {
    private TaskExecutor() {
    }

    public static void execute(Runnable task) {
        ThreadUtils.execute(task);
    }
}
