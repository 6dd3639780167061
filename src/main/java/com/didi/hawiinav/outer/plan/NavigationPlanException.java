package com.didi.hawiinav.outer.plan;

/**
 * A route plan could not be fetched.
 */
public class NavigationPlanException extends Exception {
}
