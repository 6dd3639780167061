/*
 * Names resource types as prefix-plus-suffix strings and classifies a type by whether it contains
 * the TTS or assistant prefix.
 */
package com.didi.speech.res.consts

object SpeechResType {

    private const val RES_ASSISTANT_PREFIX = "assistant"
    const val RES_ASSISTANT_WORD: String = "${RES_ASSISTANT_PREFIX}_word"
    const val RES_ASSISTANT_WAKEUP: String = "${RES_ASSISTANT_PREFIX}_wakeup"

    private const val RES_TTS_MODEL_PREFIX = "tts"
    const val RES_TTS_MODEL_NEW: String = "${RES_TTS_MODEL_PREFIX}_new"
    const val RES_TTS_MODEL_HTS: String = "${RES_TTS_MODEL_PREFIX}_hts"

    fun isTTSRes(resType: String): Boolean {
        // This is a substring match rather than a prefix match, so a type such as "assistant_tts"
        // also counts.
        return resType.contains(RES_TTS_MODEL_PREFIX)
    }

    fun isAssistantRes(resType: String): Boolean {
        return resType.contains(RES_ASSISTANT_PREFIX)
    }

}
