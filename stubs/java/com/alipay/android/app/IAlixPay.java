package com.alipay.android.app;

/**
 * Stand-in for the Alipay secure-pay service interface; only its name is used (the bind action).
 */
public interface IAlixPay {
}
