/* Stand-in for the audio recorder SDK's microphone recorder (a device): it reads no microphone; the
 * 16 kHz PCM frames handed to onPcm16k while it records go to AudioRecordManager's consumers. */
package com.didi.sdk.audiorecorder;

public class AudioRecorder {
    private static final AudioRecorder INSTANCE = new AudioRecorder();
    private volatile boolean recording;

    public static AudioRecorder getInstance() {
        return INSTANCE;
    }

    public boolean isRecording() {
        return recording;
    }

    /** Starts recording when the recorder is available (the app holds the microphone permission). */
    public void start() {
        recording = AudioRecordManager.getInstance().isAvailable();
    }

    public void stop() {
        recording = false;
    }

    /** One frame from the microphone; dropped unless recording. */
    public void onPcm16k(byte[] pcm, int length) {
        if (recording) {
            AudioRecordManager.getInstance().dispatch(pcm, length);
        }
    }
}
