/*
 * A SeatSelectListener whose two callbacks return at once; the hallMap reference it keeps is never
 * read here.
 */
package com.iflytek.aimovie.widgets;

import java.util.List;

/**
 * The hall map's listener until the screen sets its own: it ignores every change.
 */
final class DefaultHallMapListener implements SeatSelectListener {
	final HallMap hallMap;

	DefaultHallMapListener(HallMap hallMap) {
		this.hallMap = hallMap;
	}

	public void onSeatChanged(List selectSeat) {
	}

	public void onMaxCountLimit(int uiMax, int uiRemain) {
	}
}
