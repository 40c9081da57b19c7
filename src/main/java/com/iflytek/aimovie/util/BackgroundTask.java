/*
 * Runs a TaskCallback's doWork on a new thread and hands the result back through a Handler. The
 * Handler is bound to the Looper of the thread that called execute, so execute needs a thread with
 * a Looper, such as the UI thread. cancel only sets a flag that CallbackHandler checks before
 * calling onSuccess or onError.
 */
package com.iflytek.aimovie.util;

import android.os.Handler;

/** 后台任务 */
public final class BackgroundTask {

    /** 任务成功的消息 */
    static final int SUCCESS = 1;

    /** 任务失败的消息 */
    static final int FAILURE = 2;

    /** 消息处理逻辑 */
    Handler handler = new CallbackHandler(this);

    /** 回调 */
    TaskCallback callback = null;

    /** 是否已经取消 */
    boolean cancelled = false;

    /**
     * 构造函数
     * @param callback 回调
     */
    private BackgroundTask(TaskCallback callback) {
        this.callback = callback;
        // Null is rejected here, so TaskRunnable and CallbackHandler call callback without null
        // checks.
        if (callback == null) {
            throw new IllegalArgumentException("");
        }
    }

    /**
     * 启动后台任务
     * @param callback 回调
     * @return 所启动的后台任务
     */
    public static BackgroundTask execute(TaskCallback callback) {
        BackgroundTask task = new BackgroundTask(callback);
        task.cancelled = false;
        // There is no pool; each call starts a fresh thread.
        new Thread(new TaskRunnable(task)).start();
        return task;
    }

    /** 取消后台任务 */
    public final void cancel() {
        cancelled = true;
    }

    public static BackgroundTask run(TaskCallback callback) {
        return execute(callback);
    }

    public final void rollback() {
        cancel();
    }
}
