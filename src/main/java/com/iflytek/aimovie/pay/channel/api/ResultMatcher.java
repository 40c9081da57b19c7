/*
 * One-method callback that a PayPlugin receives through setResultMatcher.
 */
package com.iflytek.aimovie.pay.channel.api;

public abstract interface ResultMatcher {

	/**
	 * Stores the pay status (1 while paying, 2 after a failure) and returns whether the pay time
	 * had already run out.
	 */
	public abstract boolean matches(int payStatus);
}
