package com.iflytek.aimovie.widgets.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.iflytek.aimovie.util.Logger;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Callback for a thumbnail load. Only the loaded bitmap does work.
 */
final class ActDetailThumbLoadListener extends SimpleImageLoadingListener {
	final ActDetailActivity activity;

	ActDetailThumbLoadListener (ActDetailActivity activity) {
		this.activity = activity;
	}

	/** Sets the thumbnail's height so the loaded bitmap keeps its aspect ratio at the view's width. */
	@Override
	public final void onLoadingComplete(String uri, View view, Bitmap bitmap) {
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
