package com.alipay.android.app;

/**
 * Stand-in for the Alipay secure-pay service's callback interface; the app only keeps one.
 */
public interface IRemoteServiceCallback {
}
