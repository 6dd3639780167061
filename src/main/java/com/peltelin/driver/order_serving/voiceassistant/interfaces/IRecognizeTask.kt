/*
 * Base contract for recognize tasks: set up through init, then cancel or release.
 */
package com.peltelin.driver.order_serving.voiceassistant.interfaces

interface IRecognizeTask {
    fun init(): IRecognizeTask
    fun cancelRecognizeTask(needCallback: Boolean)
    fun release()
}
