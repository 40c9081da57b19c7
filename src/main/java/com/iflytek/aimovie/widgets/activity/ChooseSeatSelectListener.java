/*
 * Receives seat selection callbacks from the hall map and reflects them in ChooseSeatActivity.
 * Picking too many seats shows a limit toast. Any other change stores the selected list on the
 * activity and writes a bar-separated row/column summary into txtViewSeatSelect. Every change
 * overwrites both the list reference and the summary text, so the latest callback always wins.
 */
package com.iflytek.aimovie.widgets.activity;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.service.domain.info.SeatInfo;
import com.iflytek.aimovie.util.DialogUtils;
import com.iflytek.aimovie.widgets.SeatSelectListener;

import java.util.Iterator;
import java.util.List;

/**
 * Mirrors the hall map's selection into the activity: it keeps the selected list and updates the
 * seat summary text.
 */
public class ChooseSeatSelectListener implements SeatSelectListener {
    final ChooseSeatActivity activity;

    public ChooseSeatSelectListener(ChooseSeatActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * The toast takes its number from ChooseSeatActivity.mMaxLimitOrderCount, the same limit given
     * to the hall map.
     */
    public void onMaxCountLimit(int max, int selectedCount) {
        String template = activity.getString(R.string.select_seat_booking_max_tip);
        // String.format fills the template's slot with the static limit, so the max and
        // selectedCount arguments of the callback never change the message.
        String msg = String.format(template, ChooseSeatActivity.mMaxLimitOrderCount);

        DialogUtils.showShortToast(activity, msg);
    }

    public void onSeatChanged(List selectedSeats) {
        // The same list reference is kept; gotoBooking reads it later.
        activity.mSelectedSeats = selectedSeats;
        if (selectedSeats.size() > 0) {
            // Starts empty so the loop can put a bar before every seat in the same way.
            String strSeatDesc = "";
            Iterator iselectedSeat = selectedSeats.iterator();
            while (iselectedSeat.hasNext()) {
                // Raw iterator over an untyped list; an element that is not a SeatInfo fails here
                // with ClassCastException.
                SeatInfo seat = (SeatInfo) iselectedSeat.next();
                // Take R and C as the row and column strings. Seats (5,8) and (5,9) build
                // "|5R8C|5R9C".
                strSeatDesc = new StringBuilder(String.valueOf(strSeatDesc)).append("|").append(seat.rowId).append(activity
                        .getResources().getString(R.string.row)).append(seat.colId).append(activity.getResources()
                        .getString(R.string.column)).toString();
            }

            // Drops the leading bar, so the example becomes "5R8C|5R9C".
            if (strSeatDesc.length() > 0)
                strSeatDesc = strSeatDesc.substring(1);
            activity.txtViewSeatSelect.setText(strSeatDesc);
        } else {
            // An empty list shows the fixed no-selection text instead of an empty summary.
            activity.txtViewSeatSelect.setText(R.string.select_seat_no);
        }

    }
}
