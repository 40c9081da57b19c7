/*
 * Collects information elements into a list, each wrapped in an Information built from its
 * attributes, and getInformations returns that list as it grows.
 */
package com.iflytek.aimovie.service.domain.parser;

import com.iflytek.aimovie.service.domain.info.Information;

import java.util.ArrayList;

import org.xml.sax.Attributes;

public final class InformationListParser extends BaseResponse {

    private ArrayList informations = new ArrayList();
    
    public final ArrayList getInformations() {
        return informations;
    }
    
    @Override
    protected final void onStartElement(String uri, Attributes attrs) {
        if (uri.equalsIgnoreCase("information")) {
            Information information = new Information(attrs);
            informations.add(information);
        }
    }
}
