/*
 * Declares the drawing steps a seat map needs: one per seat kind, each given the seat's cell
 * rectangle, plus the screen strip, the seat background and the two rulers.
 */
package com.iflytek.aimovie.widgets;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.iflytek.aimovie.service.domain.info.SeatInfo;

import java.util.TreeMap;

/**
 * Paints the parts of the seat map onto the layers' canvases.
 */
interface HallMapDrawer {
	void drawUnavailableSeat(Canvas canvas, RectF rect);

	void drawLoveSeat(SeatInfo seat, Canvas canvas, RectF rect);

	void drawCoupleSeat(SeatInfo seat, Canvas canvas, RectF rect);

	void drawNormalSeat(SeatInfo seat, Canvas canvas, RectF rect);

	void drawScreen(Canvas canvas, String cinemaName, String hallName);

	void drawSeatBackground(Canvas canvas);

	/**
	 * The implementation casts each label key to Integer as a row index and places rows relative
	 * to originRow.
	 */
	void drawRowRuler(Canvas canvas, TreeMap labels, int originRow);

	void drawColumnRuler(Canvas canvas, TreeMap labels, int originCol);
}
