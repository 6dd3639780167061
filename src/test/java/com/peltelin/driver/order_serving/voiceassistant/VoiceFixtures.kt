/*
 * Shared voice-assistant test fixtures around the AudioRecorder singleton and the speech server.
 * startRecording must run before the feed helpers so frames reach the sender. Frames are sent
 * asynchronously, so the helpers feed repeatedly and sleep between frames, either until something
 * arrives or for a fixed window in which nothing must arrive.
 */
package com.peltelin.driver.order_serving.voiceassistant

import android.Manifest
import com.didi.sdk.audiorecorder.AudioRecorder
import com.xiaoju.didispeech.client.DriverSpeechServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Looked up on every access, so it always reaches the current application's instance.
 */
val speechServer: DriverSpeechServer get() = DriverSpeechServer.getInstance(RuntimeEnvironment.getApplication())

/** The app may record, the recorder records and the speech server has heard nothing. */
fun startRecording() {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
    AudioRecorder.getInstance().start()
    speechServer.clearPcmFrames()
}

/** Feeds [frame] to the recorder until the speech server got it, and checks it got nothing else. */
fun feedUntilSent(frame: ByteArray) {
    // Gives up after five seconds instead of looping forever.
    val end = System.currentTimeMillis() + 5000
    // The frame is fed again every 10 ms until the sender picks one up.
    while (speechServer.pcmFrames.isEmpty()) {
        check(System.currentTimeMillis() < end) { "nothing sent" }
        AudioRecorder.getInstance().onPcm16k(frame, frame.size)
        Thread.sleep(10)
    }
    assertTrue(speechServer.pcmFrames.all { it.contentEquals(frame) })
}

/** Feeds a frame a while and checks the speech server got none. */
fun assertNothingSent() {
    // The pause lets sends already in flight land before the frame list is cleared.
    Thread.sleep(100)
    speechServer.clearPcmFrames()
    // 20 frames over about 200 ms must all be dropped.
    repeat(20) { AudioRecorder.getInstance().onPcm16k(byteArrayOf(9), 1); Thread.sleep(10) }
    assertEquals(0, speechServer.pcmFrames.size)
}
