/*
 * Posted by AiAccountFragment.getInstanceView, binds the cached layout. It attaches the shared
 * click listener to each navigable row, hides the update-check and about rows in jar builds, and
 * looks up the text views into the fragment's fields. It then wires the deposit button. Only after
 * all of that does it set viewsReady and call refreshAll, which reads those fields.
 */
package com.iflytek.aimovie.widgets.frag.account;

import android.view.View;
import android.widget.TextView;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.core.AppConfig;

final class RefreshRunnable implements Runnable {
	final AiAccountFragment me;

	RefreshRunnable(AiAccountFragment ctx) {
		me = ctx;
	}

	@Override
	public final void run() {
		me.cachedView.findViewById(R.id.photo).setOnClickListener(me.clickListener);
		me.cachedView.findViewById(R.id.item_myorders).setOnClickListener(me.clickListener);
		me.cachedView.findViewById(R.id.item_my_assets).setOnClickListener(me.clickListener);
		me.cachedView.findViewById(R.id.item_locate).setOnClickListener(me.clickListener);
		me.cachedView.findViewById(R.id.item_share_app).setOnClickListener(me.clickListener);
		me.cachedView.findViewById(R.id.item_feedback).setOnClickListener(me.clickListener);
		me.cachedView.findViewById(R.id.item_check_damn).setOnClickListener(me.clickListener);
		me.cachedView.findViewById(R.id.btn_about).setOnClickListener(me.clickListener);
		me.cachedView.findViewById(R.id.item_my_amount).setOnClickListener(me.clickListener);
		me.cachedView.findViewById(R.id.item_my_coins).setOnClickListener(me.clickListener);
		me.cachedView.findViewById(R.id.item_exchange_code).setOnClickListener(me.clickListener);
		
		// These rows keep their listeners but are hidden, so they cannot be tapped in a jar build.
		if(AppConfig.isJarBuild()){
			me.cachedView.findViewById(R.id.item_check_damn).setVisibility(View.GONE);
			me.cachedView.findViewById(R.id.btn_about).setVisibility(View.GONE);
		}
		
		me.cachedView.findViewById(R.id.item_knowledge_package).setOnClickListener(me.clickListener);
		me.cachedView.findViewById(R.id.item_movie_package).setOnClickListener(me.clickListener);
		
		me.memberStateView = (TextView) me.cachedView.findViewById(R.id.member_state);
		// Cleared at once; refreshAccountInfo fills it only when a signed-in user has a non-empty
		// member state.
		me.memberStateView.setText("");//空
		me.accountNameView = (TextView) me.cachedView.findViewById(R.id.account_name);
		me.nicknameView = (TextView) me.cachedView.findViewById(R.id.account_nickname);
		me.balanceView = (TextView) me.cachedView.findViewById(R.id.balance);
		me.coinsView = (TextView) me.cachedView.findViewById(R.id.coins);
		me.hintView = me.cachedView.findViewById(R.id.user_member_tip);
		me.depositButton = me.cachedView.findViewById(R.id.deposit);
		me.depositButton.setOnClickListener(new DepositClickListener(me));
		
		// Comes after every field above is assigned, because onResume uses this flag to decide
		// whether refreshAll may run.
		me.viewsReady = true;
		me.refreshAll();
	}
}
