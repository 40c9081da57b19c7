/*
 * Builds a single CouponInfo from an exchange element's attributes, keeping most values as
 * strings, parsing cashAmount as a float and disEnableTime as a date; getCoupon returns null until
 * an exchange element is seen.
 */
package com.iflytek.aimovie.service.domain.parser;

import com.iflytek.aimovie.service.domain.info.CouponInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import org.xml.sax.Attributes;

public final class CouponExchangeParser extends BaseResponse {

    private CouponInfo coupon = null;
    
    public final CouponInfo getCoupon() {
        return coupon;
    }

    @Override
    protected final void onStartElement(String uri, Attributes attrs) {
        // A later exchange element replaces the coupon built from an earlier one.
        if (uri.equalsIgnoreCase("exchange")) {
            coupon = new CouponInfo();
            coupon.exchangeIid = attrs.getValue("exchangeIID");
            coupon.couponNo = attrs.getValue("couponNo");
            coupon.couponName = attrs.getValue("couponName");
            coupon.couponType = attrs.getValue("couponType");
            // 兑换码
            coupon.exchangeNo = attrs.getValue("exchangeNo");
            // coupon is already assigned, so if cashAmount is absent or not numeric,
            // Float.parseFloat throws and leaves a partly filled coupon.
            coupon.cashAmount = Float.parseFloat(attrs.getValue("cashAmount"));
            coupon.activationTime = attrs.getValue("activationTime");
            // disEnableTime must match year-month-day hour:minute:second; on ParseException the
            // trace is printed and disEnableTime keeps its default while the coupon stays stored.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                coupon.disEnableTime = format.parse(attrs.getValue("disEnableTime"));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }
}
