/*
 * Builds a list of cinemas from a list response. A "cinema" start tag opens a new CinemaInfo,
 * nested "image" tags add their urls to it, and the matching end tag appends it to the list. Tags
 * are matched ignoring case.
 */
package com.iflytek.aimovie.service.domain.parser;

import java.io.Serializable;
import java.util.ArrayList;

import org.xml.sax.Attributes;

import com.iflytek.aimovie.service.domain.info.CinemaInfo;

public final class CinemaListParser extends BaseResponse implements
		Serializable {
	private ArrayList cinemas = new ArrayList();
	private CinemaInfo currentCinema = null;

	public final ArrayList getCinemas() {
		return cinemas;
	}

	@Override
	protected final void onStartElement(String tag, Attributes atts) {
		if (tag.equalsIgnoreCase("cinema")) {
			// Region, media and synopsis attributes are not read here. The flag attributes must be
			// present, or equalsIgnoreCase throws NullPointerException.
			currentCinema = new CinemaInfo();
			currentCinema.cinemaId = atts.getValue("cinemaId");
			currentCinema.cinemaName = atts.getValue("cinemaName");
			try {
				currentCinema.hallCount = Integer.parseInt(atts
						.getValue("hallCount"));
			} catch (Exception e) {
				currentCinema.hallCount = 0;
			}
			currentCinema.address = atts.getValue("addr");
			currentCinema.driveRoute = atts.getValue("driveRoute");
			currentCinema.cinemaLinkId = atts.getValue("cinemaLinkId");
			try {
				currentCinema.longitude = Float.parseFloat(atts
						.getValue("longitude"));
			} catch (Exception e) {
				currentCinema.longitude = 0.0d;
			}
			try {
				currentCinema.latitude = Float.parseFloat(atts
						.getValue("latitude"));
			} catch (Exception e) {
				currentCinema.latitude = 0.0d;
			}
			currentCinema.supportActivity = Boolean.valueOf(atts.getValue(
					"supportActivity").equalsIgnoreCase("true"));
			currentCinema.supportFilmPass = Boolean.valueOf(atts.getValue(
					"supportFilmPass").equalsIgnoreCase("true"));
			currentCinema.supportInfo = Boolean.valueOf(atts.getValue(
					"supportInfo").equalsIgnoreCase("true"));
			currentCinema.supportOrder = Boolean.valueOf(atts.getValue(
					"supportOrder").equalsIgnoreCase("true"));
		} else if (tag.equalsIgnoreCase("image")) {
			String url = atts.getValue("url");
			if (currentCinema != null) {
				currentCinema.images.add(url);
			}
		}
	}

	@Override
	protected final void onEndElement(String tag) {
		// Adding at the end tag lets the images nested inside the cinema be collected first.
		if (tag.equalsIgnoreCase("cinema")) {
			cinemas.add(currentCinema);
		}
	}
}
