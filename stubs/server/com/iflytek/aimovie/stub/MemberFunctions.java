package com.iflytek.aimovie.stub;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Member state and account values: 1301 member status, 9008 joining the VIP membership (billing: it stays
 * unjoined unless a test sets the user's memberPaid to "1"; the first join is flagged and gives 20 coins),
 * 1604 the user's balance and unused coupons (with a showing's seqNo, those usable at its cinema), 9401 the user's movie coins and their records.
 */
final class MemberFunctions implements StubServer.Area {

	public void register(final StubServer s) {
		s.on("1301", call -> {
			Map<String, String> user = s.find("user", "mobile", call.param("mobileNumber"));
			if (user == null) {
				call.fail("2001", "用户不存在");
				return;
			}
			Map<String, String> club = new LinkedHashMap<String, String>();
			club.put("userStatus", user.get("userStatus"));
			call.row("ClubUser", club);
		});
		s.on("9008", call -> {
			Map<String, String> user = s.find("user", "mobile", call.param("mobileNumber"));
			if (user == null) {
				call.fail("2001", "用户不存在");
			} else if (!"1".equals(user.get("memberPaid"))) {
				call.fail("3001", "会员费尚未支付，未能加入VIP会员");
			} else {
				Map<String, String> club = new LinkedHashMap<String, String>();
				club.put("firstOpenMembership", "1".equals(user.get("memberJoined")) ? "0" : "1");
				if (!"1".equals(user.get("memberJoined"))) {
					user.put("coins", String.valueOf(coins(user) + 20));
				}
				user.put("memberJoined", "1");
				user.put("userStatus", "1");
				call.row("ClubUserInfo", club);
			}
		});
		s.on("1604", call -> {
			Map<String, String> user = s.find("user", "mobile", call.param("mobileNumber"));
			call.text("userBalance", user == null || user.get("balance") == null ? "0" : user.get("balance"));
			Map<String, String> showing = s.find("showing", "seqNo", call.param("seqNo"));
			for (Map<String, String> coupon : s.select("coupon", "mobileNumber", call.param("mobileNumber"))) {
				String cinema = coupon.get("limitCinemaIID");
				if (!"1".equals(coupon.get("used")) && (showing == null || cinema.isEmpty() || cinema.equals(showing.get("cinemaId")))) {
					call.row("coupon", AssetsFunctions.couponRow(coupon));
				}
			}
		});
		s.on("9401", call -> {
			Map<String, String> user = s.find("user", "mobile", call.param("mobile"));
			call.text("balance", String.valueOf(user == null ? 0 : coins(user)));
			if ("true".equals(call.param("includeRecord"))) {
				AssetsFunctions.coinRecords(call, Integer.parseInt(call.param("recordTop")));
			}
		});
	}

	static int coins(Map<String, String> user) {
		return user.get("coins") == null ? 0 : Integer.parseInt(user.get("coins"));
	}
}
