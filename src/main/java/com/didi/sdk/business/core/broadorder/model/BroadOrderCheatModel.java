/*
 * Has no fields; it is Serializable with a fixed serialVersionUID.
 */
package com.didi.sdk.business.core.broadorder.model;

import java.io.Serializable;

/** What an anti-cheat check found on a grab, for its strive request. */
public class BroadOrderCheatModel implements Serializable {
    private static final long serialVersionUID = 1L;
}
