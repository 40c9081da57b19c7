package com.iflytek.aimovie.stub;

import java.util.LinkedHashMap;
import java.util.Map;

/** Feedback and sharing: 8601 stores a user's feedback, 8501 answers the share text of its type. */
final class ExtrasFunctions implements StubServer.Area {

	public void register(final StubServer s) {
		s.on("8601", call -> {
			Map<String, String> feedback = new LinkedHashMap<String, String>();
			feedback.put("mobile", call.param("MobileNumber"));
			feedback.put("name", call.param("Name"));
			feedback.put("content", call.param("Content"));
			feedback.put("email", call.param("FeedbackEmail"));
			feedback.put("qq", call.param("FeedbackQQ"));
			feedback.put("IID", "F" + (s.rows("feedback").size() + 1));
			s.insert("feedback", feedback);
			Map<String, String> answer = new LinkedHashMap<String, String>();
			answer.put("IID", feedback.get("IID"));
			answer.put("FeedbackPrompt", "感谢您的反馈，我们会尽快处理");
			call.row("Feedback", answer);
		});
		s.on("8501", call -> {
			Map<String, String> text = s.find("shareText", "shareType", call.param("ShareType"));
			if (text == null) {
				call.fail("2005", "暂无分享内容");
				return;
			}
			Map<String, String> answer = new LinkedHashMap<String, String>();
			answer.put("IID", call.param("EnityID"));
			answer.put("ShareContent", text.get("content"));
			call.row("Share", answer);
		});
	}
}
