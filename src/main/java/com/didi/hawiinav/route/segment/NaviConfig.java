/*
 * A plain holder of three public int fields, all zero until a caller sets them.
 */
package com.didi.hawiinav.route.segment;

/**
 * Timing of the per-segment windows: the start in seconds, or else in minutes, and the end time.
 */
public class NaviConfig {
    public int startSeconds;
    public int startMinutes;
    public int endTime;
}
