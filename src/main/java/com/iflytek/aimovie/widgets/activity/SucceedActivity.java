/*
 * Fills the ticket-success screen from an OrderInfo passed in the intent and from the app-wide
 * booking tip, then sets the share and home buttons, each given this activity.
 */
package com.iflytek.aimovie.widgets.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.service.domain.info.OrderInfo;

/**
 * 购票成功
 */
public class SucceedActivity extends BasePopActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.m_act_succed_layout);
		// The launching intent must carry a serializable OrderInfo under this key; its orderId is
		// formatted into R.string.m_succed_order_id.
		OrderInfo order = (OrderInfo) getIntent().getSerializableExtra("OrderInfo");
		((TextView) findViewById(R.id.booking_id)).setText(getString(R.string.m_succed_order_id, order.orderId));
		((TextView) findViewById(R.id.booking_tip)).setText(getGlobalApp().getNormalBookingSuccessTip());
		findViewById(R.id.btn_booking_share).setOnClickListener(new SucceedClickListener(this));
		findViewById(R.id.goto_home).setOnClickListener(new SucceedHomeClickListener(this));
	}
}
