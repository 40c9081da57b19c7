/*
 * Finds and keeps the success panel's drawer, its handle button, the title and subtitle texts, the
 * contact button, and the detail and price texts from the panel's root, so OrderSuccessPanel and
 * its listeners share one set of references.
 */
package com.iflytek.aimovie.widgets.view;

import android.view.View;
import android.widget.Button;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import com.iflytek.aimovie.R;

public final class PanelViews {
	public SlidingDrawer drawer = null;
	public Button toggleButton = null;
	public TextView titleText = null;
	public TextView subtitleText = null;
	public Button contactButton = null;
	public TextView detailText = null;
	public TextView priceText = null;
	final OrderSuccessPanel owner;
	public PanelViews(OrderSuccessPanel owner, View root) {
		this.owner = owner;
		
		drawer = (SlidingDrawer)root.findViewById(R.id.side_drawer);
		// The drawer's handle; the open and close listeners switch its text and background.
		toggleButton = (Button)root.findViewById(R.id.handle);
		titleText = (TextView)root.findViewById(R.id.side_title);
		subtitleText = (TextView)root.findViewById(R.id.side_subtitle);
		contactButton = (Button)root.findViewById(R.id.side_contact_button);
		detailText = (TextView)root.findViewById(R.id.side_detail_text);
		priceText = (TextView)root.findViewById(R.id.side_price_text);
	}
}
