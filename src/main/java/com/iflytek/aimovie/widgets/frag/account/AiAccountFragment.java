/*
 * Account page fragment that inflates its layout once and caches it. It defers view lookup and
 * listener wiring to a RefreshRunnable posted 200 ms later, which then fills the name, member
 * state, balance and coin fields. Balance and coins come from background loaders when a user is
 * signed in and show formatted zeros otherwise. Three broadcast receivers, registered in
 * onActivityCreated and unregistered in onDestroy, re-run the matching refresh when member state,
 * balance or coins change. onResume refreshes everything once viewsReady is set.
 */
package com.iflytek.aimovie.widgets.frag.account;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.core.ActivityNavigator;
import com.iflytek.aimovie.core.UserPrefs;
import com.iflytek.aimovie.util.BackgroundTask;
import com.iflytek.aimovie.util.CommonUtils;
import com.iflytek.aimovie.widgets.broadcasts.BalanceChangeBroadcast;
import com.iflytek.aimovie.widgets.broadcasts.MemberStateBroadcast;
import com.iflytek.aimovie.widgets.broadcasts.MovieCoinChangeBroadcast;
import com.iflytek.aimovie.widgets.frag.AiBaseFragment;

public class AiAccountFragment extends AiBaseFragment {
	/**
	 * Built on the first getInstanceView call and returned on every later call, so the view fields
	 * that RefreshRunnable assigns stay bound to this one tree.
	 */
	View cachedView = null;
	TextView accountNameView = null;
	TextView memberStateView = null;
	TextView balanceView = null;
	TextView coinsView = null;
	TextView nicknameView = null;
	View hintView;
	View depositButton;
	/**
	 * Set by RefreshRunnable after the views are looked up; onResume checks it because the view
	 * fields start as null.
	 */
	boolean viewsReady = false;
	private MemberStateBroadcast memberStateReceiver = new MemberStateBroadcast(new MemberStateListener(this));
	private BalanceChangeBroadcast balanceReceiver = new BalanceChangeBroadcast(new BalanceChangeListener(this));
	private MovieCoinChangeBroadcast coinReceiver = new MovieCoinChangeBroadcast(new MovieCoinChangeListener(this));
	
  	public View.OnClickListener clickListener = new AccountClickListener(this);
	
	final void refreshAll(){
		refreshAccountInfo();
		nicknameView.setText(UserPrefs.getInstance().areaName);
		hintView.setVisibility(View.GONE);
		refreshBalance();
		refreshCoins();
	}

	final void refreshAccountInfo() 
	{
		try{
			// Signed out: clear the member badge and show the login label in place of a number.
			if(getLoginNum().equals("")){
				memberStateView.setText("");
				accountNameView.setText(getString(R.string.login_btn));
			}else{
				final String phone = getLoginNum();
				accountNameView.setText(CommonUtils.maskPhone(phone));
			}
			// The badge is set only when both the login number and member state are non-empty;
			// parseFlag on the state then picks the VIP or the normal icon.
			if(!getLoginNum().equals("") && !getUserMemberState().equals("")){
				if(ActivityNavigator.parseFlag(getUserMemberState())){
					memberStateView.setText(R.string.vip_icon);
				}else{
					memberStateView.setText(R.string.normal_icon);
				}
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}

	/**
	 * When logged out this shows a formatted zero without any request. Otherwise CoinsLoader
	 * fills the view later.
	 */
	final void refreshCoins() {
		if( getLoginNum().equals("") ){
			coinsView.setText(CommonUtils.formatPrice(0f));
		}else{
			BackgroundTask.execute(new CoinsLoader(this));
		}
	}

	/**
	 * Same pattern as refreshCoins, but with formatMoney and BalanceLoader.
	 */
	final void refreshBalance() {
		if( getLoginNum().equals("") ){
			balanceView.setText(CommonUtils.formatMoney(0f));
		}else{
			BackgroundTask.execute(new BalanceLoader(this));
		}
	}
	
	@Override
	protected View getInstanceView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) 
	{
		if(cachedView==null){
			cachedView = inflater.inflate(R.layout.fragment_account, null);
			// The delayed post makes lookup and wiring run on the UI thread after this view is
			// returned; the runnable then sets viewsReady and calls refreshAll.
			cachedView.postDelayed(new RefreshRunnable(this), 200);
		}
		
		return cachedView;
	}

	@Override
	protected String getLogTag() {
		return getClass().getSimpleName();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Member state uses a plain activity receiver on this action name, while the balance and
		// coin broadcasts register themselves.
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("AiMovieMemberStateBroadcastAction");
		getActivity().registerReceiver(memberStateReceiver, intentFilter);
        balanceReceiver.register(getActivity());
        coinReceiver.register(getActivity());
	}
	
		 		
        @Override
        public void onDestroy() 
        {
        	try{
        		// Wrapped because unregisterReceiver throws when the receiver is not registered;
        		// the failure is only printed, so the other two unregistrations still run.
        		getActivity().unregisterReceiver(memberStateReceiver);
        	}catch(Exception ex){
        		ex.printStackTrace();
        	}
        	balanceReceiver.unregister(getActivity());
        	coinReceiver.unregister(getActivity());
            super.onDestroy();
        }

        @Override
        public void onResume() 
        {
           super.onResume();
           // Skips resumes that come before the delayed runnable has bound the views.
           if(viewsReady) {
        	   this.refreshAll();
           }
        }

}
