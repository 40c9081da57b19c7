/*
 * Holds the six views of one invite row, looked up by id from the inflated row, for a single
 * InviteAdapter bind.
 */
package com.iflytek.aimovie.widgets.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

final class InviteHolder {
	private final InviteAdapter owner;
	Button actionButton;
    TextView bodyView;
    TextView labelView;
    Button secondaryButton;
    TextView statusView;
    TextView titleView;

    /**
     * Finds the row views and hides both buttons, so InviteAdapter only has to show the one that
     * applies.
     */
    public InviteHolder(InviteAdapter owner, View view) {
	    this.owner = owner;
        // These nulls are replaced right away. Only the two buttons are used in the constructor,
        // so their ids must resolve; a missing text view shows up later in InviteAdapter.
        this.statusView = null;
        this.titleView = null;
        this.bodyView = null;
        this.labelView = null;
        this.actionButton = null;
        this.secondaryButton = null;
        this.secondaryButton = (Button) view.findViewById(2131100062);
        this.secondaryButton.setVisibility(View.GONE);
        this.labelView = (TextView) view.findViewById(2131100058);
        this.titleView = (TextView) view.findViewById(2131100057);
        this.bodyView = (TextView) view.findViewById(2131100059);
        this.actionButton = (Button) view.findViewById(2131100061);
        this.actionButton.setVisibility(View.GONE);
        this.statusView = (TextView) view.findViewById(2131100060);
    }
}
