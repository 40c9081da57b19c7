/*
 * Turns each film element, matched in any letter case, into a FilmInfo built from its attributes,
 * and appends it to the films list in document order. Only element starts are handled, so text
 * inside film elements is ignored.
 */
package com.iflytek.aimovie.service.domain.parser;

import com.iflytek.aimovie.service.domain.info.FilmInfo;

import java.io.Serializable;
import java.util.ArrayList;

import org.xml.sax.Attributes;

public final class FilmListResponse extends BaseResponse implements Serializable
{
    /**
     * Not cleared between parses, so reusing one response appends to the earlier films.
     */
    private ArrayList films;

    public FilmListResponse()
    {
        super();

        films = new ArrayList();
    }

    public final ArrayList getFilms() { return films; }

    @Override
    protected final void onStartElement(String localName, Attributes attributes)
    {
        if (localName.equalsIgnoreCase("film")) {
            FilmInfo filmInfo = new FilmInfo();
            filmInfo.filmName = attributes.getValue("filmName");
            filmInfo.filmId = attributes.getValue("filmId");
            filmInfo.language = attributes.getValue("language");
            filmInfo.filmType = attributes.getValue("filmType");
            filmInfo.filmStatus = attributes.getValue("filmStatus");
            filmInfo.releaseDate = attributes.getValue("releaseDate");
            filmInfo.director = attributes.getValue("director");
            filmInfo.starring = attributes.getValue("starring");
            filmInfo.minimage = attributes.getValue("minimage");
            filmInfo.duration = attributes.getValue("duration");
            filmInfo.video = attributes.getValue("video");
            filmInfo.trailerImg = attributes.getValue("trailerImg");
            filmInfo.trailerDuration = attributes.getValue("trailerDuration");
            // votes and rating must be present and numeric. Otherwise the exception stops the
            // parse, parseXml returns false, and films read before it stay in the list.
            filmInfo.votes = Integer.parseInt(attributes.getValue("votes"));

            filmInfo.rating = Float.parseFloat(attributes.getValue("rating"));
            filmInfo.doubanId = attributes.getValue("DoubanId");

            films.add(filmInfo);
        }
    }
}

/* EOF */
