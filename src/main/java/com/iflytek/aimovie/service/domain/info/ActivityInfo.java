/*
 * Holds one activity's display fields, most kept as raw strings, and turns an activity JSON
 * document into per-status button and tip texts. parseActivity reads the poster URL, stores each
 * entry of the "Activity" array under its ActivityStatus as a confirm/cancel/tip triple in
 * activityMap, then builds a Notice from the rights object. The static getters read those triples
 * back from a list taken out of the map, and the numeric getters parse maxCount, minCount and
 * remaining on every call.
 */
package com.iflytek.aimovie.service.domain.info;

import android.graphics.Bitmap;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.iflytek.aimovie.widgets.model.Notice;

public final class ActivityInfo implements Serializable {
	public String id;
	public String title;
	public String subtitle;
	public Integer sortOrder;
	public String type;
	public String startTime;
	public String endTime;
	public String minCount;
	public String maxCount;
	public String remaining;
	public String reserved;
	public String status;
	public String location;
	public String ruleTime;
	public String ruleText;
	public String ruleLink;
	public String content;
	public String imageUrl;
	public Bitmap posterImage = null;
	public Bitmap rightsImage = null;
	public boolean isRecommended = false;
	public boolean enabled = false;
	public String remark = "";
	public boolean isNew = false;
	public boolean isHot = false;
	
	// activity status -> [confirm text, cancel text, tip text]
	public Map activityMap = new HashMap();
	private Notice rights = null;
	public String posterUrl = "";
	public String ticketPrice;
	public int integralPrice;
	public String cinemaId;
	public String cinemaName;
	public String isGift;
	public String giftContent;
	public String filmName;
	public String filmId;
	public String largeImageUrl;
	public String smallImageUrl;
	public boolean onlyMember;
	public boolean enableOpeningMember = false;
	public boolean zeroPanicBuying = false;
	public boolean favorite;
	public String lotteryIID;
	public boolean expired;
	public String redirectUrl;
	public String sponsor;
	public String joinNeeds;
	public String tips;
	public Integer activityCount;

	/**
	 * Reads index 0 of a status list; getCancelText reads index 1 and getTipText index 2, because
	 * parseActivity appends the three texts in that order.
	 */
	public static String getConfirmText(List actionList) {
		return (String) actionList.get(0);
	}

	public static String getCancelText(List actionList) {
		return (String) actionList.get(1);
	}

	public static String getTipText(List actionList) {
		return (String) actionList.get(2);
	}

	/**
	 * Integer.parseInt throws NumberFormatException when the field is null or not a whole number,
	 * and nothing here catches it.
	 */
	public final Integer getMaxCount() {
		return Integer.parseInt(maxCount);
	}

	public final Integer getMinCount() {
		return Integer.parseInt(minCount);
	}

	public final Integer getRemaining() {
		return Integer.parseInt(remaining);
	}

	/**
	 * Null or empty input returns at once and leaves every field as it was; the map is never
	 * cleared, so a second call adds to what the first one stored.
	 */
	@SuppressWarnings("unchecked")
	public final void parseActivity(String jsonStr) {
		if (jsonStr == null || jsonStr.equals("")) {
			return;
		}
		try {
			JSONObject jsonObj = new JSONObject(jsonStr);
			posterUrl = jsonObj.getString("PosterUrl");
			JSONArray activityArr = jsonObj.getJSONArray("Activity");
			int count = activityArr.length();
			for (int i = 0; i < count; i++) {
				JSONObject actionObj = activityArr.getJSONObject(i);
				String activityStatus = actionObj.getString("ActivityStatus");
				String btnConfim = actionObj.getString("BtnConfim");
				String btnCancel = actionObj.getString("BtnCancel");
				String tipContent = actionObj.getString("TipContent");
				// A repeated status appends a second triple to the same list rather than replacing
				// it: two entries with status "1" leave six strings there, and the getters still
				// return the first entry's texts.
				if (!activityMap.containsKey(activityStatus)) {
					activityMap.put(activityStatus, new ArrayList());
				}
				List actionList = (List) activityMap.get(activityStatus);
				actionList.add(btnConfim);
				actionList.add(btnCancel);
				actionList.add(tipContent);
			}
			// getJSONObject throws when the key is absent, which lands in the catch below;
			// posterUrl and the status triples already stored remain.
			JSONObject activityRightsBenefits = jsonObj
					.getJSONObject("ActivityRightsBenefits");
			if (activityRightsBenefits != null) {
				rights = new Notice(activityRightsBenefits);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	public final Map getActivityMap() {
		return activityMap;
	}
	
	public final Notice getRights() {
		return rights;
	}
}
