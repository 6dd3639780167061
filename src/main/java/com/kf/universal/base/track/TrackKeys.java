/*
 * Holds string constants for analytics: attribute names for event maps, and event names passed as
 * the key to EventTracker.trackEvent.
 */
package com.kf.universal.base.track;

/**
 * Omega埋点KEY
 */

public class TrackKeys {

    /**
     * Keys for the attribute map. EventTracker fills BUSINESS_ID, ORDER_ID, ORDER_STATUS, CARLEVEL
     * and SOURCE itself whenever pay parameters are held, so values a caller puts under those keys
     * are replaced.
     */
    public static class ParamKeys{
        public static final String BUSINESS_ID = "business_id";
        public static final String ORDER_ID = "order_id";
        public static final String ORDER_STATUS = "order_status";
        public static final String CARLEVEL = "carlevel";
        public static final String SOURCE = "source";
        /**
         * The remaining keys are added only by whoever builds the map, and all of them use
         * lowercase snake case strings.
         */
        public static final String TITLE = "title";
        public static final String STATUS = "status";
        public static final String SCENE = "scene";
        public static final String REALNAME_STATUS = "realname_status";
        public static final String REALNAME_NAME = "realname_name";
        public static final String CASH_SHOW_STATUS = "cash_show_status";
        public static final String PAY_CHANNEL = "pay_channel";
        public static final String DETAIL_ID = "detail_id";
        public static final String PAY_MODEL = "pay_model";
        public static final String DEFAULT_CHECKBOX = "default_checkbox";
        public static final String PAY_TYPE = "pay_type";
        public static final String IS_FULL_SCREEN = "is_full_screen";
        public static final String TYPE = "type";
        public static final String FEE_TIP_TYPE = "fee_tip_type";
        public static final String BILL_STATUS = "bill_status";
        public static final String CONTRACT_NAME = "contract_name";
        public static final String AUTHORIZATION_STATUS = "authorization_status";
        public static final String SKU_ID = "sku_id";
        public static final String SKU_TYPE = "sku_type";
    }

    /**
     * Event names. The string itself is what gets reported, so renaming a constant changes nothing
     * downstream, while editing its value starts a separate event.
     */
    public static class SwitchKeys {
        // 付款按钮
        public static final String PAY_IT_CK = "kf_pay_payIt_ck";
        /**
         * These four use a fin_pay_ prefix instead of the kf_ prefix used elsewhere in this class.
         */
        public static final String CASHIER_SW = "fin_pay_xzyf_cashier_sw";
        public static final String CASHIER_POLICY_SELECTBOX_CK = "fin_pay_xzyf_cashier_policy_selectbox_ck";
        public static final String CASHIER_CONTRACT_SW = "fin_pay_xzyf_cashier_contract_sw";
        public static final String CASHIER_CONTRACT_CK = "fin_pay_xzyf_cashier_contract_ck";
        public static final String PAGE_BILL_CK = "kf_pay_page_bill_ck";
        public static final String PAGE_BILL_REFUND_CK = "kf_pay_page_bill_refund_ck";
        public static final String BILL_SW = "kf_pay_bill_sw";

        /**
         * Names ending in _sw and _ck come in pairs for several features, such as FEEWARNING_SW
         * and FEEWARNING_CK, or END_PRICE_EXPLAIN_SW and END_PRICE_EXPLAIN_CK.
         */
        public static final String ECONOMIC_CARD_SW = "kf_pay_economic_card_sw";
        public static final String ECONOMIC_CARD_BUTTON_CK = "kf_pay_economic_card_button_ck";
        public static final String FEEWARNING_SW = "kf_pay_feewarning_sw";
        public static final String FEEWARNING_CK = "kf_pay_feewarning_ck";
        public static final String GOODS_ICON_CK = "kf_pay_goods_icon_ck";
        public static final String GOODS_TAG_SW = "kf_pay_goods_tag_sw";
        public static final String END_PRICE_EXPLAIN_SW = "kf_end_price_explain_sw";
        public static final String END_PRICE_EXPLAIN_CK = "kf_end_price_explain_ck";
        public static final String END_PRICE_QUESTIONS_SW = "kf_end_price_questions_sw";
        public static final String END_PRICE_QUESTIONS_CK = "kf_end_price_questions_ck";
        /**
         * BUBBLE_PRE_PAY_* and BUBBLE_PAY_WAY_* each carry _ok_ck, _item_ck and _sw variants, and
         * the prepay group adds month-pay and agree names.
         */
        public static final String BUBBLE_PRE_PAY_OK_CK = "kf_bubble_prePay_ok_ck";
        public static final String BUBBLE_PRE_PAY_ITEM_CK = "kf_bubble_prePay_item_ck";
        public static final String BUBBLE_PRE_PAY_SW = "kf_bubble_prePay_sw";
        public static final String BUBBLE_PRE_PAY_MONTH_PAY_SW = "kf_bubble_prePay_monthPay_sw";
        public static final String BUBBLE_PRE_PAY_AGREE_CK = "kf_bubble_prePay_agree_ck";
        public static final String BUBBLE_PAY_WAY_OK_CK = "kf_bubble_payWay_ok_ck";
        public static final String BUBBLE_PAY_WAY_ITEM_CK = "kf_bubble_payWay_item_ck";
        public static final String BUBBLE_PAY_WAY_SW = "kf_bubble_payWay_sw";
        // 更换支付方式 CK
        public static final String PAY_WAY_CK = "kf_pay_payWay_ck";
        // 付款按钮 付款成功 显示埋点字段
        public static final String PAY_IT_SUCCESS_SW = "kf_pay_payIt_success_sw";
        // 默认支付渠道
        public static final String DEFAULT_CHANNEL = "kf_pay_default_channel";
    }
}
