package com.iflytek.aimovie.util;

/** 倒计时监听器 */
public interface CountdownListener {

    /**
     * 到达停止执行时间
     */
    void onFinish();

    /**
     * 当剩余时间发生变化时执行
     * @param remainingSeconds 当前剩余秒数
     */
    void onTick(long remainingSeconds);
}
