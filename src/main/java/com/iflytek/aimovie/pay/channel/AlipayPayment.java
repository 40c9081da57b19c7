/*
 * Alipay payment plugin that holds the state shared by AlipayOrderTask, AlipayHandler and
 * AlipayCheckTask: context, loading dialog, order, result matcher and the handler that receives
 * the client's result. setResultMatcher must be called before pay, because pay reports state 1 to
 * the matcher when Alipay is installed.
 */
package com.iflytek.aimovie.pay.channel;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.pay.channel.api.PayPlugin;
import com.iflytek.aimovie.pay.channel.api.ResultMatcher;
import com.iflytek.aimovie.pay.channel.impl.AlipayEnv;
import com.iflytek.aimovie.service.domain.info.FilmPassInfo;
import com.iflytek.aimovie.util.BackgroundTask;
import com.iflytek.aimovie.widgets.LoadingDialog;

public final class AlipayPayment implements PayPlugin {
	Context context;
	LoadingDialog dialog;
	/**
	 * Created with the instance, so this one handler receives every Alipay result for this plugin.
	 */
	Handler handler = new AlipayHandler(this);

	FilmPassInfo order;
	ResultMatcher stateListener;
	
	@Override
	public final void prepare() {}
	
	@Override
	public final void setResultMatcher(ResultMatcher state) {
		stateListener = state;
	}
	
	@Override
	public final void handleResult(int requestCode, int resultCode, Intent data) {}
	
	@Override
	public final void pay(Context context, Object info) {
		this.context = context;
		order = (FilmPassInfo) info;
		
		dialog = new LoadingDialog(this.context);
		
		AlipayEnv alipayEnv = new AlipayEnv(this.context);
		boolean isInstalled = alipayEnv.checkInstalled();
		// When Alipay is not installed, nothing more happens: no state is reported and no dialog
		// is shown.
		if (isInstalled) {
			try {
				stateListener.matches(1);

				dialog.setMessage(context.getString(R.string.paying_poll));
				dialog.show();  

				BackgroundTask.execute(new AlipayOrderTask(this));
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}
}
