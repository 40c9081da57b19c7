/*
 * Owns an ARGB bitmap of at least 1 x 1, since Bitmap.createBitmap rejects zero sizes, and the
 * point it is drawn at; clear() makes the whole bitmap transparent for redrawing.
 */
package com.iflytek.aimovie.widgets;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;

/**
 * One bitmap layer of the seat map (rulers, screen, seats) and the point where HallMap draws it.
 */
final class MapLayer {
	final Bitmap bitmap;
	final PointF origin = new PointF();
	// SeatMapLayout moves origin and HallMap reads position: both name the same point.
	final PointF position = origin;

	MapLayer(HallMap map, int width, int height) {
		bitmap = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
	}

	void clear() {
		bitmap.eraseColor(Color.TRANSPARENT);
	}
}
