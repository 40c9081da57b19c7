package com.iflytek.aimovie.service.domain.request;

/**
 * 影院排片查询
 * 
 */
public final class ShowingRequest extends ServiceRequest {
	private String cinemaId = null; // 影院Id
	private String showingDateTime = null; // 放映日期
	private String hallId = null; // 放映厅Id，可选

	/**
	 * 影院排片查询
	 * methodCode = "1123"
	 * @param cinemaId
	 *            影院Id
	 * @param showingDateTime
	 *            放映时段
	 * @param hallId
	 *            放映厅Id，可选
	 */
	public ShowingRequest(String cinemaId, String showingDateTime, String hallId) {
		methodCode = "1123";

		this.cinemaId = cinemaId;
		this.showingDateTime = showingDateTime;
		this.hallId = hallId;

		addParam("cinemaId", this.cinemaId);
		addParam("showingDateTime", this.showingDateTime);
		// hallId is optional but is always added. The caller's value, empty or null, is passed
		// through.
		addParam("hallId", this.hallId);
	}

}
