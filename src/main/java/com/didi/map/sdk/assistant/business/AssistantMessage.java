/*
 * Carries one assistant message: a type code, text, path, event id and voice type, plus an enabled
 * flag. After construction, only text and enabled can change, through their setters.
 */
package com.didi.map.sdk.assistant.business;

public class AssistantMessage {
    private int type;
    private String text;
    private String path;
    private String eventId;
    private int voiceType;
    private boolean enabled;

    public AssistantMessage(int type, String text, String path, String eventId) {
        this.type = type;
        this.text = text;
        this.path = path;
        this.eventId = eventId;
    }

    /**
     * Text-only form: type and voiceType stay 0, path and eventId stay null, which toString prints
     * as "null".
     */
    public AssistantMessage(String text) {
        this.text = text;
    }

    /**
     * Same as the four-argument constructor but also sets voiceType, which that form leaves at 0.
     */
    public AssistantMessage(int type, String text, String path, String eventId, int voiceType) {
        this.type = type;
        this.text = text;
        this.path = path;
        this.eventId = eventId;
        this.voiceType = voiceType;
    }

    public int getType() {
        return type;
    }

    public int getVoiceType() {return voiceType;}

    public String getText() {
        return text;
    }

    public String getPath() {
        return path;
    }

    public String getEventId() {
        return eventId;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Includes voiceType but not enabled, so two messages differing only in enabled log
     * identically.
     */
    @Override
    public String toString() {
        return "(type:" + type + ", text:" + text + ", path:" + path + ", eventId:" + eventId + ", voiceType:" + voiceType + ")";
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
