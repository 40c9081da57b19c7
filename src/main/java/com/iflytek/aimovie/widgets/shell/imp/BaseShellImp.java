/*
 * Lets JavaScript running in a WebView call into the app through @JavascriptInterface methods.
 * Pages can read the version, package name and logged-in phone number from the SessionState and
 * UserPrefs singletons. They can also show toasts, switch the main tab by broadcast, share text
 * and open native screens. Every action goes through the Context passed to the constructor.
 * openAct opens only the screens listed in PAGE_ACTS. joinMember starts a membership request whose
 * result goes to a JoinMemberCallback.
 */
package com.iflytek.aimovie.widgets.shell.imp;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.iflytek.aimovie.core.ActivityNavigator;
import com.iflytek.aimovie.core.GlobalApp;
import com.iflytek.aimovie.core.MemberClient;
import com.iflytek.aimovie.core.SessionState;
import com.iflytek.aimovie.core.UserPrefs;
import com.iflytek.aimovie.util.DialogUtils;
import com.iflytek.aimovie.widgets.activity.ActDetailActivity;
import com.iflytek.aimovie.widgets.activity.AiCinemaDetailActivity;
import com.iflytek.aimovie.widgets.activity.OpenMemberActivity;
import com.iflytek.aimovie.widgets.broadcasts.MainActivityTabChangeBroadcast;
import com.iflytek.aimovie.widgets.shell.interfaces.IShellScript;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class BaseShellImp implements IShellScript {
	/** 网页可打开的界面：按字符串参数（活动、影院编号，会员频道）打开的页面 */
	private static final List<String> PAGE_ACTS = Arrays.asList(ActDetailActivity.class.getName(),
			AiCinemaDetailActivity.class.getName(), OpenMemberActivity.class.getName());

	/**
	 * Context used for every toast, broadcast, share and navigation call.
	 */
	private Context mContext;

	public BaseShellImp(Context context) {
		mContext = context;
	}

	@Override
	@JavascriptInterface
	public String getVersionName() {
		return SessionState.getInstance().versionName;
	}

	@Override
	@JavascriptInterface
	public String getVersionCode() {
		// versionCode is returned as its decimal string, so 12 becomes "12".
		return String.valueOf(SessionState.getInstance().versionCode);
	}

	@Override
	@JavascriptInterface
	public String getPhoneNumber() {
		return UserPrefs.getInstance().loginNum;
	}

	@Override
	@JavascriptInterface
	public void toastShort(String msg) {
		DialogUtils.showShortToast(mContext, msg);
	}

	@Override
	@JavascriptInterface
	public void toastLong(String msg) {
		DialogUtils.showLongToast(mContext, msg);
	}

	@Override
	@JavascriptInterface
	public void tabMenuChange(String params) {
		// params must be a decimal integer such as "2"; any other text throws
		// NumberFormatException, which is not caught here.
		int whichTab = Integer.parseInt(params);
		MainActivityTabChangeBroadcast.sendTabChange(mContext, whichTab);
	}

	@Override
	@JavascriptInterface
	public void closeWin() {
		
	}

	@Override
	@JavascriptInterface
	public void setTitle(String title) {
		
	}

	@Override
	@JavascriptInterface
	public void setTitleHidden(int hidden) {
		
	}

	@Override
	@JavascriptInterface
	public void share(String title, String content) {
		ActivityNavigator.shareText(mContext, title, content);
	}

	@Override
	@JavascriptInterface
	public void joinMember(String channelId) {
		// Each call builds a new MemberClient and sets the page's channel id before the request is
		// sent.
		MemberClient memberClient = new MemberClient(mContext);
		memberClient.setChannelId(channelId);
		GlobalApp.getInstance(mContext.getApplicationContext());
		// The request uses the stored login number, and its result goes to a JoinMemberCallback
		// that holds this shell.
		memberClient.requestJoin(UserPrefs.getInstance().loginNum, null, new JoinMemberCallback(this));
	}

	@Override
	@JavascriptInterface
	public void showMemberRights(String remark) {
		ActivityNavigator.openMemberChannel(mContext,remark);
	}

	@Override
	@JavascriptInterface
	public void showUserLogin() {
		ActivityNavigator.startUserLogin(mContext);
	}

	@Override
	@JavascriptInterface
	public void openAct(String fullClsName, String data) {
		// A class name not in the list returns silently, and the page gets no error.
		if (!PAGE_ACTS.contains(fullClsName)) {
			return;
		}
        try {
        	Intent intent = new Intent(mContext, Class.forName(fullClsName));
			JSONObject obj = new JSONObject(data);
			// Each JSON field becomes a string extra under the same key, so {"id":"7"} gives the
			// extra id = "7".
			Iterator<String> it = obj.keys();
			while (it.hasNext()) {
				String key = it.next();
				intent.putExtra(key, obj.getString(key));
			}
			mContext.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	@JavascriptInterface
	public String getPackageName(){
		return SessionState.getInstance().packageName;
	}
}
