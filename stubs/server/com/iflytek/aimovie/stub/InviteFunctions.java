package com.iflytek.aimovie.stub;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

/**
 * Reward categories and invites: 9304 the categories, 9301 a user's invites of a category, 9303 receiving a
 * waiting invite (it gets its e-code and password), 9302 a validation code (rows "rewardCode", used once) that
 * gives the user a received invite of its category while the category is valid (ifValid 是).
 */
final class InviteFunctions implements StubServer.Area {
	private final Random random = new Random();

	public void register(final StubServer s) {
		s.on("9304", call -> {
			if (s.find("user", "mobile", call.param("Mobile")) == null) {
				call.fail("2001", "用户不存在");
				return;
			}
			for (Map<String, String> row : s.rows("rewardCategory")) {
				call.row("rewardCategory", row);
			}
		});
		s.on("9301", call -> {
			for (Map<String, String> row : s.select("invite", "mobile", call.param("Mobile"))) {
				if (row.get("rewardCategoryIID").equals(call.param("RewardCategoryIID"))) {
					call.row("rewardInvite", row);
				}
			}
		});
		s.on("9303", call -> {
			Map<String, String> invite = s.find("invite", "rewardInviteIID", call.param("RewardInviteIID"));
			if (invite == null || "已领取".equals(invite.get("inviteStatus"))) {
				call.fail("3202", "该邀请不能领取");
				return;
			}
			receive(invite);
			call.row("rewardInvite", invite);
		});
		s.on("9302", call -> {
			Map<String, String> code = s.find("rewardCode", "code", call.param("ValidCode"));
			if (code == null || "1".equals(code.get("used")) || !code.get("rewardCategoryIID").equals(call.param("RewardCategoryIID"))
					|| !"是".equals(s.find("rewardCategory", "rewardCategoryIID", code.get("rewardCategoryIID")).get("ifValid"))) {
				call.fail("3201", "验证码无效或已使用");
				return;
			}
			code.put("used", "1");
			Map<String, String> category = s.find("rewardCategory", "rewardCategoryIID", code.get("rewardCategoryIID"));
			String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
			Map<String, String> invite = new LinkedHashMap<String, String>();
			invite.put("mobile", call.param("Mobile"));
			invite.put("rewardInviteIID", "RI" + (s.rows("invite").size() + 1));
			invite.put("rewardCategoryIID", code.get("rewardCategoryIID"));
			invite.put("rewardCategoryType", category.get("categoryType"));
			invite.put("inviteCreateTime", now);
			invite.put("inviteDeadLine", category.get("categoryDeadLine") + " 23:59:59");
			invite.put("deadLine", category.get("categoryDeadLine"));
			invite.put("remark", "验证码领取");
			receive(invite);
			s.insert("invite", invite);
			call.row("rewardInvite", invite);
		});
	}

	private void receive(Map<String, String> invite) {
		invite.put("inviteStatus", "已领取");
		invite.put("status", "1");
		invite.put("eCode", String.valueOf(6200000000L + random.nextInt(100000000)));
		invite.put("password", String.valueOf(1000 + random.nextInt(9000)));
	}
}
