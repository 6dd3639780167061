// Stand-in for the Apollo SDK's toggle result: the allow flag and parameters of one toggle.
package com.didichuxing.apollo.sdk;

import org.json.JSONObject;

public class ApolloExperiment implements IToggle {
    private final boolean allow;
    private final Experiment experiment;

    ApolloExperiment(String name, boolean allow, JSONObject params) {
        this.allow = allow;
        this.experiment = new Experiment(name, params);
    }

    @Override
    public boolean allow() {
        return allow;
    }

    public boolean isEnabled() {
        return allow;
    }

    @Override
    public Experiment getExperiment() {
        return experiment;
    }

    public Experiment getParams() {
        return experiment;
    }
}
