package com.iflytek.aimovie.stub;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Push and client log: 1901 registers a push channel, 1902 tags it with the phone number and member tag,
 * 1903 records a message report, 9004 keeps a client log record.
 */
final class PushFunctions implements StubServer.Area {

	public void register(final StubServer s) {
		s.on("1901", call -> {
			Map<String, String> push = channel(s, call.param("broadChannelId"));
			push.put("appId", call.param("broadAppid"));
			push.put("userId", call.param("broadUserId"));
			push.put("mobile", call.param("mobileNumber"));
		});
		s.on("1902", call -> {
			Map<String, String> push = channel(s, call.param("broadChannelId"));
			push.put("mobile", call.param("mobileNumber"));
			push.put("tag", call.param("broadTag"));
		});
		s.on("1903", call -> {
			Map<String, String> report = new LinkedHashMap<String, String>();
			report.put("channelId", call.param("broadChannelId"));
			report.put("msgId", call.param("activityIID"));
			s.insert("pushReport", report);
		});
		s.on("9004", call -> {
			Map<String, String> log = new LinkedHashMap<String, String>();
			for (String name : new String[] {"clientId", "clientVersion", "deviceId", "line1Num", "level", "action",
					"recordContent", "recordId", "remark"}) {
				log.put(name, call.param(name));
			}
			s.insert("clientLog", log);
		});
	}

	private static Map<String, String> channel(StubServer s, String channelId) {
		Map<String, String> push = s.find("push", "channelId", channelId);
		if (push == null) {
			push = new LinkedHashMap<String, String>();
			push.put("channelId", channelId);
			s.insert("push", push);
		}
		return push;
	}
}
