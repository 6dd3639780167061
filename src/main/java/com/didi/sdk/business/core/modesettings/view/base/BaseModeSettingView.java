/*
 * A presenter base holding a context and the view it drives, plus a flag that destroy sets and
 * isDestroyed reads, so a presenter can drop results that arrive after its view is gone.
 */
package com.didi.sdk.business.core.modesettings.view.base;

import android.content.Context;

import com.didi.sdk.business.core.modesettings.model.ListenModeResponse;

/**
 * The base of the mode-setting presenters: holds the view it drives until {@link #destroy()}.
 */
public abstract class BaseModeSettingView<V extends IBaseModeSettingView> {
    protected final Context context;
    protected final V view;
    /**
     * volatile so a read on another thread sees a destroy() at once.
     */
    private volatile boolean destroyed;

    public BaseModeSettingView(Context context, V view) {
        this.context = context;
        this.view = view;
    }

    /** The view shows the loaded config, or null when loading failed. */
    public abstract void onModeLoaded(ListenModeResponse response);

    /** The view is gone: the presenter no longer reaches it. */
    public void destroy() {
        destroyed = true;
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
