/*
 * Wraps either a Kotlin lambda or a Callable, so code that holds a Call can run one
 * value-producing job through realCall whatever form was supplied.
 */
package com.didi.sdk.the_one_executors.job

import com.didi.sdk.the_one_executors.util.LogUtil
import java.util.concurrent.Callable

class Call<T> {

    private val job : Callable<T>?
    private val task : (() -> T)?

    constructor(task : (() -> T)){
        this.task = task
        this.job = null
    }

    constructor(job : Callable<T>){
        this.job = job
        this.task = null
    }

    internal fun realCall() : T? {
        // Each constructor sets exactly one of job and task, so which constructor built this Call
        // decides the branch.
        return if(job == null && task != null){
            task.invoke()
        } else if(job != null
            && task == null) {
            job.call()
        } else {
            LogUtil.e("you must set job or task on Call.")
            null
        }
    }

}
