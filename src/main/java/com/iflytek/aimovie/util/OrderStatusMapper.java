package com.iflytek.aimovie.util;

/** 订单状态文本映射器 */
public final class OrderStatusMapper {

    /** 按订单状态文本返回对应的资源ID */
    public static int getStatusResId(String orderStatus) {
        int resId = 0;
        if (orderStatus.equals("订单成功")) {
            resId = 2131296287;
        }
        else if (orderStatus.equals("订单失败") || orderStatus.equals("提交失败")) {
            resId = 2131296293;
        }
        else {
            resId = 2131296292;
        }
        return resId;
    }
}
