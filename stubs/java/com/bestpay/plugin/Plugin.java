package com.bestpay.plugin;

import android.content.Context;

import java.util.Hashtable;

/**
 * Stand-in for the Bestpay payment plugin: it takes the order and pays nothing, so no paid result
 * ever comes back; the order stays unpaid.
 */
public final class Plugin {
	public static void pay(Context context, Hashtable<String, String> params) {
	}
}
