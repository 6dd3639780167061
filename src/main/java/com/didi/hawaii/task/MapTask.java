/*
 * Wraps a Callable in a FutureTask, so the work runs at most once and its result or thrown
 * exception comes back through get().
 */
package com.didi.hawaii.task;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/**
 * A cancellable background map task; cancel(true) interrupts it while it runs.
 */
public class MapTask<Result> extends FutureTask<Result> {
    public MapTask(Callable<Result> work) {
        super(work);
    }
}
