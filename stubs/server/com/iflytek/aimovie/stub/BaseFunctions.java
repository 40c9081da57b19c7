package com.iflytek.aimovie.stub;

import java.util.LinkedHashMap;
import java.util.Map;

/** Functions the start needs: 1101 city list, 9005 a user's account data, 8201 information list. */
final class BaseFunctions implements StubServer.Area {

	public void register(final StubServer s) {
		s.on("1101", call -> {
			for (Map<String, String> city : s.rows("city")) {
				call.row("city", city);
			}
		});
		s.on("9005", call -> {
			Map<String, String> user = s.find("user", "mobile", call.param("mobileNumber"));
			if (user == null) {
				call.fail("2001", "用户不存在");
				return;
			}
			Map<String, String> info = new LinkedHashMap<String, String>();
			info.put("IID", user.get("iid"));
			info.put("Account", user.get("mobile"));
			info.put("Name", user.get("name"));
			info.put("Birthdate", user.get("birthdate"));
			info.put("userStatus", user.get("userStatus"));
			info.put("NetworkMode", user.get("networkMode"));
			call.row("UserInfo", info);
		});
		s.on("8201", call -> {
			String types = "," + call.param("infoType") + ",";
			for (Map<String, String> info : s.select("information", "regionId", call.param("regionId"))) {
				if (info.get("bizType").equals(call.param("bizType")) && types.contains("," + info.get("infoType") + ",")) {
					call.row("information", info);
				}
			}
		});
	}
}
