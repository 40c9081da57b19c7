package com.iflytek.aimovie.stub;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A user's assets: 1602 activating a coupon (seeded rows "coupon" without mobileNumber wait to be activated;
 * a recharge coupon adds its amount to the user's balance), 9106 the integral balance, 1630 lottery records.
 * 1604's coupons and 9401's coin records (rows "coin") are written through couponRow and coinRecords.
 */
final class AssetsFunctions implements StubServer.Area {

	public void register(final StubServer s) {
		s.on("1602", call -> {
			Map<String, String> user = s.find("user", "mobile", call.param("mobileNumber"));
			Map<String, String> coupon = s.find("coupon", "exchangeNo", call.param("exchangeNo"));
			if (user == null) {
				call.fail("2001", "用户不存在");
			} else if (coupon == null || !coupon.get("exchangePwd").equals(call.param("exchangePwd"))) {
				call.fail("3101", "券号或密码错误");
			} else if (coupon.get("mobileNumber") != null) {
				call.fail("3102", "该券已被激活");
			} else {
				coupon.put("mobileNumber", user.get("mobile"));
				coupon.put("activationTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
				if ("RECHARGE".equals(coupon.get("couponType"))) {
					float balance = user.get("balance") == null ? 0 : Float.parseFloat(user.get("balance"));
					user.put("balance", String.valueOf(balance + Float.parseFloat(coupon.get("cashAmount"))));
				}
				call.row("exchange", couponRow(coupon));
			}
		});
		s.on("9106", call -> {
			Map<String, String> user = s.find("user", "mobile", call.param("mobileNumber"));
			if (user == null) {
				call.fail("2001", "用户不存在");
				return;
			}
			Map<String, String> balance = new LinkedHashMap<String, String>();
			balance.put("balance", user.get("integral") == null ? "0" : user.get("integral"));
			call.row("userBalance", balance);
		});
		s.on("1630", call -> {
			for (Map<String, String> lottery : s.select("lottery", "userNo", call.param("mobileNumber"))) {
				call.row("lottery", lottery);
			}
		});
	}

	/** A coupon as the app reads it: its password and owner stay on the server. */
	static Map<String, String> couponRow(Map<String, String> coupon) {
		Map<String, String> row = new LinkedHashMap<String, String>(coupon);
		row.remove("exchangePwd");
		row.remove("mobileNumber");
		return row;
	}

	/** The call's user's newest coin records first, at most top of them. */
	static void coinRecords(StubServer.Call call, int top) {
		List<Map<String, String>> records = call.server.select("coin", "mobile", call.param("mobile"));
		for (int i = records.size() - 1; i >= 0 && records.size() - i <= top; i--) {
			Map<String, String> row = new LinkedHashMap<String, String>(records.get(i));
			row.remove("mobile");
			call.row("movieCoin", row);
		}
	}
}
