/*
 * Forwards a dialog cancel to an OnClickListener, so one listener handles both button clicks and
 * cancellation.
 */
package com.iflytek.aimovie.util;

import android.content.DialogInterface;

/** 取消事件转换器 */
final class CancelListenerAdapter implements DialogInterface.OnCancelListener {

    /** 处理事件回调 */
    private final DialogInterface.OnClickListener listener;

    /**
     * 构造函数
     * @param listener 回调
     */
    CancelListenerAdapter(DialogInterface.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // which is 0, unlike DialogInterface.BUTTON_POSITIVE (-1), so the listener can tell a
        // cancel from the positive button.
        listener.onClick(dialog, 0);
    }
}
