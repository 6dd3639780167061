/*
 * One static volatile flag, false until setDriving is called, so a set made on one thread shows on
 * all of them.
 */
package com.didi.map.sdk.assistant.util;

/**
 * Whether the driver is driving (navigating) now.
 */
public class DrivingChecker {
    private static volatile boolean driving;

    public static boolean isDriving() {
        return driving;
    }

    public static void setDriving(boolean driving) {
        DrivingChecker.driving = driving;
    }
}
