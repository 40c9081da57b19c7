/*
 * Bestpay payment plugin. pay reports state 1, shows a loading dialog and starts BestpayOrderTask,
 * which launches the Bestpay plugin; the plugin's outcome then arrives in handleResult. The task
 * reads context, dialog and order from this instance. updateState reports state 2 to the result
 * matcher, so setResultMatcher must be called before pay.
 */
package com.iflytek.aimovie.pay.channel;

import android.content.Context;
import android.content.Intent;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.core.ActivityNavigator;
import com.iflytek.aimovie.pay.channel.api.PayPlugin;
import com.iflytek.aimovie.pay.channel.api.ResultMatcher;
import com.iflytek.aimovie.service.domain.info.FilmPassInfo;
import com.iflytek.aimovie.util.BackgroundTask;
import com.iflytek.aimovie.util.DialogUtils;
import com.iflytek.aimovie.widgets.LoadingDialog;

public final class BestpayPayment implements PayPlugin { 
    Context context;
    LoadingDialog dialog;
    
    FilmPassInfo order;
    private ResultMatcher stateListener;

    /**
     * handleResult ignores any request code other than this one.
     */
    private static int REQUEST_CODE = 1000;

    /**
     * Returns the matcher's answer; callers show the failure toast only when it is false.
     */
    final boolean updateState() {
        return stateListener.matches(2);
    }
    
    @Override
    public final void prepare() {}
    
    @Override
    public final void setResultMatcher(ResultMatcher state) {
        stateListener = state;
    }
    
    @Override
    public final void handleResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE) {
            switch (resultCode)
            {
            // -1 is Android's RESULT_OK and is the only code that opens the success screen. Codes
            // 0 and 1, and any other code, all lead to the same state-2 report.
            case -1:
                ActivityNavigator.showFilmPassSucceed(context, order);
                break;
            case 0:
            case 1:
                if (!updateState()) {
                    DialogUtils.showLongToast(context, R.string.paymgr_result_failed);
                }
                break;
            default: 
                if (!updateState()) {
                    DialogUtils.showLongToast(context, R.string.paymgr_result_failed);
                } 
            break;
            }
      }
    }
    
    @Override
    public final void pay(Context context, Object info) {
        this.context = context;
        order = (FilmPassInfo) info;
        
        dialog = new LoadingDialog(this.context, true);
        
        stateListener.matches(1);
        
        dialog.setMessage(context.getString(R.string.paying_info));
        dialog.show();

        BackgroundTask.execute(new BestpayOrderTask(this));
        
    }
}
