/*
 * Wraps a success side panel. The constructor finds its views and wires up the contact button and
 * the drawer's open and close listeners. bindDetails fills the texts and stores the contact and
 * the handle label, and setSuccessVisibility shows the drawer only for the success status. Call
 * bindDetails before the drawer closes or the contact is tapped.
 */
package com.iflytek.aimovie.widgets.view;

import android.content.Context;
import android.view.View;

import com.iflytek.aimovie.R;

public final class OrderSuccessPanel {
	
	public View root = null;
	public Context context = null;
	
	PanelViews views = null;
	
	private String title;
	private String content;
	String contact;
	
	public OrderSuccessPanel(View root) {
		this.root = root;
		this.context = this.root.getContext();
		
		this.views = new PanelViews(this, this.root);
		this.views.contactButton.setOnClickListener(new ContactClickListener(this));
		
		this.views.drawer.setOnDrawerCloseListener(new DrawerCloseListener(this));
		
		this.views.drawer.setOnDrawerOpenListener(new DrawerOpenListener(this));
		
	}

	public final void setSuccessVisibility(String status) {
		// The status must match exactly; any other value hides the drawer.
		this.views.drawer.setVisibility(status.equals("订单成功") 
				? View.VISIBLE : View.GONE);
	}
	
	public final void bindDetails(String title, String content, String manager) {
		
		this.title = title;
		this.content = content;
		this.contact = manager;
		
		this.views.titleText.setText(R.string.side_success);
		this.views.subtitleText.setText(R.string.side_contact);
		this.views.detailText.setText(this.title);
		this.views.priceText.setText(this.content);
		
		resultTextId = R.string.side_success;
	}
	
	/**
	 * String resource id that DrawerCloseListener reads; it stays 0 until bindDetails runs.
	 */
	int resultTextId;
}
