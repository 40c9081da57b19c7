package com.iflytek.aimovie.stub;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Film passes: the passes of a cinema (1502), one pass (1503), a pass order within the pass's stock and
 * per-person limit, priced at the member or list price and payable for 600 seconds (1504), its pin for
 * phone-bill payment (1513), paying it with that pin (1514) and reverting an unpaid order, which gives its
 * tickets back to the stock (1505); a Bestpay order (1512), a UnionPay tn (1515) and an Alipay order
 * (1517) for it, and the Alipay result check (1518). The pin and Alipay pay only an order a test marked
 * billed (row "billing" with its orderIID); the Bestpay and UnionPay stand-ins never pay.
 * Seed: "filmpass" rows (cinemaId plus the attributes the app reads); orders go to "passorder".
 */
public final class FilmPassFunctions implements StubServer.Area {

	@Override
	public void register(final StubServer s) {
		s.on("1502", call -> {
			for (Map<String, String> pass : s.select("filmpass", "cinemaId", call.param("cinemaId"))) {
				call.row("filmpass", pass);
			}
		});
		s.on("1503", call -> {
			Map<String, String> pass = s.find("filmpass", "filmPassIID", call.param("filmpassId"));
			if (pass == null) {
				call.fail("1503", "通票不存在");
			} else {
				call.row("filmpass", pass);
			}
		});
		s.on("1504", call -> {
			Map<String, String> pass = s.find("filmpass", "filmPassIID", call.param("filmPassIID"));
			int count = Integer.parseInt(call.param("ticketCount"));
			if (pass == null) {
				call.fail("1504", "通票不存在");
				return;
			}
			int limit = Integer.parseInt(pass.get("restrictedNumber"));
			int left = Integer.parseInt(pass.get("maxNumber")) - Integer.parseInt(pass.get("sellCount"));
			if (count <= 0 || (limit > 0 && count > limit)) {
				call.fail("1504", "每人限购" + limit + "张");
			} else if (count > left) {
				call.fail("1504", "余票不足，仅剩" + left + "张");
			} else {
				pass.put("sellCount", String.valueOf(Integer.parseInt(pass.get("sellCount")) + count));
				Map<String, String> order = new LinkedHashMap<String, String>();
				order.put("orderIID", "PO" + (1001 + s.rows("passorder").size()));
				order.put("filmPassIID", pass.get("filmPassIID"));
				order.put("mobileNumber", call.param("mobileNumber"));
				order.put("ticketNumber", String.valueOf(count));
				order.put("status", "unpaid");
				Map<String, String> user = s.find("user", "mobile", call.param("mobileNumber"));
				order.put("ticketPrice", pass.get(user != null && "1".equals(user.get("userStatus")) ? "ticketPriceForMember" : "ticketPrice"));
				order.put("payPrice", String.valueOf(Float.parseFloat(order.get("ticketPrice")) * count));
				long now = System.currentTimeMillis(), delay = Long.parseLong(pass.get("delayedDays"));
				SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				order.put("bookTime", time.format(new Date(now)));
				order.put("deadline", String.valueOf(now + 600 * 1000L));
				order.put("periodDate", delay > 0 ? time.format(new Date(now + delay * 86400000L)) : pass.get("periodDate") + " 00:00:00");
				order.put("useDateTime", pass.get("passEndTime") + " 23:59:59");
				s.insert("passorder", order);
				Map<String, String> info = new LinkedHashMap<String, String>();
				info.put("orderIID", order.get("orderIID"));
				info.put("returnData", "");
				call.row("submitInfo", info);
			}
		});
		s.on("1513", call -> {
			Map<String, String> order = payable(s, call);
			if (order != null) {
				s.issuePin(order.get("orderIID"));
			}
		});
		s.on("1514", call -> {
			Map<String, String> order = payable(s, call);
			if (order == null) {
				return;
			}
			if (!call.param("pinCode").equals(s.pin(order.get("orderIID")))) {
				call.fail("1514", "验证码错误");
			} else if (!OrderFunctions.billed(s, order)) {
				call.fail("1514", "扣费未成功，请稍后再试");
			} else {
				order.put("status", "paid");
				Map<String, String> info = new LinkedHashMap<String, String>();
				info.put("orderId", order.get("orderIID"));
				info.put("returnData", "");
				info.put("isPayCompleted", "true");
				call.row("submitInfo", info);
			}
		});
		s.on("1512", call -> {
			Map<String, String> order = payable(s, call);
			if (order != null) {
				order.put("payChannel", "bestpay");
				call.row("submitInfo", bestpayOrder(order));
			}
		});
		s.on("1515", call -> {
			Map<String, String> order = payable(s, call);
			if (order != null) {
				call.row("newUnionPayInfo", unionPayOrder(order.get("orderIID")));
			}
		});
		s.on("1517", call -> {
			Map<String, String> order = payable(s, call);
			if (order != null) {
				call.row("alipayInfo", alipayOrder(s, order));
			}
		});
		s.on("1518", call -> {
			Map<String, String> order = alipayCheck(s, call, "passorder");
			if (order != null) {
				order.put("status", "paid");
			}
		});
		s.on("1505", call -> {
			Map<String, String> order = s.find("passorder", "orderIID", call.param("orderIID"));
			if (order == null || !"unpaid".equals(order.get("status"))) {
				call.fail("1505", "订单不能取消");
			} else {
				order.put("status", "reverted");
				Map<String, String> pass = s.find("filmpass", "filmPassIID", order.get("filmPassIID"));
				pass.put("sellCount", String.valueOf(Integer.parseInt(pass.get("sellCount")) - Integer.parseInt(order.get("ticketNumber"))));
			}
		});
	}

	/** The call's unpaid film-pass order, or null after answering that it can't be paid. */
	private static Map<String, String> payable(StubServer s, StubServer.Call call) {
		Map<String, String> order = s.find("passorder", "orderIID", call.param("orderIID"));
		if (order == null || !"unpaid".equals(order.get("status"))) {
			call.fail(call.code, "订单不能支付");
			return null;
		}
		return order;
	}

	/** The answer of a Bestpay order request: the order the Bestpay plugin is handed (every key it reads). */
	static Map<String, String> bestpayOrder(Map<String, String> order) {
		String orderIID = order.get("orderIID");
		StringBuilder xml = new StringBuilder("<order>");
		for (String tag : new String[] {"MERCHANTID", "SUBMERCHANTID", "MERCHANTPWD", "ORDERSEQ", "ORDERAMOUNT", "ORDERTIME",
				"ORDERVALIDITYTIME", "PRODUCTDESC", "CUSTOMERID", "PRODUCTAMOUNT", "ATTACHAMOUNT", "CURTYPE", "BACKMERCHANTURL",
				"ATTACH", "productID", "USERIP", "DIVDETAILS", "KEY", "ACCOUNTID", "ORDERREQTRANSEQ"}) {
			xml.append('<').append(tag).append('>').append(tag.equals("ORDERSEQ") ? orderIID : tag.equals("ORDERAMOUNT") ? order.get("payPrice") : "0").append("</").append(tag).append('>');
		}
		Map<String, String> info = new LinkedHashMap<String, String>();
		info.put("orderId", orderIID);
		info.put("returnData", xml.append("</order>").toString());
		info.put("isPayCompleted", "false");
		return info;
	}

	/** The answer of a UnionPay order request: the order's tn for the UnionPay plugin. */
	static Map<String, String> unionPayOrder(String orderId) {
		Map<String, String> info = new LinkedHashMap<String, String>();
		info.put("tn", "TN" + orderId);
		info.put("orderId", orderId);
		return info;
	}

	/** The answer of an Alipay order request: the signed content the Alipay SDK is handed. */
	static Map<String, String> alipayOrder(StubServer s, Map<String, String> order) throws Exception {
		String content = "out_trade_no=\"" + order.get("orderIID") + "\"&total_fee=\"" + order.get("payPrice") + "\"";
		Map<String, String> info = new LinkedHashMap<String, String>();
		info.put("content", content);
		info.put("sign", StubServer.md5(content + s.secret));
		info.put("orderId", order.get("orderIID"));
		return info;
	}

	/**
	 * Answers an Alipay result check: "2" (paid) when the content names an unpaid order of the table that a
	 * test billed, else "1". Returns that order for the caller to mark paid, or null.
	 */
	static Map<String, String> alipayCheck(StubServer s, StubServer.Call call, String table) {
		Map<String, String> order = s.find(table, "orderIID", call.param("content").replaceAll(".*out_trade_no=\"([^\"]*)\".*", "$1"));
		boolean billed = order != null && "unpaid".equals(order.get("status")) && OrderFunctions.billed(s, order);
		Map<String, String> info = new LinkedHashMap<String, String>();
		info.put("resultStatus", billed ? "2" : "1");
		call.row("alipayInfo", info);
		return billed ? order : null;
	}
}
