/*
 * Reads every value straight from the login prefs on each call, so a sign-in or logout shows at
 * once. logout clears those prefs, logs the scene and the reason, and shows the reason when there
 * is one.
 */
package com.didi.sdk.business.api;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.didi.sdk.tools.utils.ThreadUtils;

/**
 * The driver's session, kept in the SharedPreferences "login_store" that the sign-in writes: uid,
 * token, phone, role and whether the account is restricted.
 */
public class LoginStore {
    public static final String PREFS = "login_store";
    private static final LoginStore INSTANCE = new LoginStore();

    public static LoginStore getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences prefs() {
        return AppStores.prefs(PREFS);
    }

    public String getUid() {
        return prefs().getString("uid", null);
    }

    public String getToken() {
        return prefs().getString("token", null);
    }

    /** The signed-in phone number, null when signed out. */
    public String getPhone() {
        return prefs().getString("phone", null);
    }

    public int getRole() {
        // 0 when no role is stored.
        return prefs().getInt("role", 0);
    }

    public UserState getUserState() {
        // Each call returns a new UserState that holds the flag as it was read then; it doesn't
        // follow later changes.
        return new UserState(prefs().getBoolean("restricted", false));
    }

    /**
     * Ends the session: forgets it and shows the reason ("login_out_text") on the main thread.
     * "logout_scene" says who asked (2: the server refused the ticket).
     */
    public void logout(Bundle data) {
        // apply() changes the in-memory prefs at once and writes to disk in the background, so
        // getUid and getToken return null right after this line.
        prefs().edit().clear().apply();
        // data must not be null. An absent text gives null, and an absent scene is logged as 0.
        String text = data.getString("login_out_text");
        LogService.getInstance().info("LoginStore", "logout, scene " + data.getInt("logout_scene") + ": " + text);
        // isEmpty covers both null and empty text, so an empty toast is never queued.
        if (!TextUtils.isEmpty(text)) {
            ThreadUtils.post(() -> Toast.makeText(AppStores.context(), text, Toast.LENGTH_LONG).show());
        }
    }

    public static class UserState {
        private final boolean restricted;

        UserState(boolean restricted) {
            this.restricted = restricted;
        }

        /** A restricted account sends no location with its requests. */
        public boolean isRestricted() {
            return restricted;
        }
    }
}
