/*
 * Holds the list of pay options plus one process-wide selected PayItem. Its static helpers start
 * the PIN activity with PayRequestCodes.pinRequest, so the result comes back under that code. They
 * also show dialogs whose button uses FinishAllClickListener.
 */
package com.iflytek.aimovie.pay;

import android.app.Activity;
import android.content.Intent;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.pay.order.PayItem;
import com.iflytek.aimovie.util.DialogUtils;
import com.iflytek.aimovie.widgets.activity.VerifyPayPinCode;

import java.util.ArrayList;

public abstract class PayHelper {

	/**
	 * Static, so one selection is shared by all helpers and outlives the activity that set it; it
	 * is null until setCurrent runs.
	 */
	private static PayItem currentItem;
	
	/**
	 * Filled by subclasses; getItems returns this same list, not a copy.
	 */
	protected ArrayList<PayItem> items;

	public final ArrayList<PayItem> getItems() {
		return items;
	}

	public static PayItem getCurrent() {
		return currentItem;
	}

	public static void requestPin(Activity current) {
		Intent intent = new Intent(current, VerifyPayPinCode.class);
		current.startActivityForResult(intent, PayRequestCodes.pinRequest);
	}

	public static void showErrorDialog(Activity current, int errMsg) {
		DialogUtils.showConfirmDialog(current, errMsg, R.string.m_info_isee,
				new FinishAllClickListener());
	}

	public static void setCurrent(PayItem current) {
		currentItem = current;
	}
	
	public static void showConfirmDialog(Activity current) {
		DialogUtils.showConfirmDialog(current, R.string.m_pay_timeout_alert, 
				R.string.m_info_isee, new FinishAllClickListener());
	}
}
