/*
 * Keeps the upgrade price label in step with the month field while the user types.
 */
package com.iflytek.aimovie.widgets.activity;

import static com.iflytek.aimovie.util.DialogUtils.showShortToast;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.iflytek.aimovie.R;

final class MonthTextWatcher implements TextWatcher {
	final UpgradeMembershipActivity activity;

	MonthTextWatcher (UpgradeMembershipActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
	}

	@Override
	public final void beforeTextChanged(CharSequence charSequence, int start, int count,
			int after) {
	}

	/** Shows the price for the entered number of months, 6 per month. */
	@Override
	public final void onTextChanged(CharSequence charSequence, int start, int before,
			int count) {
		// The price comes from the field's current text, not from charSequence.
		if (!TextUtils.isEmpty(activity.etUpgradeVipMonth.getText().toString())) {
			Integer month = Integer.parseInt(activity.etUpgradeVipMonth.getText().toString());
			// For example, 3 months shows 18.00; zero shows a toast and then falls through to
			// 0.00, and an empty field also shows 0.00.
			if (month.intValue() > 0) {
				activity.tvUpgradeVipPayPrice.setText(month.intValue() * 6 + ".00");
				return;
			}
			showShortToast(activity, R.string.m_vip_etRechargeAmount);
		}
		activity.tvUpgradeVipPayPrice.setText("0.00");
	}
}
