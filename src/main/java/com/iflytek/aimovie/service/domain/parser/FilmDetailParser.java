/*
 * Reads a film detail response. Each "film" element, matched ignoring case, becomes a new FilmInfo
 * filled from its attributes, so the last one wins, and getFilm stays null until one is seen.
 */
package com.iflytek.aimovie.service.domain.parser;

import org.xml.sax.Attributes;

import com.iflytek.aimovie.service.domain.info.FilmInfo;

public final class FilmDetailParser extends BaseResponse {
	private FilmInfo film = null;

	public final FilmInfo getFilm() {
		return film;
	}

	@Override
	protected final void onStartElement(String tag, Attributes atts) {
		if (tag.equalsIgnoreCase("film")) {
			film = new FilmInfo();
			film.filmName = atts.getValue("filmName");
			film.filmId = atts.getValue("filmId");
			film.language = atts.getValue("language");
			film.director = atts.getValue("director");
			film.starring = atts.getValue("starring");
			film.filmType = atts.getValue("filmType");
			film.plot = atts.getValue("plot");
			film.image = atts.getValue("image");
			film.minimage = atts.getValue("minimage");
			film.video = atts.getValue("video");
			film.filmStatus = atts.getValue("filmStatus");
			film.releaseDate = atts.getValue("releaseDate");
			film.underDate = atts.getValue("underDate");
			film.duration = atts.getValue("duration");
			film.trailerDuration = atts.getValue("trailerDuration");
			// votes and rating have no fallback, so a missing or non-numeric value throws out of
			// the handler, and the film keeps only the fields set above.
			film.votes = Integer.parseInt(atts.getValue("votes"));
			film.rating = Float.parseFloat(atts.getValue("rating"));
			film.doubanId = atts.getValue("DoubanId");
		}
	}
}
