/*
 * Pin-code payment plugin. pay reports state 1 and asks PayHelper to request a pin from the user.
 * handleResult receives the pin, stores it on the order and starts PinCodeTask with the loading
 * dialog. prepare submits the ticket order and turns an empty or unsuccessful response into a
 * PaymentException. PinCodeTask shares these fields, and updateState reports state 2 to the result
 * matcher.
 */
package com.iflytek.aimovie.pay.channel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.exception.PaymentException;
import com.iflytek.aimovie.pay.PayHelper;
import com.iflytek.aimovie.pay.PayRequestCodes;
import com.iflytek.aimovie.pay.PayResultCodes;
import com.iflytek.aimovie.pay.channel.api.PayPlugin;
import com.iflytek.aimovie.pay.channel.api.ResultMatcher;
import com.iflytek.aimovie.service.domain.info.FilmPassInfo;
import com.iflytek.aimovie.service.domain.parser.NoOpParser;
import com.iflytek.aimovie.service.remote.MovieApi;
import com.iflytek.aimovie.util.BackgroundTask;
import com.iflytek.aimovie.util.DialogUtils;
import com.iflytek.aimovie.widgets.LoadingDialog;

public final class PinCodePayment implements PayPlugin {
	Context context;
	LoadingDialog dialog;
	
	FilmPassInfo order;
	private ResultMatcher stateListener;

    final boolean updateState() {
        return stateListener.matches(2);
    }
      
	@Override
	public final void prepare() throws PaymentException {
		// prepare reads order and context, which only pay sets, so it depends on pay having run
		// first.
		NoOpParser response = MovieApi.submitTicketOrder(order);
	    if (response.isParsed()) {
	      throw new PaymentException(context.getString(R.string.paymgr_err_empty));
	    }
	    if (!response.isSuccess()) {
	      throw new PaymentException(response.userMsg);
	    }	    
	}
	
	@Override
	public final void setResultMatcher(ResultMatcher state) {
		stateListener = state;
	}
	
	@Override
	public final void handleResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == PayRequestCodes.pinRequest) {
			if (resultCode == PayResultCodes.success) {
				// The pin arrives under the extra "PinCode", so data must be non-null on success.
				String code = data.getStringExtra("PinCode");
				order.pinCode = code;
				
				dialog.setMessage(context.getString(R.string.paying_info));
				dialog.show();

		        BackgroundTask.execute(new PinCodeTask(this));				
			} else {
	    		// Any non-success result for the pin request reports state 2, and the failure
	    		// toast appears only when the matcher returns false.
	    		if (!this.updateState()) {
	    	    	DialogUtils.showLongToast(this.context, R.string.paymgr_result_failed);			
	    		}
			}
		}
	}
	
	@Override
	public final void pay(Context context, Object info) {
		this.context = context;
		order = (FilmPassInfo) info;

		dialog = new LoadingDialog(this.context);

		stateListener.matches(1);
		
	    PayHelper.requestPin((Activity)context);
	}
	
}
