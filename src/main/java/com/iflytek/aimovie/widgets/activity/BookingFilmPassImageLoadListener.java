package com.iflytek.aimovie.widgets.activity;

import android.graphics.Bitmap;
import android.view.View;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class BookingFilmPassImageLoadListener
		extends
			SimpleImageLoadingListener
{

	/**
	 * 构造加载海报监听
	 */
	BookingFilmPassImageLoadListener(BookingFilmPassActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onLoadingComplete(String imageUri, View view, Bitmap bitmap)
	{
		// The poster becomes visible only when this callback gets a bitmap. A start leaves it as
		// it was.
		activity.mHolder.posterImage.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onLoadingStarted(String imageUri, View view)
	{

	}

	final BookingFilmPassActivity activity;

}
