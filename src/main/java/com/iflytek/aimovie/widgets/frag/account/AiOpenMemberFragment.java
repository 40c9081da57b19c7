/*
 * Membership-offer fragment that, on first view creation, inflates and caches its layout, hides
 * the member panel and wires the open-VIP button. For a signed-in user it also loads member status
 * in the background, so that MemberInfoLoader can reveal the panel. A member-state receiver,
 * registered in onActivityCreated and unregistered in onDetach, lets MemberPanelListener show or
 * hide the panel when the state changes. Button taps go through invokeOpenMember to MemberClient.
 */
package com.iflytek.aimovie.widgets.frag.account;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.core.MemberClient;
import com.iflytek.aimovie.util.BackgroundTask;
import com.iflytek.aimovie.widgets.broadcasts.MemberStateBroadcast;
import com.iflytek.aimovie.widgets.frag.AiBaseFragment;

public class AiOpenMemberFragment extends AiBaseFragment 
{
	View cacheView = null;
	
	//自定义的会员框
	View member_panel = null;
	View btn_open_vip = null;	
	MemberClient mMemberHelper = null;
	
	//广播处理会员变化
	private MemberStateBroadcast mBroadcastMemberState = new MemberStateBroadcast(new MemberPanelListener(this));
	
	private void initView()
	{
		member_panel = cacheView.findViewById(R.id.member_panel);
		btn_open_vip = cacheView.findViewById(R.id.btn_open_vip);
		
		// Starts hidden; MemberInfoLoader and MemberPanelListener decide later whether it shows.
		member_panel.setVisibility(View.GONE);
		btn_open_vip.setOnClickListener(new OpenVipClickListener(this));
	}
	
	
	final void invokeOpenMember(){
		mMemberHelper.setSource("设置 开通VIP会员");
		// MemberClient gets the login number and the panel view, and reports back through
		// OpenMemberCallback.
		mMemberHelper.openMember(getLoginNum(), member_panel, new OpenMemberCallback(this));
	}

	private void loadUserState() 
	{
		// No request for a signed-out user, so the panel stays hidden.
		if(!getLoginNum().equals("")){
			BackgroundTask.execute(new MemberInfoLoader(this));
		}
		
	}
	
	
	private void registerMemberStateReceiver() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("AiMovieMemberStateBroadcastAction");
        getActivity().registerReceiver(mBroadcastMemberState, intentFilter);
	}
	
	private void unRegisterMemberStateReceiver() {
		try{
    		getActivity().unregisterReceiver(mBroadcastMemberState);
    	}catch(Exception ex){
    		ex.printStackTrace();
    	}
	}
	
	
	@Override
	protected View getInstanceView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) 
	{
		if(cacheView==null){
			cacheView = inflater.inflate(R.layout.fragment_member, null);
			
			//会员信息
			mMemberHelper = new MemberClient(getActivity());
			initView();
			loadUserState();
			
		}
		
		return cacheView;
	}

	@Override
	protected String getLogTag() {
		return null;
	}

	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		registerMemberStateReceiver();
	}
	
	@Override
	public void onDetach() {
		unRegisterMemberStateReceiver();
		super.onDetach();
	}

}
