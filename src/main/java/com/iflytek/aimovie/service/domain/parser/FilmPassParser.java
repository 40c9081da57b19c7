/*
 * Keeps a FilmPass built from the most recent filmpass element; it stays null until one appears,
 * and a later element replaces an earlier one.
 */
package com.iflytek.aimovie.service.domain.parser;

import com.iflytek.aimovie.service.domain.info.FilmPass;

import org.xml.sax.Attributes;

public final class FilmPassParser extends BaseResponse {

    public FilmPass filmPass = null;

    public final FilmPass getFilmPass() {
        return filmPass;
    }

    @Override
    protected final void onStartElement(String uri, Attributes attrs) {
        if (uri.equalsIgnoreCase("filmpass")) {
            filmPass = new FilmPass(attrs);
        }
    }
}
