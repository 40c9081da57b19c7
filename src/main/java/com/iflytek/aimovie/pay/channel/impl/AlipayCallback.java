/*
 * Keeps only a reference back to the AlipayPayer that hands it to the Alipay service.
 */
package com.iflytek.aimovie.pay.channel.impl;

import com.alipay.android.app.IRemoteServiceCallback;

/**
 * The callback AlipayPayer hands the Alipay service.
 */
final class AlipayCallback implements IRemoteServiceCallback {
	final AlipayPayer owner;

	AlipayCallback(AlipayPayer owner) {
		this.owner = owner;
	}
}
