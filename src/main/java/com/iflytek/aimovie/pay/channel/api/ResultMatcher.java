package com.iflytek.aimovie.pay.channel.api;

public abstract interface ResultMatcher {

	public abstract boolean matches(int reqCode);
}
