/*
 * One shared instance reads the JVM's default locale on every call, so a locale change shows on
 * the next call.
 */
package com.didi.sdk.map.language;

import android.text.TextUtils;

import java.util.Locale;

/**
 * The language the map and address services answer in, taken from the device's locale.
 */
public class LocaleHelper {
    private static final LocaleHelper INSTANCE = new LocaleHelper();

    public static LocaleHelper getInstance() {
        return INSTANCE;
    }

    /**
     * The locale as language-COUNTRY ("zh-CN", "en-US"), or the language alone when the locale names
     * no country.
     */
    public String getLanguage() {
        Locale locale = Locale.getDefault();
        String country = locale.getCountry();
        // Joins the parts with a hyphen, not the underscore that Locale.toString uses.
        return TextUtils.isEmpty(country) ? locale.getLanguage() : locale.getLanguage() + "-" + country;
    }
}
