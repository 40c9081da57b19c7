/*
 * Submit handler for radio0–radio3. The checked option decides the amount and gift count sent to
 * getPayRecordInfoObj, always with "1" as the second argument, before gotoPay() runs.
 */
package com.iflytek.aimovie.widgets.activity;

import android.text.TextUtils;
import android.view.View;
import com.iflytek.aimovie.R;
import com.iflytek.aimovie.util.DialogUtils;

final class RechargeAmountSubmitClickListener implements View.OnClickListener{

	final DepositmeMbershipActivity activity;
	
	RechargeAmountSubmitClickListener(DepositmeMbershipActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if(activity.radio0.isChecked()){
			// Fixed options send their tag with 30 and 1, 50 and 2, or 100 and 6.
			activity.getPayRecordInfoObj(activity.radio0.getTag().toString(), "1", "30", "1");
		}else if(activity.radio1.isChecked()){
			activity.getPayRecordInfoObj(activity.radio1.getTag().toString(), "1", "50", "2");
		}else if(activity.radio2.isChecked()){
			activity.getPayRecordInfoObj(activity.radio2.getTag().toString(), "1", "100", "6");
		}else if(activity.radio3.isChecked()){
			// Empty text, or a value of zero or less, shows a toast and returns before gotoPay().
			if(TextUtils.isEmpty(activity.etRechargeAmount.getText().toString())){
				DialogUtils.showShortToast(activity, R.string.input_recharge_amount);
				return ;
			}else{
				Integer money = Integer.parseInt(activity.etRechargeAmount.getText().toString());
				if(money <= 0){
					DialogUtils.showShortToast(activity, R.string.input_recharge_amount);
					return ;
				}else{
					// The typed text is sent unchanged, and the count follows the tip tiers: 30–49
					// gives "1", 50–99 gives "2", 100 or more gives "6", and 1–29 gives "0". For
					// example, 120 sends "6".
					if(money >= 30 && money <= 49){
						activity.getPayRecordInfoObj(activity.radio3.getTag().toString(), "1", activity.etRechargeAmount.getText().toString(), "1");
					}else if(money >= 50 && money <= 99){
						activity.getPayRecordInfoObj(activity.radio3.getTag().toString(), "1", activity.etRechargeAmount.getText().toString(), "2");
					}else if(money >= 100){
						activity.getPayRecordInfoObj(activity.radio3.getTag().toString(), "1", activity.etRechargeAmount.getText().toString(), "6");
					}else{
						activity.getPayRecordInfoObj(activity.radio3.getTag().toString(), "1", activity.etRechargeAmount.getText().toString(), "0");
					}
				}
			}
		}
		
		// Also reached when no radio is checked, in which case nothing is recorded first.
		activity.gotoPay();
	}

}
