/*
 * Builds the 1113 film-detail request and gives it a normal cache entry keyed by method code and
 * film id. Its saveResponse override stores only successful responses.
 */
package com.iflytek.aimovie.service.domain.request;

import android.content.Context;

import com.iflytek.aimovie.service.domain.parser.BaseResponse;

/**
 * 1113 查询影片详细信息
 */
public final class FilmDetailRequest extends ServiceRequest {
    private String filmId = null; // 影片Id

    //查询指定影片的详细信息
    //methodCode = "1113"
    public FilmDetailRequest(Context context, String filmId) {
        methodCode = "1113";

        this.filmId = filmId;
        addParam("filmId", this.filmId);

        // The cache key joins the method code and film id with an underscore; for example, filmId
        // "42" gives "1113_42".
        setCacheNormal(context, methodCode + "_" + filmId);
    }

    //保存
    @Override
    public final void saveResponse(BaseResponse response) {
        // 结果缓存数据
        if (cache != null && cacheKey != null && response.isSuccess()) {
            // A response is cached only when the cache and key both exist and the response reports
            // success.
            cache.put(cacheKey, response);
        }
    }
}
