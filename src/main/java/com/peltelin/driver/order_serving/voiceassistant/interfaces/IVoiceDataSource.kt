/*
 * Source of 16 kHz PCM frames that callers start, poll for frames, then stop.
 */
package com.peltelin.driver.order_serving.voiceassistant.interfaces

interface IVoiceDataSource {
    fun fetchPcm16kVoiceFrame(): ByteArray? //获取pcm采样数据，没有就返回null
    fun start()
    fun stop()
}
