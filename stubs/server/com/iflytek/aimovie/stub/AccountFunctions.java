package com.iflytek.aimovie.stub;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Account functions: 8301 issue a pin, 8302 pin login, 8401 register or reset the password with a pin,
 * 8402 password login, 8403 birthday (1301 member status: MemberFunctions). Pins expire after PIN_LIFE ms and serve once.
 */
final class AccountFunctions implements StubServer.Area {
	static final long PIN_LIFE = 5 * 60 * 1000;

	public void register(final StubServer s) {
		s.on("8301", call -> {
			String mobile = call.param("userNum");
			Map<String, String> sent = s.find("pinSent", "mobile", mobile);
			if (sent == null) {
				sent = s.insert("pinSent", new LinkedHashMap<String, String>());
				sent.put("mobile", mobile);
			}
			s.issuePin(mobile);
			sent.put("time", String.valueOf(System.currentTimeMillis()));
		});
		s.on("8302", call -> {
			String mobile = call.param("userNum");
			if (usePin(s, call, mobile, call.param("pin")) && s.find("user", "mobile", mobile) == null) {
				newUser(s, mobile, "");
			}
		});
		s.on("8401", call -> {
			String mobile = call.param("userNum");
			if (!usePin(s, call, mobile, call.param("pin"))) {
				return;
			}
			Map<String, String> user = s.find("user", "mobile", mobile);
			if (user == null) {
				newUser(s, mobile, call.param("userPassword"));
			} else {
				user.put("password", call.param("userPassword"));
			}
		});
		s.on("8402", call -> {
			Map<String, String> user = s.find("user", "mobile", call.param("mobile"));
			if (user == null || !user.get("password").equals(call.param("userPassword"))) {
				call.fail("2002", "手机号或密码错误");
			}
		});
		s.on("8403", call -> {
			Map<String, String> user = s.find("user", "mobile", call.param("account"));
			if (user == null) {
				call.fail("2001", "用户不存在");
			} else {
				user.put("birthdate", call.param("birthdate"));
			}
		});
	}

	/** Checks the pin issued to the mobile; a right one serves once. */
	private static boolean usePin(StubServer s, StubServer.Call call, String mobile, String pin) {
		Map<String, String> sent = s.find("pinSent", "mobile", mobile);
		if (sent == null || !pin.equals(s.pin(mobile)) || "".equals(sent.get("time"))) {
			call.fail("2003", "验证码错误");
			return false;
		}
		if (System.currentTimeMillis() - Long.parseLong(sent.get("time")) > PIN_LIFE) {
			call.fail("2004", "验证码已过期");
			return false;
		}
		sent.put("time", "");
		return true;
	}

	private static void newUser(StubServer s, String mobile, String password) {
		Map<String, String> user = new LinkedHashMap<String, String>();
		user.put("mobile", mobile);
		user.put("password", password);
		user.put("iid", "U" + mobile);
		user.put("name", "");
		user.put("birthdate", "");
		user.put("userStatus", "0");
		s.insert("user", user);
	}
}
