/*
 * Runs doWork on the worker thread and posts exactly one result message to the task's handler.
 */
package com.iflytek.aimovie.util;

import android.os.Message;

/** 任务包装器 */
final class TaskRunnable implements Runnable {

    /** 后台任务 */
    final BackgroundTask task;

    /**
     * 构造函数
     * @param task 后台任务
     */
    TaskRunnable(BackgroundTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        Message message = new Message();
        try {
            task.callback.doWork();
            message.what = BackgroundTask.SUCCESS;
        } catch (Exception e) {
            message.what = BackgroundTask.FAILURE;
            message.obj = e;
        }
        task.handler.sendMessage(message);
    }
}
