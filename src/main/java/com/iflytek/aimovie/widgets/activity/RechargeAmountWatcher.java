/*
 * Updates a tip about gifted VIP membership on every change to the recharge amount field, choosing
 * the tip's wording from the amount entered. It toasts an error when the field is empty or its
 * value is not above zero.
 */
package com.iflytek.aimovie.widgets.activity;

import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.util.DialogUtils;

// 充值金额输入信息监听器
final class RechargeAmountWatcher implements TextWatcher {
	final DepositmeMbershipActivity activity;

	RechargeAmountWatcher(DepositmeMbershipActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	// 根据充值金额显示赠送的VIP会员权益
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (!TextUtils.isEmpty(activity.etRechargeAmount.getText().toString())) {
			// parseInt throws NumberFormatException for text that is not an integer, or for a
			// value beyond the int range such as 3000000000.
			Integer integral = Integer.parseInt(activity.etRechargeAmount.getText().toString());
			if(integral>0){
				// Tiers: 30 to 49 gives the one-month tip, 50 to 99 the two-month tip, and 100 or
				// more the half-year tip. For example, 75 shows the two-month tip, and 10 reaches
				// the else branch and hides the tip.
				if(30<=integral && integral<=49)
				{
					activity.tvgiftviptips.setText(Html.fromHtml("<font color=\"#a9a9a9\">&#160;&#160;&#160;&#160;赠送</font><font color=\"#d59770\">1个月</font><font color=\"#21cdf1\">VIP会员权益</font>"));
					activity.tvgiftviptips.setVisibility(View.VISIBLE);
				}else if(50<=integral && integral<=99){
					activity.tvgiftviptips.setText(Html.fromHtml("<font color=\"#a9a9a9\">&#160;&#160;&#160;&#160;赠送</font><font color=\"#d59770\">2个月</font><font color=\"#21cdf1\">VIP会员权益</font>"));
					activity.tvgiftviptips.setVisibility(View.VISIBLE);
				}else if(100<=integral){
					activity.tvgiftviptips.setText(Html.fromHtml("<font color=\"#a9a9a9\">&#160;&#160;&#160;&#160;赠送</font><font color=\"#d59770\">半年</font><font color=\"#21cdf1\">VIP会员权益</font>"));
					activity.tvgiftviptips.setVisibility(View.VISIBLE);
				}else{
					// INVISIBLE hides the tip but keeps its space, so the surrounding layout does
					// not shift as the amount changes.
					activity.tvgiftviptips.setVisibility(View.INVISIBLE);
				}
			}else{
				DialogUtils.showShortToast(activity, R.string.error_input_mount_can_up_zero);
			}
			} else {
				// An empty field also gets the above-zero error, so deleting the last digit shows
				// this toast.
				DialogUtils.showShortToast(activity, R.string.error_input_mount_can_up_zero);
			}
		}

	}
