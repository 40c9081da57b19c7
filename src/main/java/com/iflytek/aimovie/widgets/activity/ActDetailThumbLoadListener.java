package com.iflytek.aimovie.widgets.activity;

import android.graphics.Bitmap;

import com.iflytek.aimovie.util.Logger;

/**
 * Callback for a thumbnail load. Only the bitmap-taking a() does work; the no-argument a() is left
 * empty.
 */
final class ActDetailThumbLoadListener implements com.a.a.b.a.d {
	final ActDetailActivity activity;

	ActDetailThumbLoadListener (ActDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void a() {
	}

	/** Sets the thumbnail's height so the loaded bitmap keeps its aspect ratio at the view's width. */
	@Override
	public final void a(Bitmap bitmap) {
		int vWidth = activity.img_thumb.getMeasuredWidth();
		// The division runs in double so a ratio below 1 is not truncated to 0. Example: a 400x300
		// bitmap at width 720 gives height 540. Before layout the measured width is 0, so the
		// height is 0.
		int vHeight = (int) ((double) bitmap.getHeight() / bitmap.getWidth() * vWidth);
		activity.img_thumb.getLayoutParams().height = vHeight;
		Logger.logInfo("image", "vWidth:" + vWidth +
			"vHeight:" + vHeight + "pWidth:" + bitmap.getWidth() + "pHeight:" + bitmap.getHeight());
	}
}
