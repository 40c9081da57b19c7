/*
 * Background callback that fetches SMS content through MovieApi. On success it copies the content
 * and mobile into the activity and switches the holder to the accept panel.
 */
package com.iflytek.aimovie.widgets.activity;

import com.iflytek.aimovie.service.domain.parser.SmsContentResponse;
import com.iflytek.aimovie.service.remote.MovieApi;
import com.iflytek.aimovie.util.TaskCallback;

final class SmsInfoLoader implements TaskCallback {
	final AcceptUseActivity activity;
	SmsContentResponse smsInfo;

	SmsInfoLoader(AcceptUseActivity activity) {
		this.activity = activity;
		this.smsInfo = null;
	}

	@Override
	public void doWork() {

		this.smsInfo = MovieApi.querySmsContent();

	}

	@Override
	public void onSuccess() {
		// The copy and panel switch happen only when isParsed() and isFailure() are both false;
		// otherwise the activity is left unchanged.
		if (smsInfo.isParsed() || smsInfo.isFailure()) {
		} else {
			activity.mSmsContent = smsInfo.content;
			activity.mSmsMobile = smsInfo.mobile;
			activity.mHolder.changeToAcceptPanel();

		}

	}

	@Override
	public void onError(Exception e) {

		e.printStackTrace();

	}

}
