/*
 * Keeps a start/end time pair per segment sequence in the entries map, plus a default pair built
 * from NaviConfig. advance moves the current sequence forward, marking entries at or below it
 * expired and resetting later ones to the configured defaults. The update methods write only to
 * non-expired entries, and each success sets the touched flag and records HWSystem.currentTime as
 * lastAccess. Expired pairs read back as zero through the CacheEntry getters.
 */
package com.didi.hawiinav.route.segment;

import com.didi.hawaii.utils.HWSystem;

import java.util.HashMap;
import java.util.Map;

public final class TimedCache {

    /**
     * True once an update has succeeded since the last advance. Only advance clears it.
     */
    private boolean touched;
    private long lastAccess;
    /**
     * Stays -1 until the first advance. No other method here writes it.
     */
    volatile int currentIndex = -1;
    final Map<Integer, CacheEntry> entries = new HashMap<>();
    private final NaviConfig config;
    /**
     * Carries segment id -1. advance never expires it, so only updateDefaultEntry and resetDefault
     * change its times.
     */
    private final CacheEntry defaultEntry;

    /**
     * Either time equal to this value marks an entry expired. Passing it to updateDefaultEntry
     * would lock the default entry until resetDefault.
     */
    static final int EXPIRED = Integer.MIN_VALUE;

    TimedCache(NaviConfig config) {
        this.config = config;
        // 配置了秒数时优先使用，否则把分钟换算成秒
        defaultEntry = new CacheEntry(-1, defaultStartTime(), config.endTime);
    }

    private int defaultStartTime() {
        return config.startSeconds > 0 ? config.startSeconds : config.startMinutes * 60;
    }

    /**
     * Keys at or below newSequence expire. Later keys reset to the default start time (startSeconds
     * when configured, else startMinutes * 60, e.g. 3 gives 180). An expired entry revives only if
     * a smaller sequence is passed later.
     */
    void advance(int newSequence) {
        touched = false;
        currentIndex = newSequence;

        for (Map.Entry<Integer, CacheEntry> entry : entries.entrySet()) {
            CacheEntry cacheEntry = entry.getValue();
            // Null map values are skipped rather than removed.
            if (cacheEntry == null) {
                continue;
            }
            //已经过去的segment标记为过期，其余的重置为默认值
            if (entry.getKey() <= currentIndex) {
                cacheEntry.startTime = EXPIRED;
                cacheEntry.endTime = EXPIRED;
            } else {
                // The default start time is recomputed from config on every call rather than
                // copied from defaultEntry.
                cacheEntry.setTimes(defaultStartTime(), config.endTime);
            }
        }
    }

    void clear() {
        entries.clear();
    }

    void resetDefault() {
        defaultEntry.setTimes(defaultStartTime(), config.endTime);
    }

    /**
     * 更新缓存数据，已过期的数据不更新
     *
     * @param segmentId segment对应的key
     * @param startTime 开始时间
     * @param endTime   结束时间
     * @return 是否更新成功
     */
    boolean updateEntry(int segmentId, int startTime, int endTime) {
        // A missing key returns false and creates no entry, so only sequences already in the map
        // can be updated.
        CacheEntry entry = entries.get(segmentId);
        if (entry != null && !entry.isExpired()) {
            touch();
            entry.endTime = endTime;
            entry.startTime = startTime;

            return true;
        }
        return false;
    }

    boolean updateDefaultEntry(int startTime, int endTime) {
        if (defaultEntry.isExpired()) {
            return false;
        } else {
            touch();
            defaultEntry.startTime = startTime;
            defaultEntry.endTime = endTime;

            return true;
        }
    }

    public boolean isTouched() {
        return touched;
    }

    public long getLastAccess() {
        return lastAccess;
    }

    public CacheEntry getDefaultEntry() {
        return defaultEntry;
    }

    public CacheEntry getEntry(int sequence) {
        return entries.get(sequence);
    }

    /**
     * Refreshes lastAccess on every successful update, including when touched is already true.
     */
    private void touch() {
        if (!touched) {
            touched = true;
        }
        lastAccess = HWSystem.currentTime();
    }

    public static class CacheEntry {
        private final int segmentId;
        private int startTime, endTime;

        CacheEntry(int segmentId, int startTime, int endTime) {
            this.segmentId = segmentId;
            this.startTime = startTime;
            this.endTime = endTime;
        }

        public void setTimes(int startTime, int endTime) {
            this.startTime = startTime;
            this.endTime = endTime;
        }

        public boolean isExpired() {
            return startTime == EXPIRED || endTime == EXPIRED;
        }

        /**
         * Expired entries report 0, which cannot be told apart from a real start of 0 without
         * checking isExpired.
         */
        public int getStartTime() {
            if (isExpired()) {
                return 0;
            }
            return startTime;
        }

        public int getEndTime() {
            if (isExpired()) {
                return 0;
            }
            return endTime;
        }

        public int getSegmentId() {
            return segmentId;
        }
    }
}
