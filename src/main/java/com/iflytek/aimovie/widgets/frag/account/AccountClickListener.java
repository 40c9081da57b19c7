/*
 * Routes taps on the account page's rows to their destinations, choosing one branch by the id of
 * the tapped view. The branches that open per-user screens first check the fragment's login
 * number. When it is empty, they show the not-logged-in toast instead of navigating. The photo,
 * locate, share, feedback, update-check and about rows skip that check. The listener keeps no
 * state beyond the fragment, and RefreshRunnable attaches it to each row once the cached layout
 * exists.
 */
package com.iflytek.aimovie.widgets.frag.account;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.core.ActivityNavigator;
import com.iflytek.aimovie.core.SessionState;
import com.iflytek.aimovie.core.UpdateDialog;
import com.iflytek.aimovie.util.DialogUtils;
import com.iflytek.aimovie.widgets.activity.AssetsListActivity;
import com.iflytek.aimovie.widgets.activity.InviteCategoryPackageActivity;
import com.iflytek.aimovie.widgets.activity.KnowledgePackageActivity;
import com.iflytek.aimovie.widgets.activity.LocateActivity;
import com.iflytek.aimovie.widgets.activity.UserLoginActivity;
import com.iflytek.aimovie.widgets.activity.account.CoinsCenterActivity;
import com.iflytek.aimovie.widgets.activity.account.IntegrlExchangeActivity;
import com.iflytek.aimovie.widgets.activity.account.LotteryRecordActivity;
import com.iflytek.aimovie.widgets.activity.order.OrderListActivity;

final class AccountClickListener implements View.OnClickListener {
	/**
	 * Fragment whose activity, strings and login number every branch reads.
	 */
	final AiAccountFragment me;

	AccountClickListener(AiAccountFragment ctx) {
		me = ctx;
	}

	@Override
	public final void onClick(View v) {
		if ( v.getId() == R.id.photo ) { //login/register request
			// Started through the fragment rather than its activity, so the result comes back to
			// the fragment's onActivityResult with request code 0.
			me.startActivityForResult(new Intent(me.getActivity(), UserLoginActivity.class), 0);
			return;
		}else if ( v.getId() == R.id.item_my_assets ) {
			// An empty login number means nobody is signed in, so the toast replaces navigation
			// and the branch ends here.
			if(me.getLoginNum().equals("")){
				DialogUtils.showShortToast(me.getActivity(), R.string.tip_notlogin);
				return;
			}
			
			final Intent intent = new Intent(me.getActivity(), AssetsListActivity.class);
			me.getActivity().startActivity(intent);
			return;
		}else if ( v.getId() == R.id.item_myorders ) { //order request
			if(me.getLoginNum().equals("")){
				DialogUtils.showShortToast(me.getActivity(), R.string.tip_notlogin);
				return;
			}
			
			final Intent intent = new Intent(me.getActivity(), OrderListActivity.class);
			me.getActivity().startActivity(intent);
			return;
		} else if (v.getId() == R.id.item_locate) {
			// Opens without a login check, unlike the asset and order rows above.
			me.startActivity(new Intent(me.getActivity(), LocateActivity.class));
			return;
		}else if (v.getId() == R.id.item_share_app) {
			ActivityNavigator.shareSoftware(me.getActivity());
			return;
		} else if (v.getId() == R.id.item_feedback) {
			ActivityNavigator.openFeedback(me.getActivity());
			return;
		} else if (v.getId() == R.id.item_check_damn) {
			// AccountOperationCallback receives the outcome: its show() toasts the dlg_latest
			// string, and its other methods do nothing.
			final UpdateDialog dialog = new UpdateDialog(me.getActivity(), new AccountOperationCallback(me));
			dialog.checkUpdate();
			return;
		} else if (v.getId() == R.id.btn_about) {
			final LayoutInflater inflater = LayoutInflater.from(me.getActivity());
			// Inflated with no parent because the dialog, not an existing view tree, hosts it.
			final View view = inflater.inflate(R.layout.dialog_about, null);
			
			final AlertDialog.Builder adlg = new AlertDialog.Builder(me.getActivity());
			adlg.setView(view);
			me.getGlobalApp();
			// The about string is a format pattern whose placeholder is filled with versionName
			// from SessionState, and the dialog offers only a dismissing ok button.
			adlg.setTitle( String.format( me.getString(R.string.about), SessionState.getInstance().versionName) )
				.setNegativeButton( R.string.ok, null ).show();
			return;
		}
		else if (v.getId() == R.id.item_knowledge_package ) {
			//登录验证
			if(me.getLoginNum().equals("")){
				DialogUtils.showShortToast(me.getActivity(), R.string.tip_notlogin);
				return;
			}
			final Intent intent = new Intent(me.getActivity(), KnowledgePackageActivity.class);
			me.getActivity().startActivity(intent);
	        return;	
		}else if (v.getId() == R.id.item_movie_package) {
			//登录验证
			if(me.getLoginNum().equals("")){
				DialogUtils.showShortToast(me.getActivity(), R.string.tip_notlogin);
				return;
			}
			final Intent intent = new Intent(me.getActivity(), InviteCategoryPackageActivity.class);
			me.getActivity().startActivity(intent);
			return;
		}else if (v.getId() == R.id.item_my_amount) {
			if(me.getLoginNum().equals("")){
				DialogUtils.showShortToast(me.getActivity(), R.string.tip_notlogin);
				return;
			}
			
			final Intent intent = new Intent(me.getActivity(), LotteryRecordActivity.class);
			me.getActivity().startActivity(intent);
			return;
		}else if (v.getId() == R.id.item_my_coins) {
			if(me.getLoginNum().equals("")){
				DialogUtils.showShortToast(me.getActivity(), R.string.tip_notlogin);
				return;
			}
			final Intent intent = new Intent(me.getActivity(), CoinsCenterActivity.class);
			me.getActivity().startActivity(intent);
			return;
			
		}else if (v.getId() == R.id.item_exchange_code ) {
			if(me.getLoginNum().equals("")){
				DialogUtils.showShortToast(me.getActivity(), R.string.tip_notlogin);
				return;
			}
			//进入兑换列表页
			final Intent intent = new Intent(me.getActivity(), IntegrlExchangeActivity.class);
			me.getActivity().startActivity(intent);
			return;
		}
	}
	
}
