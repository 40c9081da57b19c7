/*
 * Builds the 1101 hot-city request, which has no parameters and a temporary cache entry keyed by
 * the bare method code.
 */
package com.iflytek.aimovie.service.domain.request;

import android.content.Context;

/**
 * 1101 获取热点城市接口
 */
public final class RegionListRequest extends ServiceRequest {
	
	private Context context = null;  //上下文

	/**
	 * 获取热点城市接口
	 * methodCode = "1101";
	 * @param context  Context
	 */
    public RegionListRequest(Context context) {
    	methodCode = "1101";
    	
        this.context = context;

        // The key is just "1101", so every instance shares a single cache entry.
        setCacheTemp(this.context, methodCode);
    }

}
