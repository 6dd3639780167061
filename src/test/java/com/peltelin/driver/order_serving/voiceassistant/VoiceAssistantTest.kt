/*
 * Checks VoiceAssistantHelper on top of the shared AudioRecorder, which each test starts with
 * microphone permission granted and stops afterwards. The audio source passes on only the frames
 * fed between its start and stop. Without RECORD_AUDIO no source is made. A recognize task streams
 * frames to the speech server from performStartAsr until it is cancelled or released.
 */
package com.peltelin.driver.order_serving.voiceassistant

import android.Manifest
import com.didi.sdk.audiorecorder.AudioRecorder
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IAssistantRecognizeCallback
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VoiceAssistantTest {
    private val recorder = AudioRecorder.getInstance()

    @Before
    fun setUp() = startRecording()

    @After
    fun tearDown() = recorder.stop()

    @Test
    fun theSourceDeliversTheFramesFedBetweenStartAndStop() {
        val source = VoiceAssistantHelper.createAudioSource()!!
        // A frame fed before the source starts is not handed on.
        recorder.onPcm16k(byteArrayOf(0), 1)
        source.start()
        recorder.onPcm16k(byteArrayOf(1, 2), 2)
        // The frame fed after start comes back as it was fed.
        assertArrayEquals(byteArrayOf(1, 2), source.fetchPcm16kVoiceFrame())
        source.stop()
        recorder.onPcm16k(byteArrayOf(3), 1)
        // After stop nothing is handed on, not even a frame fed meanwhile.
        assertNull(source.fetchPcm16kVoiceFrame())
        source.start()
        // Starting again does not bring back the frame fed while stopped.
        assertNull(source.fetchPcm16kVoiceFrame())
        source.stop()
    }

    @Test
    fun noSourceWithoutTheMicrophone() {
        // Without RECORD_AUDIO granted, no source is made.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO)
        assertNull(VoiceAssistantHelper.createAudioSource())
    }

    @Test
    fun theTaskStreamsFromStartUntilCancelledAndSaysSoWhenAsked() {
        var cancels = 0
        val task = VoiceAssistantHelper.createAssistantRecognizeTask(object : IAssistantRecognizeCallback {
            override fun onRecognizeCancel() {
                cancels++
            }
        })
        VoiceAssistantHelper.performStartAsr(task, 1L, "p1", 0, 10, 7, null)
        feedUntilSent(byteArrayOf(5, 6))
        // Only the true flag reports the cancel to the callback, so two cancels give a count of 1.
        VoiceAssistantHelper.performCancelTask(task, true)
        VoiceAssistantHelper.performCancelTask(task, false)
        assertEquals(1, cancels)
        // The same task can stream again after a cancel, and old frames are cleared so only the
        // new one is checked.
        VoiceAssistantHelper.performStartAsr(task, 2L, "p2", 0, 10, 7, null)
        speechServer.clearPcmFrames()
        feedUntilSent(byteArrayOf(7))
        // Once released, the task sends no more frames.
        VoiceAssistantHelper.performRelease(task)
        assertNothingSent()
    }
}
