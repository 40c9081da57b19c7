package com.iflytek.aimovie.stub;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Knowledge records per user (rows "knowledge"; consumeStatus "0" waits to be exchanged): 9102 the records,
 * 9103 exchanging the given ids (all waiting ones when none given), 9104 the balance = coins of exchanged records.
 */
final class KnowledgeFunctions implements StubServer.Area {

	public void register(final StubServer s) {
		s.on("9102", call -> {
			for (Map<String, String> row : s.select("knowledge", "mobile", call.param("mobile"))) {
				call.row("beanConsume", row);
			}
		});
		s.on("9103", call -> {
			List<String> ids = Arrays.asList(call.param("iid").split(","));
			List<Map<String, String>> chosen = new ArrayList<Map<String, String>>();
			for (Map<String, String> row : s.select("knowledge", "mobile", call.param("mobile"))) {
				if ("0".equals(row.get("consumeStatus")) && (call.param("iid").isEmpty() || ids.contains(row.get("iid")))) {
					chosen.add(row);
				}
			}
			if (chosen.isEmpty()) {
				call.fail("3301", "没有可兑换的知识");
				return;
			}
			for (Map<String, String> row : chosen) {
				row.put("consumeStatus", "1");
				row.put("consumeDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
			}
		});
		s.on("9104", call -> {
			float balance = 0;
			for (Map<String, String> row : s.select("knowledge", "mobile", call.param("mobileNumber"))) {
				if ("1".equals(row.get("consumeStatus"))) {
					balance += Float.parseFloat(row.get("cost"));
				}
			}
			Map<String, String> out = new LinkedHashMap<String, String>();
			out.put("balance", String.valueOf(balance));
			call.row("userBalance", out);
		});
	}
}
