/*
 * Plain holder of the text keys that identify one showing; every field starts null until the
 * caller sets it.
 */
package com.iflytek.aimovie.service.domain.info;

/** The showing whose seats are asked for (1124 sold seats, 1804 free seats). */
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
