/*
 * Long-press handler that lists a coupon's usable cinemas in an alert dialog.
 */
package com.iflytek.aimovie.widgets.adapter;

import android.app.AlertDialog;
import android.view.View;

import com.iflytek.aimovie.service.domain.info.CouponInfo;

final class CouponLongClickListener implements View.OnLongClickListener {
    private final CouponInfo coupon;
	private final CouponAdapter owner;
    
    CouponLongClickListener(CouponAdapter owner, CouponInfo coupon) {
	    this.owner = owner;
        this.coupon = coupon;
    }

    public boolean onLongClick(View v) {
        // 没有可用影院时不弹出对话框
        String cinemas = this.coupon.limitCinemaName == null ? "" : this.coupon.limitCinemaName.replaceAll(",", "\n");
        if (cinemas.equals("")) {
            // Returning false leaves the long press unconsumed.
            return false;
        }
        new AlertDialog.Builder(this.owner.context).setIcon(2130837597).setTitle("可用影院：").setMessage(cinemas).setPositiveButton(2131230960, null).show();
        return true;
    }
}
