/*
 * Click handler for lottery rows that reads the row's LotteryRecord from the view tag and opens an
 * activity detail for activity prizes only.
 */
package com.iflytek.aimovie.widgets.activity.account;

import android.view.View;

import com.iflytek.aimovie.service.domain.info.LotteryRecord;
import com.iflytek.aimovie.widgets.activity.ActDetailActivity;

/** An unused activity prize opens its activity, with the lottery record that won it. */
final class LotteryPrizeClickListener implements View.OnClickListener {
	final LotteryRecordActivity activity;

	LotteryPrizeClickListener(LotteryRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		LotteryRecord info = (LotteryRecord) v.getTag();
		// Calling equals on the constant keeps a null prizeType from throwing; prizes that are
		// used or in use, and all other types, do nothing.
		if ("ACTIVITY".equals(info.prizeType) && !info.isUsing && !info.isUsed) {
			ActDetailActivity.Pop(activity, info.relationIid, info.recordIid);
		}
	}
}
