/*
 * Wraps a Kotlin lambda or a Runnable in the same way as Call but with no result; realRun runs it
 * directly on the calling thread.
 */
package com.didi.sdk.the_one_executors.job

import com.didi.sdk.the_one_executors.util.LogUtil

/** 包装job的类 */
class Job {

    private val job : Runnable?
    private val task : (() -> Unit)?

    constructor(task :(() -> Unit)){
        this.task = task
        this.job = null
    }

    constructor(job : Runnable){
        this.job = job
        this.task = null
    }

    // 内部使用，执行 job
    internal fun realRun(){
        // Either constructor leaves exactly one field non-null, and that field picks the branch.
        if(job == null && task != null){
            task.invoke()
        } else if(job != null
            && task == null) {
            job.run()
        } else {
            LogUtil.e("you must set job or task.")
        }
    }


}
