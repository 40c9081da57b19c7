/*
 * Maps an order status text to a color resource: success maps to olivedrab, the two failure texts
 * to gray, and any other text to red. Null input throws.
 */
package com.iflytek.aimovie.util;

import com.iflytek.aimovie.R;

/** 订单状态文本映射器 */
public final class OrderStatusMapper {

    /** 按订单状态文本返回对应的资源ID */
    public static int getStatusResId(String orderStatus) {
        int resId = 0;
        if (orderStatus.equals("订单成功")) {
            resId = R.color.m_olivedrab;
        }
        else if (orderStatus.equals("订单失败") || orderStatus.equals("提交失败")) {
            resId = R.color.m_order_gray;
        }
        else {
            resId = R.color.m_order_red;
        }
        return resId;
    }
}
