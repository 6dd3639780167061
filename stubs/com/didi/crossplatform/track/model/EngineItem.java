// Stand-in for the cross-platform tracking SDK's engine items.
package com.didi.crossplatform.track.model;

public class EngineItem {

    /** A phase of an engine's work (a download, an unzip, a load), named by the engine. */
    public static class CommonIndicator {
        public final String name;

        public CommonIndicator(String name) {
            this.name = name;
        }
    }
}
