/*
 * Refreshes the coupon gift tip on every edit of the coupon amount field. The text is parsed as an
 * integer and mapped to a number of 6-yuan gift vouchers shown in tvGiftVipTipsCoupon. Otherwise a
 * toast asks for an amount.
 */
package com.iflytek.aimovie.widgets.activity;

import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import com.iflytek.aimovie.R;
import com.iflytek.aimovie.util.DialogUtils;

final class CouponTextWatcher implements TextWatcher{
	
	final DepositmeMbershipActivity activity;
	
	CouponTextWatcher(DepositmeMbershipActivity activity){
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable arg0) {
		
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Reads the field itself rather than s. Empty text, or an amount of zero or less, shows
		// the input_recharge_amount toast and leaves the tip as it was.
		if(!TextUtils.isEmpty(activity.etRechargeaMountCoupon.getText().toString())){
			Integer money = Integer.parseInt(activity.etRechargeaMountCoupon.getText().toString());
			if(money > 0){
				// Tiers: 30–49 gives 1 voucher, 50–99 gives 2, and 100 or more gives 6. For
				// example, 75 shows 2, while 1–29 hides the tip.
				if(money >= 30 && money <= 49){
					activity.tvGiftVipTipsCoupon.setText(Html.fromHtml("<font color=\"#a9a9a9\">&#160;&#160;&#160;&#160;&#160;赠送</font>"+"<font color=\"#d59770\">"+1+"张</font>"+"<font color=\"#21cdf1\">"+6+"元代金劵"+"</font>"));
				
					activity.tvGiftVipTipsCoupon.setVisibility(View.VISIBLE);
				}else if(money >= 50 && money <= 99){
					activity.tvGiftVipTipsCoupon.setText(Html.fromHtml("<font color=\"#a9a9a9\">&#160;&#160;&#160;&#160;&#160;赠送</font>"+"<font color=\"#d59770\">"+2+"张</font>"+"<font color=\"#21cdf1\">"+6+"元代金劵"+"</font>"));
				
					activity.tvGiftVipTipsCoupon.setVisibility(View.VISIBLE);
				}else if(money >= 100){
					activity.tvGiftVipTipsCoupon.setText(Html.fromHtml("<font color=\"#a9a9a9\">&#160;&#160;&#160;&#160;&#160;赠送</font>"+"<font color=\"#d59770\">"+6+"张</font>"+"<font color=\"#21cdf1\">"+6+"元代金劵"+"</font>"));
					
					activity.tvGiftVipTipsCoupon.setVisibility(View.VISIBLE);
				}else{
						activity.tvGiftVipTipsCoupon.setVisibility(View.INVISIBLE);
				}
				
			}else{
				DialogUtils.showShortToast(activity, R.string.input_recharge_amount);
			}
		}else{
			DialogUtils.showShortToast(activity, R.string.input_recharge_amount);
		}
	}

}
