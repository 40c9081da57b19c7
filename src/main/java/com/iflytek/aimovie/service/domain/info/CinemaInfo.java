/*
 * Describes a cinema as shown in lists, filled either field by field by a parser or from a
 * CinemaDetail, and duplicated with a shallow clone that drops the bitmap.
 */
package com.iflytek.aimovie.service.domain.info;

import android.graphics.Bitmap;

import java.io.Serializable;
import java.util.ArrayList;

public final class CinemaInfo implements Serializable, Cloneable {
	public String cinemaId = "";
	public String cinemaName = "";
	public int hallCount = 0;
	public String address = "";
	public String driveRoute = "";
	public double longitude = 0.0d;
	public double latitude = 0.0d;
	public String cinemaLinkId = "";
	public Boolean supportActivity = Boolean.valueOf(false);
	public Boolean supportFilmPass = Boolean.valueOf(false);
	public Boolean supportInfo = Boolean.valueOf(false);
	public Boolean supportOrder = Boolean.valueOf(false);
	public ArrayList images = new ArrayList();
	public Bitmap bitmap = null;
	public ArrayList extraTags = null;
	public Boolean isSelected = false;

	public CinemaInfo() {

	}

	/**
	 * Only the identity, location and support flags are copied; images, bitmap, extraTags and
	 * isSelected keep their defaults.
	 */
	public CinemaInfo(CinemaDetail data) {
		super();
		this.cinemaId = data.cinemaId;
		this.cinemaName = data.cinemaName;
		this.hallCount = data.hallCount;
		this.address = data.address;
		this.driveRoute = data.driveRoute;
		this.longitude = data.longitude;
		this.latitude = data.latitude;
		this.cinemaLinkId = data.cinemaLinkId;
		this.supportActivity = data.supportActivity;
		this.supportFilmPass = data.supportFilmPass;
		this.supportInfo = data.supportInfo;
		this.supportOrder = data.supportOrder;
	}

	/**
	 * Object.clone copies fields shallowly, so the copy shares the images and extraTags lists with
	 * this object, and only bitmap is reset to null. Returns null if cloning fails.
	 */
	public final CinemaInfo copy() {
		CinemaInfo obj = null;
		try {
			obj = (CinemaInfo) super.clone();
			obj.bitmap = null;
		} catch (CloneNotSupportedException e) {
			System.out.println(e.toString());
		}
		return obj;
	}
	
	@Override
	public final Object clone() {
		return copy();
	}
}
