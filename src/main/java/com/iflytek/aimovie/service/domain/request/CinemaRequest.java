/*
 * Builds a method 1104 request for one cinema and caches its result in the temp cache, under a
 * separate key for each cinema.
 */
package com.iflytek.aimovie.service.domain.request;

import android.content.Context;

public final class CinemaRequest extends ServiceRequest {

	private String cinemaId = null;

	public CinemaRequest(Context context, String cinemaId) {
		methodCode = "1104";

		// A null id gives the cache key "1104_null" and an empty cinemaId attribute.
		this.cinemaId = cinemaId;
		addParam("cinemaId", this.cinemaId);

		// 设置cache。cacheKey=1104_影院ID
		setCacheTemp(context, "1104_" + this.cinemaId);
	}
}
