package com.didi.sdk.business.core.modesettings.view.base;

/** A view that a mode-setting presenter drives. */
public interface IBaseModeSettingView {
}
