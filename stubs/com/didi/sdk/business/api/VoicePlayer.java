/*
 * Stand-in for the app's voice player (its TTS SDK): it speaks through Android's own TextToSpeech
 * engine. Texts asked for before the engine is ready wait for it; the priority orders nothing here,
 * the engine speaks in the order asked.
 */
package com.didi.sdk.business.api;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class VoicePlayer {
    private static final VoicePlayer INSTANCE = new VoicePlayer();

    private TextToSpeech engine;
    private Context engineContext;
    private boolean ready;
    private final List<String> waiting = new ArrayList<>();

    public static VoicePlayer getInstance() {
        return INSTANCE;
    }

    public synchronized void play(String text, int priority) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Context context = BusinessApi.getInstance().getContext();
        if (engine == null || engineContext != context) {
            engineContext = context;
            ready = false;
            waiting.clear();
            engine = new TextToSpeech(context, this::onInit);
        }
        if (ready) {
            speak(text);
        } else {
            waiting.add(text);
        }
    }

    private synchronized void onInit(int status) {
        ready = status == TextToSpeech.SUCCESS;
        if (ready) {
            for (String text : waiting) {
                speak(text);
            }
        } else {
            engine = null; // no engine: the next text tries again
        }
        waiting.clear();
    }

    private void speak(String text) {
        engine.speak(text, TextToSpeech.QUEUE_ADD, null, null);
    }
}
