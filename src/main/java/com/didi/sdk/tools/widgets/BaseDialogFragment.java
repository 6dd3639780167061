package com.didi.sdk.tools.widgets;

import androidx.fragment.app.DialogFragment;

/**
 * The app's base dialog fragment; the app's dialogs extend it.
 */
public class BaseDialogFragment extends DialogFragment {
}
