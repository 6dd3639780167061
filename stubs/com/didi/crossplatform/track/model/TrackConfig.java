// Stand-in for the cross-platform tracking SDK's config: the engine and module an event is about.
package com.didi.crossplatform.track.model;

public class TrackConfig {
    public String engineName;
    public String engineVersion;
    public String moduleName;
    public String moduleVersion;
    public String resource;
}
