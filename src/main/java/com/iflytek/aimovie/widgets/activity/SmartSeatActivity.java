/*
 * A pop-style screen whose only content is a fragment container; all of its visible UI comes from
 * the fragment added at creation.
 */
package com.iflytek.aimovie.widgets.activity;

import android.os.Bundle;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.widgets.frag.smart.SmartSeatFilmFragment;

/**
 * 智慧选座: hosts the film grid; FilmSelectListener replaces it with the cinema list.
 */
public class SmartSeatActivity extends BasePopActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ai_activity_container);
		// setContentView runs first so that R.id.container exists when this transaction is
		// committed.
		getSupportFragmentManager().beginTransaction()
				.add(R.id.container, new SmartSeatFilmFragment()).commit();
	}
}
