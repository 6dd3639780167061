/*
 * Collects 16k PCM frames pushed by the audio recorder into an unbounded deque and hands them out
 * one at a time to a pulling reader. start() clears old frames, sets the flag and registers as
 * consumer. stop() reverses this and drops anything still queued. getFrame() returns null while
 * stopped.
 */
package com.peltelin.driver.order_serving.voiceassistant

import com.didi.sdk.audiorecorder.AudioRecordManager
import com.didi.sdk.audiorecorder.helper.recorder.Supporter
import com.didi.sdk.business.api.LogService
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class RecordDataBuffer private constructor() : Supporter.Pcm16kConsumer {


    companion object{
        /**
         * Availability is checked only here, once at creation, not again on start().
         */
        fun create(): RecordDataBuffer? {
            val recordBuffer = RecordDataBuffer()
            return if (AudioRecordManager.getInstance().isAvailable()) {
                recordBuffer
            } else null
        }
    }

    private val frameQueue = LinkedBlockingDeque<ByteArray>()
    private val started = AtomicBoolean(false)

    override fun setPcm16kProvider(pcm16kProvider: Supporter.Pcm16kProvider) {
    }

    fun getFrame(): ByteArray? {
        if (started.get()) {
            try {
                // Blocks the caller for up to one second, and gives null on timeout or
                // interruption, so null means either stopped or no audio yet.
                return frameQueue.poll(1000, TimeUnit.MILLISECONDS)
            } catch (e: Exception) {
                //ignore
            }
        }
        return null
    }

    override fun onPcm16kFeed(bytes: ByteArray, length: Int) {
        // The length argument is ignored and the whole array is queued as one frame. add never
        // blocks because the deque has no capacity limit.
        frameQueue.add(bytes)
    }

    fun start() {
        if (started.get()) {
            return
        }
        // Drops frames left from an earlier session before new ones can arrive.
        frameQueue.clear()
        LogService.getInstance().log(VoiceAssistantHelper.TAG, "DefaultAudioSource -> RecordDataBuffer start")
        started.set(true)
        AudioRecordManager.getInstance().registerPcm16kConsumer(this)
    }

    fun stop() {
        if (!started.get()) {
            return
        }
        LogService.getInstance().log(VoiceAssistantHelper.TAG, "DefaultAudioSource -> RecordDataBuffer stop")
        started.set(false)
        AudioRecordManager.getInstance().unregisterPcm16kConsumer(this)
        // Clearing after unregistering also removes frames fed just before the consumer was
        // removed.
        frameQueue.clear()
    }
}
