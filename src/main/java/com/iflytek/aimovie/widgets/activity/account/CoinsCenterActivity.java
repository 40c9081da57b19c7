/*
 * Coin center screen that binds a SimpleAdapter to a shared row list and starts CoinsLoadTask,
 * which later fills the balance label and the rows.
 */
package com.iflytek.aimovie.widgets.activity.account;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.util.BackgroundTask;
import com.iflytek.aimovie.widgets.activity.BasePopActivity;

import java.util.ArrayList;

/** 影币中心：影币余额和收支记录 */
public class CoinsCenterActivity extends BasePopActivity {
	/**
	 * Holds one map per row; CoinsLoadTask writes to it and then notifies mAdapter.
	 */
	final ArrayList mData = new ArrayList();
	SimpleAdapter mAdapter;
	TextView mBalance;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.m_act_coins_center_layout);
		mBalance = (TextView) findViewById(R.id.lbl_movie_coins);
		// The keys date, desc and amount map in order to the three row views, and they must match
		// the keys CoinsLoadTask puts in each row.
		mAdapter = new SimpleAdapter(this, mData, R.layout.m_item_movie_coin,
				new String[] { "date", "desc", "amount" },
				new int[] { R.id.lbl_item_date, R.id.lbl_item_desc, R.id.lbl_item_trade_amount });
		((ListView) findViewById(R.id.list_movie_coin)).setAdapter(mAdapter);
		BackgroundTask.execute(new CoinsLoadTask(this));
	}
}
