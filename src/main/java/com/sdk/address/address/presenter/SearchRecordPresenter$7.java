package com.sdk.address.address.presenter;

import com.didi.sdk.util.ToastHelper;
import com.sdk.address.R;
import com.sdk.address.address.confirm.search.widget.SearchRecordSwitchView;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.model.HttpCallback;
import com.sdk.poibase.model.HttpResultBase;

import java.io.IOException;

/**
 * Handles the search record switch result. enabled is the requested state, and switchView is reset
 * when the request fails.
 */
class SearchRecordPresenter$7 implements HttpCallback<HttpResultBase>
{

	SearchRecordPresenter$7( final SearchRecordPresenter this$0, final boolean val$enabled, final PoiSelectParam val$param, final SearchRecordSwitchView val$switchView )
	{
		super();
		presenter = this$0;
		enabled = val$enabled;
		param = val$param;
		switchView = val$switchView;
	}

	final SearchRecordPresenter presenter;

	final boolean enabled;

	final PoiSelectParam param;

	final SearchRecordSwitchView switchView;

	@Override public void onSuccess( HttpResultBase response )
	{
		presenter.view.dismissProgressDialog();
		// A null response is treated like a nonzero errno, so the switch flips back to !enabled.
		if ( response == null || response.errno != 0 )
		{
			if ( enabled )
			{
				ToastHelper.showToast( presenter.context, R.string.search_record_batch_open_fail );
			}
			else
			{
				ToastHelper.showToast( presenter.context, R.string.search_record_batch_close_fail );
			}
			switchView.setSwitchBtn( !enabled );
			return;
		}

		if ( enabled )
		{
			ToastHelper.showToast( presenter.context, R.string.search_record_batch_success );
		}

		// On success the list is cleared in both directions rather than reloaded.
		presenter.clearPoi( param );
	}

	@Override public void onFailure( IOException ex )
	{
		presenter.view.dismissProgressDialog();
		switchView.setSwitchBtn( !enabled );
		if ( enabled )
		{
			ToastHelper.showToast( presenter.context, R.string.search_record_batch_open_fail );
		}
		else
		{
			ToastHelper.showToast( presenter.context, R.string.search_record_batch_close_fail );
		}
	}
}
