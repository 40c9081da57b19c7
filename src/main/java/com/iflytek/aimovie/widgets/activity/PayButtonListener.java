/*
 * Starts payment for whichever recharge choice is checked. The three fixed choices send their tag,
 * type "1", an amount and bonus months: radio0 sends 30 with 1, radio1 50 with 2, and radio2 100
 * with 6. radio3 uses the typed amount and sets the months with the same tiers as the tip watcher.
 * gotoPay runs after getPayRecordInfoObj, so the record is set before payment starts.
 */
package com.iflytek.aimovie.widgets.activity;

import android.text.TextUtils;
import android.view.View;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.util.DialogUtils;

final class PayButtonListener implements View.OnClickListener {
	final UpgradeMembershipActivity activity;

	PayButtonListener(UpgradeMembershipActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		// last argument: number of bonus VIP months for the recharge amount
		if (this.activity.radio0.isChecked()) {
			this.activity.getPayRecordInfoObj( this.activity.radio0.getTag()
					.toString(), "1", "30", "1");
		} else if (this.activity.radio1.isChecked()) {
			this.activity.getPayRecordInfoObj( this.activity.radio1.getTag()
					.toString(), "1", "50", "2");
		} else if (this.activity.radio2.isChecked()) {
			this.activity.getPayRecordInfoObj( this.activity.radio2.getTag()
					.toString(), "1", "100", "6");
		} else if (this.activity.radio3.isChecked()) {
			// An empty custom amount stops here with the hint toast, and gotoPay is never reached.
			if(TextUtils.isEmpty(this.activity.etRechargeAmount.getText().toString())){
				DialogUtils.showShortToast(this.activity, R.string.rechargeamount_hint);
				return;
			}
			Integer amount = Integer
					.parseInt(this.activity.etRechargeAmount.getText().toString());
			// Example: "75" falls in 50–99 and is sent as "75" with "2" months. "20" reaches the
			// last else and is sent with "0", so amounts from 1 to 29 still pay but earn no bonus.
			if (amount <= 0) {
				DialogUtils.showShortToast(this.activity, R.string.rechargeamount_hint);
				return;
			} else if (amount >= 30 && amount <= 49) {
				// The field's raw text is sent, not the parsed number.
				this.activity.getPayRecordInfoObj( this.activity.radio3.getTag()
						.toString(), "1", this.activity.etRechargeAmount.getText()
						.toString(), "1");
			} else if (amount >= 50 && amount <= 99) {
				this.activity.getPayRecordInfoObj( this.activity.radio3.getTag()
						.toString(), "1", this.activity.etRechargeAmount.getText()
						.toString(), "2");
			}else if(amount>=100){
				this.activity.getPayRecordInfoObj( this.activity.radio3.getTag()
						.toString(), "1", this.activity.etRechargeAmount.getText()
						.toString(), "6");
			}else {
				this.activity.getPayRecordInfoObj( this.activity.radio3.getTag()
						.toString(), "1", this.activity.etRechargeAmount.getText()
						.toString(), "0");
			}
		}
		this.activity.gotoPay();
	}
}
