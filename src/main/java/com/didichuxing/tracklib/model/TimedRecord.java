/*
 * Gives each record the moment it was taken. CacheUtils.trim compares that moment with the current
 * wall clock to age records out.
 */
package com.didichuxing.tracklib.model;

/**
 * A record taken at a moment, in milliseconds since the epoch.
 */
public interface TimedRecord {
    long getTimeStamp();
}
