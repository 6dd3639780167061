// Stand-in for the Apollo SDK's toggle type: whether a remote toggle is on, and its parameters.
package com.didichuxing.apollo.sdk;

public interface IToggle {
    boolean allow();

    Experiment getExperiment();

    default Experiment getParameter() {
        return getExperiment();
    }
}
