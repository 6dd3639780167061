/*
 * Declares RoadInfo as an empty type with no fields and no methods, so it keeps Object's identity
 * equality.
 */
package com.didi.hawiinav.core.model.car;

public class RoadInfo {
}
