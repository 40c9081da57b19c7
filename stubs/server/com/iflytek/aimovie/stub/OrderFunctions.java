package com.iflytek.aimovie.stub;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Ticket orders (table "ticketOrder", one row per order with the attributes of a filmTicket element):
 * 1230 create (locks the seats; an activity's order is priced at the activity's ticket price within its
 * per-person limit and quota, and counted as sold; an order of price 0 is paid at once), 1305 detail with
 * its pay records, 1303 a user's orders, 1233 revert (releases the seats and an activity's tickets, gives back what the balance paid),
 * 1304 resending a paid order's SMS, 1605 paying with the user's coupons (each marked used; a DISCOUNT one
 * is worth one ticket of the order, another its cashAmount), then the balance (row "user", field balance),
 * and the pay channels: 1234 pin request, 1232 pin / 1227 charge card pay, 1231
 * Bestpay, 1235 UnionPay, 1236 / 1237 Alipay. The outside billing behind them pays nothing: an order
 * is paid only where a test inserted a row "billing" with its orderIID. Film-pass orders (table
 * "passorder", made by FilmPassFunctions): 1507 a user's list, 1508 resend the SMS of a paid one.
 */
final class OrderFunctions implements StubServer.Area {
	static final String UNPAID = "待支付", PAID = "订单成功", REVERTED = "订单已取消";
	static final long PAY_SECONDS = 900;

	public void register(final StubServer s) {
		s.on("1230", call -> {
			String seqNo = call.param("seqNo"), section = call.param("fieldAreaId");
			for (String seat : call.param("seatId").split("\\|")) {
				if (SeatFunctions.taken(s, seqNo, section).contains(seat)) {
					call.fail("3002", "座位已被占用，请重新选座");
					return;
				}
			}
			Map<String, String> act = s.find("activity", "activityId", call.param("activityId"));
			int count = Integer.parseInt(call.param("ticketNumber"));
			String price = call.param("payPrice");
			if (act != null) {
				int bought = count, sold = Integer.parseInt(act.get("sellCount")) + count;
				for (Map<String, String> other : s.select("ticketOrder", "activityIID", act.get("activityId"))) {
					if (other.get("mobileNumber").equals(call.param("mobileNumber")) && !REVERTED.equals(other.get("orderStatus"))) {
						bought += Integer.parseInt(other.get("ticketNumber"));
					}
				}
				if (bought > Integer.parseInt(act.get("restrictedNumber"))) {
					call.fail("3010", "每人限购" + act.get("restrictedNumber") + "张");
					return;
				}
				if (sold > Integer.parseInt(act.get("maxNumber"))) {
					call.fail("3011", "活动票已售完");
					return;
				}
				act.put("sellCount", String.valueOf(sold));
				price = String.format("%.2f", Float.parseFloat(act.get("ticketPrice")) * count);
			}
			String iid = "OI" + (10001 + s.rows("ticketOrder").size());
			Map<String, String> hall = s.find("hallPlan", "hallId", call.param("hallId"));
			Map<String, String> o = new LinkedHashMap<String, String>();
			o.put("orderIID", iid);
			o.put("orderId", "T" + iid.substring(2));
			o.put("orderNo", "");
			o.put("mobileNumber", call.param("mobileNumber"));
			o.put("bookTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
			o.put("ticketNumber", call.param("ticketNumber"));
			o.put("ticketPrice", act == null ? call.param("ticketPrice") : act.get("ticketPrice"));
			o.put("payPrice", price);
			o.put("paidAmount", "0");
			o.put("payIntegral", "0");
			o.put("serviceFee", "0");
			Map<String, String> cinema = s.find("cinema", "cinemaId", call.param("cinemaId"));
			o.put("cinemaName", cinema != null ? cinema.get("cinemaName") : hall == null ? call.param("cinemaId") : hall.get("cinemaName"));
			o.put("hallName", hall == null ? call.param("hallId") : hall.get("hallName"));
			Map<String, String> film = s.find("film", "filmId", call.param("filmId"));
			o.put("filmName", film == null ? call.param("filmId") : film.get("filmName"));
			o.put("seqNo", seqNo);
			Map<String, String> showing = s.find("showing", "seqNo", seqNo);
			if (showing != null) {
				String time = showing.get("time");
				o.put("showingDate", showing.get("date") + " " + time.substring(0, 2) + ":" + time.substring(2));
			}
			o.put("fieldAreaId", section);
			o.put("seatID", call.param("seatId"));
			o.put("activityIID", call.param("activityId"));
			o.put("orderStatus", UNPAID);
			o.put("smsStatus", "未发送");
			o.put("allowPay", "true");
			o.put("allowCancel", "true");
			o.put("allowResend", "false");
			o.put("isPayCompleted", "false");
			o.put("deadline", String.valueOf(System.currentTimeMillis() + PAY_SECONDS * 1000));
			s.insert("ticketOrder", o);
			if (Float.parseFloat(price) == 0) {
				paid(o);
			}
			Map<String, String> info = new LinkedHashMap<String, String>();
			info.put("orderIID", iid);
			call.row("submitInfo", info);
		});
		s.on("1305", call -> {
			Map<String, String> o = order(s, call);
			if (o != null) {
				call.row("filmTicket", o);
				for (Map<String, String> record : s.select("payRecord", "orderIID", o.get("orderIID"))) {
					call.row("payRecord", record);
				}
			}
		});
		s.on("1303", call -> {
			for (Map<String, String> o : s.select("ticketOrder", "mobileNumber", call.param("mobileNumber"))) {
				call.row("filmTicket", remain(o));
			}
			call.text("TicketsCount", String.valueOf(call.count));
		});
		s.on("1233", call -> {
			Map<String, String> o = order(s, call);
			if (o != null && !"true".equals(o.get("allowCancel"))) {
				call.fail("3004", "该订单不能取消");
			} else if (o != null) {
				Map<String, String> user = s.find("user", "mobile", o.get("mobileNumber"));
				for (Map<String, String> record : s.select("payRecord", "orderIID", o.get("orderIID"))) {
					if ("余额".equals(record.get("type")) && user != null) {
						user.put("balance", String.valueOf(Float.parseFloat(user.get("balance")) + Float.parseFloat(record.get("amount"))));
					}
				}
				Map<String, String> act = s.find("activity", "activityId", o.get("activityIID"));
				if (act != null) {
					act.put("sellCount", String.valueOf(Integer.parseInt(act.get("sellCount")) - Integer.parseInt(o.get("ticketNumber"))));
				}
				o.put("orderStatus", REVERTED);
				o.put("allowPay", "false");
				o.put("allowCancel", "false");
				o.put("allowResend", "false");
			}
		});
		s.on("1605", call -> {
			Map<String, String> o = payable(s, call);
			if (o == null) {
				return;
			}
			List<Map<String, String>> coupons = new ArrayList<Map<String, String>>();
			NodeList sent = call.content.getElementsByTagNameNS("*", "coupon");
			for (int i = 0; i < sent.getLength(); i++) {
				Map<String, String> coupon = s.find("coupon", "exchangeNo", ((Element) sent.item(i)).getAttribute("exchangeNo"));
				if (coupon == null || !call.param("mobileNumber").equals(coupon.get("mobileNumber")) || "1".equals(coupon.get("used"))) {
					call.fail("3012", "券不可用");
					return;
				}
				coupons.add(coupon);
			}
			Map<String, String> user = s.find("user", "mobile", call.param("mobileNumber"));
			float use = Float.parseFloat(call.param("balance"));
			float have = user == null || user.get("balance") == null ? 0 : Float.parseFloat(user.get("balance"));
			if (use > have) {
				call.fail("3009", "余额不足");
				return;
			}
			if (user != null) {
				user.put("balance", String.valueOf(have - use));
			}
			float paidAmount = Float.parseFloat(o.get("paidAmount")) + use;
			for (Map<String, String> coupon : coupons) {
				coupon.put("used", "1");
				float value = "DISCOUNT".equals(coupon.get("couponType"))
						? Float.parseFloat(o.get("payPrice")) / Integer.parseInt(o.get("ticketNumber"))
						: Float.parseFloat(coupon.get("cashAmount"));
				paidAmount += value;
				payRecord(s, o, coupon.get("couponName"), value);
			}
			o.put("paidAmount", String.format("%.2f", paidAmount));
			if (use > 0) {
				payRecord(s, o, "余额", use);
			}
			if (paidAmount >= Float.parseFloat(o.get("payPrice"))) {
				paid(o);
			}
			Map<String, String> info = new LinkedHashMap<String, String>();
			info.put("orderId", o.get("orderId"));
			info.put("isPayCompleted", o.get("isPayCompleted"));
			call.row("submitInfo", info);
		});
		s.on("1234", call -> {
			Map<String, String> o = payable(s, call);
			if (o != null) {
				s.issuePin(o.get("orderIID"));
			}
		});
		s.on("1232", call -> payByPin(s, call));
		s.on("1227", call -> payByPin(s, call));
		s.on("1231", call -> {
			Map<String, String> o = payable(s, call);
			if (o != null) {
				Map<String, String> b = new LinkedHashMap<String, String>(o);
				b.put("orderIID", o.get("orderId"));
				b.put("payPrice", String.format("%.2f", Float.parseFloat(o.get("payPrice")) - Float.parseFloat(o.get("paidAmount"))));
				call.row("submitInfo", FilmPassFunctions.bestpayOrder(b));
			}
		});
		s.on("1235", call -> {
			Map<String, String> o = payable(s, call);
			if (o != null) {
				call.row("newUnionPayInfo", FilmPassFunctions.unionPayOrder(o.get("orderId")));
			}
		});
		s.on("1236", call -> {
			Map<String, String> o = payable(s, call);
			if (o != null) {
				Map<String, String> info = new LinkedHashMap<String, String>();
				String content = "out_trade_no=\"" + o.get("orderId") + "\"&total_fee=\"" + call.param("totalfee") + "\"";
				info.put("content", content);
				info.put("sign", StubServer.md5(content + s.secret));
				info.put("orderId", o.get("orderId"));
				call.row("alipayInfo", info);
			}
		});
		s.on("1304", call -> {
			Map<String, String> o = s.find("ticketOrder", "orderId", call.param("orderId"));
			if (o == null || !"true".equals(o.get("allowResend"))) {
				call.fail("3008", "订单未支付，不能发送短信");
			}
		});
		s.on("1507", call -> {
			for (Map<String, String> o : s.select("passorder", "mobileNumber", call.param("mobileNumber"))) {
				Map<String, String> pass = s.find("filmpass", "filmPassIID", o.get("filmPassIID"));
				String status = o.get("status");
				Map<String, String> row = new LinkedHashMap<String, String>();
				row.put("mobileNumber", o.get("mobileNumber"));
				row.put("orderIID", o.get("orderIID"));
				row.put("orderId", o.get("orderIID"));
				row.put("ticketNumber", o.get("ticketNumber"));
				row.put("ticketPrice", o.get("ticketPrice"));
				row.put("payPrice", o.get("payPrice"));
				row.put("passName", pass.get("passName"));
				row.put("passIID", pass.get("filmPassIID"));
				row.put("orderStatus", "paid".equals(status) ? PAID : "unpaid".equals(status) ? UNPAID : REVERTED);
				row.put("remainTime", "unpaid".equals(status) ? String.valueOf(Math.max(0, (Long.parseLong(o.get("deadline")) - System.currentTimeMillis()) / 1000)) : "0");
				row.put("periodDate", o.get("periodDate"));
				row.put("bookTime", o.get("bookTime"));
				row.put("useDateTime", o.get("useDateTime"));
				row.put("allowResend", String.valueOf("paid".equals(status)));
				row.put("allowCancel", String.valueOf("unpaid".equals(status)));
				row.put("allowPay", String.valueOf("unpaid".equals(status)));
				call.row("filmPassTicket", row);
			}
			call.text("TicketsCount", String.valueOf(call.count));
		});
		s.on("1508", call -> {
			Map<String, String> o = s.find("passorder", "orderIID", call.param("orderId"));
			if (o == null || !"paid".equals(o.get("status"))) {
				call.fail("3008", "订单未支付，不能发送短信");
			}
		});
		s.on("1237", call -> {
			String content = call.param("content");
			String orderId = content.replaceAll(".*out_trade_no=\"([^\"]*)\".*", "$1");
			Map<String, String> o = s.find("ticketOrder", "orderId", orderId);
			Map<String, String> info = new LinkedHashMap<String, String>();
			info.put("resultStatus", o != null && billed(s, o) ? "2" : "1");
			if ("2".equals(info.get("resultStatus"))) {
				paid(o);
			}
			call.row("alipayInfo", info);
		});
	}

	/** The order named by orderIID, with its remaining pay time; a failure when there is none. */
	static Map<String, String> order(StubServer s, StubServer.Call call) {
		Map<String, String> o = s.find("ticketOrder", "orderIID", call.param("orderIID"));
		if (o == null) {
			call.fail("3003", "订单不存在");
			return null;
		}
		return remain(o);
	}

	/** An order that can still be paid, or a failure. */
	static Map<String, String> payable(StubServer s, StubServer.Call call) {
		Map<String, String> o = order(s, call);
		if (o != null && !"true".equals(o.get("allowPay"))) {
			call.fail("3005", "订单已不能支付");
			return null;
		}
		return o;
	}

	static Map<String, String> remain(Map<String, String> o) {
		long left = UNPAID.equals(o.get("orderStatus"))
				? Math.max(0, (Long.parseLong(o.get("deadline")) - System.currentTimeMillis()) / 1000) : 0;
		o.put("remainTime", String.valueOf(left));
		return o;
	}

	static boolean billed(StubServer s, Map<String, String> o) {
		return s.find("billing", "orderIID", o.get("orderIID")) != null;
	}

	static void payRecord(StubServer s, Map<String, String> o, String type, float amount) {
		Map<String, String> record = new LinkedHashMap<String, String>();
		record.put("orderIID", o.get("orderIID"));
		record.put("no", String.valueOf(s.select("payRecord", "orderIID", o.get("orderIID")).size() + 1));
		record.put("type", type);
		record.put("amount", String.valueOf(amount));
		s.insert("payRecord", record);
	}

	static void paid(Map<String, String> o) {
		o.put("orderStatus", PAID);
		o.put("paidAmount", o.get("payPrice"));
		o.put("isPayCompleted", "true");
		o.put("allowPay", "false");
		o.put("allowResend", "true");
		o.put("smsStatus", "已发送");
	}

	private static void payByPin(StubServer s, StubServer.Call call) {
		Map<String, String> o = payable(s, call);
		if (o == null) {
			return;
		}
		if (!call.param("pinCode").equals(s.pin(o.get("orderIID")))) {
			call.fail("3006", "验证码错误");
		} else if (!billed(s, o)) {
			call.fail("3007", "扣费未成功，请稍后再试");
		} else {
			paid(o);
			Map<String, String> info = new LinkedHashMap<String, String>();
			info.put("orderId", o.get("orderId"));
			info.put("isPayCompleted", "true");
			call.row("submitInfo", info);
		}
	}
}
