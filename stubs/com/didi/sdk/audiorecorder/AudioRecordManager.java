/* Stand-in for the audio recorder SDK's shared recorder (a device): it records nothing itself and hands
 * the PCM frames that AudioRecorder is given to the registered consumers. */
package com.didi.sdk.audiorecorder;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

import com.didi.sdk.audiorecorder.helper.recorder.Supporter;
import com.didi.sdk.business.api.BusinessApi;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AudioRecordManager implements Supporter.Pcm16kProvider {
    private static final AudioRecordManager INSTANCE = new AudioRecordManager();
    private final List<Supporter.Pcm16kConsumer> consumers = new CopyOnWriteArrayList<>();

    public static AudioRecordManager getInstance() {
        return INSTANCE;
    }

    /** Whether the app may record: it holds the microphone permission. */
    public boolean isAvailable() {
        Context context = BusinessApi.getInstance().getContext();
        return context != null && context.checkPermission(Manifest.permission.RECORD_AUDIO,
                Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
    }

    public void registerPcm16kConsumer(Supporter.Pcm16kConsumer consumer) {
        if (consumer != null && !consumers.contains(consumer)) {
            consumers.add(consumer);
            consumer.setPcm16kProvider(this);
        }
    }

    public void unregisterPcm16kConsumer(Supporter.Pcm16kConsumer consumer) {
        consumers.remove(consumer);
    }

    void dispatch(byte[] pcm, int length) {
        for (Supporter.Pcm16kConsumer consumer : consumers) {
            consumer.onPcm16kFeed(pcm, length);
        }
    }
}
