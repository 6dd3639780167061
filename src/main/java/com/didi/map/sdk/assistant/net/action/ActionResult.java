/*
 * Public fields filled in by the caller; getChatPurpose returns the field as it is, null when it
 * was never set.
 */
package com.didi.map.sdk.assistant.net.action;

/**
 * The server's answer naming the action the assistant performs; a chat broadcast has a purpose.
 */
public class ActionResult {
    public String action;
    public String chatPurpose;

    public String getChatPurpose() {
        return chatPurpose;
    }
}
