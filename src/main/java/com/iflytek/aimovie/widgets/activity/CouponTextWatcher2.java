package com.iflytek.aimovie.widgets.activity;

import static com.iflytek.aimovie.util.DialogUtils.showShortToast;

import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * The amount tiers match those sent on submit: 30–49, 50–99, and 100 or more.
 */
final class CouponTextWatcher2 implements TextWatcher {
	final UpgradeMembershipActivity activity;

	CouponTextWatcher2 (UpgradeMembershipActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
	}

	@Override
	public final void beforeTextChanged(CharSequence charSequence, int start, int count,
			int after) {
	}

	/** Shows how many gift coupons the entered amount earns. */
	@Override
	public final void onTextChanged(CharSequence charSequence, int start, int before,
			int count) {
		if (!TextUtils.isEmpty(activity.etRechargeaMountCoupon.getText().toString())) {
			Integer couponAmount = Integer.parseInt(activity.etRechargeaMountCoupon.getText().toString());
			if (couponAmount.intValue() > 0) {
				if (couponAmount.intValue() >= 30 && couponAmount.intValue() <= 49) {
					activity.tvGiftVipTipsCoupon.setText(Html.fromHtml(
						"<font color=\"#a9a9a9\">&#160;&#160;&#160;&#160;&#160;"
						+ "\u8d60\u9001</font><font color=\"#d59770\">1\u5f20,"
						+ "</font><font color=\"#21cdf1\">6\u5143\u4ee3\u91d1\u52b5</font>"));
					// Visibility 0 is VISIBLE.
					activity.tvGiftVipTipsCoupon.setVisibility(0);
					return;
				} else {
					if (couponAmount.intValue() >= 50 && couponAmount.intValue() <= 99) {
						activity.tvGiftVipTipsCoupon.setText(Html.fromHtml(
							"<font color=\"#a9a9a9\">&#160;&#160;&#160;&#160;&#160;"
							+ "\u8d60\u9001</font><font color=\"#d59770\">2\u5f20,"
							+ "</font><font color=\"#21cdf1\">6\u5143\u4ee3\u91d1\u52b5</font>"));
						activity.tvGiftVipTipsCoupon.setVisibility(0);
						return;
					} else {
						if (couponAmount.intValue() >= 100) {
							activity.tvGiftVipTipsCoupon.setText(Html.fromHtml(
								"<font color=\"#a9a9a9\">&#160;&#160;&#160;&#160;&#160;"
								+ "\u8d60\u9001</font><font color=\"#d59770\">6\u5f20,"
								+ "</font><font color=\"#21cdf1\">6\u5143\u4ee3\u91d1\u52b5</font>"));
							activity.tvGiftVipTipsCoupon.setVisibility(0);
							return;
						}
						// Visibility 4 is INVISIBLE. Amounts from 1 to 29 hide the tip but keep
						// its space in the layout.
						activity.tvGiftVipTipsCoupon.setVisibility(4);
						return;
					}
				}
			}
			// A zero or negative amount shows the same toast as an empty field.
			showShortToast(activity, 2131231046);
			return;
		}
		// Clearing the field also triggers this toast.
		showShortToast(activity, 2131231046);
	}
}
