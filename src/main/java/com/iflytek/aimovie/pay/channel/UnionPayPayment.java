/*
 * UnionPay payment plugin. pay reports state 1, shows the loading dialog and starts UnionPayTask,
 * which launches the UnionPay activity. The outcome comes back to handleResult as a "pay_result"
 * extra. The task shares context, dialog and order with this instance, and updateState reports
 * state 2 to the result matcher.
 */
package com.iflytek.aimovie.pay.channel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.core.ActivityNavigator;
import com.iflytek.aimovie.pay.channel.api.PayPlugin;
import com.iflytek.aimovie.pay.channel.api.ResultMatcher;
import com.iflytek.aimovie.service.domain.info.FilmPassInfo;
import com.iflytek.aimovie.util.BackgroundTask;
import com.iflytek.aimovie.util.DialogUtils;
import com.iflytek.aimovie.widgets.LoadingDialog;

public final class UnionPayPayment implements PayPlugin {
    Context context;
    LoadingDialog dialog;
    
    FilmPassInfo order;
    private ResultMatcher stateListener;

    final boolean updateState() {
        return stateListener.matches(2);
    }
    
    private final String channelId = "01";

    @Override
    public final void prepare() {}
    
    @Override
    public final void setResultMatcher(ResultMatcher state) {    
        stateListener = state;
    }
    
    @Override
    public final void handleResult(int requestCode, int resultCode, Intent data) {
    	// No request code is checked: any result that carries data is read, and a null intent is
    	// ignored.
    	if (data != null) {    	
    		Bundle bundle = data.getExtras();
            // Only "success", "fail" and "cancel" are handled, ignoring case; any other value does
            // nothing. A missing extra leaves payResult null, so the call below throws.
            String payResult = bundle.getString("pay_result");
            if (payResult.equalsIgnoreCase("success")) {
            	ActivityNavigator.showFilmPassSucceed(context, order);
            } else if (payResult.equalsIgnoreCase("fail")) {
            	DialogUtils.showLongToast(context, "");
                updateState();
            } else if (payResult.equalsIgnoreCase("cancel"))  {
            	// Shows a fixed message saying that the user cancelled the payment.
            	DialogUtils.showLongToast(context, "用户取消了支付");
                updateState();
            }
      }
    }
    
    @Override
    public final void pay(Context context, Object info) {
        this.context = context;
        order = (FilmPassInfo) info;
        
        dialog = new LoadingDialog(this.context);
        
        try {
	        stateListener.matches(1);
	
	        dialog.setMessage(this.context.getString(R.string.paying_info));
	        dialog.show();
	
	        BackgroundTask.execute(new UnionPayTask(this));
        } catch (Exception ex) {
        	ex.printStackTrace();
        }
        
    }
}
