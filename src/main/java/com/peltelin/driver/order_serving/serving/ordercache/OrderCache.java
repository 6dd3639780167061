/*
 * Keeps the serving page's order state in one process-wide instance. The current order is read
 * without locking. The map from served order to serial order is only changed under the instance's
 * lock.
 */
package com.peltelin.driver.order_serving.serving.ordercache;

import com.didi.sdk.business.core.broadorder.model.BroadOrder;

import java.util.HashMap;
import java.util.Map;

/** The serving page's orders: the one being served, and the serial order the driver took after each. */
public class OrderCache {
    /**
     * Created eagerly when the class loads, so getInstance never makes a second instance.
     */
    private static final OrderCache INSTANCE = new OrderCache();

    /**
     * volatile, so a reader on any thread sees the latest order without taking the lock.
     */
    private volatile BroadOrder currentOrder;
    /**
     * A HashMap, guarded by the synchronized methods. Each served order keeps one serial order, so
     * a second bind for the same oid replaces the first.
     */
    private final Map<String, String> serialOrders = new HashMap<>();

    public static OrderCache getInstance() {
        return INSTANCE;
    }

    /** The order being served, null when none. */
    public BroadOrder getCurrentOrder() {
        return currentOrder;
    }

    /** Notes that the driver took [serialOid] while serving [currentOid] (null: no order served). */
    public synchronized void bindSerialOrder(String currentOid, String serialOid) {
        // HashMap accepts a null key, so a bind with no served order is stored under null.
        serialOrders.put(currentOid, serialOid);
    }
}
