/*
 * Constant request codes that a caller compares against the requestCode handed back with a
 * screen's result.
 */
package com.iflytek.aimovie.core;

/** Request codes of screens started for a result. */
public final class RequestCodes {
	public static final int REQUEST_KNOWLEDGE_DETAIL = 101;
}
