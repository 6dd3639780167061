/*
 * One shared instance that turns an entry of the settings file into a mode flag.
 */
package com.didi.sdk.business.api;

/** The app's build-wide modes, from its settings file (assets/config/app.properties). */
public class AppConfigService {
    private static final AppConfigService INSTANCE = new AppConfigService();

    public static AppConfigService getInstance() {
        return INSTANCE;
    }

    /** The "go and take orders" edition (setting qujiedan_mode), whose order cards are styled apart. */
    public boolean isQuJieDanMode() {
        // parseBoolean gives true only for "true" in any letter case; anything else is false,
        // including a setting that is missing.
        return Boolean.parseBoolean(AppStores.setting("qujiedan_mode"));
    }
}
