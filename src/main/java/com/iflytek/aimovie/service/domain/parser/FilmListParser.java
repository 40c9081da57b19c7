/*
 * Turns each film element of a response into a FilmInfo and appends it to the list that getFilms
 * returns. Most attributes are copied as strings, votes is parsed as an int and rating as a float,
 * and DoubanId is read with a capital D.
 */
package com.iflytek.aimovie.service.domain.parser;

import com.iflytek.aimovie.service.domain.info.FilmInfo;

import java.io.Serializable;
import java.util.ArrayList;

import org.xml.sax.Attributes;

public final class FilmListParser extends BaseResponse implements Serializable {

    private ArrayList films = new ArrayList();
    
    public final ArrayList getFilms() {
        return films;
    }

    @Override
    protected final void onStartElement(String uri, Attributes attrs) {
        if (uri.equalsIgnoreCase("film")) {
            FilmInfo film = new FilmInfo();
            film.filmName = attrs.getValue("filmName");
            film.filmId = attrs.getValue("filmId");
            film.language = attrs.getValue("language");
            film.filmType = attrs.getValue("filmType");
            film.filmStatus = attrs.getValue("filmStatus");
            film.releaseDate = attrs.getValue("releaseDate");
            film.director = attrs.getValue("director");
            film.starring = attrs.getValue("starring");
            film.minimage = attrs.getValue("minimage");
            film.duration = attrs.getValue("duration");
            film.video = attrs.getValue("video");
            film.trailerImg = attrs.getValue("trailerImg");
            // 预告片时长
            film.trailerDuration = attrs.getValue("trailerDuration");
            // Both numeric parses run before films.add, so a missing or non-numeric votes or
            // rating throws out of this method and that film is never added.
            film.votes = Integer.parseInt(attrs.getValue("votes"));
            film.rating = Float.parseFloat(attrs.getValue("rating"));
            // 豆瓣影片ID
            film.doubanId = attrs.getValue("DoubanId");
            films.add(film);
        }
    }
}
