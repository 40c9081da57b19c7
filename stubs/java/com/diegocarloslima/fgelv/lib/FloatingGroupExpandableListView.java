/*
 * Stand-in for com.diegocarloslima.fgelv.lib.FloatingGroupExpandableListView (the floating-group
 * ExpandableListView library, not served by any registry): setAdapter(WrapperExpandableListAdapter)
 * sets the wrapping adapter. The floating group header is not drawn.
 */
package com.diegocarloslima.fgelv.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

public class FloatingGroupExpandableListView extends ExpandableListView {

	public FloatingGroupExpandableListView(Context context) {
		super(context);
	}

	public FloatingGroupExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FloatingGroupExpandableListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setAdapter(WrapperExpandableListAdapter adapter) {
		super.setAdapter(adapter);
	}
}
