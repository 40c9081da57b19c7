/*
 * Shows one reward category's invite list. The category arrives as the data extra and
 * RewardCategoryLoadTask fills mData. A listed invite is claimed through InviteRemoveTask and a
 * typed code through InviteReceiveTask. Each background call shows mDialog first, and nothing in
 * this class dismisses it. Results come back through pushNewInviteInfo or notifyDataChange.
 */
package com.iflytek.aimovie.widgets.activity;

import android.os.Bundle;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.service.domain.info.PayInfo;
import com.iflytek.aimovie.service.domain.info.RewardInvite;
import com.iflytek.aimovie.util.BackgroundTask;
import com.iflytek.aimovie.util.DialogUtils;
import com.iflytek.aimovie.widgets.LoadingDialog;
import com.iflytek.aimovie.widgets.adapter.InviteAdapter;

import java.util.ArrayList;

/** 一个奖品类别的邀请：领取待领的邀请，或输入验证码领取 */
public class InviteCategoryActivity extends BasePopActivity {
	PayInfo mRewardCategoryInfo;
	LoadingDialog mDialog;
	final ArrayList<RewardInvite> mData = new ArrayList<RewardInvite>();
	InviteCategoryViews views;
	private InviteAdapter mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mRewardCategoryInfo = (PayInfo) getIntent().getSerializableExtra("data");
		setContentView(R.layout.m_act_invite_category_layout);
		// A missing data extra leaves mRewardCategoryInfo null, and this line throws.
		setTitle(mRewardCategoryInfo.name);
		views = new InviteCategoryViews(this, this);
		views.tvContent.setText(mRewardCategoryInfo.description);
		views.btnReceive.setOnClickListener(new InviteValidClickListener(this));
		mAdapter = new InviteAdapter(this, mData, new InviteCategoryItemClickListener(this));
		views.listView.setAdapter(mAdapter);
		// The empty view replaces the list whenever mData has no entries.
		views.listView.setEmptyView(views.tvEmpty);
		mDialog = new LoadingDialog(this);
		mDialog.show();
		BackgroundTask.execute(new RewardCategoryLoadTask(this));
	}

	void notifyDataChange() {
		mAdapter.notifyDataSetChanged();
	}

	/** 新领取的邀请放在最前 */
	void pushNewInviteInfo(RewardInvite invite) {
		if (invite != null) {
			// Index 0 puts the new invite on top; a null invite adds nothing but still refreshes
			// the list.
			mData.add(0, invite);
		}
		notifyDataChange();
	}

	void invokeReceiveInvite(RewardInvite invite) {
		mDialog.show();
		BackgroundTask.execute(new InviteRemoveTask(this, invite));
	}

	void invokeValidAndReceiveInvite() {
		// Trimmed, so a code of only spaces counts as empty and no task starts.
		String code = views.etInput.getText().toString().trim();
		if (code.equals("")) {
			DialogUtils.showShortToast(this, R.string.m_freedom_valid_code_no);
			return;
		}
		mDialog.show();
		BackgroundTask.execute(new InviteReceiveTask(this, code));
	}
}
