/*
 * Knowledge package screen. It shows the remaining balance through the static
 * KnowledgePackageViews field, lists packages in a grid, and offers exchange and share actions.
 * The balance reload and the package load run as separate background callbacks; the load and the
 * exchange show mDialog first, while the balance reload does not. When a detail screen returns
 * RESULT_OK for REQUEST_KNOWLEDGE_DETAIL, both are fetched again.
 */
package com.iflytek.aimovie.widgets.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.TextView;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.core.RequestCodes;
import com.iflytek.aimovie.core.model.KnowledgePackage;
import com.iflytek.aimovie.service.domain.info.BeanConsumeInfo;
import com.iflytek.aimovie.util.BackgroundTask;
import com.iflytek.aimovie.widgets.LoadingDialog;
import com.iflytek.aimovie.widgets.adapter.KnowledgePackageAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;

/** 知识包：剩余知识币、知识包列表、一键兑换、流量分享应用 */
public class KnowledgePackageActivity extends BasePopActivity {
	LoadingDialog mDialog;
	/**
	 * Pattern 0 prints whole numbers without fraction digits, so 12.6 shows as 13 under
	 * DecimalFormat's default half-even rounding.
	 */
	final DecimalFormat decimalFormat = new DecimalFormat("0");
	final ArrayList<KnowledgePackage> mData = new ArrayList<KnowledgePackage>();
	ArrayList<BeanConsumeInfo> mDataKnowledgeInfo = new ArrayList<BeanConsumeInfo>();
	private KnowledgePackageAdapter mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.m_act_knowledge_package_layout);
		mDialog = new LoadingDialog(this);
		// The static field outlives this activity and is overwritten by each new instance.
		KnowledgePackageViews.mRemainingBalance = (TextView) findViewById(R.id.knowledge_source_remaind);
		mAdapter = new KnowledgePackageAdapter(this, mData, new KnowledgePackageItemClickListener(this));
		((GridView) findViewById(R.id.gird_knwoledge)).setAdapter(mAdapter);
		findViewById(R.id.btn_change_flow).setOnClickListener(new KnowledgePackageShareClickListener(this));
		findViewById(R.id.action_get_kownledge).setOnClickListener(new KnowledgePackageGetKnowledgeClickListener(this));
		reloadKnowledgeBalance();
		loadKnowledgePackage();
	}

	void invokeGetKnowledge() {
		mDialog.show();
		BackgroundTask.execute(new KnowledgeExchangeCallback(this));
	}

	void reloadKnowledgeBalance() {
		BackgroundTask.execute(new KnowledgeBalanceCallback(this));
	}

	void loadKnowledgePackage() {
		mDialog.show();
		BackgroundTask.execute(new KnowledgePackageLoadCallback(this));
	}

	void notifyDataChanged() {
		mAdapter.notifyDataSetChanged();
	}

	/** 是否已安装流量分享应用 */
	boolean isShareAppInstalled() {
		try {
			// getPackageInfo throws NameNotFoundException when the package is absent, so reaching
			// the next line means it is installed.
			getPackageManager().getPackageInfo("com.anhuitelecom.share.activity", 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Other request codes and cancelled results leave the balance and list unchanged.
		if (requestCode == RequestCodes.REQUEST_KNOWLEDGE_DETAIL && resultCode == RESULT_OK) {
			reloadKnowledgeBalance();
			loadKnowledgePackage();
		}
	}
}
