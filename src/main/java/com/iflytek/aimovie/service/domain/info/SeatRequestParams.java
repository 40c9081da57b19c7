package com.iflytek.aimovie.service.domain.info;

/**
 * The showing and section whose seat states 1124 / 1804 ask for.
 */
public final class SeatRequestParams {
	public String cinemaId;
	public String cinemaLinkId;
	public String hallId;
	public String sectionId;
	public String filmId;
	public String seqNo;
	public String showDate;
	public String showTime;
}
