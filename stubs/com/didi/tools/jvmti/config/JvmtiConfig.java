// Stand-in for the JVMTI tool's remote config: whether the tool may run, and the ABIs it is
// blocked for (such as "x86"). Off and empty until set.
package com.didi.tools.jvmti.config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class JvmtiConfig {
    public static volatile boolean isEnabled;
    private static final List<String> BLOCKED = new CopyOnWriteArrayList<>();

    private JvmtiConfig() {
    }

    public static List<String> blockedAbis() {
        return BLOCKED;
    }
}
