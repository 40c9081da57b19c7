/*
 * Screen that lists the cinemas taking part in an activity. onCreate reads the activity from the
 * "Act" extra, binds the shared mCinemas list to the adapter and starts the first load. Row taps
 * and retry go through separate listener classes, and ActCinemaLoadCallback writes its results
 * back into these fields.
 */
package com.iflytek.aimovie.widgets.activity.cinema;

import android.os.Bundle;
import android.widget.ListView;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.service.domain.info.ActivityInfo;
import com.iflytek.aimovie.util.BackgroundTask;
import com.iflytek.aimovie.widgets.activity.BasePopActivity;
import com.iflytek.aimovie.widgets.adapter.session.SessionListAdapter;
import com.iflytek.aimovie.widgets.view.AnimatedButton;

import java.util.ArrayList;

/**
 * 参与活动的影院
 */
public class QryCinemaByActActivity extends BasePopActivity
{
	ActivityInfo mAct;
	ArrayList mCinemas = new ArrayList();
	SessionListAdapter mAdapter;
	AnimatedButton mAiLoadingMgr;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.m_act_qry_cinema_byact_layout);
		// The extras must hold an "Act" entry, because the callbacks read mAct.id and pass mAct
		// on.
		mAct = (ActivityInfo) getIntent().getExtras().getSerializable("Act");
		mAdapter = new SessionListAdapter(this, mCinemas, new ActCinemaClickListener(this));
		((ListView) findViewById(R.id.cinema_list)).setAdapter(mAdapter);
		mAiLoadingMgr = new AnimatedButton(this, findViewById(R.id.ai_loading_root), new ActCinemaReloadClickListener(this));
		loadCinemas();
	}

	final void loadCinemas()
	{
		// The loading state starts before the task does, and the callback later ends it with
		// stopLoading or restoreIdle.
		mAiLoadingMgr.startLoading();
		BackgroundTask.execute(new ActCinemaLoadCallback(this));
	}
}
