/*
 * Plain public fields that Gson turns into JSON in toString, with the nested modules included.
 */
package com.didi.mait.sdk.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * The manifest of a mait bundle: its version, its modules and whether the update is mandatory.
 */
public class BundleConfig {
    public String version;
    public List<Module> modules;
    public boolean isMandatory;

    public static class Module {
        public int id;
        public String version;
    }

    /** The config as JSON, as stat events carry it. */
    @Override
    public String toString() {
        // Makes a new Gson on each call; by default Gson leaves out fields that are null.
        return new Gson().toJson(this);
    }
}
