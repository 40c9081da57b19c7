/*
 * Parses one banner JSON string into type, url, desc and name; on a parse failure the exception is
 * printed, fields read before it keep their parsed values, and the rest keep their defaults of 0
 * or the empty string.
 */
package com.iflytek.aimovie.service.domain.info;

import org.json.JSONException;
import org.json.JSONObject;

public final class BannerInfo {
	public int type = 0;
	public String name = "";
	public String url = "";
	public String desc = "";

	public BannerInfo(String bannerStr) {
		try {
			JSONObject banner = new JSONObject(bannerStr);
			type = banner.getInt("type");
			url = banner.getString("url");
			desc = banner.getString("desc");
			name = banner.getString("name");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
