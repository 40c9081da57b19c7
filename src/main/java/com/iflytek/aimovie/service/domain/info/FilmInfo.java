/*
 * Plain serializable film record. Dates, duration and status stay as server text. votes and rating
 * are numeric and start at zero, and comingSoon starts false.
 */
package com.iflytek.aimovie.service.domain.info;

import java.io.Serializable;

/** A film (1111, 1112, 1113, 1115, 1126, 1801). */
public final class FilmInfo implements Serializable {
	public String filmName;
	public String filmId;
	public String language;
	public String filmType;
	public String filmStatus;
	public String releaseDate;
	public String underDate;
	public String director;
	public String starring;
	public String plot;
	public String image;
	public String minimage;
	public String duration;
	public String video;
	public String trailerImg;
	public String trailerDuration;
	public int votes;
	public float rating;
	public String doubanId;
	public String showingStatus;
	public boolean comingSoon;
}
