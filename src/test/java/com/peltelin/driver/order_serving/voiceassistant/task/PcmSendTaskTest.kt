/*
 * Checks that a PcmSendTask started before recording sends frames once recording begins, and stops
 * sending once it is destroyed, with a second destroy sending nothing.
 */
package com.peltelin.driver.order_serving.voiceassistant.task

import com.didi.sdk.audiorecorder.AudioRecorder
import com.peltelin.driver.order_serving.voiceassistant.assertNothingSent
import com.peltelin.driver.order_serving.voiceassistant.feedUntilSent
import com.peltelin.driver.order_serving.voiceassistant.speechServer
import com.peltelin.driver.order_serving.voiceassistant.startRecording
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PcmSendTaskTest {

    @After
    fun tearDown() = AudioRecorder.getInstance().stop()

    @Test
    fun sendsOnceRecordingStartsAndUntilDestroyed() {
        // Recording is stopped first so the task starts while nothing is being recorded.
        AudioRecorder.getInstance().stop()
        val task = PcmSendTask()
        task.startSendData()
        // Waits for a while before recording starts, so the task has to wait for it.
        Thread.sleep(100)
        startRecording()
        feedUntilSent(byteArrayOf(1, 2, 3))
        task.onDestroyTask()
        assertNothingSent()
        // Destroying twice must not start sending again.
        task.onDestroyTask()
        assertEquals(0, speechServer.pcmFrames.size)
    }
}
