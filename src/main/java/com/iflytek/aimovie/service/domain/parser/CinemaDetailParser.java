/*
 * Reads a cinema detail response. Each "cinema" element, matched ignoring case, becomes a fresh
 * CinemaDetail filled from its attributes, so a later one replaces an earlier one, and
 * getCinemaDetail stays null until one is seen.
 */
package com.iflytek.aimovie.service.domain.parser;

import org.xml.sax.Attributes;

import com.iflytek.aimovie.service.domain.info.CinemaDetail;

public final class CinemaDetailParser extends BaseResponse {
	private CinemaDetail cinemaDetail = null;

	public final CinemaDetail getCinemaDetail() {
		return cinemaDetail;
	}

	@Override
	protected final void onStartElement(String tag, Attributes atts) {
		if (tag.equalsIgnoreCase("cinema")) {
			cinemaDetail = new CinemaDetail();
			cinemaDetail.cinemaId = atts.getValue("cinemaId");
			cinemaDetail.cinemaName = atts.getValue("cinemaName");
			// A missing or non-numeric hall count becomes 0 instead of failing the parse.
			try {
				cinemaDetail.hallCount = Integer.parseInt(atts
						.getValue("hallCount"));
			} catch (Exception e) {
				cinemaDetail.hallCount = 0;
			}
			cinemaDetail.regionId = atts.getValue("regionId");
			cinemaDetail.address = atts.getValue("addr");
			cinemaDetail.image = atts.getValue("image");
			cinemaDetail.minimage = atts.getValue("minimage");
			cinemaDetail.video = atts.getValue("video");
			cinemaDetail.synopsis = atts.getValue("synopsis");
			cinemaDetail.driveRoute = atts.getValue("driveRoute");
			cinemaDetail.cinemaLinkId = atts.getValue("cinemaLinkId");
			// Coordinates are parsed as float and widened to double, so only about seven
			// significant digits survive; a missing or bad value becomes 0.
			try {
				cinemaDetail.longitude = Float.parseFloat(atts
						.getValue("longitude"));
			} catch (Exception e) {
				cinemaDetail.longitude = 0.0d;
			}
			try {
				cinemaDetail.latitude = Float.parseFloat(atts
						.getValue("latitude"));
			} catch (Exception e) {
				cinemaDetail.latitude = 0.0d;
			}
			// Each flag is true only for "true" in any case; an absent flag attribute throws
			// NullPointerException, which this method does not catch.
			cinemaDetail.supportActivity = Boolean.valueOf(atts.getValue(
					"supportActivity").equalsIgnoreCase("true"));
			cinemaDetail.supportFilmPass = Boolean.valueOf(atts.getValue(
					"supportFilmPass").equalsIgnoreCase("true"));
			cinemaDetail.supportInfo = Boolean.valueOf(atts.getValue(
					"supportInfo").equalsIgnoreCase("true"));
			cinemaDetail.supportOrder = Boolean.valueOf(atts.getValue(
					"supportOrder").equalsIgnoreCase("true"));
		}
	}
}
