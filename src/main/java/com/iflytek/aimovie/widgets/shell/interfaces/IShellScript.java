/*
 * Declares the calls a web page's script can make on its hosting screen: reading app and login
 * details, showing toasts, changing the title or the tab, closing, sharing, and opening member,
 * login or other screens.
 */
package com.iflytek.aimovie.widgets.shell.interfaces;

/**
 * 网页中 JavaScript 通过 HANDLE 调用的客户端接口
 */
public interface IShellScript {
	public String getVersionName();
	public String getVersionCode();
	public String getPhoneNumber();
	public void toastShort(String msg);
	public void toastLong(String msg);
	public void tabMenuChange(String params);
	public void closeWin();
	public void setTitle(String title);
	public void setTitleHidden(int hidden);
	public void share(String title, String content);
	public void joinMember(String channelId);
	public void showMemberRights(String remark);
	public void showUserLogin();
	/**
	 * ShellActivityTest passes data as a JSON object whose entries arrive as string extras of the
	 * started screen, such as KEY_CINEMA_ID set to C001.
	 */
	public void openAct(String fullClsName, String data);
	public String getPackageName();
}
