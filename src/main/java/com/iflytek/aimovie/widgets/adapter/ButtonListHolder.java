/*
 * Caches one ButtonListAdapter row's button and label so that a recycled row, found through its
 * view tag, skips findViewById.
 */
package com.iflytek.aimovie.widgets.adapter;

import android.widget.Button;
import android.widget.TextView;

final class ButtonListHolder {
	private final ButtonListAdapter owner;
	Button button;
    TextView label;

    ButtonListHolder(ButtonListAdapter owner) {
	    this.owner = owner;
        this.button = null;
        this.label = null;
    }
}
