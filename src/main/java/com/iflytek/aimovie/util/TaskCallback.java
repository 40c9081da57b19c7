/*
 * doWork runs on a worker thread; onSuccess or onError then runs on the handler's thread.
 */
package com.iflytek.aimovie.util;

import com.iflytek.aimovie.exception.PaymentException;

public interface TaskCallback {

    void doWork() throws PaymentException, InterruptedException;

    void onSuccess();

    void onError(Exception e);
}
