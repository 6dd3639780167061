/*
 * Holds the broad-order module's shared state in one instance: a SerialStore for the order card
 * and a SpeedOrderController for the exclusive-grab flag. Both use volatile fields, so a write on
 * one thread is seen by readers on another. A read followed by a write is still not atomic.
 */
package com.didi.sdk.business.core.broadorder;

import com.didi.sdk.business.core.broadorder.model.BroadOrder;

/**
 * The broad-order module's state: the serial order on show (the card that offers an order while
 * the driver serves another), and the speed-order exclusive grab.
 */
public class BroadOrderManager {
    private static final BroadOrderManager INSTANCE = new BroadOrderManager();

    private final SerialStore serialStore = new SerialStore();
    private final SpeedOrderController speedOrderController = new SpeedOrderController();

    public static BroadOrderManager getInstance() {
        return INSTANCE;
    }

    public SerialStore getSerialStore() {
        return serialStore;
    }

    public SpeedOrderController getSpeedOrderController() {
        return speedOrderController;
    }

    /** The serial order whose card shows, if any. */
    public static class SerialStore {
        private volatile BroadOrder serial;

        public BroadOrder getSerial() {
            return serial;
        }

        public void setSerial(BroadOrder order) {
            serial = order;
        }

        public boolean isShowing() {
            // The card counts as showing exactly while an order is stored, so clearSerial and
            // setSerial(null) both end it.
            return serial != null;
        }

        public void clearSerial() {
            serial = null;
        }
    }

    /** Whether the driver holds a speed order exclusively, before it is confirmed. */
    public static class SpeedOrderController {
        private volatile boolean exclusiveGrabbing;

        public boolean isExclusiveGrabbing() {
            return exclusiveGrabbing;
        }

        public void stopExclusiveGrab() {
            exclusiveGrabbing = false;
        }
    }
}
