/*
 * Covers RequestSigner and OrderStatusMapper. For RequestSigner it checks the nonce and MD5
 * signature built for a request body, and refusal when the secret or the nonce suffix is unusable.
 * For OrderStatusMapper it checks the colour resource each order status names. RequestSigner's
 * suffix and secret are static, so each test sets both before signing.
 */
package com.iflytek.aimovie.util;

import static org.junit.Assert.*;

import android.content.res.Resources;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RequestSignerTest {
	@Test
	public void signsNonceSecretAndContent() {
		RequestSigner.setSuffix("01");
		RequestSigner.setSecret("key");
		SignedParams p = new SignedParams();
		assertTrue(RequestSigner.sign("<methodParameter />", p));
		// The nonce is 16 characters long and ends with the configured suffix.
		assertEquals(16, p.nonce.length());
		assertTrue(p.nonce.endsWith("01"));
		// The signature is MD5 over the nonce, then the secret, then the body with no separator,
		// written as 32 lowercase hex digits.
		assertEquals(Md5Util.md5(p.nonce + "key<methodParameter />"), p.signature);
		assertTrue(p.signature.matches("[0-9a-f]{32}"));
	}

	@Test
	public void refusesWithoutSecretOrWithWrongSuffix() {
		SignedParams p = new SignedParams();
		RequestSigner.setSuffix("01");
		// An empty secret makes sign return false.
		RequestSigner.setSecret("");
		assertFalse(RequestSigner.sign("x", p));
		RequestSigner.setSecret("key");
		// A one-character suffix such as "1" is refused too, and the params are left without a
		// signature.
		RequestSigner.setSuffix("1");
		assertFalse(RequestSigner.sign("x", p));
		assertNull(p.signature);
	}

	@Test
	public void orderStatusNumbersAreThePinnedColours() {
		Resources res = RuntimeEnvironment.getApplication().getResources();
		assertEquals("m_olivedrab", res.getResourceEntryName(OrderStatusMapper.getStatusResId("订单成功")));
		assertEquals("m_order_gray", res.getResourceEntryName(OrderStatusMapper.getStatusResId("提交失败")));
		// For 待支付 the resolved colour's ARGB value is pinned, not only its resource name.
		assertEquals(0xffd9342b, res.getColor(OrderStatusMapper.getStatusResId("待支付")));
	}
}
