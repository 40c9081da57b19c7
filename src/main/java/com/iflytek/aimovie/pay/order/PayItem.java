/*
 * One selectable pay option that pairs a display name with its PayPlugin; iconRes stays 0 when the
 * two-argument constructor is used.
 */
package com.iflytek.aimovie.pay.order;

import com.iflytek.aimovie.pay.channel.api.PayPlugin;

public final class PayItem {

	public String name;

	public PayPlugin plugin;

	public int iconRes;

	public PayItem(String name, PayPlugin plugin) {
		this.iconRes = 0;
		this.name = name;
		this.plugin = plugin;
	}

	public PayItem(String name, PayPlugin plugin, int iconRes) {
		this.iconRes = 0;
		this.name = name;
		this.plugin = plugin;
		this.iconRes = iconRes;
	}
}
