/*
 * Ages timed records out of an in-memory queue, measured against the current wall clock.
 */
package com.didichuxing.tracklib.util;

import com.didichuxing.tracklib.model.TimedRecord;

import java.util.Queue;

public class CacheUtils {

    /**
     * Drops records older than maxAgeMillis from the head of the queue, where the oldest are.
     */
    public static <T extends TimedRecord> void trim(Queue<T> queue, long maxAgeMillis) {
        // For example, with now = 100000 and maxAgeMillis = 60000, the limit is 40000. A record at
        // 39999 is dropped and one at 40000 stays.
        long oldest = System.currentTimeMillis() - maxAgeMillis;
        T head;
        // Stops at the first record young enough, so an old record queued behind a newer one
        // stays. An empty queue ends at once, because peek gives null.
        while ((head = queue.peek()) != null && head.getTimeStamp() < oldest) {
            queue.poll();
        }
    }
}
