/*
 * Receives the single message TaskRunnable posts after doWork. Unless the task was cancelled
 * meanwhile, it calls onSuccess or onError on this handler's thread.
 */
package com.iflytek.aimovie.util;

import android.os.Handler;
import android.os.Message;

/** 后台任务回调包装器 */
final class CallbackHandler extends Handler {

    /** 后台任务 */
    final BackgroundTask task;

    /**
     * 构造函数
     * @param task 后台任务
     */
    CallbackHandler(BackgroundTask task) {
        this.task = task;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case BackgroundTask.SUCCESS:
                if (!task.cancelled) {
                    task.callback.onSuccess();
                }
                break;

            case BackgroundTask.FAILURE:
                if (!task.cancelled) {
                    // For FAILURE, TaskRunnable always puts the caught Exception in obj.
                    task.callback.onError((Exception) msg.obj);
                }
                break;

            default:
                break;
        }
    }
}
