/*
 * Toggles a coupon's selected flag when its row is tapped, keeps the row's checkbox in step, and
 * notifies the adapter's selectionListener.
 */
package com.iflytek.aimovie.widgets.adapter;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;

import com.iflytek.aimovie.service.domain.info.CouponInfo;

final class CouponRowClickListener implements OnClickListener{
	private final CouponAdapter owner;
    private final CouponInfo coupon;
    private final CheckBox cb;

    CouponRowClickListener(CouponAdapter owner, CouponInfo coupon, CheckBox cb) {
	    this.owner = owner;
        this.coupon = coupon;
        this.cb = cb;
    }

    public void onClick(View v) {
        this.coupon.selected = !this.coupon.selected;
        // When this call changes the box, CouponCheckListener also fires, so selectionListener is
        // called twice per tap.
        this.cb.setChecked(this.coupon.selected);
        if (this.owner.selectionListener != null) {
            this.owner.selectionListener.onClick(null);
        }
    }
}
