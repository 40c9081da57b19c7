package com.iflytek.aimovie.stub;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/** Activities and shares: 1121 one activity, 1122 the region's running ones, 1129 its ended ones, 1125 the cinemas of one, 8501 a share text. */
final class PromotionFunctions implements StubServer.Area {

	public void register(final StubServer s) {
		s.on("1121", call -> {
			Map<String, String> act = s.find("activity", "activityId", call.param("activityIID"));
			if (act == null) {
				call.fail("3001", "活动不存在");
				return;
			}
			call.row("activity", activity(act));
		});
		s.on("1122", call -> {
			for (Map<String, String> act : s.select("activity", "regionId", call.param("regionId"))) {
				if (!ended(act)) {
					call.row("activity", activity(act));
				}
			}
		});
		s.on("1129", call -> {
			for (Map<String, String> act : s.select("activity", "regionId", call.param("regionId"))) {
				if (ended(act)) {
					call.row("activity", activity(act));
				}
			}
		});
		s.on("1125", call -> {
			for (Map<String, String> link : s.select("actCinema", "activityId", call.param("activityId"))) {
				Map<String, String> cinema = s.find("cinema", "cinemaId", link.get("cinemaId"));
				if (cinema != null && cinema.get("regionId").equals(call.param("regionId"))) {
					call.row("cinema", cinema);
				}
			}
		});
		s.on("8501", call -> {
			Map<String, String> share = s.find("share", "shareType", call.param("ShareType"));
			if (share == null) {
				call.fail("3002", "暂不支持该分享");
				return;
			}
			Map<String, String> done = new LinkedHashMap<String, String>();
			done.put("IID", "SH" + (s.rows("shared").size() + 1));
			done.put("ShareContent", share.get("content"));
			Map<String, String> record = new LinkedHashMap<String, String>(done);
			record.put("entityId", call.param("EnityID"));
			record.put("mobile", call.param("MobileNumber"));
			s.insert("shared", record);
			call.row("Share", done);
		});
	}

	/** An activity row with its expired flag, computed from its end time. */
	static Map<String, String> activity(Map<String, String> row) {
		Map<String, String> act = new LinkedHashMap<String, String>(row);
		act.put("expired", String.valueOf(ended(row)));
		return act;
	}

	static boolean ended(Map<String, String> act) {
		return act.get("activityEndTime").compareTo(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())) < 0;
	}
}
