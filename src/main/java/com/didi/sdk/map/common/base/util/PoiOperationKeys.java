/*
 * Holds string keys naming what triggered a POI or address confirmation, such as dragging the map,
 * clicking or searching a POI, following location, or switching city, product or language.
 * OPERATION_KEY and DESTINATION_CONFIRM_MODE sit alongside them. The class holds only constants
 * and EventKeyDef. EventKeyDef is a member-less annotation with source retention, so it is dropped
 * at compile time and only marks intent.
 */
package com.didi.sdk.map.common.base.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Address poi confirm operation key
 */
public class PoiOperationKeys {

    /**
     * LANG_EN_US and LANG_ZH_CN sit among the keys but are language-region locale tags, not
     * operation names.
     */
    public static final String LANG_EN_US = "en-US";
    /**
     * 回到定位点
     */
    public static final String BACK_TO_LOC = "back_to_loc";
    /**
     * 选择功能项
     */
    public static final String SELECT_FUNCTION = "select_function";
    /**
     * 默认的
     */
    public static final String DEFAULT = "default";
    /**
     * sug列表尾部
     */
    public static final String SUG_LIST_TAIL = "sug_list_tail";
    /**
     * 推荐tab头部
     */
    public static final String REC_TAB_HEAD = "rec_tab_head";
    /**
     * 切换一级产品品类
     */
    public static final String CHANGE_PRODUCT = "change_product";
    /**
     * 点选推荐poi
     */
    public static final String REC_POI = "rec_poi";
    /**
     * 拖动地图
     */
    public static final String DRAG_MAP = "drag_map";
    /**
     * 点poi
     */
    public static final String CLICK_POI = "click_poi";
    /**
     * 搜索poi
     */
    public static final String SEARCH_POI = "search_poi";

    /**
     * 定位poi无效
     */
    public static final String LOC_POI_INVALID = "loc_poi_invalid";
    /**
     * 跟随定位
     */
    public static final String FOLLOW_LOCATION = "follow_location";
    /**
     * SUG POI
     */
    public static final String SUG_POI = "sug_poi";
    /**
     * 未知
     */
    public static final String UNKNOWN = "unknown";
    /**
     * 切换二级产品品类
     */
    public static final String CHANGE_SUB_PRODUCT = "change_sub_product";
    /**
     * 语言切换
     */
    public static final String CHANGE_LANG = "change_lang";
    /**
     * 中文语言
     */
    public static final String LANG_ZH_CN = "zh-CN";
    /**
     * 操作key
     */
    public static final String OPERATION_KEY = "operation_key";
    /**
     * 切换城市
     */
    public static final String CHANGE_CITY = "change_city";
    /**
     * 下单后起点确认
     */
    public static final String ORDER_AFTER_START_POI_CONFIRM = "order_after_start_poi_confirm";
    /**
     * 选点卡片列表点poi列表项
     */
    public static final String CLICK_CARD_LIST_POI = "click_card_list_poi";

    /**
     * 规范Event Key的注解
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface EventKeyDef {
    }

    /**
     * 目的地确认模式
     */
    public static final String DESTINATION_CONFIRM_MODE = "destination_confirm_mode";
}
