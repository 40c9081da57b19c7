/*
 * Serializable pair of city name and id, with a toString that prints both.
 */
package com.iflytek.aimovie.service.domain.parser;

import java.io.Serializable;

public final class CityInfo implements Serializable {
	public String cityName;
	public String cityId;

	@Override
	public final String toString() {
		return "CityInfo [mCityName=" + cityName + ", mCityId=" + cityId + "]";
	}
}
