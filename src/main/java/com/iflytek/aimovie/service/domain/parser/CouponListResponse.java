/*
 * Builds a list of CouponInfo objects from the attributes of coupon elements, and reads
 * userBalance and canUseBalance from the text of those elements. Attribute data arrives through
 * onStartElement. Text arrives through onCharacters, which the handler calls with the element's
 * accumulated text. toString reports the balance and the number of coupons.
 */
package com.iflytek.aimovie.service.domain.parser;

import com.iflytek.aimovie.service.domain.info.CouponInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import org.xml.sax.Attributes;

public final class CouponListResponse extends BaseResponse
{
    private float userBalance;
    private boolean canUseBalance;
    /**
     * Appended to once per coupon element, in document order.
     */
    private ArrayList coupons;

    public CouponListResponse()
    {
        super();

        canUseBalance = false;
        coupons = new ArrayList();
    }

    public final ArrayList getCoupons() { return coupons; }

    @Override
    protected final void onStartElement(String localName, Attributes attributes)
    {
        if (localName.equalsIgnoreCase("coupon")) {
            CouponInfo info = new CouponInfo();
            info.exchangeIid = attributes.getValue("exchangeIID");
            info.couponNo = attributes.getValue("couponNo");
            info.couponName = attributes.getValue("couponName");
            info.couponType = attributes.getValue("couponType");
            info.exchangeNo = attributes.getValue("exchangeNo");
            // cashAmount must be present and numeric, or the parse stops and parseXml returns
            // false.
            info.cashAmount = Float.parseFloat(attributes.getValue("cashAmount"));
            info.limitCinemaIid = attributes.getValue("limitCinemaIID");
            info.limitCinemaName= attributes.getValue("limitCinemaName");
            info.activationTime = attributes.getValue("activationTime");
            // A disEnableTime that does not fit this pattern is logged and left unset, and the
            // coupon is still added to the list.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE);
            try {
                info.disEnableTime = sdf.parse(attributes.getValue("disEnableTime"));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            coupons.add(info);
        }
    }

    @Override
    protected final void onCharacters(String localName, char ch[], int start, int length)
    {
        if (localName.equalsIgnoreCase("userBalance")) {
            // Called again for each text chunk, so the value is re-parsed from all the text so far
            // and the last call wins.
            userBalance = Float.parseFloat(new String(ch, start, length));
        } else if (localName.equalsIgnoreCase("canUseBalance")) {
            // Any text other than true, in any letter case, gives false.
            canUseBalance = new String(ch, start, length).equalsIgnoreCase("true");
        }
    }

    public final float getUserBalance() { return userBalance; }
    public final boolean isCanUseBalance() { return canUseBalance; }

    @Override
    public final String toString()
    {
        StringBuilder stringbuilder = new StringBuilder();
        stringbuilder.append("GetAssetsListRet [mUserBalance=").append(userBalance)
                .append(", mActivityInfoList=").append(coupons.size()).append("]");
        return stringbuilder.toString();
    }
}

/* EOF */
