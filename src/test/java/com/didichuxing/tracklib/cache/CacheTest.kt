/*
 * Checks two record stores. BoundedDeque holds at most a set count and passes each evicted item to
 * a callback. TimedRecordCache keeps records whose timestamps fall within a window of now and
 * answers queries by count or time range.
 */
package com.didichuxing.tracklib.cache

import com.didichuxing.tracklib.model.TimedRecord
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CacheTest {
    /**
     * A data class, so records compare by timestamp in the assertions.
     */
    private data class Rec(private val ts: Long) : TimedRecord {
        override fun getTimeStamp() = ts
    }

    @Test(timeout = 30_000)
    fun boundedDequeEvictsOldestAndToListDrains() {
        val evicted = mutableListOf<Int>()
        val deque = BoundedDeque<Int>(2) { evicted += it }
        listOf(1, 2, 3).forEach(deque::add)
        // Adding null is ignored: nothing more is evicted and the two items stay.
        deque.add(null)
        assertEquals(listOf(1), evicted)
        // snapshot copies without removing, while toList hands the items out and leaves the deque
        // empty.
        assertEquals(listOf(2, 3), deque.snapshot())
        assertEquals(listOf(2, 3), deque.toList())
        assertEquals(0, deque.size())

        evicted.clear()
        // With capacity 0 the newest item is still kept, and each add evicts the one before.
        val noCapacity = BoundedDeque<Int>(0) { evicted += it }
        listOf(1, 2).forEach(noCapacity::add)
        assertEquals(listOf(listOf(1), listOf(2)), listOf(evicted, noCapacity.snapshot()))
    }

    @Test
    fun timedCacheTrimsOldRecordsFromTheHeadOnAdd() {
        val now = System.currentTimeMillis()
        val cache = TimedRecordCache<Rec>(60_000)
        // This record is 300 000 ms old, outside the 60 000 ms window, so a later add trims it
        // from the head.
        cache.add(Rec(now - 300_000))
        cache.add(Rec(now - 30_000))
        cache.add(Rec(now))
        assertEquals(listOf(Rec(now - 30_000), Rec(now)), cache.all)
        assertEquals(listOf(Rec(now)), cache.getLast(1))
        // The end bound is exclusive: the record at now is left out, while the one at now minus 30
        // 000 is in range.
        assertEquals(listOf(Rec(now - 30_000)), cache.getBetween(now - 40_000, now))
        // True here, with the oldest kept record 30 000 ms old.
        assertTrue(cache.isOlderThan(20_000))
    }

    @Test
    fun timedCacheIntervalAndDuplicateRules() {
        // A window of Long.MAX_VALUE / 2 keeps every record regardless of age. With the second
        // argument false, a record earlier than the last one is still accepted.
        val cache = TimedRecordCache<Rec>(Long.MAX_VALUE / 2, false)
        cache.minIntervalMillis = 1_000
        // 5 500 is dropped, being under 1 000 after 5 000. 6 000 is kept at exactly 1 000, and its
        // repeat is dropped. 4 000, earlier than the last kept record, is kept.
        listOf(5_000L, 5_500, 6_000, 6_000, 4_000).forEach { cache.add(Rec(it)) }
        assertEquals(listOf(Rec(5_000), Rec(6_000), Rec(4_000)), cache.drainAll())
        assertTrue(cache.isEmpty)
    }
}
