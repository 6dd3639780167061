/* Stand-in for the audio recorder SDK's PCM hand-over types (the recorder is a device). */
package com.didi.sdk.audiorecorder.helper.recorder;

public final class Supporter {

    private Supporter() {
    }

    /** Gets each 16 kHz PCM frame the recorder reads while it is registered. */
    public interface Pcm16kConsumer {
        void setPcm16kProvider(Pcm16kProvider provider);

        void onPcm16kFeed(byte[] bytes, int length);
    }

    /** What feeds a consumer its frames. */
    public interface Pcm16kProvider {
    }
}
