/*
 * Shows one claimed invite from the data extra and builds mShareContent, the text kept for the
 * share button's listener.
 */
package com.iflytek.aimovie.widgets.activity;

import android.os.Bundle;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.service.domain.info.RewardInvite;

/** 邀请详情：券号、密码、有效期，可分享 */
public class InviteDetailActivity extends BasePopActivity {
	String mShareContent = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		RewardInvite invite = (RewardInvite) getIntent().getSerializableExtra("data");
		setContentView(R.layout.m_act_invite_detail_layout);
		InviteDetailViews views = new InviteDetailViews(this, this);
		views.titleView.setText(invite.rewardCategoryType);
		views.subtitleView.setText(invite.extra);
		// Code, password and deadline each use their own format resource; the share text uses a
		// fourth resource with the category type, code, password and deadline in that order.
		views.countView.setText(getString(R.string.m_invoke_detail_ecode, invite.eCode));
		views.balanceView.setText(getString(R.string.m_invoke_detail_pwd, invite.password));
		views.dateView.setText(getString(R.string.m_invoke_detail_date, invite.deadLine));
		mShareContent = getString(R.string.m_invoke_detail_share_format, invite.rewardCategoryType, invite.eCode, invite.password, invite.deadLine);
		views.invokeButton.setOnClickListener(new InviteDetailShareClickListener(this));
	}
}
