/*
 * Counts down whole seconds on the thread that created it. start posts TickTask at once, and
 * TickTask reposts itself every second, reporting each value to the listener.
 */
package com.iflytek.aimovie.util;

import android.os.Handler;

/** 倒计时器 */
public final class CountdownTimer {

    /** 剩余秒数 */
    long remainingSeconds = 0;

    /** 事件监听器 */
    CountdownListener listener = null;

    /** UI线程消息处理器 */
    Handler handler = new Handler();

    /**
     * This is one shared Runnable instance, so removeCallbacks in start and cancel can find the
     * pending tick, and a restart never leaves two countdowns running.
     */
    Runnable tickTask = new TickTask(this);

    /**
     * 构造函数
     * @param listener 监听器
     */
    public CountdownTimer(CountdownListener listener) {
        this.listener = listener;
    }

    public final void cancel() {
    	try {
    	handler.removeCallbacks(tickTask);
    	}catch(Exception e) {
    		e.printStackTrace();
    	}
    }

    public final void start(long remainingSeconds) {
        this.remainingSeconds = remainingSeconds;
        handler.removeCallbacks(tickTask);
        handler.postDelayed(tickTask, 0);
    }
}
