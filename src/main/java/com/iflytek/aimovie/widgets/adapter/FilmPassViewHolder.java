/*
 * Looks up the title, the two price views, the action button and the detail view of an inflated
 * row once, so FilmPassAdapter can rebind recycled rows without searching the view tree again.
 */
package com.iflytek.aimovie.widgets.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * Caches the views of one ticket row.
 */
final class FilmPassViewHolder {
	private final FilmPassAdapter owner;
	public Button actionButton;
    public View detailView;
    public TextView amountView;
    public TextView priceView;
    public TextView titleView;

    public FilmPassViewHolder(FilmPassAdapter owner, View view, int position) {
	    this.owner = owner;
        // The null assignments are replaced by the lookups below. The action button and detail
        // view ids must resolve, since setTag is called on both right away.
        this.titleView = null;
        this.priceView = null;
        this.amountView = null;
        this.actionButton = null;
        // Both tags hold the Integer position; FilmPassAdapter resets them on every bind.
        this.actionButton = (Button) view.findViewById(2131099829);
        this.actionButton.setTag(Integer.valueOf(position));
        this.titleView = (TextView) view.findViewById(2131099781);
        this.priceView = (TextView) view.findViewById(2131099784);
        this.amountView = (TextView) view.findViewById(2131099785);
        this.detailView = view.findViewById(2131099709);
        this.detailView.setTag(Integer.valueOf(position));
    }
}
