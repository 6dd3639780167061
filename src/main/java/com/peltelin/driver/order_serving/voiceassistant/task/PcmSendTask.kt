/*
 * Streams PCM audio frames from a voice data source to the speech server on an IO coroutine.
 * startSendData launches one job that waits for the recorder to be recording, creates and starts a
 * source, then polls it and forwards each non-null frame. After 100 empty polls since the source
 * was last started, the job recreates the source. The source field is shared between the job and
 * outside callers: stopDataSrc clears it, which ends the send loop, and onDestroyTask also cancels
 * the scope.
 */
package com.peltelin.driver.order_serving.voiceassistant.task

import com.didi.sdk.audiorecorder.AudioRecorder
import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.business.api.LogService
import com.peltelin.driver.order_serving.voiceassistant.VoiceAssistantHelper
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IVoiceDataSource
import com.xiaoju.didispeech.client.DriverSpeechServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * 注意：紧紧包含发送数据的Task.其他业务（启动/停止）由外部完成
 */
open class PcmSendTask {
    /**
     * Number of empty polls allowed before the source is recreated.
     */
    private val MAX_RETRY_COUNT = 100
    /**
     * Volatile because the send coroutine reads this field while stopDataSrc may clear it from
     * another thread.
     */
    @Volatile
    private var mVoiceDataSrc: IVoiceDataSource? = null
    /**
     * One scope for this task's whole life; it is never recreated after onDestroyTask cancels it.
     */
    private val mCoroutineScope = CoroutineScope(Dispatchers.IO)
    private var mSendJob: Job? = null

    /**
     * Counts empty polls since the last startDataSrc, which resets it to 0.
     */
    private var mRetryCount = 0

    @Synchronized
    fun startSendData() {
        // A non-null source or a running send job means sending is already running, so a repeat
        // call does nothing.
        if (mVoiceDataSrc != null || mSendJob?.isActive == true) return

        LogService.getInstance().i(VoiceAssistantHelper.TAG, "PcmSendTask -> startSendData")

        mSendJob = mCoroutineScope.launch {
            //先启动stream数据源作为默认操作
            startDataSrc()

            // Ends when the job is cancelled or when stopDataSrc clears the source from outside.
            while (isActive && mVoiceDataSrc != null) {
                val data = mVoiceDataSrc?.fetchPcm16kVoiceFrame()
                if (data != null) {
                    try {
                        DriverSpeechServer.getInstance(BusinessApi.getInstance().context)
                            .sendPcmData(data, data.size)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    //没有就重试
                    if (mRetryCount < MAX_RETRY_COUNT) {
                        // Polling repeats right away. For example, polls 1 to 100 raise the count
                        // to 100, so on the 101st empty poll the source is restarted instead.
                        mRetryCount++
                        continue
                    } else {
                        //重启当前数据源
                        startDataSrc()
                    }
                }
            }

            // Reached after cancellation or an outside stop, so the source is stopped and cleared
            // on the way out.
            stopDataSrc()
        }
    }

    /**
     * Replaces the current source: it stops the old one, waits until the recorder is recording,
     * creates a new source through the helper and starts it.
     */
    private fun startDataSrc() {
        LogService.getInstance().i(VoiceAssistantHelper.TAG, "PcmSendTask -> startDataSrc")

        //先clear掉旧的数据源
        stopDataSrc()

        //死等到录音真正启动，才创建对应的数据源
        while (mCoroutineScope.isActive && mVoiceDataSrc == null) {
            if (AudioRecorder.getInstance().isRecording) {
                mVoiceDataSrc = VoiceAssistantHelper.createAudioSource()
            }
        }

        // Stays null only if the scope was cancelled during the wait; then nothing is started and
        // the send loop exits.
        mVoiceDataSrc?.start()

        mRetryCount = 0
    }

    /**
     * Public so callers can end the send loop, because clearing the source makes the loop
     * condition false.
     */
    fun stopDataSrc() {
        LogService.getInstance().i(VoiceAssistantHelper.TAG, "PcmSendTask -> stopDataSrc")

        mVoiceDataSrc?.stop()
        mVoiceDataSrc = null
    }

    /**
     * Stops the source first, then cancels the scope, so any job launched later is already
     * cancelled.
     */
    fun onDestroyTask() {
        LogService.getInstance().i(VoiceAssistantHelper.TAG, "PcmSendTask -> onDestroyTask")

        stopDataSrc()
        mCoroutineScope.cancel()
    }
}
