package com.iflytek.aimovie.widgets.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.iflytek.aimovie.R;

/**
 * Hosts ChangeAccountFragment, which serves both registration and password change depending on the
 * action type in the intent extras.
 */
public class ChangeAccountPasswordActivity extends BasePopActivity {

	/**
	 * Pop activity for register
	 */
	public static void popForRegister(Context ctx) {
		pop(ctx, ChangeAccountPasswordActivity$ChangeAccountFragment.ACTION_REGISTER);
	}

	/**
	 * Pop activity for password change
	 */
	public static void popForChangePassword(Context ctx) {
		pop(ctx, ChangeAccountPasswordActivity$ChangeAccountFragment.ACTION_CHANGE_PASSWORD);
	}

	/**
	 * type should be an ACTION_ constant; the fragment treats any value other than ACTION_REGISTER
	 * as password change.
	 */
	public static void pop(Context ctx, int type) {
		Intent it = new Intent(ctx, ChangeAccountPasswordActivity.class);
		it.putExtras(ChangeAccountPasswordActivity$ChangeAccountFragment.getInstanceBundle(type));
		ctx.startActivity(it);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_password);
		// On recreation the fragment manager restores the fragment itself, so only add one on
		// first creation to avoid stacking a second copy.
		if (savedInstanceState == null) {
			ChangeAccountPasswordActivity$ChangeAccountFragment fragment = new ChangeAccountPasswordActivity$ChangeAccountFragment();
			fragment.setArguments(getIntent().getExtras());
			getSupportFragmentManager().beginTransaction()
					.replace(R.id.activity_root_frame, fragment)
					.commitAllowingStateLoss();
		}
	}
}
