/*
 * Handles one countdown second: reports the current value, then either finishes or decrements and
 * reposts itself one second later.
 */
package com.iflytek.aimovie.util;

final class TickTask implements Runnable {

    final CountdownTimer timer;

    TickTask(CountdownTimer timer) {
        this.timer = timer;
    }

    @Override
    public final void run() {
        timer.listener.onTick(timer.remainingSeconds);
        
        Logger.logInfo("xxji",String.valueOf(timer.remainingSeconds));
        // For example, start(3) gives ticks 3, 2, 1 and 0, then onFinish right after tick 0.
        if (timer.remainingSeconds <= 0) {
            timer.listener.onFinish();
        }
        else {
            timer.remainingSeconds--;
            timer.handler.postDelayed(timer.tickTask, 1000);
        }
    }
}
