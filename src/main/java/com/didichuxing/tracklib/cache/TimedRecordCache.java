/*
 * Holds timestamped records in arrival order in a concurrent queue and ages them out. add drops
 * nulls, drops records that come sooner than minIntervalMillis after the latest one, and, when
 * duplicates are disallowed, drops records that share the latest timestamp. An accepted record is
 * queued, the queue is trimmed by maxAgeMillis, and the record then becomes latest. Readers select
 * records by timestamp range, by count from the tail, by copy, or by draining the queue. latest
 * changes only in add, so clear and drainAll leave it set, and later adds are still checked
 * against it.
 */
package com.didichuxing.tracklib.cache;

import com.didichuxing.tracklib.util.CacheUtils;
import com.didichuxing.tracklib.util.Logger;
import com.didichuxing.tracklib.model.TimedRecord;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * <p>主要remove操作在add时
 */
public class TimedRecordCache<T extends TimedRecord> {

    private static final String TAG = "CacheCollection";
    /**
     * This value is passed to CacheUtils.trim on every accepted add, so a change made through
     * setMaxAgeMillis takes effect only at the next add.
     */
    private long maxAgeMillis;
    /// 最小间隔时间，单位ms
    private long minIntervalMillis = 0;
    /// 最后一条记录
    private T latest;
    /**
     * The one-argument constructor keeps this true.
     */
    private boolean allowDuplicates = true;
    private Queue<T> queue = new ConcurrentLinkedQueue<>();

    public TimedRecordCache(long maxAgeMillis) {
        this(maxAgeMillis, true);
    }

    public TimedRecordCache(long maxAgeMillis, boolean allowDuplicates) {
        this.maxAgeMillis = maxAgeMillis;
        this.allowDuplicates = allowDuplicates;
    }

    /**
     * 指定最小添加时间间隔，如果不是0，则会丢弃小于minIntervalMillis的item,单位ms，默认是0
     */
    public void setMinIntervalMillis(long minIntervalMillis) {
        this.minIntervalMillis = minIntervalMillis;
    }

    /**
     * 获取最小添加时间间隔，单位ms
     */
    public long getMinIntervalMillis() {
        return minIntervalMillis;
    }

    /**
     * 获取最后一条记录
     */
    public T getLatest() {
        return latest;
    }

    /**
     * @return true if the elements in the collection are older than specified time in milli seconds.
     */
    public boolean isOlderThan(long ageMilli) {
        T item = peek();
        if (item == null) {
            return false;
        }
        // Only the head, the oldest record, is checked: with the head at 1000 and the time now
        // 6000, isOlderThan(5000) is true; an empty cache gives false.
        return System.currentTimeMillis() - item.getTimeStamp() >= ageMilli;
    }

    /**
     * @param startMillis 开始时间
     * @param endMillis   结束时间
     * @return 返回指定时间段内数据
     */
    public List<T> getBetween(long startMillis, long endMillis) {
        Logger.log("[" + TAG + "] startMillis: " + startMillis + " endMillis: " + endMillis + " size: " + queue.size());
        List<T> items = new LinkedList<>();
        // The range is half-open, from startMillis up to but not including endMillis. A bound of
        // zero or less, or an end that is not after the start, gives an empty list; for example,
        // (0, 100) returns nothing.
        if (startMillis > 0 && endMillis > 0 && endMillis > startMillis) {
            for (T item : queue) {
                if (item.getTimeStamp() >= startMillis && item.getTimeStamp() < endMillis) {
                    items.add(item);
                }
            }
        }
        return items;
    }

    /**
     * @param n 最新add的n条
     * @return 返回最新add的n条
     */
    public List<T> getLast(int n) {
        List<T> items = new ArrayList<>(n);
        // The first size minus n items are skipped: with 5 queued and n of 3, start is 2 and items
        // 3 to 5 are kept. If n is larger than the size, every item is returned, and a negative n
        // makes the ArrayList constructor throw.
        int start = queue.size() - n;
        if (start < 0) {
            start = 0;
        }
        int i = 0;
        for (T t : queue) {
            i++;
            if (i > start) {
                items.add(t);
            }
        }
        return items;
    }

    /// 设置是否可以添加重复记录
    /// @param allowDuplicates false表示重复的记录不会算作最新记录，不会被添加
    public void setAllowDuplicates(boolean allowDuplicates) {
        this.allowDuplicates = allowDuplicates;
    }

    /**
     * 非线程安全
     */
    public List<T> getAll() {
        return new ArrayList<>(queue);
    }

    /**
     * 非线程安全
     *
     * @return 获取全部数据， 同时清空队列
     */
    public List<T> drainAll() {
        List<T> items = new LinkedList<>();
        T item = null;
        while ((item = queue.poll()) != null) {
            items.add(item);
        }
        return items;
    }

    /**
     * 非线程安全
     */
    public void clear() {
        queue.clear();
    }

    public long getMaxAgeMillis() {
        return maxAgeMillis;
    }

    /**
     * 修改记录有效时间
     */
    public void setMaxAgeMillis(long maxAgeMillis) {
        this.maxAgeMillis = maxAgeMillis;
    }

    /**
     * 非线程安全
     */
    public boolean isEmpty() {
        return queue.isEmpty();
    }

    public int size() {
        return queue.size();
    }

    /**
     * 非线程安全
     */
    public void add(T item) {
        if (item == null) {
            return;
        }
        if (!isOutsideMinInterval(item)) { //小于最小间隔时间，忽略
            return;
        }

        if (isNotDuplicate(item)) { // 允许重复，或者不重复
            queue.add(item);
            //per add try trim
            CacheUtils.trim(queue, maxAgeMillis);
            // latest is set after trimming and only when the item is queued, so a rejected item
            // never becomes the reference for later interval or duplicate checks.
            latest = item;
        }
    }

    /**
     * 不允许重复时，与最后一条记录时间戳相同的记录不会被添加
     */
    private boolean isNotDuplicate(T item) {
        if (!allowDuplicates && latest != null) {
            return item.getTimeStamp() != latest.getTimeStamp();
        }
        return true;
    }

    /**
     * 两次添加数据的间隔时间是否有限制
     *
     * @return false表示小于最小间隔时间
     */
    private boolean isOutsideMinInterval(T item) {
        if (minIntervalMillis > 0 && latest != null) {
            long delta = item.getTimeStamp() - latest.getTimeStamp();
            // A delta of zero or less is accepted. With a minimum interval of 1000 and latest at
            // 5000, an item at 5500 is dropped, while items at 6000 or 4000 are kept.
            return delta <= 0 || delta >= minIntervalMillis;
        }
        return true;
    }

    /**
     * 非线程安全
     *
     * @return 队列中最老的数据，不移除
     */
    public T peek() {
        return queue.peek();
    }
}
