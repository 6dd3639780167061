/*
 * Describes one order as seen by the serving flow, combining the IMOrder and Order contracts with
 * queries for flags, route points, payment and timing. Implementations answer each query.
 * STATUS_NONE and STATUS_ACTIVE give the status values, and STATUS_DEFAULT reuses the active one.
 */
package com.didi.sdk.business.api.serving.order;

import com.didi.sdk.business.api.IMServiceProvider;
import com.didi.sdk.business.api.MapServiceProvider;
import com.didi.sdk.business.api.OrderServiceProvider;

import java.util.List;

public interface OrderServing extends IMServiceProvider.IMOrder, OrderServiceProvider.Order {
    int STATUS_NONE = 0;
    int STATUS_ACTIVE = 1;

    /**
     * STATUS_DEFAULT is an alias for STATUS_ACTIVE, so it equals 1 and follows any change to
     * STATUS_ACTIVE.
     */
    int STATUS_DEFAULT = STATUS_ACTIVE;

    String getOrderNo();

    boolean isCancelled();
    boolean isCancelable();
    boolean isCompleted();
    boolean isEvaluated();

    /**
     * 订单是否可重新指派
     */
    boolean isReassignable();

    OrderTiming getTimeInfo();

    boolean isRecorded();

    /**
     * 预付订单
     */
    boolean isPrepaid();

    boolean isRated();

    boolean isSharedRide();
    boolean isSafeMode();

    boolean isUrgent();
    boolean isNightOrder();
    boolean isTipped();
    boolean isFavorite();
    boolean isShared();

    boolean isChanged();

    /**
     * 订单价格是否可见
     */
    boolean isPriceVisible();

    int getPassengerCount();
    MapServiceProvider.Poi getStartPoint();
    MapServiceProvider.Poi getEndPoint();
    List<MapServiceProvider.Poi> getWaypoints();

    int getPayType();

    String getRemark();

    /**
     * 获取服务类型
     *
     * @return 服务类型
     */
    @Override
    int getServiceType();
    @Override
    int getOrderState();

    /**
     * The timing returned by getTimeInfo: a validity flag plus a long duration.
     */
    interface OrderTiming {
        boolean isValid();
        long getDuration();
    }
}
