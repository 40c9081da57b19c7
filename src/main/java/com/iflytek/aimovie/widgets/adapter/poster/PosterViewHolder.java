/*
 * Caches one poster tile's views, so a recycled tile is rebound without findViewById lookups.
 */
package com.iflytek.aimovie.widgets.adapter.poster;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class PosterViewHolder {
	TextView title;
	TextView subtitle;
	TextView date;
	ImageView image;
	View clickArea;
}
