/*
 * Groups the tracker's fixed values as nested constant interfaces and static strings. They cover a
 * flag value and numeric limits; result, status, mode, record, score, yes/no, on/off and event
 * codes; and warning limits. They also hold key-value store and database names, device-id provider
 * parts, preference keys, the SDK version label, the charset name and a storage path.
 */
package com.didichuxing.tracklib.cache;

/**
 * 静态属性字段，用于接口协议和功能
 */
public class TrackerConstants {

    public interface FlagValues {
        /**
         * 259 is 256 + 2 + 1.
         */
        int VALUE = 259; // bit0, bit1, bit8
    }

    public interface MmkvKeys {
        String ConfigKey = "security_tracker_mmkv";
    }

    public interface DatabaseKeys {
        String DatabaseKey = "security_tracker_database";
        String MAP_NAME = "security_tracker_requests";
    }

    public interface ConfigKeys {
        String BIZ_CONFIG_KEY = "tracks_biz_config_android";
        String COMMON_LIMIT_KEY = "omega_limit_common";
        String HEART_BEAT_LIMIT_KEY = "omega_limit_heart_beat";
        String ENABLE_LOG_KEY = "enable_log";
        String CONFIG_LIMIT_MAP_KEY = "tracks_config_limit_map";
        String ENABLE_NETWORK_CACHE_KEY = "enable_network_cache";
        String OPEN_EXEMPT_DISTRACTION_KEY = "tracks_open_exempt_distraction"; //豁免开关
        String SENSOR_MODEL_CONFIG_KEY = "tracks_sensor_model_config";
        String OPEN_CONFIG_MAP_KEY = "tracks_open_config_map_android";

        /**
         * Each LIMIT constant carries its value in its name, and LIMIT_32_B and LIMIT_32 are both
         * 32.
         */
        int LIMIT_1024 = 1024;
        int LIMIT_32_B = 32;
        int LIMIT_512 = 512;
        int LIMIT_256 = 256;
        int LIMIT_128 = 128;
        int LIMIT_64 = 64;
        int LIMIT_8 = 8;
        int LIMIT_2 = 2;
        int LIMIT_32 = 32;
        int LIMIT_16 = 16;
        int LIMIT_4 = 4;

        /**
         * All four FLAG constants equal 1, so they cannot be told apart by value.
         */
        int FLAG_C = 1;
        int FLAG_B = 1;
        int FLAG_A = 1;
        int FLAG_D = 1;
    }

    /**
     * ResultCodes runs from -2 to 4, and several values also appear in StatusCodes and
     * RecordTypes, so a raw int does not show which set it came from.
     */
    public interface ResultCodes {
        int CODE_1 = 1;
        int CODE_0 = 0;
        int CODE_MINUS_1 = -1;
        int CODE_2 = 2;
        int CODE_MINUS_2 = -2;
        int CODE_3 = 3;
        int CODE_4 = 4;
    }

    public interface StatusCodes {
        int CODE_MINUS_1 = -1;
        int CODE_1 = 1;
        int CODE_2 = 2;
        int CODE_3 = 3;
        int CODE_4 = 4;
    }

    public interface ModeCodes {
        int CODE_1 = 1;
        int CODE_2 = 2;
        int CODE_3 = 3;
    }

    public interface RecordTypes {
        int CODE_0 = 0;
        int CODE_1 = 1;
        int CODE_2 = 2;
        int CODE_3 = 3;
        int CODE_4 = 4;
        int CODE_5 = 5;
    }

    public interface ScoreLevels {
        int LEVEL_100 = 100;
        /**
         * The levels run from -200 to 200 in steps of 100.
         */
        int LEVEL_MINUS_200 = -200;
        int LEVEL_MINUS_100 = -100;
        int LEVEL_0 = 0;
        int LEVEL_200 = 200;
    }

    public interface YesNoStates {
        int CODE_1 = 1;
        int CODE_2 = 2;
    }

    public interface OnOffStates {
        int CODE_1 = 1;
        int CODE_2 = 2;
    }

    public interface EventTypes {
        int CODE_1 = 1;
        int CODE_4 = 4;
        int CODE_9 = 9;
        int CODE_3 = 3;
        int CODE_2 = 2;
        int CODE_0 = 0;
    }

    public interface WarnLimits {
        int MIN_COUNT = 3;
        int MAX_RETRIES = 10;
        /**
         * In milliseconds, so 5000 is five seconds.
         */
        int TIMEOUT_MS = 5000;
    }

    /**
     * Begins with a dot, so as written it is only a suffix.
     */
    public static final String DEVICE_ID_PROVIDER_AUTHORITY = ".provider.securitytracker.deviceid";
    public static final String DEVICE_ID_COLUMN = "COLUMN_DEVICE_ID";
    public static final String DEVICE_ID_FILE = "device_id.txt";
    public static final String DEVICE_ID_KEY = "device_id";

    /**
     * NO_VALUE is the string "-1", not a number, so it must be compared with string equality.
     */
    public static final String NO_VALUE = "-1";
    public static final String PHONE_EVENT_KEY = "SP_EVENT_PHONE";
    public static final String EVENT_BACKGROUND_KEY = "SP_EVENT_BACKGROUND";
    public static final String CALL_RECORD_KEY = "SP_CALL_RECORD";

    public static final String DRIVER_COUNTRY_KEY = "SP_KEY_DRIVER_COUNTRY"; // 司机所在国家
    public static final String DRIVER_COORDINATE_KEY = "SP_KEY_DRIVER_COORDINATE"; // 司机经纬度
    public static final String DRIVER_INFO_KEY = "SP_DRIVER_INFO";
    public static final String DRIVER_NAME_KEY = "SP_DRIVER_NAME";
    public static final String SDK_VERSION = "CJ-1.0.0";
    public static final String WARN_DATA_KEY = "SP_KEY_WARN_DATA";
    public static final String WARN_DATA_VERSION_KEY = "SP_KEY_WARN_DATA_VERSION";
    public static final String LAST_WARN_CITY_KEY = "SP_KEY_LAST_WARN_WARNING_CITY"; // 最后一次预警城市

    /**
     * This is a charset name in the form that String.getBytes and Charset.forName accept.
     */
    public static final String CHARSET_NAME = "UTF-8"; // 字符集
    /**
     * It has both a leading and a trailing slash, so joining it to a directory path and a file
     * name needs no extra separator.
     */
    public static final String SECURITY_TRACKER_PATH = "/security_tracker/";
}
