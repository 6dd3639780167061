/*
 * Runs CameraAnimator on its own thread against a scripted descriptor source and an executor that
 * shows each frame at once. The test reads shown frames and step ends from blocking queues.
 * Robolectric's system clock is advanced by hand, so the expected position, rotation and scale
 * follow from the elapsed milliseconds. The tests also check pausing, resuming, stopping the
 * thread, and rotation across north.
 */
package com.didi.hawiinav.core.camera

import com.didi.map.outer.model.LatLng
import com.didi.map.outer.model.animation.MapAnimation
import com.didi.navi.core.auto.MapAutoCameraDescriptor
import com.didi.navi.core.auto.OnMapAutoCameraExecutor
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import java.util.ArrayDeque
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeUnit.SECONDS

@RunWith(RobolectricTestRunner::class)
class CameraAnimatorTest {
    private fun frame(lat: Double, lng: Double, rotate: Float, scale: Float, index: Int) = MapAutoCameraDescriptor().also {
        it.center = LatLng(lat, lng); it.rotateAngle = rotate; it.scale = scale; it.index = index
    }

    /** Ready while its start frame waits. */
    private class Source(private var start: MapAutoCameraDescriptor?) : CameraDescriptorSource {
        /**
         * Later targets are added by the test thread while holding the source's monitor, the same
         * lock the synchronized overrides use.
         */
        val next = ArrayDeque<MapAutoCameraDescriptor>()
        @Synchronized override fun hasPending() = start != null || next.isNotEmpty()
        /**
         * The start frame is handed out once and then cleared, so afterwards hasPending depends
         * only on the next queue and isReady becomes false.
         */
        @Synchronized override fun getStartDescriptor() = start.also { start = null }
        @Synchronized override fun getNextDescriptor(): MapAutoCameraDescriptor? = next.poll()
        @Synchronized override fun isReady() = start != null
    }

    /**
     * Both queues are blocking so the test thread can wait, with a timeout, for frames produced on
     * the animator thread.
     */
    private val shown = LinkedBlockingQueue<MapAutoCameraDescriptor>()
    private val steps = LinkedBlockingQueue<MapAutoCameraDescriptor>()

    private fun animator(source: Source): CameraAnimator {
        // Ending each animation at once lets the animator move straight to its next frame.
        // getContextParam answers with the last frame shown.
        val executor = object : OnMapAutoCameraExecutor { // a map that shows each frame at once
            override fun executeAction(d: MapAutoCameraDescriptor, l: MapAnimation.AnimationListener) { shown.add(d); l.onAnimationEnd() }
            override fun getContextParam() = shown.last()
        }
        return CameraAnimator(executor, source, object : CameraListener {
            override fun onAnimationEnd(descriptor: MapAutoCameraDescriptor) {}
            override fun onStepEnd(descriptor: MapAutoCameraDescriptor) { steps.add(descriptor) }
        })
    }

    @Test
    fun interpolatesPausesAndStops() {
        val start = frame(0.0, 0.0, 0f, 2f, 0)
        val source = Source(start)
        val animator = animator(source)
        // Constructing the animator starts its thread. The start frame is shown first and also
        // reported as a finished step.
        assertSame(start, shown.poll(2, SECONDS))
        assertSame(start, steps.poll(1, SECONDS))

        // halfway through 720 ms: centre linear, rotation 4 ms/degree, scale in log2
        ShadowSystemClock.advanceBy(Duration.ofMillis(360))
        // The target ends 720 ms after the start, and 360 ms have already passed, so the next
        // frame should sit at the midpoint.
        val target = frame(10.0, 20.0, 180f, 8f, 1).also { it.endTime = start.endTime + 720 }
        synchronized(source) { source.next.add(target) }
        // Called after the target is queued so that the animator thread looks at the source again.
        animator.wakeWaiter()
        val f = shown.poll(2, SECONDS)!!
        assertEquals(listOf(5.0, 10.0), listOf(f.center.latitude, f.center.longitude))
        // Rotation 0 to 180 is 90 at the midpoint. Scale 2 to 8 is 1 to 3 in log2, so the midpoint
        // is 2, giving scale 4.
        assertEquals(listOf(90f, 4f), listOf(f.rotateAngle, f.scale))
        // An interpolated frame keeps the start frame's index and records the target's index as
        // targetIndex.
        assertEquals(listOf(0, 1), listOf(f.index, f.targetIndex))

        animator.pause()
        shown.clear()
        // After pause, no frame may appear within 200 ms.
        assertNull(shown.poll(200, TimeUnit.MILLISECONDS))
        animator.resumeAnimation()
        assertNotNull(shown.poll(2, SECONDS))

        // 760 ms have now passed against the 720 ms target, so the target is reached and reported
        // through onStepEnd.
        ShadowSystemClock.advanceBy(Duration.ofMillis(400))
        assertSame(target, steps.poll(2, SECONDS))
        animator.stopAnimation()
        // stopAnimation ends the animator thread; join waits up to 2 s before isAlive is checked.
        animator.join(2000)
        assertFalse(animator.isAlive)
    }

    @Test
    fun rotationTakesTheShortWayAcrossNorth() {
        val start = frame(0.0, 0.0, 350f, 2f, 0)
        val source = Source(start)
        val animator = animator(source)
        assertSame(start, shown.poll(2, SECONDS))
        // 20 degrees take 80 ms: a quarter of them has passed
        ShadowSystemClock.advanceBy(Duration.ofMillis(20))
        synchronized(source) { source.next.add(frame(1.0, 1.0, 10f, 2f, 1).also { it.endTime = start.endTime + 720 }) }
        animator.wakeWaiter()
        // 350 plus a quarter of 20 degrees is 355. Turning the long way, through 340 degrees,
        // would give a value below 350.
        assertEquals(355f, shown.poll(2, SECONDS)!!.rotateAngle, 0.01f)
        animator.stopAnimation()
        animator.join(2000)
    }
}
