/*
 * Drives the singleton orientation listener through a Robolectric shadow sensor manager and
 * records what reaches an OrientationCallback. Readings are smoothed against the previous heading,
 * and display rotation is subtracted from the result. The listener is registered with the sensor
 * manager only while it has callbacks, and it starts again from a fresh baseline after stop. Every
 * event carries heading, 5 and -3, and only the heading changes.
 */
package com.didi.common.orientation

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
class OrientationSensorListenerTest {

    @Test
    fun headingReachesListenersSmoothedAndRotatedAlsoAfterAStop() {
        val app = RuntimeEnvironment.getApplication()
        val sensors = shadowOf(app.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
        val sensor = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION)
        sensors.addSensor(sensor)
        val got = mutableListOf<List<Float>>()
        // Each delivery is stored as a (z, x, y) triple, so the test can check both how many
        // deliveries there were and what they held.
        val callback = OrientationCallback { z, x, y -> got.add(listOf(z, x, y)) }
        fun send(heading: Float) = sensors.sendSensorEventToListeners(
            SensorEventBuilder.newBuilder(sensor, floatArrayOf(heading, 5f, -3f)).build())

        val listener = OrientationSensorListener.getInstance(app)
        listener.addListener(callback)
        // The same callback is added twice, yet one removeListener below is enough to unregister
        // from the sensor manager.
        listener.addListener(callback)
        assertTrue(sensors.hasListener(listener))

        send(100f) // jump from 0: baseline only
        send(110f) // averaged
        send(0f)   // no reading
        send(200f) // jump
        // Trace: 100 is a jump from 0 and only sets the baseline. 110 is averaged with 100 to give
        // 105, which is delivered. 0 counts as no reading and is dropped. 200 is a jump from 110
        // and is not delivered. That leaves exactly one delivery.
        assertEquals(listOf(listOf(105f, 5f, -3f)), got)

        // The landscape qualifier and a 90-degree orientation change set the rotation that is
        // subtracted from later headings.
        RuntimeEnvironment.setQualifiers("+land")
        listener.onOrientationChanged(90)
        listener.onOrientationChanged(-1) // unknown: kept
        send(200f)
        // 200 averaged with the 200 baseline stays 200, and subtracting the 90 degrees kept
        // through the -1 gives 110.
        assertEquals(110f, got.last()[0], 0.001f)

        listener.removeListener(callback)
        assertFalse(sensors.hasListener(listener))
        send(200f)
        // Once the callback is removed, nothing more is delivered, so the two earlier deliveries
        // are all there is.
        assertEquals(2, got.size)

        listener.stop()
        OrientationSensorListener.getInstance(app).addListener(callback)
        send(210f) // a new baseline
        send(210f)
        // After stop, the first 210 only sets a new baseline, and the second delivers 210 with no
        // 90-degree offset.
        assertEquals(listOf(210f, 5f, -3f), got.last())
    }
}
