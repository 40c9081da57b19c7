/*
 * Custom view drawing one zone's seat map at a time. loadMap supplies the zones; loadDefaultSeat
 * then picks one by id and builds, or reuses from a cache, a SeatMapLayout for it. onDraw paints
 * that layout's screen, seat and two ruler bitmaps at their positions. Touch input follows two
 * paths: a drag pans the current layout, while a short tap is turned into a row and column that
 * the layout is asked to select, with a redraw when it reports a change. loadMap must come before
 * loadDefaultSeat, and init creates the drawer.
 */
package com.iflytek.aimovie.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.iflytek.aimovie.service.domain.info.MovieZone;
import com.iflytek.aimovie.service.domain.info.TagInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 影厅座位图
 * 
 */
public class HallMap extends BaseCustomView {
	// --------------------------------public-------------------------------
	public int SEAT_MAX_COUNT = 4; // 最大选择座位数
	// --------------------------------private-------------------------------
	HallMapDrawer mHallMapDrawer = null;
	/**
	 * Pixel geometry. One seat cell spans SEAT_W + COL_SPACING = 35 across and SEAT_H +
	 * ROW_SPACING = 35 down; the tap-to-index math depends on these.
	 */
	int SEAT_W = 20; // 座位-宽
	int SEAT_H = SEAT_W; // 座位-高
	int SEAT_FONT_SIZE = 14; // 座位-文本-字体大小
	int ROW_SPACING = 15; // 座位区域-行间距
	int COL_SPACING = 15; // 座位区域-列间距
	/**
	 * The rulers take one seat size at the top and left, and onClickSeat ignores taps inside that
	 * band.
	 */
	int SEAT_RULER_TOP_H = SEAT_H; // 标尺-顶-高
	int SEAT_RULER_LEFT_W = SEAT_W; // 标尺-左-宽
	int SEAT_SCREEN_H = 40; // 银幕区高度
	String mCinemaName = ""; // 院线名称
	String mHallName = ""; // 影厅名称

	/**
	 * Raw list of MovieZone, replaced as a whole by loadMap.
	 */
	private List mMovieZones; // 放映时间段的座位情况

	private MovieZone mCurrentMovieZone; // 当前选中的放映时间段
	private SeatMapLayout mCurrentMovieViewZone; // 当前选中的放映时间段

	/**
	 * SeatMapLayout cache keyed by zoneId. Returning to a zone reuses the same layout object, with
	 * its selectedSeats.
	 */
	private HashMap mMovieViewZones; // 放映时间段产生的所有图层
	/**
	 * mLastPosition is the pan anchor, moved after each accepted drag step. mLastDownPosition
	 * stays at the press point for the tap test.
	 */
	private PointF mLastPosition;
	private PointF mLastDownPosition;
	/**
	 * Latest touch coordinates, written by onTouchEvent before move() reads them.
	 */
	float x, y;
	long downTimestamp;

	Context mContext;

	// -----------------------------listener--------------------------------
	SeatSelectListener mHallMapListener;

	// --------------------------------method-------------------------------
	private int getSeatColIndex(float x) {
		if (mCurrentMovieViewZone == null){
			return 0;
		}
		// startX is the seat layer x minus the left ruler width, so subtracting both from x gives
		// the offset inside the seat grid. With layer x 20, tap x 90: (90 - 20 - 0) / 35 = 2, plus
		// originCol.
		float startX = mCurrentMovieViewZone.seatLayer.position.x
				- SEAT_RULER_LEFT_W;
		return (int) ((x - SEAT_RULER_LEFT_W - startX) / (SEAT_W + COL_SPACING))
				+ mCurrentMovieViewZone.originCol;
	}

	private int getSeatRowIndex(float y) {
		if (mCurrentMovieViewZone == null){
			return 0;
		}
		// Same math for rows, using the top ruler height and SEAT_H + ROW_SPACING.
		float startY = mCurrentMovieViewZone.seatLayer.position.y
				- SEAT_RULER_TOP_H;
		return (int) ((y - SEAT_RULER_TOP_H - startY) / (SEAT_H + ROW_SPACING))
				+ mCurrentMovieViewZone.originRow;
	}

	private void move() {
		// A move within 100 ms of the press whose horizontal shift squared is under 25 is treated
		// as jitter and dropped. Otherwise the layout pans by the shift since the last accepted
		// point, and that point becomes the new anchor.
		long dt = System.currentTimeMillis() - downTimestamp;
		float dx = x - mLastPosition.x;
		float dy = y - mLastPosition.y;
		if (dt < 100L && Math.abs(dx) * Math.abs(dx) < 25f) {
			// don't do anything;
		} else if (mCurrentMovieViewZone != null) {
			mCurrentMovieViewZone.panBy(dx, dy);
			mLastPosition.set(x, y);
		}
	}

	private void onClickSeat(float x, float y) {
		// Taps over the rulers, or before any zone is loaded, select nothing.
		if (x < SEAT_RULER_LEFT_W || y < SEAT_RULER_TOP_H || mCurrentMovieViewZone == null) {
			return;
		}
		int col = getSeatColIndex(x);
		int row = getSeatRowIndex(y);
		// selectSeat reports whether the selection changed, and only then is a redraw requested.
		if (mCurrentMovieViewZone.selectSeat(row, col)) {
			postInvalidate();
		}
	}

	/**
	 * Zone ids in the order loadMap supplied them.
	 */
	public List getZoneIds(){
		List result = new ArrayList();
		Iterator iterator = mMovieZones.iterator();
		while (iterator.hasNext()) {
			MovieZone zoneInfo = (MovieZone)iterator.next();
			result.add(zoneInfo.zoneId);
		}
		return result;
	}
	/**
	 * All three constructors set the same defaults, including a DefaultHallMapListener, so a
	 * listener always exists. mHallMapDrawer stays null until init.
	 */
	public HallMap(Context context) {
		super(context);
		mContext = context;
		mMovieZones = new ArrayList();
		mCurrentMovieZone = null;
		mCurrentMovieViewZone = null;
		mMovieViewZones = new HashMap();
		mLastPosition = new PointF();
		mLastDownPosition = new PointF();
		x = 0;
		y = 0;
		downTimestamp = System.currentTimeMillis(); 
		mHallMapListener = new DefaultHallMapListener(this);
	}

	public HallMap(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		mHallMapDrawer = null;
		mMovieZones = new ArrayList();
		mCurrentMovieZone = null;
		mCurrentMovieViewZone = null;
		mMovieViewZones = new HashMap();
		mLastPosition = new PointF();
		mLastDownPosition = new PointF();
		x = 0;
		y = 0;
		downTimestamp = System.currentTimeMillis(); 
		mHallMapListener = new DefaultHallMapListener(this);
	}

	public HallMap(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		mMovieZones = new ArrayList();
		mCurrentMovieZone = null;
		mCurrentMovieViewZone = null;
		mMovieViewZones = new HashMap();
		mLastPosition = new PointF();
		mLastDownPosition = new PointF();
		x = 0;
		y = 0;
		downTimestamp = System.currentTimeMillis(); 
		mHallMapListener = new DefaultHallMapListener(this);
	}
	
	/**
	 * Creates the drawer with the resource id for unavailable seats.
	 */
	public void init(int unavailableResId){
		mHallMapDrawer = new HallMapDrawerImpl(this, unavailableResId);
	}
	
	/**
	 * Matches the id case-insensitively, and the first match wins. canSelect only counts when the
	 * zone's layout is first created, because a cached layout is reused as is. The listener gets
	 * the layout's current selection. An unknown id changes nothing.
	 */
	public void loadDefaultSeat(String zoneId, boolean canSelect) {
		for (Iterator iterator = mMovieZones.iterator(); iterator.hasNext();) {
			MovieZone zoneInfo = (MovieZone) iterator.next();
			if (zoneInfo.zoneId.equalsIgnoreCase(zoneId)){
				mCurrentMovieZone = zoneInfo;
				List seatList = mCurrentMovieZone.getSeatList();
				if (!mMovieViewZones.containsKey(mCurrentMovieZone.zoneId)){
					mMovieViewZones.put(mCurrentMovieZone.zoneId, new SeatMapLayout(this, seatList, canSelect));
				}
				mCurrentMovieViewZone = (SeatMapLayout)mMovieViewZones.get(mCurrentMovieZone.zoneId);
				mHallMapListener.onSeatChanged(mCurrentMovieViewZone.selectedSeats);
				postInvalidate();
				break;
			}
		}

	}
	public void loadMap(List movieZones){
		mMovieZones = movieZones;
	}
	/**
	 * Works on the current layout, so loadDefaultSeat must have picked a zone first, or
	 * mCurrentMovieViewZone is null and this throws.
	 */
	public void loadReverseSeat(String zoneId, final TagInfo seatTag, boolean saled){
		mCurrentMovieViewZone.applySeatState(seatTag, saled);
		postInvalidate();
	}
	@Override
	protected void onDraw(Canvas canvas) {
		// Nothing is drawn until a zone has been chosen.
		if (mMovieZones == null || mCurrentMovieZone == null){
			return;
		}
		// drawAll runs before the bitmaps are read each frame. Later draws cover earlier ones, so
		// the rulers sit over the panned seats.
		mCurrentMovieViewZone.drawAll();
		canvas.drawBitmap(mCurrentMovieViewZone.screenLayer.bitmap,
				mCurrentMovieViewZone.screenLayer.position.x,
				mCurrentMovieViewZone.screenLayer.position.y, null);
		canvas.drawBitmap(mCurrentMovieViewZone.seatLayer.bitmap,
				mCurrentMovieViewZone.seatLayer.position.x,
				mCurrentMovieViewZone.seatLayer.position.y, null);
		canvas.drawBitmap(mCurrentMovieViewZone.rowRuler.bitmap,
				mCurrentMovieViewZone.rowRuler.position.x,
				mCurrentMovieViewZone.rowRuler.position.y, null);
		canvas.drawBitmap(mCurrentMovieViewZone.colRuler.bitmap,
				mCurrentMovieViewZone.colRuler.position.x,
				mCurrentMovieViewZone.colRuler.position.y, null);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Always returns true, so the view keeps receiving the rest of the gesture after
		// ACTION_DOWN.
		x = event.getX();
		y = event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downTimestamp = System.currentTimeMillis();
			mLastPosition.set(x, y);
			mLastDownPosition.set(x, y);
			break;
		case MotionEvent.ACTION_UP:
			// The tap test uses straight-line distance from the press point: under 5 px (squared
			// under 25) is a click, however long the press lasted.
			float dx = x - mLastDownPosition.x;
			float dy = y - mLastDownPosition.y;
			if (dx * dx + dy * dy < 25f) {
				onClickSeat(x, y);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			move();
			break;
		default:
			break;
		}
		return true;
	}

	public void setCinemaName(String title) {
		mCinemaName = title;
	}

	public void setHallName(String title) {
		mHallName = title;
	}

	/**
	 * Null is ignored, so the default listener stays in place.
	 */
	public void setOnHallMapListener(SeatSelectListener listener) {
		if (listener != null) {
			mHallMapListener = listener;
		}
	}

	/**
	 * Replaces the public SEAT_MAX_COUNT default of 4.
	 */
	public void setSeatMaxCount(int count) {
		SEAT_MAX_COUNT = count;
	}

}
