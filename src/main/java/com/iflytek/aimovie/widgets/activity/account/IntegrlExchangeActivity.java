/*
 * Integral exchange screen that shows the login number at once and leaves the balance label for
 * IntegralBalanceTask to fill.
 */
package com.iflytek.aimovie.widgets.activity.account;

import android.os.Bundle;
import android.widget.TextView;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.util.BackgroundTask;
import com.iflytek.aimovie.widgets.activity.BasePopActivity;

/** 积分兑换：用户号码和积分余额 */
public class IntegrlExchangeActivity extends BasePopActivity {
	TextView mBalance;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.m_act_coins_integral_exchange_layout);
		((TextView) findViewById(R.id.integrl_MobileNumber)).setText(getLoginNum());
		// Must be assigned before the task starts, because the task writes to this label.
		mBalance = (TextView) findViewById(R.id.integrl_balance);
		BackgroundTask.execute(new IntegralBalanceTask(this));
	}
}
