/*
 * Puts one shared AccessibilityDelegate on each view named in a Config. The delegate refuses click
 * and long-click actions and passes every other action to the default handling. A Config is made
 * through its Builder, which copies the view list, so later changes to the builder or to the
 * caller's list don't reach a built Config.
 */
package com.didi.sdk.tools.utils.accessibility;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps accessibility services (auto-grab tools) from clicking protected views: their click and
 * long-click actions, asked for through accessibility, do nothing. Touches still work.
 */
public final class AccessibilityAntiCheat {

    private AccessibilityAntiCheat() {
    }

    public static void enable(Config config) {
        for (View view : config.protectedViews) {
            // This takes the place of any delegate the view had before, and nothing in this code
            // removes it again.
            view.setAccessibilityDelegate(NO_CLICKS);
        }
    }

    private static final View.AccessibilityDelegate NO_CLICKS = new View.AccessibilityDelegate() {
        @Override
        public boolean performAccessibilityAction(View host, int action, Bundle args) {
            if (action == AccessibilityNodeInfo.ACTION_CLICK || action == AccessibilityNodeInfo.ACTION_LONG_CLICK) {
                // Returning false tells the requesting service that the action was not performed.
                return false;
            }
            return super.performAccessibilityAction(host, action, args);
        }
    };

    public static final class Config {
        final List<View> protectedViews;

        Config(List<View> protectedViews) {
            this.protectedViews = protectedViews;
        }

        public static final class Builder {
            private final List<View> protectedViews = new ArrayList<>();

            public Builder setProtectedViews(List<? extends View> views) {
                // Clears the list first, so a second call replaces the list instead of adding to
                // it.
                protectedViews.clear();
                protectedViews.addAll(views);
                return this;
            }

            public Config build() {
                return new Config(new ArrayList<>(protectedViews));
            }
        }
    }
}
