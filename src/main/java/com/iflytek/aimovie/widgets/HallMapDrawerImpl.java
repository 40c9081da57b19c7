/*
 * Implements HallMapDrawer with one shared anti-aliased Paint, so each painting method sets the
 * colour it needs before drawing. Free normal seats are green, love and couple seats pink, and any
 * selected seat orange; unavailable seats use a drawable loaded once from a resource id. Text is
 * centred on its x coordinate at the hall map's seat font size, and every position is derived from
 * HallMap's seat size and spacing constants.
 */
package com.iflytek.aimovie.widgets;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.iflytek.aimovie.service.domain.info.SeatInfo;

import java.util.Map;
import java.util.TreeMap;

/**
 * Draws seats as coloured squares by state (free, picked, love/couple), unavailable seats with the
 * drawable the screen chose, the screen strip and the rulers.
 */
final class HallMapDrawerImpl implements HallMapDrawer {
	final HallMap hallMap;
	final Drawable unavailable;
	final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	/**
	 * The unavailable drawable is loaded once here and reused for every unavailable seat with new
	 * bounds.
	 */
	HallMapDrawerImpl(HallMap hallMap, int unavailableResId) {
		this.hallMap = hallMap;
		unavailable = hallMap.getResources().getDrawable(unavailableResId);
		paint.setTextSize(hallMap.SEAT_FONT_SIZE);
		paint.setTextAlign(Paint.Align.CENTER);
	}

	private void fill(Canvas canvas, RectF rect, int color) {
		paint.setColor(color);
		canvas.drawRect(rect, paint);
	}

	public void drawUnavailableSeat(Canvas canvas, RectF rect) {
		// Drawable bounds are integers, so the float cell is rounded into a new Rect on each call.
		Rect bounds = new Rect();
		rect.round(bounds);
		unavailable.setBounds(bounds);
		unavailable.draw(canvas);
	}

	public void drawLoveSeat(SeatInfo seat, Canvas canvas, RectF rect) {
		fill(canvas, rect, seat.isSelected() ? Color.rgb(255, 140, 0) : Color.rgb(255, 105, 180));
	}

	public void drawCoupleSeat(SeatInfo seat, Canvas canvas, RectF rect) {
		drawLoveSeat(seat, canvas, rect);
	}

	public void drawNormalSeat(SeatInfo seat, Canvas canvas, RectF rect) {
		fill(canvas, rect, seat.isSelected() ? Color.rgb(255, 140, 0) : Color.rgb(60, 179, 113));
	}

	public void drawScreen(Canvas canvas, String cinemaName, String hallName) {
		canvas.drawColor(Color.DKGRAY);
		paint.setColor(Color.WHITE);
		// Baseline at half the screen height plus half the font size, e.g. SEAT_SCREEN_H 40 and
		// SEAT_FONT_SIZE 12 give 20 + 6 = 26.
		canvas.drawText(cinemaName + " " + hallName, canvas.getWidth() / 2,
				hallMap.SEAT_SCREEN_H / 2 + hallMap.SEAT_FONT_SIZE / 2, paint);
	}

	public void drawSeatBackground(Canvas canvas) {
		canvas.drawColor(Color.rgb(245, 245, 245));
	}

	public void drawRowRuler(Canvas canvas, TreeMap labels, int originRow) {
		paint.setColor(Color.BLACK);
		for (Map.Entry entry : (java.util.Set<Map.Entry>) labels.entrySet()) {
			// Rows are counted from originRow, each step SEAT_H + ROW_SPACING, then COL_SPACING
			// and SEAT_H are added; e.g. key 3, origin 1, SEAT_H 30, both spacings 5: 2 * 35 + 5 +
			// 30 = 105. A non-Integer key throws ClassCastException.
			int y = ((Integer) entry.getKey() - originRow) * (hallMap.SEAT_H + hallMap.ROW_SPACING)
					+ hallMap.COL_SPACING + hallMap.SEAT_H;
			canvas.drawText(String.valueOf(entry.getValue()), hallMap.SEAT_RULER_LEFT_W / 2, y, paint);
		}
	}

	public void drawColumnRuler(Canvas canvas, TreeMap labels, int originCol) {
		paint.setColor(Color.BLACK);
		for (Map.Entry entry : (java.util.Set<Map.Entry>) labels.entrySet()) {
			// Columns step SEAT_W + COL_SPACING from originCol, then ROW_SPACING and half a seat
			// width put the centred text mid-cell; e.g. key 4, origin 1, SEAT_W 30, spacings 5: 3
			// * 35 + 5 + 15 = 125.
			int x = ((Integer) entry.getKey() - originCol) * (hallMap.SEAT_W + hallMap.COL_SPACING)
					+ hallMap.ROW_SPACING + hallMap.SEAT_W / 2;
			// The column labels' baseline sits 4 px above the bottom of the top ruler.
			canvas.drawText(String.valueOf(entry.getValue()), x, hallMap.SEAT_RULER_TOP_H - 4, paint);
		}
	}
}
