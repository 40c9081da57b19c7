package com.iflytek.aimovie.widgets.activity;

import android.graphics.Bitmap;
import android.view.View;
import com.a.a.b.a.d;

final class BookingFilmPassImageLoadListener
		implements
			d
{

	/**
	 * 构造加载海报监听
	 */
	BookingFilmPassImageLoadListener(BookingFilmPassActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void a(Bitmap bitmap)
	{
		// The poster becomes visible only when this callback gets a bitmap. The no-argument a()
		// leaves it as it was.
		activity.mHolder.posterImage.setVisibility(View.VISIBLE);
	}

	@Override
	public final void a()
	{

	}

	final BookingFilmPassActivity activity;

}
