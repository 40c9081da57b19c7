/*
 * Looks up an order card's title, number, price and date text views once from its root view, so
 * OrderCard can fill them without searching again; owner links back to the card.
 */
package com.iflytek.aimovie.widgets.view;

import android.view.View;
import android.widget.TextView;

import com.iflytek.aimovie.R;

final class CardHolder {
	final OrderCard owner;
	public TextView titleView = null;
	public TextView numberView = null;
	public TextView priceView = null;
	public TextView dateView = null;
	
	public CardHolder(OrderCard owner, View root) {
		this.owner = owner;
		
		titleView = (TextView)root.findViewById(R.id.order_item_txt_title);
		numberView = (TextView)root.findViewById(R.id.order_item_txt_num);
		priceView = (TextView)root.findViewById(R.id.order_item_txt_price);
		dateView = (TextView)root.findViewById(R.id.order_item_txt_order_time);
	}
}
