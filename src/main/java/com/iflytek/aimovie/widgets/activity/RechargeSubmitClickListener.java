/*
 * Submit handler for radio5–radio8, mirroring the radio0–radio3 handler. It passes "3" as the
 * second argument and reads the custom amount from the coupon field instead of etRechargeAmount.
 */
package com.iflytek.aimovie.widgets.activity;

import android.text.TextUtils;
import android.view.View;
import com.iflytek.aimovie.R;
import com.iflytek.aimovie.util.DialogUtils;

final class RechargeSubmitClickListener implements View.OnClickListener{

	final DepositmeMbershipActivity activity;
	
	RechargeSubmitClickListener(DepositmeMbershipActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if(activity.radio5.isChecked()){
			// Fixed amounts 30, 50 and 100 send gift counts 1, 2 and 6, each with the checked
			// radio's tag.
			activity.getPayRecordInfoObj(activity.radio5.getTag().toString(), "3", "30", "1");
		}else if(activity.radio6.isChecked()){
			activity.getPayRecordInfoObj(activity.radio6.getTag().toString(), "3", "50", "2");
		}else if(activity.radio7.isChecked()){
			activity.getPayRecordInfoObj(activity.radio7.getTag().toString(), "3", "100", "6");
		}else if(activity.radio8.isChecked()){
			// An empty or non-positive coupon amount shows a toast and returns, skipping
			// gotoPay().
			if(TextUtils.isEmpty(activity.etRechargeaMountCoupon.getText().toString())){
				DialogUtils.showShortToast(activity, R.string.input_recharge_amount);
				return ;
			}else{
				Integer money = Integer.parseInt(activity.etRechargeaMountCoupon.getText().toString());
				if(money <= 0){
					DialogUtils.showShortToast(activity, R.string.input_recharge_amount);
					return ;
				}else{
					// Counts match CouponTextWatcher's tip tiers, so the voucher number shown
					// while typing is the one sent. For example, 45 sends "1" and 20 sends "0".
					if(money >= 30 && money <= 49){
						activity.getPayRecordInfoObj(activity.radio8.getTag().toString(), "3", activity.etRechargeaMountCoupon.getText().toString(), "1");
					}else if(money >= 50 && money <= 99){
						activity.getPayRecordInfoObj(activity.radio8.getTag().toString(), "3", activity.etRechargeaMountCoupon.getText().toString(), "2");
					}else if(money >= 100){
						activity.getPayRecordInfoObj(activity.radio8.getTag().toString(), "3", activity.etRechargeaMountCoupon.getText().toString(), "6");
					}else{
						activity.getPayRecordInfoObj(activity.radio8.getTag().toString(), "3", activity.etRechargeaMountCoupon.getText().toString(), "0");
					}
					
				}
			}
		}
		
		// Runs after any checked fixed option or valid custom amount, and also when none of
		// radio5–radio8 is checked.
		activity.gotoPay();
	}

}
