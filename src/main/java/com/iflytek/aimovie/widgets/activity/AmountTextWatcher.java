/*
 * Recomputes the bonus-VIP tip each time the recharge-amount text changes, and only onTextChanged
 * does any work. The text is parsed as an integer and mapped to a tier: 30–49 shows a one-month
 * tip, 50–99 a two-month tip, and 100 or more a fixed tip with no number in it. Amounts from 1 to
 * 29 hide the tip, while empty or non-positive input shows the hint toast and leaves the tip as it
 * was.
 */
package com.iflytek.aimovie.widgets.activity;

import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.util.DialogUtils;

final class AmountTextWatcher implements TextWatcher {
	final UpgradeMembershipActivity activity;
	AmountTextWatcher(UpgradeMembershipActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if(!TextUtils.isEmpty(this.activity.etRechargeAmount.getText().toString())){
			Integer amount = Integer
					.parseInt(this.activity.etRechargeAmount.getText().toString());
			// Example: "45" matches 30–49 and shows the one-month tip. "20" falls to the last else
			// and is hidden with INVISIBLE, so the layout keeps its space.
			if (amount > 0) {
				if(amount >= 30 && amount<=49){
					this.activity.tvgiftviptips.setText(Html.fromHtml("<font color=\"#a9a9a9\">&#160;&#160;&#160;&#160;赠送</font>"
							+ "<font color=\"#d59770\">"+1+"个月</font>"
							+ "<font color=\"#21cdf1\">VIP会员权益</font>"));
					this.activity.tvgiftviptips.setVisibility(View.VISIBLE);
				}else if (amount >= 50 && amount <= 99) {
					this.activity.tvgiftviptips.setText(Html.fromHtml("<font color=\"#a9a9a9\">&#160;&#160;&#160;&#160;赠送</font>"
							+ "<font color=\"#d59770\">"+2+"个月</font>"
							+ "<font color=\"#21cdf1\">VIP会员权益</font>"));
					this.activity.tvgiftviptips.setVisibility(View.VISIBLE);
				}else if(amount>=100){
					this.activity.tvgiftviptips.setText(Html.fromHtml("<font color=\"#a9a9a9\">&#160;&#160;&#160;&#160;赠送</font>"
							+ "<font color=\"#d59770\">半年</font>"
							+ "<font color=\"#21cdf1\">VIP会员权益</font>"));
					this.activity.tvgiftviptips.setVisibility(View.VISIBLE);
				}else {
					this.activity.tvgiftviptips.setVisibility(View.INVISIBLE);
				}
			} else {
				DialogUtils.showShortToast(this.activity,
						R.string.rechargeamount_hint);
				return;
			}
		}else{
			DialogUtils.showShortToast(this.activity,
					R.string.rechargeamount_hint);
			return;
		}
	}

}
