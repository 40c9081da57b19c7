/*
 * Caches the title, rating and click-area views of one text row for reuse.
 */
package com.iflytek.aimovie.widgets.adapter.poster;

import android.view.View;
import android.widget.TextView;

final class PosterTextViewHolder {
	TextView title;
	TextView rating;
	View clickArea;
}
