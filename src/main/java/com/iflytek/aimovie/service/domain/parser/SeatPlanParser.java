/*
 * Builds a hall seat plan as a tree. The seatplan element sets the cinema and hall ids, each
 * effective element opens a ScheduleItem, each section opens a MovieZone, and seats go into the
 * open section. End tags attach a section to the current effective and an effective to the plan.
 * getSeatPlan then renumbers the first section's columns so that they start at 1.
 */
package com.iflytek.aimovie.service.domain.parser;

import com.iflytek.aimovie.service.domain.info.MovieZone;
import com.iflytek.aimovie.service.domain.info.ScheduleItem;
import com.iflytek.aimovie.service.domain.info.ScheduleList;
import com.iflytek.aimovie.service.domain.info.SeatInfo;

import java.util.ArrayList;

import org.xml.sax.Attributes;

public final class SeatPlanParser extends BaseResponse {

    private ScheduleList seatPlan = new ScheduleList();
    /**
     * Each holds the most recently opened element; it is replaced when a new one starts but not
     * cleared on an end tag.
     */
    private MovieZone currentSection = null;
    private ScheduleItem currentEffective = null;
    
    /**
     * Shifts column numbers of the first section of the first effective only. With 8 seats in
     * columns 3..10 the shift is 2, giving 1..8, and 4 seats in columns 10..13 shift by 9 to
     * 1..4. A second call finds a minimum of 1 and does nothing.
     */
    public final ScheduleList getSeatPlan() {
        //process seats
        ArrayList data = seatPlan.items;
        if (data != null && data.size() > 0) {
            ArrayList sessions = ((ScheduleItem) data.get(0)).sessions;
            if (sessions != null && sessions.size() > 0) {
                MovieZone session = (MovieZone) sessions.get(0);
                ArrayList seats = session.seatList;
                // With an empty seat list the minimum stays Integer.MAX_VALUE, but the loop below
                // then has no seats to shift.
                int[] results = getMatrix(seats);
                if (results != null && results[0] > 1) {
                    for (int i = 0; i < seats.size(); i++) {
                        SeatInfo info = (SeatInfo) seats.get(i);
                        // Subtracting min minus 1 moves the smallest column to 1 and keeps gaps:
                        // columns 4, 5 and 7 become 1, 2 and 4.
                        info.colNum = (info.colNum - (results[0] - 1));
                    }
                }
            }
        }
        
        return seatPlan;
    }
    
    // result[0]: smallest column number, result[1]: seat count
    private int[] getMatrix(ArrayList data) {
        int[] result = new int[2];
        int xSize = Integer.MAX_VALUE;
        int ySize = 0;
        
        // One pass counts the seats and keeps the smallest colNum. A seat whose columnNum failed
        // to parse holds 0, which makes the minimum 0, so no shift is made.
        for (int i = 0; i < data.size(); i++) {
            SeatInfo info = (SeatInfo) data.get(i);
            ySize++;
            if (xSize > info.colNum) {
                xSize = info.colNum;
            }
        }
        
        result[0] = xSize;
        result[1] = ySize;
        return result;
    }

    @Override
    protected final void onStartElement(String uri, Attributes attrs) {
        if (uri.equalsIgnoreCase("seatplan")) {
            seatPlan.code = attrs.getValue("cinemaId");
            seatPlan.title = attrs.getValue("hallId");
        } else if (uri.equalsIgnoreCase("effective")) {
            currentEffective = new ScheduleItem();
            currentEffective.date = attrs.getValue("date");
        } else if (uri.equalsIgnoreCase("section")) {
            currentSection = new MovieZone();
            currentSection.zoneId = attrs.getValue("id");
        } else if (uri.equalsIgnoreCase("seat")) {
            SeatInfo seatInfo = new SeatInfo();
            seatInfo.rowId = attrs.getValue("rowId");
            
            // A missing or non-numeric rowNum is caught and stored as 0 rather than stopping the
            // parse; columnNum below is handled the same way.
            try {
                seatInfo.rowNum = Integer.parseInt(attrs.getValue("rowNum"));
            } catch (Exception e) {
                seatInfo.rowNum = 0;
            }
            
            seatInfo.colId = attrs.getValue("columnId");
            
            try {
                seatInfo.colNum = Integer.parseInt(attrs.getValue("columnNum"));
            } catch (Exception e) {
                seatInfo.colNum = 0;
            }
            
            seatInfo.typeInd = attrs.getValue("typeInd");
            seatInfo.damagedFlag = attrs.getValue("damagedFlg");
            seatInfo.loveInd = attrs.getValue("loveInd");
            // A seat that arrives before any section has opened is dropped.
            if (currentSection != null) {
                currentSection.seatList.add(seatInfo);
            }
        }
    }
    
    @Override
    protected final void onEndElement(String uri) {
        // Expects each section to be nested in an effective element, and adds the section when its
        // end tag arrives, after all of its seats.
        if (uri.equalsIgnoreCase("section")) {
            currentEffective.sessions.add(currentSection);
        } else if (uri.equalsIgnoreCase("effective")) {
            seatPlan.items.add(currentEffective);            
        }
    }
}
