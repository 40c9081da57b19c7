/*
 * Plain serializable cinema record. The support flags are Boolean objects, so they start null
 * rather than false and need a null check before unboxing. The coordinates start at 0.
 */
package com.iflytek.aimovie.service.domain.info;

import java.io.Serializable;

/** A cinema's detail (1104). */
public final class CinemaDetail implements Serializable {
	public String cinemaId;
	public String cinemaName;
	public int hallCount;
	public String regionId;
	public String address;
	public String image;
	public String minimage;
	public String video;
	public String synopsis;
	public String driveRoute;
	public String cinemaLinkId;
	public double longitude;
	public double latitude;
	public Boolean supportActivity;
	public Boolean supportFilmPass;
	public Boolean supportInfo;
	public Boolean supportOrder;
}
