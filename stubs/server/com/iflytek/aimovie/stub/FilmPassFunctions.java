package com.iflytek.aimovie.stub;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Film passes (issue 16): the passes of a cinema (1502), one pass (1503), a pass order within the pass's
 * stock and per-person limit (1504), its pin for phone-bill payment (1513), paying it with that pin (1514)
 * and reverting an unpaid order, which gives its tickets back to the stock (1505); a Bestpay order for it
 * (1512), which the Bestpay stand-in never pays.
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
				s.insert("passorder", order);
				Map<String, String> info = new LinkedHashMap<String, String>();
				info.put("orderIID", order.get("orderIID"));
				info.put("returnData", "");
				call.row("submitInfo", info);
			}
		});
		s.on("1513", call -> {
			Map<String, String> order = s.find("passorder", "orderIID", call.param("orderIID"));
			if (order == null || !"unpaid".equals(order.get("status"))) {
				call.fail("1513", "订单不能支付");
			} else {
				s.issuePin(order.get("orderIID"));
			}
		});
		s.on("1514", call -> {
			Map<String, String> order = s.find("passorder", "orderIID", call.param("orderIID"));
			if (order == null || !"unpaid".equals(order.get("status"))) {
				call.fail("1514", "订单不能支付");
			} else if (!call.param("pinCode").equals(s.pin(order.get("orderIID")))) {
				call.fail("1514", "验证码错误");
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
			Map<String, String> order = s.find("passorder", "orderIID", call.param("orderIID"));
			if (order == null || !"unpaid".equals(order.get("status"))) {
				call.fail("1512", "订单不能支付");
			} else {
				order.put("payChannel", "bestpay");
				call.row("submitInfo", bestpayOrder(order.get("orderIID")));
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

	/** The answer of a Bestpay order request: the order the Bestpay plugin is handed (every key it reads). */
	static Map<String, String> bestpayOrder(String orderIID) {
		StringBuilder xml = new StringBuilder("<order>");
		for (String tag : new String[] {"MERCHANTID", "SUBMERCHANTID", "MERCHANTPWD", "ORDERSEQ", "ORDERAMOUNT", "ORDERTIME",
				"ORDERVALIDITYTIME", "PRODUCTDESC", "CUSTOMERID", "PRODUCTAMOUNT", "ATTACHAMOUNT", "CURTYPE", "BACKMERCHANTURL",
				"ATTACH", "productID", "USERIP", "DIVDETAILS", "KEY", "ACCOUNTID", "ORDERREQTRANSEQ"}) {
			xml.append('<').append(tag).append('>').append(tag.equals("ORDERSEQ") ? orderIID : "0").append("</").append(tag).append('>');
		}
		Map<String, String> info = new LinkedHashMap<String, String>();
		info.put("orderId", orderIID);
		info.put("returnData", xml.append("</order>").toString());
		info.put("isPayCompleted", "false");
		return info;
	}
}
