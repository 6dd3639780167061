/*
 * Holds, as an enum singleton, the payment under way, so other pay code can read it without
 * passing it along.
 */
package com.kf.universal.base.track;

import com.kf.universal.open.param.UniversalPayParams;

/**
 * The params of the order being paid, which EventTracker adds to each pay event. Null when no
 * payment is under way.
 */
public enum PayParamsHolder {
    instance;

    /**
     * volatile makes a set on one thread visible to readers on others. Only plain reads and writes
     * happen, with no read-then-write step.
     */
    private volatile UniversalPayParams payParams;

    public UniversalPayParams getPayParams() {
        return payParams;
    }

    public void setPayParams(UniversalPayParams payParams) {
        this.payParams = payParams;
    }
}
