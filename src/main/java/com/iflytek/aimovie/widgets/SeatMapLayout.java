/*
 * Lays out and draws a cinema seat map as four bitmap layers (row ruler, column ruler, screen,
 * seats), and handles seat selection and panning. The constructor scans the seats once for row and
 * column bounds and ruler labels, then sizes the layers and pan limits from the hall view's size.
 * drawAll paints every layer once. After that, selectSeat and applySeatState repaint single seats,
 * and panBy moves all layer origins together and asks the hall view to redraw.
 */
package com.iflytek.aimovie.widgets;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;

import com.iflytek.aimovie.service.domain.info.KeyValue;
import com.iflytek.aimovie.service.domain.info.SeatInfo;
import com.iflytek.aimovie.service.domain.info.TagInfo;
import com.iflytek.aimovie.util.Logger;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ArrayBlockingQueue;

final class SeatMapLayout {
	
	int originRow = 0, originCol = 0;
	int maxCol, maxRow;
	int minCol, minRow;
	private int gridWidth, gridHeight;
	private PointF panMin = new PointF(), panMax = new PointF();
	private Boolean drawn = false;
	final HallMap hallMap;

	private Comparator keyOrder = new KeyOrderComparator(this);

	private TreeMap rowLabels = new TreeMap(keyOrder);
	private TreeMap colLabels = new TreeMap(keyOrder);

	MapLayer rowRuler = null;
	MapLayer colRuler = null;
	MapLayer screenLayer = null;
	MapLayer seatLayer = null;

	private List seats = null;
	List selectedSeats = new ArrayList();
	
	public SeatMapLayout(HallMap map, List seats, boolean canSelect) {
		hallMap = map;
		this.seats = seats;
		// The first seat replaces these bounds; with no seats they stay at 10000 and 0.
		minRow = 10000;
		minCol = 10000;
		maxRow = 0;
		maxCol = 0;
		for (SeatInfo info : (List<SeatInfo>) seats) {
			// With selection off, every seat is marked sold, so selectSeat rejects it and drawSeat
			// paints it as unavailable.
			info.saled = !canSelect;
			minRow = Math.min(minRow, info.rowNum);
			minCol = Math.min(minCol, info.colNum);
			maxRow = Math.max(maxRow, info.rowNum);
			maxCol = Math.max(maxCol, info.colNum);
			if (!rowLabels.containsKey(info.rowNum)) {
				rowLabels.put(info.rowNum, info.rowId);
			}
			if (!colLabels.containsKey(info.colNum)) {
				colLabels.put(info.colNum, info.colId);
			}
		}
		// 列标号从中间向两侧编号, 列数为奇数时中间一列标为“中心”
		int size = colLabels.size(), half = size / 2;
		// Example: 5 columns give half 2 and the labels 2, 1, 中心, 1, 2, while 4 columns skip zero
		// and give 2, 1, 1, 2, so the queue holds exactly size labels. With no seats the capacity
		// is zero, which ArrayBlockingQueue rejects with IllegalArgumentException.
		Boolean evenCount = (size == half * 2);
		Queue labels = new ArrayBlockingQueue<String>(size);
		for (int z = -half; z <= half; z++) {
			if (z < 0) {
				labels.offer(Math.abs(z) + "");
			} else if (z == 0) {
				if (!evenCount) {
					labels.offer("中心");
				}
			} else {
				labels.offer(z + "");
			}
		}
		for (Map.Entry entry : (Set<Map.Entry>) colLabels.entrySet()) {
			entry.setValue((String) labels.poll());
		}
		originCol = minCol;
		originRow = minRow;
		// Example: columns 1 to 10 with SEAT_W 30 and COL_SPACING 6 give 10 * 36 = 360, and gaps
		// in the numbering still take space.
		gridWidth = (maxCol - minCol + 1) * (map.SEAT_W + map.COL_SPACING);
		gridHeight = (maxRow - minRow + 1) * (map.SEAT_H + map.ROW_SPACING);
		int vw = map.getWidth() - map.SEAT_RULER_LEFT_W;
		int vh = map.getHeight() - map.SEAT_RULER_TOP_H;
		// panMin.x reduces to min(width - gridWidth, SEAT_RULER_LEFT_W). When the grid fits beside
		// the row ruler it equals panMax.x, so horizontal panning has no room.
		panMin.set(Math.min(vw - gridWidth + map.SEAT_RULER_LEFT_W,
				map.SEAT_RULER_LEFT_W),
				Math.min(vh - gridHeight + map.SEAT_RULER_TOP_H
						- map.SEAT_SCREEN_H, map.SEAT_RULER_TOP_H));
		Logger.logInfo("devlog", map.SEAT_SCREEN_H + "使用");
		panMax.set(map.SEAT_RULER_LEFT_W, map.SEAT_RULER_TOP_H
				+ map.SEAT_SCREEN_H);
		rowRuler = new MapLayer(map, map.SEAT_RULER_LEFT_W, gridHeight);
		rowRuler.origin.set(0, map.SEAT_RULER_TOP_H + map.SEAT_SCREEN_H);
		// Starts the grid halfway between panMin.x and zero: width 480, SEAT_RULER_LEFT_W 40 and
		// gridWidth 720 give panMin.x -240 and left -120; a fitting grid gets panMin.x.
		float left = Math.max(panMin.x / 2, panMin.x);
		colRuler = new MapLayer(map, gridWidth, map.SEAT_RULER_TOP_H);
		colRuler.origin.set(left, 0);
		screenLayer = new MapLayer(map, gridWidth, map.SEAT_SCREEN_H);
		screenLayer.origin.set(left, map.SEAT_RULER_TOP_H);
		seatLayer = new MapLayer(map, gridWidth, gridHeight);
		seatLayer.origin.set(left, map.SEAT_RULER_TOP_H + map.SEAT_SCREEN_H);
	}

	private void drawSeat(SeatInfo seat) {
		Canvas canvas = new Canvas(seatLayer.bitmap);
		PointF pt = new PointF((seat.colNum - originCol)
				* (hallMap.SEAT_W + hallMap.COL_SPACING) + hallMap.ROW_SPACING,
				(seat.rowNum - originRow)
						* (hallMap.SEAT_H + hallMap.ROW_SPACING)
						+ hallMap.COL_SPACING);
		RectF rc = new RectF(pt.x, pt.y, pt.x + hallMap.SEAT_W, pt.y
				+ hallMap.SEAT_H);
		// Sold and damaged checks come first, so these seats draw as unavailable even when they
		// are love or couple seats.
		if (seat.saled) {
			hallMap.mHallMapDrawer.drawUnavailableSeat(canvas, rc);
		} else if (seat.isDamaged()) {
			hallMap.mHallMapDrawer.drawUnavailableSeat(canvas, rc);
		} else if (seat.isLove()) {
			hallMap.mHallMapDrawer.drawLoveSeat(seat, canvas, rc);
		} else if (seat.isCouple()) {
			hallMap.mHallMapDrawer.drawCoupleSeat(seat, canvas, rc);
		} else {
			hallMap.mHallMapDrawer.drawNormalSeat(seat, canvas, rc);
		}
	}

	/**
	 * Linear scan that returns the first seat at the position, or null when none sits there.
	 */
	private SeatInfo findSeat(int rowNum, int colNum) {
		for (Iterator iterator = seats.iterator(); iterator.hasNext();) {
			SeatInfo seatInfo = (SeatInfo) iterator.next();
			if (seatInfo.rowNum == rowNum && seatInfo.colNum == colNum) {
				return seatInfo;
			}
		}
		return null;
	}

	private void toggleSeat(SeatInfo seat) {
		if (seat.selected) {
			seat.selected = false;
			selectedSeats.remove(seat);
		} else {
			seat.selected = true;
			selectedSeats.add(seat);
		}
		drawSeat(seat);
	}

	public final Boolean selectSeat(int intRow, int intCol) {

		// Out-of-range, empty, sold or damaged positions return false without calling the
		// listener.
		if (intRow < minRow || intRow > maxRow) {
			return false;
		}

		if (intCol < minCol || intCol > maxCol) {
			return false;
		}

		// 根据位置找到选择的座位
		SeatInfo seat = findSeat(intRow, intCol);
		if (seat == null) {
			return false;
		}

		if (seat.isSaled()) {
			return false;
		}

		if (seat.isDamaged()) {
			return false;
		}

		// Remaining selections, never below zero; SEAT_MAX_COUNT 4 with 3 selected gives 1.
		int maxSelect = Math.max(0, hallMap.SEAT_MAX_COUNT
				- selectedSeats.size());

		if (!seat.isPreferred()) {

			// Deselecting is always allowed; a new selection needs a free slot, otherwise
			// onMaxCountLimit reports the maximum and the remaining count.
			if (!seat.isSelected() && maxSelect <= 0) {
				hallMap.mHallMapListener.onMaxCountLimit(hallMap.SEAT_MAX_COUNT,
						maxSelect);
				return false;
			}

			toggleSeat(seat);

		} else {

			SeatInfo seat1 = null, seat2 = null;

			// A love seat pairs with the seat to its right; any other preferred seat pairs with
			// the seat to its left.
			if (seat.isLove()) { // 情侣座位
				seat1 = seat;
				seat2 = findSeat(seat.rowNum, seat.colNum + 1);
			} else {
				seat1 = findSeat(seat.rowNum, seat.colNum - 1);
				seat2 = seat;
			}

			// With no partner at that position, the seat is toggled alone under the single-seat
			// limit.
			if (seat1 == null || seat2 == null) {
				if (!seat.isSelected() && maxSelect <= 0) {
					hallMap.mHallMapListener.onMaxCountLimit(
							hallMap.SEAT_MAX_COUNT, maxSelect);
					return false;
				}

				toggleSeat(seat);
				
			} else {
				// A pair needs two free slots unless its left seat is already selected; with 1
				// remaining, the pair is refused and the listener gets (4, 1).
				if (!seat1.isSelected() && maxSelect < 2) {
					hallMap.mHallMapListener.onMaxCountLimit(
							hallMap.SEAT_MAX_COUNT, maxSelect);
					return false;
				}
				
				toggleSeat(seat1);
				toggleSeat(seat2);
				
 			}
		}

		hallMap.mHallMapListener.onSeatChanged(selectedSeats);

		return true;
	}

	/**
	 * 显示界面
	 */
	public final void drawAll() {
		// Only the first call paints; every later call returns at once.
		if (drawn)
			return;
		drawn = true;
		seatLayer.clear();
		rowRuler.clear();
		colRuler.clear();
		Canvas canvas = new Canvas(screenLayer.bitmap);
		hallMap.mHallMapDrawer.drawScreen(canvas, hallMap.mCinemaName,
				hallMap.mHallName);
		canvas = new Canvas(seatLayer.bitmap);
		hallMap.mHallMapDrawer.drawSeatBackground(canvas);
		// iterator all seats
		for (SeatInfo seat : (List<SeatInfo>) seats) {
			drawSeat(seat);
		}
		canvas = new Canvas(rowRuler.bitmap);
		hallMap.mHallMapDrawer.drawRowRuler(canvas, rowLabels, originRow);
		canvas = new Canvas(colRuler.bitmap);
		hallMap.mHallMapDrawer.drawColumnRuler(canvas, colLabels, originCol);
	}

	/**
	 * 整体的平移
	 */
	public final void panBy(float deltaX, float deltaY) {
		float originX = seatLayer.origin.x;
		float originY = seatLayer.origin.y;
		originX += deltaX;
		originY += deltaY;
		// Clamps the origin between panMin and panMax: x -120 with deltaX -200 gives -320, which
		// is raised to -240.
		originX = Math.max(panMin.x, originX);
		originY = Math.max(panMin.y, originY);
		originX = Math.min(panMax.x, originX);
		originY = Math.min(panMax.y, originY);
		float differenceX = Math.abs(seatLayer.origin.x - originX);
		float differenceY = Math.abs(seatLayer.origin.y - originY);
		// Moves of at most one pixel on both axes are dropped, so there is no redraw.
		if (differenceX <= 1 && differenceY <= 1) {
			return;
		}
		if (originX == seatLayer.origin.x && originY == seatLayer.origin.y) {
			return;
		}
		seatLayer.origin.set(originX, originY);
		// The screen stays SEAT_SCREEN_H above the seats, the column ruler follows only x, and the
		// row ruler follows only y.
		screenLayer.origin.set(originX, originY - hallMap.SEAT_SCREEN_H);
		colRuler.origin.set(originX, 0);
		rowRuler.origin.set(0, originY);
		hallMap.postInvalidate();
	}

	/**
	 * 设置座位的已售状态,而不是状态的切换
	 */
	public final void applySeatState(TagInfo tag, boolean saled) {
		// Each tag entry names a seat by rowId as key and colId as value; every matching seat
		// takes the sold state and is repainted.
		for (KeyValue keyValue : (ArrayList<KeyValue>) tag.tagList.items) {
			for (SeatInfo seatInfo : (List<SeatInfo>) seats) {
				if (seatInfo.rowId.equals(keyValue.key)
						&& seatInfo.colId.equals(keyValue.value)) {
					seatInfo.saled = saled;
					drawSeat(seatInfo);
				}
			}
		}
	}

}
