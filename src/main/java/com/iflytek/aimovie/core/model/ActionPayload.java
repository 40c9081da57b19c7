/*
 * Copies three strings out of a JSONObject at construction. optString returns "" for a missing
 * key, so no field is null.
 */
package com.iflytek.aimovie.core.model;

import org.json.JSONObject;

/** The JSON of an information item's content: {"action":..., "actionData":..., "content":...}. */
public final class ActionPayload {
	public final String action;
	public final String actionData;
	public final String content;

	public ActionPayload(JSONObject json) {
		action = json.optString("action");
		actionData = json.optString("actionData");
		content = json.optString("content");
	}
}
