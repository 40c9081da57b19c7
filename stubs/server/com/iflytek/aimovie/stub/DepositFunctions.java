package com.iflytek.aimovie.stub;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Membership deposit and upgrade orders paid through pay2 (issue 15): a Bestpay order (2003, which the Bestpay stand-in never pays), the phone-bill pin of an order (2006)
 * and paying the order with it (2007). A paid order of type "1" makes the user a member with the gift months
 * added (vipMonths), of type "3" adds the gift coupons (coupons). Orders go to "deposit".
 */
public final class DepositFunctions implements StubServer.Area {

	@Override
	public void register(final StubServer s) {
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
				call.row("submitInfo", FilmPassFunctions.bestpayOrder(order.get("orderIID")));
			}
		});
		s.on("2007", call -> {
			Map<String, String> order = s.find("deposit", "orderIID", call.param("orderIID"));
			Map<String, String> user = s.find("user", "mobile", call.param("mobileNumber"));
			if (order == null || user == null || !"unpaid".equals(order.get("status"))) {
				call.fail("2007", "订单不能支付");
			} else if (!call.param("pinCode").equals(s.pin(order.get("orderIID")))) {
				call.fail("2007", "验证码错误");
			} else {
				order.put("status", "paid");
				String gift = call.param("payNumber");
				String key = "3".equals(call.param("bizType")) ? "coupons" : "vipMonths";
				user.put(key, String.valueOf(Integer.parseInt(user.getOrDefault(key, "0")) + Integer.parseInt(gift.equals("") ? "0" : gift)));
				if (!"3".equals(call.param("bizType"))) {
					user.put("userStatus", "1");
				}
				Map<String, String> info = new LinkedHashMap<String, String>();
				info.put("orderId", order.get("orderIID"));
				info.put("returnData", "");
				info.put("isPayCompleted", "true");
				call.row("submitInfo", info);
			}
		});
	}

	/** The deposit order of the call, recorded unpaid on its first request. */
	private static Map<String, String> order(StubServer s, StubServer.Call call) {
		Map<String, String> order = s.find("deposit", "orderIID", call.param("orderIID"));
		if (order == null) {
			order = new LinkedHashMap<String, String>();
			order.put("orderIID", call.param("orderIID"));
			order.put("mobileNumber", call.param("mobileNumber"));
			order.put("payPrice", call.param("payPrice"));
			order.put("productName", call.param("productName"));
			order.put("status", "unpaid");
			s.insert("deposit", order);
		}
		return order;
	}
}
