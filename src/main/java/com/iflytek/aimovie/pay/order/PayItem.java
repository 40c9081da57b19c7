package com.iflytek.aimovie.pay.order;

import com.iflytek.aimovie.pay.channel.api.PayPlugin;

public final class PayItem {

	public String name;

	public PayPlugin plugin;

	public int status;

	public PayItem(String name, PayPlugin plugin) {
		this.status = 0;
		this.name = name;
		this.plugin = plugin;
	}

	public PayItem(String name, PayPlugin plugin, int status) {
		this.status = 0;
		this.name = name;
		this.plugin = plugin;
		this.status = status;
	}
}
