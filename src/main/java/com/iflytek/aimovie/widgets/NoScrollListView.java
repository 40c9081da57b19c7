/*
 * ListView that swallows move events so it never scrolls by dragging, and by default measures with
 * an AT_MOST height large enough to lay out every row.
 */
package com.iflytek.aimovie.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class NoScrollListView extends ListView {
	private boolean fullHeight = true;

	public boolean isFullHeight() {
		return fullHeight;
	}

	public void setFullHeight(boolean fullHeight) {
		this.fullHeight = fullHeight;
	}

	// 处理滑动事件
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Returning true consumes ACTION_MOVE without passing it to the list or its children. Down
		// and up events still go through, so item taps work.
		if (ev.getAction() == MotionEvent.ACTION_MOVE) {
			return true;
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (fullHeight) {
			// Integer.MAX_VALUE >> 2 is the largest size that fits a MeasureSpec's size bits.
			// AT_MOST with it lets the list take its full content height.
			heightMeasureSpec = MeasureSpec.makeMeasureSpec(
					Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	public NoScrollListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public NoScrollListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NoScrollListView(Context context) {
		super(context);
	}
}
