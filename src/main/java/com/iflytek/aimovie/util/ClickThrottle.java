/*
 * Flags clicks that arrive within 800 ms of the last accepted click, using one static timestamp
 * shared by all callers.
 */
package com.iflytek.aimovie.util;

/** 控制点击频率 */
public final class ClickThrottle {

    /** 上次点击时间 */
    private static long lastClickTime;

    /**
     * 检查是否为过快点击
     * @return true=是，false=否
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        long elapsed = now - lastClickTime;

        // For example, with the last accepted click at 1000 ms, a click at 1500 is fast and not
        // recorded, while one at 1800 is accepted.
        if (0L < elapsed && elapsed < 800L) {
            return true;
        }
        else {
            lastClickTime = now;
            return false;
        }
    }
}
