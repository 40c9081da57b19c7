/*
 * Reads the cinema, film, smart-seat flag and an optional activity from the extras, picks the list
 * adapter by whether an activity is present, and starts a background load of the showings. Without
 * an activity a DetailAdapter lists them; with one a PricedAdapter also gets the activity for its
 * prices. ShowLoadTask and ShowClickListener reach the list, adapter and loading button through
 * the package fields.
 */
package com.iflytek.aimovie.widgets.activity;

import android.os.Bundle;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.service.domain.info.ActivityInfo;
import com.iflytek.aimovie.service.domain.info.CinemaInfo;
import com.iflytek.aimovie.service.domain.info.FilmInfo;
import com.iflytek.aimovie.util.BackgroundTask;
import com.iflytek.aimovie.widgets.pricing.DetailAdapter;
import com.iflytek.aimovie.widgets.pricing.PricedAdapter;
import com.iflytek.aimovie.widgets.view.AnimatedButton;

import java.util.ArrayList;

/**
 * The showings of a film in a cinema with their prices (activity prices when an activity is given);
 * a pick goes on to the seat choice.
 */
public class AiQryShowActivity extends BasePopActivity
{
	CinemaInfo mCinemaSimpleInfo = null;
	FilmInfo mFilmDetail = null;
	ActivityInfo mAct = null;
	boolean mSmartSeatFlag = false;
	ArrayList mShowings = new ArrayList();
	BaseAdapter mAdapter = null;
	AnimatedButton mAiLoadingMgr = null;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.m_act_qry_show_layout);
		Bundle extras = getIntent().getExtras();
		mCinemaSimpleInfo = (CinemaInfo) extras.getSerializable("CinemaSimpleInfo");
		mFilmDetail = (FilmInfo) extras.getSerializable("FilmDetail");
		mSmartSeatFlag = extras.getBoolean("SmartSeatFlag");
		// "Act" is optional: when the key is missing getSerializable returns null, which selects
		// the DetailAdapter.
		mAct = (ActivityInfo) extras.getSerializable("Act");
		ShowClickListener listener = new ShowClickListener(this);
		if (mAct == null)
			mAdapter = new DetailAdapter(this, mShowings, listener, true);
		else
			mAdapter = new PricedAdapter(this, mShowings, mAct, listener);
		((ListView) findViewById(R.id.list_show)).setAdapter(mAdapter);
		// The same listener serves the list rows and the loading view.
		mAiLoadingMgr = new AnimatedButton(this, findViewById(R.id.ai_loading_root), listener);
		loadShowings();
	}

	final void loadShowings()
	{
		mAiLoadingMgr.startLoading();
		BackgroundTask.execute(new ShowLoadTask(this));
	}
}
