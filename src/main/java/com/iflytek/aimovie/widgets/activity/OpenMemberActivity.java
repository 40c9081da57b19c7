/*
 * Membership sign-up screen. onCreate parses the app's member-rights setting into a rights URL, a
 * button title and a tip flag. It loads that URL into the WebView or hides the WebView, renders
 * the raw rights HTML into a TextView and hides the action panel. For a logged-in user it also
 * starts a background member-state load, whose handle onDestroy cancels. The accept button leads
 * to autoMember, which opens login when no number is stored, or otherwise joins through
 * MemberClient for telecom users only.
 */
package com.iflytek.aimovie.widgets.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.core.ActivityNavigator;
import com.iflytek.aimovie.core.AppConfig;
import com.iflytek.aimovie.core.MemberClient;
import com.iflytek.aimovie.util.BackgroundTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 会员开通页面
 */
public class OpenMemberActivity extends BasePopActivity {
	public static final String KEY_CHANNEL = "KEY_CHANNEL";
	private Button accept;
	private String mChannel = "";
	private String rightsUrl = "";
	private String actionTitle = "确认加入";
	/**
	 * Stays true unless a third field is present; then it is true only when that field is "0".
	 */
	private boolean tipMessage = true;

	boolean loadError = false;
	WebView webView;
	private TextView rightsContent = null;
	View action_panel;
	View rights_panel = null;

	BackgroundTask rollHandler = null;

	/**
	 * A logged-in user who is not on telecom gets no action here.
	 */
	final void autoMember() {
		if (getLoginNum().equals("")) {
			ActivityNavigator.startUserLogin(this);
		} else {
			if (getGlobalApp().isTelcom()) {
				MemberClient client = new MemberClient(this);
				client.setChannel(mChannel);
				client.join(getLoginNum(), null, new OpenMemberResultListener(
						this));
			}
		}
	}

	/**
	 * Reads the stream line by line and appends '\n' after each line, so the input "a\nb" returns
	 * "a\nb\n". On a read error it returns the text read so far. The finally block closes the
	 * stream in both cases.
	 */
	private String getContent(InputStream in) {

		BufferedReader reader = new BufferedReader(new InputStreamReader(in));
		StringBuilder sb = new StringBuilder();
		String line = null;
		try {
			while ((line = reader.readLine()) != null) {
				sb.append(line + '\n');
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return sb.toString();
	}

	private void loadMemberState() {
		if (!getLoginNum().equals("")) {
			// The handle is kept so that onDestroy can cancel a load that is still running.
			rollHandler = BackgroundTask.execute(new OpenMemberInfoCallback(this));
		}
	}

	public void cancel(View v) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.join_member);
		
		accept = (Button)findViewById(R.id.member_imm_open);
		
		rightsContent = (TextView) findViewById(R.id.rights_content);
		action_panel = findViewById(R.id.action_panel);
		rights_panel = findViewById(R.id.member_rights);

		try {
			String strRights = getGlobalApp().getMemberRights();
			// The setting "u;Join;0" gives rightsUrl "u", actionTitle "Join" and tipMessage true.
			// With fewer than two fields, the index error is caught after rightsUrl is set, and
			// actionTitle keeps its default. A null setting leaves all three defaults.
			String[] partialStr = strRights.split(";");
			rightsUrl = partialStr[0];
			actionTitle = partialStr[1];
			if (partialStr.length > 2) {
				tipMessage = partialStr[2].equals("0");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		webView = (WebView) findViewById(R.id.webView);
		if (!rightsUrl.equals("")) {
			webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
			SimpleDateFormat formater = new SimpleDateFormat("yyMMdd",
					Locale.CHINESE);
			// Adds "?t=" and the current date as six yyMMdd digits, so the loaded URL changes once
			// per day.
			rightsUrl = rightsUrl + "?t="
					+ formater.format(Calendar.getInstance().getTime());
			webView.loadUrl(rightsUrl);
			webView.setWebViewClient(new OpenMemberWebViewClient(this));
			webView.setWebChromeClient(new OpenMemberWebChromeClient(this));
		} else {
			webView.setVisibility(View.GONE);
		}
		// An empty title keeps the button text from the layout.
		if(!actionTitle.equals("")){
			accept.setText(actionTitle);
		}
		accept.setOnClickListener(new OpenMemberAutoClickListener(this));
		// The intent must have extras; a missing KEY_CHANNEL leaves mChannel null.
		mChannel = getIntent().getExtras().getString(KEY_CHANNEL);
		InputStream in = getResources().openRawResource(R.raw.rights);
		rightsContent.setText(Html.fromHtml(getContent(in)));
		action_panel.setVisibility(View.GONE);
		loadMemberState();
	}

	@Override
	protected void onDestroy() {
		if (rollHandler != null) {
			rollHandler.cancel();
		}
		super.onDestroy();
	}
}
