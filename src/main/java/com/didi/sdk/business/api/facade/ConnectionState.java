/*
 * Lists the long connection's five states in order, starting with IDLE.
 */
package com.didi.sdk.business.api.facade;

/**
 * The state of the long connection, as BusinessApi.Codes.STATE_IDLE to STATE_STOP number them.
 */
public enum ConnectionState {
    IDLE, START, PREPARE, RESUME, STOP
}
