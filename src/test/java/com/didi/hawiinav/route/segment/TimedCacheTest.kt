/*
 * Checks TimedCache entries and its default entry, built from a NaviConfig whose start is given
 * either in seconds or in minutes. The tests cover updates that mark the cache as touched, advance
 * expiring or resetting entries by id, and a smaller advance bringing an expired entry back.
 */
package com.didi.hawiinav.route.segment

import com.didi.hawaii.utils.HWSystem
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TimedCacheTest {
    /**
     * With seconds left at 0, the start comes from 2 minutes, which is 120, and the end is 600.
     */
    private fun cache(seconds: Int = 0) = TimedCache(NaviConfig().also { it.startSeconds = seconds; it.startMinutes = 2; it.endTime = 600 })
    private fun TimedCache.CacheEntry.times() = listOf(startTime, endTime)

    @Test
    fun advanceExpiresPassedSegmentsAndUpdatesSkipThem() {
        val c = cache()
        // Entries are keyed by id, and each starts at 10..20.
        for (id in 1..3) c.entries[id] = TimedCache.CacheEntry(id, 10, 20)
        assertTrue(c.updateEntry(3, 30, 40))
        assertEquals(listOf(30, 40), c.getEntry(3).times())
        // A successful update marks the cache as touched and stamps lastAccess with HWSystem's
        // current time.
        assertEquals(listOf(true, HWSystem.currentTime()), listOf(c.isTouched, c.lastAccess))
        // advance(2) expires entry 2, zeroes entry 1 and resets entry 3 to the default 120..600;
        // it also clears the touched flag.
        c.advance(2)
        assertFalse(c.isTouched)
        assertTrue(c.getEntry(2).isExpired)
        assertEquals(listOf(0, 0), c.getEntry(1).times())
        assertEquals(listOf(120, 600), c.getEntry(3).times())
        assertFalse(c.updateEntry(2, 5, 6))
        assertFalse(c.updateEntry(9, 5, 6))
        // Updating an expired id or an unknown id returns false and does not mark the cache as
        // touched.
        assertFalse(c.isTouched)
        c.advance(0) // a smaller sequence revives it
        // Entry 2 comes back with the default times, not with its old 10..20.
        assertEquals(listOf(120, 600), c.getEntry(2).times())
    }

    @Test
    fun defaultEntryPrefersSecondsOverMinutes() {
        // Seconds of 45 win over 2 minutes, both for the default entry and for an entry reset
        // through advance(0).
        val s = cache(45).apply { entries[1] = TimedCache.CacheEntry(1, 0, 0); advance(0); resetDefault() }
        assertEquals(listOf(45, 45), listOf(s.defaultEntry.startTime, s.getEntry(1).startTime))
        val c = cache()
        assertEquals(listOf(120, 600), c.defaultEntry.times())
        assertTrue(c.updateDefaultEntry(50, 60))
        assertEquals(listOf(50, 60), c.defaultEntry.times())
        c.resetDefault()
        // resetDefault brings the default back to the config's values, 120..600, after
        // updateDefaultEntry changed it.
        assertEquals(listOf(120, 600), c.defaultEntry.times())
    }
}
