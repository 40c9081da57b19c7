/*
 * Starts a VIP-month payment only when parseFlag on the stored user state is false; otherwise it
 * shows the already-VIP hint. The VIP number and month fields must both be filled, and the month
 * count must be positive, before the payment record is set and gotoPay runs. This path sends type
 * "0", where PayButtonListener sends "1".
 */
package com.iflytek.aimovie.widgets.activity;

import android.text.TextUtils;
import android.view.View;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.core.ActivityNavigator;
import com.iflytek.aimovie.util.DialogUtils;

final class VipMonthPayListener implements View.OnClickListener {
	final UpgradeMembershipActivity activity;

	VipMonthPayListener(UpgradeMembershipActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		if (!ActivityNavigator.parseFlag(this.activity.getGlobalApp()
				.getUserState())) {
			if (TextUtils.isEmpty(this.activity.etUpgradeVipNumber.getText()
					.toString())) {
				DialogUtils.showShortToast(this.activity,
						R.string.inputupgradevipnumber_hint);
				return;
			} else if (TextUtils.isEmpty(this.activity.etUpgradeVipMonth
					.getText().toString())) {
				DialogUtils.showShortToast(this.activity,
						R.string.upgradevipmonth_hint);
				return;
			} else {
				Integer month = Integer
						.parseInt(this.activity.etUpgradeVipMonth.getText()
								.toString());
				// Example: a month of "3" sends amount "18" with "3" months. "0" shows the month
				// hint and returns before gotoPay.
				if (month > 0) {
					// price is 6 per VIP month
					this.activity.getPayRecordInfoObj(
							this.activity.etUpgradeVipMonth.getTag()
									.toString(),"0", month*6+"", month+"");
					
				} else {
					DialogUtils.showShortToast(this.activity,
							R.string.upgradevipmonth_hint);
					return;
				}
				this.activity.gotoPay();
			}
		} else {
			DialogUtils.showShortToast(this.activity,
					R.string.havevip_hint);
			return;
		}
	}
}
