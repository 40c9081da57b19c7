/*
 * Caches the text, badge and click-area views of one cinema row.
 */
package com.iflytek.aimovie.widgets.adapter.session;

import android.view.View;
import android.widget.TextView;

final class SessionViewHolder {
	TextView titleView;
	TextView subtitleView;
	View lockBadge;
	View reserveBadge;
	View vipBadge;
	View clickArea;
}
