/*
 * Creates the assistant's recognise task and initialises it before handing it out, so it already
 * holds a PcmSendTask. startAsr, init and release are synchronized on the task and share its one
 * sendTask: startAsr re-creates it if release cleared it, then starts sending. Cancelling releases
 * first and only then, when asked, tells the callback.
 */
package com.peltelin.driver.order_serving.voiceassistant.task

import com.didi.sdk.business.api.LogService
import com.peltelin.driver.order_serving.voiceassistant.VoiceAssistantHelper
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IAssistantRecognizeCallback
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IAssistantRecognizeTask
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IRecognizeTask

/**
 * Builds the voice assistant's recognise task, ready to start.
 */
class AssistantRecognizeTaskBuilder(private val callback: IAssistantRecognizeCallback) {

    fun build(): IAssistantRecognizeTask = AssistantRecognizeTask(callback).also { it.init() }
}

/**
 * Recognition streams the recorder's frames to the speech server through a [PcmSendTask], from
 * startAsr until it is cancelled or released.
 */
private class AssistantRecognizeTask(private val callback: IAssistantRecognizeCallback) : IAssistantRecognizeTask {
    private var sendTask: PcmSendTask? = null

    @Synchronized
    override fun init(): IRecognizeTask {
        if (sendTask == null) sendTask = PcmSendTask()
        return this
    }

    @Synchronized
    override fun startAsr(
        timestamp: Long, processId: String?, priority: Int, recognizeTime: Int, robotId: Int,
        recognitionList: List<String?>?
    ) {
        LogService.getInstance().i(VoiceAssistantHelper.TAG, "startAsr process $processId robot $robotId")
        // Re-runs init so that a task released by an earlier cancel gets a fresh PcmSendTask
        // before sending starts.
        init()
        sendTask?.startSendData()
    }

    override fun cancelRecognizeTask(needCallback: Boolean) {
        release()
        if (needCallback) callback.onRecognizeCancel()
    }

    /** Ends the sending; a later startAsr sends through a new PcmSendTask. */
    @Synchronized
    override fun release() {
        sendTask?.onDestroyTask()
        // Clearing the field lets the next init create a new sender; a second release finds null
        // and does nothing.
        sendTask = null
    }
}
