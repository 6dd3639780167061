/*
 * Wraps a RecordDataBuffer behind the IVoiceDataSource interface, so a recognizer can start, stop
 * and pull 16k PCM frames through it. create() returns null when no buffer can be built, so a
 * returned source always holds one.
 */
package com.peltelin.driver.order_serving.voiceassistant

import com.peltelin.driver.order_serving.voiceassistant.interfaces.IVoiceDataSource

/**
 *@类描述：提供识别所需16k pcm数据源
 */
class DefaultAudioSource private constructor():IVoiceDataSource {

    companion object{
        fun create():DefaultAudioSource?{
            val dataSource = DefaultAudioSource()
            // When RecordDataBuffer.create() yields null, the half-built source is discarded and
            // null is returned.
            val voiceBuffer: RecordDataBuffer = RecordDataBuffer.create() ?: return null
            dataSource.voiceBuffer = voiceBuffer
            return dataSource
        }
    }

    private var voiceBuffer: RecordDataBuffer?=null

    override fun start() {
        voiceBuffer?.start()
    }

    override fun stop() {
        voiceBuffer?.stop()
    }

    override fun fetchPcm16kVoiceFrame(): ByteArray? {
        return voiceBuffer?.getFrame()
    }
}
