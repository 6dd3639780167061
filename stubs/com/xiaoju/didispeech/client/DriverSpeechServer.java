/* Stand-in for the speech recogniser's client (a server): it recognises nothing and keeps, in order, the
 * PCM frames it is sent. */
package com.xiaoju.didispeech.client;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DriverSpeechServer {
    private static final DriverSpeechServer INSTANCE = new DriverSpeechServer();
    private final List<byte[]> frames = new ArrayList<>();

    /** The one client; the real one needs the context, this one doesn't. */
    public static DriverSpeechServer getInstance(Context context) {
        return INSTANCE;
    }

    public synchronized void sendPcmData(byte[] data, int length) {
        frames.add(Arrays.copyOf(data, length));
    }

    /** The frames sent so far. */
    public synchronized List<byte[]> getPcmFrames() {
        return new ArrayList<>(frames);
    }

    public synchronized void clearPcmFrames() {
        frames.clear();
    }
}
