package com.peltelin.driver.order_serving.voiceassistant.interfaces

/**
 * What the voice assistant hears back from its recognise task.
 */
interface IAssistantRecognizeCallback {
    /** The task was cancelled by a caller that asked to be told. */
    fun onRecognizeCancel()
}
