/*
 * Represents one published notice read from XML attributes, whose content may be a JSON payload
 * carrying an action. The constructor decodes that payload, keeps its plain content text, and
 * builds an ActivityLink only when the action is "open_act". hasActivity and performAction then
 * act on that link.
 */
package com.iflytek.aimovie.service.domain.info;

import java.io.Serializable;

import android.content.Context;

import org.json.JSONObject;
import org.xml.sax.Attributes;

import com.iflytek.aimovie.core.model.ActionPayload;
import com.iflytek.aimovie.core.model.ActivityLink;
import com.iflytek.aimovie.core.model.InformationModel;

public final class Information implements Serializable {
	public String informationId;
	public String informationTitle;
	public String informationContent;
	public String publishTime;
	public String bizType;
	public String infoType;
	public String bigImageUrl;
	public String smallImageUrl;
	private InformationModel activity = null;

	public Information(Attributes atts) {
		informationId = atts.getValue("informationId");
		informationTitle = atts.getValue("informationTitle");
		informationContent = atts.getValue("informationContent");
		publishTime = atts.getValue("publishTime");
		bizType = atts.getValue("bizType");
		infoType = atts.getValue("infoType");
		bigImageUrl = atts.getValue("bigImageUrl");
		smallImageUrl = atts.getValue("smallImageUrl");
		// The content text is parsed as a JSON object. If it is not JSON, or the action is null,
		// the exception is printed, informationContent keeps the raw attribute text, and no link
		// is set.
		try {
			JSONObject infObj = new JSONObject(informationContent);
			ActionPayload actionPayload = new ActionPayload(infObj);
			activity = actionPayload.action.equals("open_act") ? new ActivityLink(
					actionPayload.actionData) : null;
			informationContent = actionPayload.content;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final boolean hasActivity() {
		return activity != null;
	}

	public final InformationModel getActivity() {
		return activity;
	}

	/**
	 * Follows the notice's link; a notice without one does nothing.
	 */
	public final void performAction(Context context) {
		if (hasActivity())
			activity.open(context);
	}
}
