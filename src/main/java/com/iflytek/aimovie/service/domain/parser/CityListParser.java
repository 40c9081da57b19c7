/*
 * Collects each "city" element, matched ignoring case, into a list of CityInfo in document order,
 * reading its cityId and cityName attributes; other elements are ignored.
 */
package com.iflytek.aimovie.service.domain.parser;

import java.util.ArrayList;

import org.xml.sax.Attributes;

public final class CityListParser extends BaseResponse {
	private ArrayList cities = new ArrayList();

	public final ArrayList getCities() {
		return cities;
	}

	@Override
	protected final void onStartElement(String tag, Attributes atts) {
		if (tag.equalsIgnoreCase("city")) {
			CityInfo cityInfo = new CityInfo();
			cityInfo.cityId = atts.getValue("cityId");
			cityInfo.cityName = atts.getValue("cityName");
			cities.add(cityInfo);
		}
	}
}
