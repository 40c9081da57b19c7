/*
 * Shows a coupon list in one of two modes. Selectable mode has a checkbox and tap-to-toggle rows,
 * and shows prices as deductions; read-only mode hides the checkbox. Selection lives in each
 * CouponInfo's selected flag, which the check and row-click listeners set and which
 * getSelectedCoupons and getTotalPrice read back. After each change the optional selectionListener
 * is called so that a caller can refresh totals. Discount-type coupons are valued at the
 * adapter-wide discount, not their own cash amount, so setDiscount should be called before prices
 * are read or rows are drawn.
 */
package com.iflytek.aimovie.widgets.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.iflytek.aimovie.service.domain.info.CouponInfo;
import com.iflytek.aimovie.util.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class CouponAdapter extends BaseAdapter {
    private ArrayList coupons = null;
    Context context = null;
    /**
     * Unboxed in getView for every row, so a null value from the constructor throws there.
     */
    private Boolean selectable = Boolean.valueOf(false);
    /**
     * Counted once per selected discount-type coupon, and stays 0 until setDiscount is called.
     */
    private float discount = 0.0f;
    /**
     * Optional, and invoked with a null view after each selection change, so it should not rely on
     * its argument.
     */
    OnClickListener selectionListener = null;

    public List getSelectedCoupons() {
        List list = new ArrayList();
        Iterator it = this.coupons.iterator();
        while (it.hasNext()) {
            CouponInfo coupon = (CouponInfo) it.next();
            if (coupon.selected) {
                list.add(coupon);
            }
        }
        return list;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public void setSelectionListener(OnClickListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    /**
     * Example: a selected cash coupon of 15 plus a selected discount-type coupon with discount 8.5
     * gives 23.5. Unselected coupons add nothing, and an empty list gives 0.
     */
    public float getTotalPrice() {
        float total = 0.0f;
        Iterator it = this.coupons.iterator();
        while (it.hasNext()) {
            CouponInfo coupon = (CouponInfo) it.next();
            if (coupon.selected) {
                if (coupon.isDiscountType()) {
                    total += this.discount;
                } else {
                    total += coupon.cashAmount;
                }
            }
        }
        return total;
    }

    public CouponAdapter(Context pcontext, ArrayList pcoupons, Boolean pselectable) {
        this.context = pcontext;
        this.coupons = pcoupons;
        this.selectable = pselectable;
    }

    public final int getCount() {
        return this.coupons.size();
    }

    public final Object getItem(int position) {
        return this.coupons.get(position);
    }

    public final long getItemId(int position) {
        return (long) position;
    }

    /**
     * A new row is inflated on every call and convertView is ignored, so the listeners below are
     * bound afresh each time.
     */
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view;
        if (this.selectable.booleanValue()) {
            view = LayoutInflater.from(this.context).inflate(2130903131, null);
        } else {
            view = LayoutInflater.from(this.context).inflate(2130903130, null);
        }
        TextView couponTitleView = (TextView) view.findViewById(2131100046);
        TextView couponDeadlineView = (TextView) view.findViewById(2131100047);
        TextView couponPriceView = (TextView) view.findViewById(2131100049);
        TextView couponDetail = (TextView) view.findViewById(2131100048);
        CouponInfo coupon = (CouponInfo) this.coupons.get(position);
        view.setTag(coupon);
        view.setOnLongClickListener(new CouponLongClickListener(this, coupon));
        view.findViewById(2131100045).setVisibility(coupon.isMarked() ? View.VISIBLE : View.GONE);
        couponTitleView.setText(coupon.couponName + " 1张");
        couponDeadlineView.setText(coupon.disEnableTime == null ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(coupon.disEnableTime));
        // In selectable mode, a discount-type coupon with cashAmount 30 and discount 12 shows "-￥"
        // plus 12 formatted. In read-only mode the same coupon shows "￥" plus 30 formatted.
        couponPriceView.setText((this.selectable.booleanValue() ? "-￥" : "￥") + CommonUtils.formatMoney((coupon.isDiscountType() && this.selectable.booleanValue()) ? this.discount : coupon.cashAmount));
        CheckBox cb = (CheckBox) view.findViewById(2131100044);
        if (coupon.limitCinemaName == null || coupon.limitCinemaName.equals("")) {
            couponDetail.setVisibility(View.GONE);
        } else {
            couponDetail.setVisibility(View.VISIBLE);
            String movieTheatervalue = "可用影院:" + coupon.limitCinemaName;
            couponDetail.setTag(movieTheatervalue);
            couponDetail.setText(movieTheatervalue);
        }
        if (selectable.booleanValue()) {
            // The box is set before its listener is attached, so restoring the saved state does
            // not fire a selection callback.
            cb.setChecked(coupon.selected);
            cb.setOnCheckedChangeListener(new CouponCheckListener(this, coupon));
            view.setOnClickListener(new CouponRowClickListener(this, coupon, cb));
        } else {
            cb.setVisibility(View.GONE);
        }
        return view;
    }
}
