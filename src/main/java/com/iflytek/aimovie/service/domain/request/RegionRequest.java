/*
 * Builds a method 1103 request for one region and caches its result in the temp cache under
 * "1103_" plus the region id.
 */
package com.iflytek.aimovie.service.domain.request;

import android.content.Context;

public final class RegionRequest extends ServiceRequest {

	private String regionId = null;

	public RegionRequest(Context context, String regionId) {
		methodCode = "1103";

		this.regionId = regionId;
		addParam("regionId", this.regionId);
		// 设置cache。cacheKey=1103_城市ID
		setCacheTemp(context, "1103_" + regionId);
	}
}
