/*
 * Reads a show's seats into a TagInfo. The showSeats element puts the cinema and hall ids into
 * name and value, each section element opens a TagList, and each seat becomes a KeyValue from row
 * id to column id in the open section.
 */
package com.iflytek.aimovie.service.domain.parser;

import com.iflytek.aimovie.service.domain.info.KeyValue;
import com.iflytek.aimovie.service.domain.info.TagInfo;
import com.iflytek.aimovie.service.domain.info.TagList;

import java.io.Serializable;

import org.xml.sax.Attributes;

public final class ShowSeatsParser extends BaseResponse
        implements Serializable {

    private TagInfo showSeats = new TagInfo();
    private TagList currentSection;

    
    public final TagInfo getShowSeats() {
        return showSeats;
    }

    @Override
    protected final void onStartElement(String uri, Attributes attrs) {
        if (uri.equalsIgnoreCase("showSeats")) {
            showSeats.name = attrs.getValue("cinemaId");
            showSeats.value = attrs.getValue("hallId");
        } else if (uri.equalsIgnoreCase("section")) {
            currentSection = new TagList();
            currentSection.label = attrs.getValue("id");
        } else if (uri.equalsIgnoreCase("seat")) {
            KeyValue seatInfo = new KeyValue();
            seatInfo.key = attrs.getValue("rowId");
            seatInfo.value = attrs.getValue("columnId");
            // Seats that come before the first section are dropped.
            if (currentSection != null) {
                currentSection.items.add(seatInfo);
            }
        }
    }

    @Override
    protected final void onEndElement(String uri) {
        if (uri.equalsIgnoreCase("section")) {
            // Assigned on every section end tag, so with several sections only the last one
            // remains in showSeats.
            showSeats.tagList = currentSection;
        }
    }
}
