/*
 * Mutable integer point whose x and y both start at zero.
 */
package com.didi.hawiinav.route.segment;

public class Coordinate {
    public int x = 0;
    public int y = 0;
}
