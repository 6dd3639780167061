/*
 * Groups string constants for order broadcasts. Actions names the events that are sent, such as a
 * status change, completion or cancellation, and Params names the keys for the values that travel
 * with them.
 */
package com.didi.sdk.business.api.serving.order;

public interface OrderBroadcast {

    interface Broadcast {

        /**
         * The key strings do not follow the constant names, for example PARAM_PRODUCT_ID is
         * "im_product_id", so refer to the constants instead of guessing the strings.
         */
        interface Params {
            String PARAM_OID = "params_oid";
            String PARAM_PASSENGER_ID = "order_passenger_id";
            String PARAM_BUSINESS_ID = "order_business_id";
            String PARAM_ORDER_STATE = "o_state";
            String PARAM_TRAVEL_ID = "params_travel_id";
            String PARAM_DATA = "params_data";
            String PARAM_PRODUCT_ID = "im_product_id";
            String PARAM_PAY_STATUS = "params_pay_status";
            String PARAM_ORDER_PRE_FINISHED = "isOrderPreFinished";
        }

        // 订单广播 Action
        interface Actions {
            // 订单状态变更
            String ACTION_STATUS_CHANGED = "action_order_status_changed";
            // 订单完成
            String ACTION_FINISH_SUCCESS = "action_order_finish_success";
            // 乘客取消订单
            String ACTION_CANCEL_BY_PASSENGER = "action_order_cancel_by_passenger";
            // 司机取消订单
            String ACTION_CANCELED_BY_DRIVER = "action_order_canceled_by_driver";
            // 订单状态异常
            String ACTION_STATUS_ERROR = "action_order_status_error";
            // 获取支付
            String ACTION_GET_PAYMENT = "ACTION_GET_PAYMENT";
            // 关闭Serving页
            String ACTION_SERVING_FINISHED = "action_order_serving_activity_finished";
        }
    }

}
