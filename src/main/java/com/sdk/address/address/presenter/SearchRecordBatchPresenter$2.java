package com.sdk.address.address.presenter;

import com.didi.sdk.util.ToastHelper;
import com.sdk.address.R;
import com.sdk.address.address.confirm.search.widget.SearchRecordSwitchView;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.model.HttpCallback;
import com.sdk.poibase.model.HttpResultBase;

import java.io.IOException;

/**
 * Handles the result of turning search records on or off. enabled holds the state that was
 * requested.
 */
class SearchRecordBatchPresenter$2 implements HttpCallback<HttpResultBase>
{

	SearchRecordBatchPresenter$2( final SearchRecordBatchPresenter this$0, final boolean val$enabled, final PoiSelectParam val$param, final SearchRecordSwitchView val$switchView )
	{
		super();
		presenter = this$0;
		enabled = val$enabled;
		param = val$param;
		switchView = val$switchView;
	}

	final SearchRecordBatchPresenter presenter;

	final boolean enabled;

	final PoiSelectParam param;

	final SearchRecordSwitchView switchView;

	@Override public void onSuccess( HttpResultBase response )
	{
		presenter.view.dismissProgressDialog();
		// A null response or a nonzero errno counts as failure. The toast names the attempted
		// direction and the switch is reset to !enabled.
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

		// Only enabling shows a success toast. Both directions then reload the list through
		// showPoiList.
		if ( enabled )
		{
			ToastHelper.showToast( presenter.context, R.string.search_record_batch_success );
		}
		presenter.showPoiList( param );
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
