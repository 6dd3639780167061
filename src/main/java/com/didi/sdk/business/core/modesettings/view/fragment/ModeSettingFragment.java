/*
 * A dialog fragment that is the view of a ModeSettingPresenter. It finds its views, then makes the
 * presenter in onViewCreated; showModeConfig renders the modes one per line with a filled or
 * hollow dot, or the failure text, shows retry only for a null response, and passes the response
 * back to the presenter. retry swaps in a fresh presenter, and onDestroyView destroys the current
 * one.
 */
package com.didi.sdk.business.core.modesettings.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.didi.sdk.business.core.modesettings.R;
import com.didi.sdk.business.core.modesettings.model.ListenModeResponse;
import com.didi.sdk.tools.widgets.BaseDialogFragment;

/**
 * The listen-mode settings dialog: its presenter loads the config as the view is made; it shows
 * the modes (the selected one marked), or the failure with a retry button.
 */
public class ModeSettingFragment extends BaseDialogFragment implements ModeSettingView {
    private ModeSettingPresenter presenter;
    private TextView content;
    private TextView retryBtn;
    private TextView closeBtn;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.hh_modesettings_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        content = view.findViewById(R.id.hh_modesettings_content);
        retryBtn = view.findViewById(R.id.hh_modesettings_retry);
        closeBtn = view.findViewById(R.id.hh_modesettings_close);
        // Made after the views are found, so any view method the presenter calls finds them set.
        presenter = new ModeSettingPresenter(requireContext(), this);
    }

    @Override
    public void onDestroyView() {
        // Marks the presenter destroyed before the views are torn down.
        presenter.destroy();
        super.onDestroyView();
    }

    @Override
    public void showModeConfig(ListenModeResponse response) {
        // No view, nothing to render; the fields would point at views that are no longer shown.
        if (getView() == null) {
            return;
        }
        StringBuilder text = new StringBuilder();
        // Missing data or modes also shows the failure text, but only a null response makes the
        // retry button visible.
        if (response == null || response.data == null || response.data.modes == null) {
            text.append(getString(R.string.hh_modesettings_config_fail_toast));
        } else {
            for (ListenModeResponse.Mode mode : response.data.modes) {
                // Modes A (selected) and B give "● A" and "○ B" on two lines; the newline goes
                // only between entries.
                text.append(text.length() == 0 ? "" : "\n").append(mode.selected ? "● " : "○ ").append(mode.name);
            }
        }
        content.setText(text);
        retryBtn.setVisibility(response == null ? View.VISIBLE : View.GONE);
        // Hands the same response, even null, to the presenter after the view is updated.
        presenter.onModeLoaded(response);
    }

    @Override
    public void setCloseListener(View.OnClickListener listener) {
        closeBtn.setOnClickListener(listener);
    }

    @Override
    public void close() {
        dismissAllowingStateLoss();
    }

    @Override
    public void setRetryListener(View.OnClickListener listener) {
        retryBtn.setOnClickListener(listener);
    }

    @Override
    public void retry() {
        // The old presenter is marked destroyed before the new one takes its place, so its
        // isDestroyed turns true.
        presenter.destroy();
        presenter = new ModeSettingPresenter(requireContext(), this);
    }
}
