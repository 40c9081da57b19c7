/*
 * Home page fragment that builds its layout once and keeps it in rootView. Two entry views send
 * tab changes to index 1 and index 2, and a third view gets a SmartSeatEntryClickListener.
 */
package com.iflytek.aimovie.widgets.frag.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.widgets.frag.AiBaseFragment;

/**
 * 首页：进入电影、影院标签页的入口
 */
public class AiHomeFragment extends AiBaseFragment {
	View rootView = null;

	@Override
	protected View getInstanceView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated only on the first call; later calls return the same view, which onCreateView
		// detaches from its old parent.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.ai_frag_home, null);
			rootView.findViewById(R.id.main_goto_film).setOnClickListener(new HomeGotoClickListener(this, 1));
			rootView.findViewById(R.id.main_goto_cinema).setOnClickListener(new HomeGotoClickListener(this, 2));
			rootView.findViewById(R.id.open_zhihui).setOnClickListener(new SmartSeatEntryClickListener(this));
		}
		return rootView;
	}

	@Override
	protected String getLogTag() {
		return "AiHomeFragment";
	}
}
