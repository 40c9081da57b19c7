/*
 * Submit handler of the membership upgrade screen that turns the checked option into a pay record
 * request and then starts payment. Options 5, 6 and 7 carry fixed amounts of 30, 50 and 100, with
 * last arguments 1, 2 and 6. Option 8 takes its amount from the coupon field. Every request passes
 * "3" as its second argument.
 */
package com.iflytek.aimovie.widgets.activity;

import static com.iflytek.aimovie.util.DialogUtils.showShortToast;

import android.text.TextUtils;
import android.view.View;

import com.iflytek.aimovie.R;

final class UpgradeSubmitClickListener implements View.OnClickListener {
	final UpgradeMembershipActivity activity;

	UpgradeSubmitClickListener (UpgradeMembershipActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// Options are tested in the order 5, 6, 7, 8, so only the first checked one counts.
		if (activity.radio5.isChecked()) {
			activity.getPayRecordInfoObj(activity.radio5.getTag().toString(),
				"3", "30", "1");
		} else {
			if (activity.radio6.isChecked()) {
				activity.getPayRecordInfoObj(activity.radio6.getTag().toString(),
					"3", "50", "2");
			} else {
				if (activity.radio7.isChecked()) {
					activity.getPayRecordInfoObj(activity.radio7.getTag().toString(),
						"3", "100", "6");
				} else {
					if (activity.radio8.isChecked()) {
						// An empty or non-positive amount returns early with a toast and skips
						// gotoPay.
						if (TextUtils.isEmpty(activity.etRechargeaMountCoupon.getText().toString())) {
							showShortToast(activity, R.string.m_vip_tvUpgradeVipPayPrice);
							return;
						}
						Integer couponAmount = Integer.parseInt(activity.etRechargeaMountCoupon.getText().toString());
						if (couponAmount.intValue() <= 0) {
							showShortToast(activity, R.string.m_vip_tvUpgradeVipPayPrice);
							return;
						} else {
							// The last argument is the number of gift coupons for the entered amount.
							if (couponAmount.intValue() >= 30 && couponAmount.intValue() <= 49) {
								activity.getPayRecordInfoObj(activity.radio8.getTag().toString(),
									"3", activity.etRechargeaMountCoupon.getText().toString(), "1");
							} else {
								if (couponAmount.intValue() >= 50 && couponAmount.intValue() <= 99) {
									activity.getPayRecordInfoObj(activity.radio8.getTag().toString(),
										"3", activity.etRechargeaMountCoupon.getText().toString(), "2");
								} else {
									if (couponAmount.intValue() >= 100) {
										activity.getPayRecordInfoObj(activity.radio8.getTag().toString(),
											"3", activity.etRechargeaMountCoupon.getText().toString(), "6");
									} else {
										activity.getPayRecordInfoObj(activity.radio8.getTag().toString(),
											"3", activity.etRechargeaMountCoupon.getText().toString(), "0");
									}
								}
							}
						}
					}
				}
			}
		}
		// gotoPay also runs when no option is checked; only the two early returns skip it.
		activity.gotoPay();
	}
}
