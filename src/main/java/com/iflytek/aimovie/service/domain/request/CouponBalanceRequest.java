/*
 * Builds the 1605 request that confirms the balance left after paying with coupons. The
 * constructor adds mobileNumber, orderIID and balance as plain parameters. writeExtra then writes
 * each CouponInfo in the raw coupons list as a coupon element, with its exchange number and cash
 * amount as attributes.
 */
package com.iflytek.aimovie.service.domain.request;

import com.iflytek.aimovie.service.domain.info.CouponInfo;

import java.util.Iterator;
import java.util.List;

import org.xmlpull.v1.XmlSerializer;

/**
 * 1605 兑换券方式确认差额接口
 */
public final class CouponBalanceRequest extends ServiceRequest {

    private String mobileNumber = "";   // 手机号
    private String orderIID = ""; // 订单ID
    /**
     * A raw List that writeExtra expects to hold only CouponInfo; any other element type fails the
     * cast, and the exception is caught there.
     */
    private List coupons = null;
    private float balance = 0;

    /**
     * 兑换券方式确认差额接口
     * 
     * methodCode = "1605";
     * 
     * @param mobileNumber
     *            手机号
     * @param orderIID
     *            订单ID
     */
    public CouponBalanceRequest(String mobileNumber, String orderIID, List coupons, float balance) {
        methodCode = "1605";

        this.mobileNumber = mobileNumber;
        this.orderIID = orderIID;
        this.coupons = coupons;
        this.balance = balance;

        addParam("mobileNumber", this.mobileNumber);
        addParam("orderIID", this.orderIID);
        // The balance is sent in Float.toString form; for example, 12.5f becomes "12.5" and 10f
        // becomes "10.0".
        addParam("balance", Float.toString(this.balance));
    }

    //写入item
    @Override
    public final void writeExtra(XmlSerializer xml) {
        try {
            // The enclosing coupons element is written even when coupons is null, which gives an
            // empty coupons element.
            xml.startTag(null, "coupons");
            if (this.coupons != null) {
                Iterator iterator = this.coupons.iterator();
                while (iterator.hasNext()) {
                    CouponInfo coupon = (CouponInfo) iterator.next();
                    xml.startTag(null, "coupon");
                    xml.attribute(null, "exchangeNo", coupon.exchangeNo);
                    // cashAmount is formatted with Float.toString, the same way as the balance.
                    xml.attribute(null, "cashAmount", Float.toString(coupon.cashAmount));
                    xml.endTag(null, "coupon");
                }
            }
            xml.endTag(null, "coupons");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
