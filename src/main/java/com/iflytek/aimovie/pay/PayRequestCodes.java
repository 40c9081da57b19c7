/*
 * Distinct activity request codes that let onActivityResult tell callers apart.
 */
package com.iflytek.aimovie.pay;

public final class PayRequestCodes {
	
	public static int pinRequest = 1;
	
	public static int otherRequest = 2;
}
