package com.iflytek.aimovie.stub;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Membership deposit and upgrade orders paid through pay2: an Alipay order (2001) and its result check
 * (2002), a Bestpay order (2003, which the Bestpay stand-in never pays), the phone-bill pin of an order (2006)
 * and paying the order with it (2007). The pin and Alipay pay only an order a test marked billed (row
 * "billing" with its orderIID). A paid order's gift follows its price: for the month plan (type "0") a
 * month per 6 yuan, otherwise 1, 2 or 6 from 30, 50 or 100 yuan; type "3" adds them as coupons (coupons),
 * the other types as VIP months (vipMonths), and VIP months make the user a member. Orders go to "deposit".
 */
public final class DepositFunctions implements StubServer.Area {

	@Override
	public void register(final StubServer s) {
		s.on("2001", call -> {
			Map<String, String> order = order(s, call);
			if (!"unpaid".equals(order.get("status"))) {
				call.fail("2001", "订单不能支付");
			} else {
				call.row("alipayInfo", FilmPassFunctions.alipayOrder(s, order));
			}
		});
		s.on("2002", call -> {
			Map<String, String> order = FilmPassFunctions.alipayCheck(s, call, "deposit");
			if (order != null) {
				paid(s, order, order.get("bizType"));
			}
		});
		s.on("2006", call -> {
			Map<String, String> order = order(s, call);
			if (!"unpaid".equals(order.get("status"))) {
				call.fail("2006", "订单不能支付");
			} else {
				s.issuePin(order.get("orderIID"));
			}
		});
		s.on("2003", call -> {
			Map<String, String> order = order(s, call);
			if (!"unpaid".equals(order.get("status"))) {
				call.fail("2003", "订单不能支付");
			} else {
				order.put("payChannel", "bestpay");
				call.row("submitInfo", FilmPassFunctions.bestpayOrder(order));
			}
		});
		s.on("2007", call -> {
			Map<String, String> order = s.find("deposit", "orderIID", call.param("orderIID"));
			Map<String, String> user = s.find("user", "mobile", call.param("mobileNumber"));
			if (order == null || user == null || !"unpaid".equals(order.get("status"))) {
				call.fail("2007", "订单不能支付");
			} else if (!call.param("pinCode").equals(s.pin(order.get("orderIID")))) {
				call.fail("2007", "验证码错误");
			} else if (!OrderFunctions.billed(s, order)) {
				call.fail("2007", "扣费未成功，请稍后再试");
			} else {
				paid(s, order, call.param("bizType"));
				Map<String, String> info = new LinkedHashMap<String, String>();
				info.put("orderId", order.get("orderIID"));
				info.put("returnData", "");
				info.put("isPayCompleted", "true");
				call.row("submitInfo", info);
			}
		});
	}

	/** Marks the order paid and gives the order's gift to its user. */
	private static void paid(StubServer s, Map<String, String> order, String bizType) {
		Map<String, String> user = s.find("user", "mobile", order.get("mobileNumber"));
		int price = (int) Float.parseFloat(order.get("payPrice"));
		int gift = "0".equals(bizType) ? price / 6 : price >= 100 ? 6 : price >= 50 ? 2 : price >= 30 ? 1 : 0;
		String key = "3".equals(bizType) ? "coupons" : "vipMonths";
		order.put("status", "paid");
		user.put(key, String.valueOf(Integer.parseInt(user.getOrDefault(key, "0")) + gift));
		if (!"3".equals(bizType) && gift > 0) {
			user.put("userStatus", "1");
		}
	}

	/** The deposit order of the call, recorded unpaid on its first request. */
	private static Map<String, String> order(StubServer s, StubServer.Call call) {
		Map<String, String> order = s.find("deposit", "orderIID", call.param("orderIID"));
		if (order == null) {
			order = new LinkedHashMap<String, String>();
			order.put("orderIID", call.param("orderIID"));
			order.put("mobileNumber", call.param("mobileNumber"));
			order.put("payPrice", call.param("2001".equals(call.code) ? "totalfee" : "payPrice"));
			order.put("bizType", call.param("bizType"));
			order.put("productName", call.param("productName"));
			order.put("status", "unpaid");
			s.insert("deposit", order);
		}
		return order;
	}
}
