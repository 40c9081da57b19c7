/*
 * Shows one notice from the Information extra, a FeedItem, as title and content, with an OK button
 * and an action button that get their own click listeners.
 */
package com.iflytek.aimovie.widgets.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.service.domain.info.FeedItem;

/**
 * 公告详情
 */
public class InformationDetailActivity extends BasePopActivity
{
	FeedItem mInformation;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.m_act_information_detail_layout);
		// The cast fails if the extra has another type, and a missing extras bundle throws before
		// it.
		mInformation = (FeedItem) getIntent().getExtras().getSerializable("Information");
		((TextView) findViewById(R.id.information_title)).setText(mInformation.getTitle());
		((TextView) findViewById(R.id.information_content)).setText(mInformation.getContent());
		findViewById(R.id.btn_ok).setOnClickListener(new InformationCloseClickListener(this));
		View action = findViewById(R.id.btn_action);
		action.setOnClickListener(new InformationActionClickListener(this));
		// Only a notice that links to an activity has an action.
		action.setVisibility(mInformation.getInformation().hasActivity() ? View.VISIBLE : View.GONE);
	}
}
