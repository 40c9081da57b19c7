/*
 * Orders ShowingInfo objects by the natural order of getShowDateTime(). The raw Comparator casts
 * its arguments, so any other element type throws ClassCastException.
 */
package com.iflytek.aimovie.util;

import com.iflytek.aimovie.service.domain.info.ShowingInfo;

import java.util.Comparator;

public final class InfoComparator implements Comparator {

    @Override
    public final int compare(Object object1, Object object2) {
        ShowingInfo o1 = (ShowingInfo) object1;
        ShowingInfo o2 = (ShowingInfo) object2;
        return o1.getShowDateTime().compareTo(o2.getShowDateTime());
    }
}
