/*
 * Checked exception that carries only a message.
 */
package com.iflytek.aimovie.exception;

/** 支付异常 */
public class PaymentException extends Exception {

    public PaymentException(String message) {
        super(message);
    }
}
