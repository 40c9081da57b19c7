/*
 * Copies a coupon row checkbox's new state into that CouponInfo's selected flag, then calls the
 * adapter's selectionListener, if set, with a null view.
 */
package com.iflytek.aimovie.widgets.adapter;

import android.widget.CompoundButton;

import com.iflytek.aimovie.service.domain.info.CouponInfo;

final class CouponCheckListener implements CompoundButton.OnCheckedChangeListener {
	private final CouponAdapter owner;
    private final CouponInfo coupon;

    CouponCheckListener(CouponAdapter owner, CouponInfo coupon) {
	    this.owner = owner;
        this.coupon = coupon;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.coupon.selected = isChecked;
        if (this.owner.selectionListener != null) {
            this.owner.selectionListener.onClick(null);
        }
    }
}
