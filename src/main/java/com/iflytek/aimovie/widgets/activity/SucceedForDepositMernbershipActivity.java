/*
 * Fills the deposit or upgrade success screen from a PayRecordInfo passed in the intent: the order
 * id line and a tip built from the record, then the share button.
 */
package com.iflytek.aimovie.widgets.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.service.domain.info.PayRecordInfo;

/**
 * Shown once a deposit or upgrade order is paid: order id, what was bought, share.
 */
public class SucceedForDepositMernbershipActivity extends BasePopActivity {
	PayRecordInfo mRecord = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.m_act_succed_for_deposit_membership_layout);
		// The intent must carry a PayRecordInfo under this key; it stays in a field, reachable
		// from listeners holding this activity.
		mRecord = (PayRecordInfo) getIntent().getSerializableExtra("Bundle_Key_SimpleDepositMembership");
		((TextView) findViewById(R.id.succed_orderId)).setText(getString(R.string.m_succed_orderId, mRecord.orderId));
		((TextView) findViewById(R.id.lbl_success_tip)).setText(getString(R.string.m_succed_for_deposit_tip, mRecord.title, mRecord.totalFee));
		findViewById(R.id.btn_share).setOnClickListener(new SucceedDepositClickListener(this));
	}
}
