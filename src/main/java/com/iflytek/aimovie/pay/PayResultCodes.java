/*
 * Two distinct outcome codes: success is 1 and failure is 2.
 */
package com.iflytek.aimovie.pay;

public final class PayResultCodes {

	public static int success = 1;

	public static int failure = 2;
}
