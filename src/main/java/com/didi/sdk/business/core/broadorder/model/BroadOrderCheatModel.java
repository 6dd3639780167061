package com.didi.sdk.business.core.broadorder.model;

import java.io.Serializable;

/** What the anti-cheat check found on a grab, sent with the strive request when there is one. */
public class BroadOrderCheatModel implements Serializable {
    private static final long serialVersionUID = 1L;
}
