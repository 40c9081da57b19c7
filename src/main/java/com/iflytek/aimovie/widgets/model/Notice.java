/*
 * Holds a notice's title, content and three optional strings. A notice is built either from given
 * values or from JSON with the keys Title, Content, OpenMemberAndOrder, OnlyOrder and OpenMember.
 * The has-methods report which optional strings are non-empty.
 */
package com.iflytek.aimovie.widgets.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public final class Notice implements Serializable {
	public String title = "";
	public String content = "";
	public String openMemberAndOrder = "";
	public String onlyOrder = "";
	public String openMember = "";
	public Notice(String jsonStr) {
		try {
			// Malformed text throws here, so all five fields keep their empty defaults.
			JSONObject json = new JSONObject(jsonStr);
			// Keys are read in order, and a missing key throws and skips the rest. For example, if
			// OnlyOrder is absent, title, content and openMemberAndOrder are set, while onlyOrder
			// and openMember stay "".
			title = json.getString("Title");
			content = json.getString("Content");
			openMemberAndOrder = json.getString("OpenMemberAndOrder");
			onlyOrder = json.getString("OnlyOrder");
			openMember = json.getString("OpenMember");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	public Notice(String title, String content, String openMemberAndOrder, String onlyOrder, String openMember) {
		this.title = title;
		this.content = content;
		this.openMemberAndOrder = openMemberAndOrder;
		this.onlyOrder = onlyOrder;
		this.openMember = openMember;
	}
	public Notice(JSONObject json) {
		try {
			title = json.getString("Title");
			content = json.getString("Content");
			openMemberAndOrder = json.getString("OpenMemberAndOrder");
			onlyOrder = json.getString("OnlyOrder");
			openMember = json.getString("OpenMember");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	public final boolean hasOpenMemberAndOrder() {
		// Null and empty both count as absent, and so do the untouched defaults after a failed
		// parse.
		return openMemberAndOrder != null && !openMemberAndOrder.equals("");
	}
	public final boolean hasOnlyOrder() {
		return onlyOrder != null && !onlyOrder.equals("");
	}
	public final boolean hasOpenMember() {
		return openMember != null && !openMember.equals("");
	}
}
