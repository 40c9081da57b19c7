/*
 * Reads the device's line-1 phone number through a TelephonyManager that is fetched once in the
 * constructor.
 */
package com.iflytek.aimovie.util;

import android.content.Context;
import android.telephony.TelephonyManager;

/** 手机信息 */
public final class PhoneInfo {

    /** 上下文 */
    private Context context = null;

    /** Telephony服务管理器 */
    private TelephonyManager telephonyManager;

    public PhoneInfo(Context ctx) {
        context = ctx;
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public final String getPhoneNumber() {
        // Returns null when the number is unavailable.
        return telephonyManager.getLine1Number();
    }
}
