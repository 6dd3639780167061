/*
 * Holds one session for the whole process through getInstance. The volatile fields make each set
 * visible to other threads, but the product and the text are set separately, never as a pair.
 */
package com.didi.map.sdk.assistant.business;

/**
 * The current assistant session: the product it serves and the text last recognised.
 */
public class SessionInfo {
    private static final SessionInfo INSTANCE = new SessionInfo();

    /**
     * The product is 0 and the text is null until they are first set.
     */
    private volatile int productId;
    private volatile String text;

    public static SessionInfo getInstance() {
        return INSTANCE;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
