package com.iflytek.aimovie.service.domain.request;

/**
 * 1114 查询城市下的影院详情信息
 */
public final class RegionFilmRequest extends ServiceRequest {
	private String regionId = null; // 区域Id
	private String filmId = null; // 影片Id

	/**
	 * 1114 查询城市下的影院详情信息 methodCode = "1114"
	 * 
	 * @param regionId
	 *            区域Id
	 * @param filmId
	 *            影片Id
	 */
	public RegionFilmRequest(String regionId, String filmId) {
		// No cache is set here, unlike the region-keyed list requests.
		methodCode = "1114";

		this.regionId = regionId;
		this.filmId = filmId;

		addParam("regionId", this.regionId);
		addParam("filmId", this.filmId);
	}
}
