/*
 * Recomputes the gift-coupon tip under the coupon amount field on every text change. It reads the
 * field back from the activity instead of using the callback arguments. Only onTextChanged does
 * any work; the two other callbacks are empty.
 */
package com.iflytek.aimovie.widgets.activity;

import static com.iflytek.aimovie.util.DialogUtils.showShortToast;

import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.iflytek.aimovie.R;

/**
 * The amount tiers match those sent on submit: 30–49, 50–99, and 100 or more.
 */
final class UpgradeCouponTextWatcher implements TextWatcher {
	final UpgradeMembershipActivity activity;

	UpgradeCouponTextWatcher (UpgradeMembershipActivity activity) {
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
			// Example: typing 75 parses to 75, passes the check above zero, misses the 30–49
			// branch and takes the 50–99 branch.
			Integer couponAmount = Integer.parseInt(activity.etRechargeaMountCoupon.getText().toString());
			if (couponAmount.intValue() > 0) {
				// Each tier sets the tip markup, makes the tip visible and returns, so at most one
				// tier applies per change; the three markups differ in one digit only.
				if (couponAmount.intValue() >= 30 && couponAmount.intValue() <= 49) {
					activity.tvGiftVipTipsCoupon.setText(Html.fromHtml(
						"<font color=\"#a9a9a9\">&#160;&#160;&#160;&#160;&#160;"
						+ "\u8d60\u9001</font><font color=\"#d59770\">1\u5f20,"
						+ "</font><font color=\"#21cdf1\">6\u5143\u4ee3\u91d1\u52b5</font>"));
					activity.tvGiftVipTipsCoupon.setVisibility(View.VISIBLE);
					return;
				} else {
					if (couponAmount.intValue() >= 50 && couponAmount.intValue() <= 99) {
						activity.tvGiftVipTipsCoupon.setText(Html.fromHtml(
							"<font color=\"#a9a9a9\">&#160;&#160;&#160;&#160;&#160;"
							+ "\u8d60\u9001</font><font color=\"#d59770\">2\u5f20,"
							+ "</font><font color=\"#21cdf1\">6\u5143\u4ee3\u91d1\u52b5</font>"));
						activity.tvGiftVipTipsCoupon.setVisibility(View.VISIBLE);
						return;
					} else {
						// Every amount from 100 up lands here, so there is no tier above this one.
						if (couponAmount.intValue() >= 100) {
							activity.tvGiftVipTipsCoupon.setText(Html.fromHtml(
								"<font color=\"#a9a9a9\">&#160;&#160;&#160;&#160;&#160;"
								+ "\u8d60\u9001</font><font color=\"#d59770\">6\u5f20,"
								+ "</font><font color=\"#21cdf1\">6\u5143\u4ee3\u91d1\u52b5</font>"));
							activity.tvGiftVipTipsCoupon.setVisibility(View.VISIBLE);
							return;
						}
						// Amounts from 1 to 29 hide the tip but keep its space in the layout.
						activity.tvGiftVipTipsCoupon.setVisibility(View.INVISIBLE);
						return;
					}
				}
			}
			// A zero or negative amount shows the same toast as an empty field.
			showShortToast(activity, R.string.m_vip_tvUpgradeVipPayPrice);
			return;
		}
		// Clearing the field also triggers this toast.
		showShortToast(activity, R.string.m_vip_tvUpgradeVipPayPrice);
	}
}
