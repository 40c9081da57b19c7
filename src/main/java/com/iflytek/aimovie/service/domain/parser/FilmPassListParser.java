/*
 * Appends a FilmPass, built from the attributes of each filmpass element, to the list that
 * getFilmPasses returns.
 */
package com.iflytek.aimovie.service.domain.parser;

import com.iflytek.aimovie.service.domain.info.FilmPass;

import java.util.ArrayList;

import org.xml.sax.Attributes;

public final class FilmPassListParser extends BaseResponse {

    /**
     * Public as well as exposed by the getter; both give the same list, created in the
     * constructor.
     */
    public ArrayList filmPasses = null;
    
    public FilmPassListParser() {
        filmPasses = new ArrayList();
    }
    
    public final ArrayList getFilmPasses() {
        return filmPasses;
    }
    
    @Override
    protected final void onStartElement(String uri, Attributes attrs) {
        if (uri.equalsIgnoreCase("filmpass")) {
            FilmPass filmpass = new FilmPass(attrs);
            filmPasses.add(filmpass);
        }
    }
}
