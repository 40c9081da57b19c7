/*
 * Holds one ticket row's views. TicketImageListener keeps a reference to it to switch placeholder
 * and poster after a load.
 */
package com.iflytek.aimovie.widgets.adapter.ticket;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class TicketViewHolder {
	View placeholder;

	android.widget.TextView title;
	android.widget.TextView subtitle;
	ImageView poster;
	ImageView badge;
	TextView date;
	TextView soldText;
	View clickArea;
}
