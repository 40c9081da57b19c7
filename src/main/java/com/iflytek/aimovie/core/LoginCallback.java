/*
 * Receives the outcome of a login or join as a success flag and a text value.
 */
package com.iflytek.aimovie.core;

/** 登录回调 */
public interface LoginCallback {

	void onLogin(boolean success, String userName);
}
