/*
 * Gives the voice assistant one entry point. It builds recognition tasks with
 * AssistantRecognizeTaskBuilder, passes start, cancel and release calls to a task, and creates the
 * PCM audio source. Each perform method accepts a null task and then does nothing, so callers need
 * not check it first.
 */
package com.peltelin.driver.order_serving.voiceassistant

import com.peltelin.driver.order_serving.voiceassistant.interfaces.IAssistantRecognizeCallback
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IAssistantRecognizeTask
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IRecognizeTask
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IVoiceDataSource
import com.peltelin.driver.order_serving.voiceassistant.task.AssistantRecognizeTaskBuilder

object VoiceAssistantHelper {

    /**
     * Also used as the log tag by RecordDataBuffer.
     */
    const val TAG = "VoiceAssistantHelper -> "

    /**
     * 万象开启识别任务
     */
    fun createAssistantRecognizeTask(callback: IAssistantRecognizeCallback):IAssistantRecognizeTask {
        return AssistantRecognizeTaskBuilder(callback).build()
    }

    /**
     * 开启识别
     */
    fun performStartAsr(
        task: IAssistantRecognizeTask?, timestamp: Long, processId: String?,
        priority: Int, recognizeTime: Int, robotId: Int,
        recognitionList: List<String?>?
    ) {
        // All arguments pass through unchanged, and their meaning is set by the task
        // implementation.
        task?.startAsr(timestamp, processId, priority, recognizeTime, robotId, recognitionList)
    }

    /**
     * 取消识别任务
     */
    fun performCancelTask(task: IRecognizeTask?, needCallback: Boolean) {
        if (task == null) {
            return
        }
        // needCallback is passed straight to the task, which decides whether the callback is
        // notified.
        task.cancelRecognizeTask(needCallback)
    }

    /**
     * 释放资源
     */
    fun performRelease(task: IRecognizeTask?) {
        if (task == null) {
            return
        }
        task.release()
    }

    /**
     * 音频源，用于驱动语音识别
     */
    fun createAudioSource(): IVoiceDataSource? {
        // Null here means the recorder reported itself unavailable in RecordDataBuffer.create().
        return DefaultAudioSource.create()
    }
}
