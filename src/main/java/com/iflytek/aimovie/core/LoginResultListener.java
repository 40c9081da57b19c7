/*
 * Receives a join result. MemberJoinTask passes an empty string on every failure path.
 */
package com.iflytek.aimovie.core;

/** 登录结果监听器 */
public interface LoginResultListener {

	void onLoginResult(boolean success, String firstOpenMembership);
}
