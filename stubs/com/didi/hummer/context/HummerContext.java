/* Stand-in for the Hummer JS engine's context: there is no JS engine here, so it keeps the native
 * modules and the scripts registered with it, in order, and runs nothing. */
package com.didi.hummer.context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HummerContext {

    private final List<Object> modules = new ArrayList<>();
    private final Map<String, String> scripts = new LinkedHashMap<>();

    /** Registers a native module. */
    public void registerModule(Object module) {
        modules.add(module);
    }

    /** Registers a script under its file name; an engine would evaluate it. */
    public void evaluateJavaScript(String script, String fileName) {
        scripts.put(fileName, script);
    }

    public List<Object> getModules() {
        return Collections.unmodifiableList(modules);
    }

    /** File name to script. */
    public Map<String, String> getScripts() {
        return Collections.unmodifiableMap(scripts);
    }
}
