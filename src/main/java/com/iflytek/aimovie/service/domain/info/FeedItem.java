/*
 * Wraps either an ActivityInfo or an Information as one feed entry, copying title, content and
 * image URL from it and tagging the entry "ACTIVITY" or "INFORMATION"; the reference that is not
 * used stays null.
 */
package com.iflytek.aimovie.service.domain.info;

import android.graphics.Bitmap;

import java.io.Serializable;

public final class FeedItem implements Serializable {
	private String type;
	private String title;
	private String content;
	private String imageUrl = "";
	
	public ActivityInfo activity = null;
	public Information information = null;
	public Bitmap image = null;

	/**
	 * The argument is dereferenced at once, so it must not be null; the copied strings do not
	 * follow later changes to the activity.
	 */
	public FeedItem(ActivityInfo activity) {
		super();
		this.activity = activity;
		this.type = "ACTIVITY";
		this.title = activity.title;
		this.content = activity.content;
		this.imageUrl = activity.imageUrl;
	}

	public FeedItem(Information information) {
		super();
		this.information = information;
		this.type = "INFORMATION";
		this.title = information.informationTitle;
		this.content = information.informationContent;
		this.imageUrl = information.smallImageUrl;
	}

	public final String getImageUrl() {
		return this.imageUrl;
	}

	public final String getTitle() {
		return this.title;
	}

	public final String getContent() {
		return this.content;
	}

	public final String getType() {
		return this.type;
	}

	public final ActivityInfo getActivity() {
		return this.activity;
	}

	public final Information getInformation() {
		return this.information;
	}

	/**
	 * Always false for an item built from an Information.
	 */
	public final boolean isActivityEnabled() {
		return this.activity != null ? this.activity.enabled : false;
	}
}
