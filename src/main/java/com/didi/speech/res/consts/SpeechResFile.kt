/*
 * Defines the speech resource root directory name as a single constant.
 */
package com.didi.speech.res.consts

object SpeechResFile {

    const val RES_ROOT_DIR: String = "speech_res"
}
