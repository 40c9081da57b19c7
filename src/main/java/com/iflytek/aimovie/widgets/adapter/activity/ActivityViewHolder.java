/*
 * Caches the view lookups of one activity row, so findViewById runs only when the row is first
 * inflated.
 */
package com.iflytek.aimovie.widgets.adapter.activity;

import android.view.View;
import android.widget.TextView;

final class ActivityViewHolder {
	TextView title;
	TextView date;
	TextView subtitle;
	View footer;
	View itemView;

	TextView badgeFirst;
	TextView badgeSecond;
}
