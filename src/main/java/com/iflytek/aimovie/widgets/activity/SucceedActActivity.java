/*
 * Reads the activity id and order id from the launching intent's extras, shows the order id, and
 * wires the share and back buttons; mActIID stays in a field, reachable from listeners given this
 * activity.
 */
package com.iflytek.aimovie.widgets.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.iflytek.aimovie.R;

/**
 * 活动订单成功
 */
public class SucceedActActivity extends BasePopActivity
{
	String mActIID = "";

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ai_act_succed_layout);
		Bundle extras = getIntent().getExtras();
		// The launching intent must carry extras holding KEY_ACTIID and KEY_ORDERID as String
		// values, since both are cast directly.
		mActIID = (String) extras.getSerializable("KEY_ACTIID");
		((TextView) findViewById(R.id.succed_orderId)).setText((String) extras.getSerializable("KEY_ORDERID"));
		findViewById(R.id.btn_share).setOnClickListener(new SucceedActClickListener(this));
		findViewById(R.id.auto_back).setOnClickListener(new SucceedActBackClickListener(this));
	}
}
