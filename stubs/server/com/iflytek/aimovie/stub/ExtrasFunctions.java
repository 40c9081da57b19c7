package com.iflytek.aimovie.stub;

import java.util.LinkedHashMap;
import java.util.Map;

/** Feedback: 8601 stores a user's feedback (share texts, 8501: PromotionFunctions). */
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
	}
}
