/*
 * Shows a usage prompt before the app is used and reports RESULT_OK to the caller once the user
 * accepts, or at once when a login number is already saved or when AppConfig.ENABLE_LOG is off.
 * The prompt text comes from a raw resource, and the Holder class switches between the loading,
 * accepting and action panels. When isTelecom is set from the subscriber ID, onCreate first runs
 * SmsInfoLoader to fill mSmsContent and mSmsMobile. accept then sends that SMS once and starts
 * AutoLoginCallback, which relies on invokeQryMobile. mCallback always holds the most recently
 * started task so that onDestroy can cancel it.
 */
package com.iflytek.aimovie.widgets.activity;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.core.AppConfig;
import com.iflytek.aimovie.core.UserPrefs;
import com.iflytek.aimovie.service.domain.parser.MemberPhoneResponse;
import com.iflytek.aimovie.service.remote.MovieApi;
import com.iflytek.aimovie.util.BackgroundTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class AcceptUseActivity extends BaseActivity
{
  /**
   * Keeps the SMS from being sent again when accept is tapped more than once; the mobile query
   * still restarts on each tap.
   */
  private boolean clientSendedSms = false;
  private boolean isTelecom = false;

  Holder mHolder = null;

  String mSmsContent = "";
  String mSmsMobile = "";
  private BackgroundTask mCallback = null;

  private void error()
  {
    finish();
  }

  /**
   * Reads every line and appends '\n' to each, so the result always ends with a newline. If a read
   * fails, the text read so far is returned, and the stream is closed in every case.
   */
  private String getContent(InputStream stream) {
    BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
    StringBuilder builder = new StringBuilder();
    try {
      String line;
      while ((line = reader.readLine()) != null) {
        builder.append(line + '\n');
      }
    } catch (IOException readException) {
      readException.printStackTrace();
    }
    finally {
      try {
        stream.close();
      } catch (IOException closeException) {
        closeException.printStackTrace();
      }
    }
    return builder.toString();
  }

  /**
   * Waits three seconds before asking the server for the member phone bound to mSmsContent, giving
   * the SMS sent by accept time to arrive. Returns "" when the response reports failure or any
   * exception is thrown.
   */
  final String invokeQryMobile() {
    String mobile = "";
    try {
      Thread.sleep(3000L);
      MemberPhoneResponse response = MovieApi.queryMemberPhone(this.mSmsContent);
      if (response.isParsed()) {
    	  return mobile;
      }
      if (response.isFailure()) {
    	  return mobile;
      }
      else{
    	  mobile = response.mobileNumber;
    	  
      }
    }
    catch (Exception exception) {
      exception.printStackTrace();
      return mobile;
    }
    return mobile;
  }

  private void startQryMobile()
  {
    this.mHolder.changeToQryMobile();
    mCallback = BackgroundTask.execute(new AutoLoginCallback(this));
  }

  public void accept(View view)
  {
    // Only the isTelecom path needs the SMS round trip; all other users are accepted at once.
    if (!this.isTelecom)
      success();
    else
    {
      if (!this.clientSendedSms) {
        SmsManager smsManager = SmsManager.getDefault();
        smsManager.sendTextMessage(this.mSmsMobile, null, this.mSmsContent, PendingIntent.getBroadcast(this, 0, new Intent(), 0), null);
        this.clientSendedSms = true;
      }

      startQryMobile();
    }
  }

  public void cancel(View view) {
    finish();
  }

  public void getMessage() {
    this.mHolder.changeToLoadingSmsContent();
    mCallback = BackgroundTask.execute(new SmsInfoLoader(this));
  }

  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // A non-empty login number means the prompt was already handled, so the activity closes with
    // RESULT_OK and never loads its layout.
    if (!UserPrefs.getInstance().loginNum.equals("")) {
      setResult(RESULT_OK);
      finish();
    }
    else if (!AppConfig.ENABLE_LOG){
      success();
    }
    else {
      setContentView(R.layout.accept_use_activity);
      findViewById(R.id.cancel).setOnClickListener(new AcceptClickListener(this));
      findViewById(R.id.cancel_using).setOnClickListener(new AcceptUseClickListener(this));
      this.mHolder = new Holder(this);
      InputStream promptStream = getResources().openRawResource(R.raw.iflytek_use_prompt);
      ((TextView)findViewById(R.id.content)).setText(getContent(promptStream));
      String subscriberId = ((TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId();
      // getSubscriberId can return null, for example with no SIM; isTelecom then stays false and
      // the plain accept panel is shown.
      if (subscriberId != null) {
        boolean telecom = subscriberId.startsWith("46003");
        this.isTelecom = telecom;
      }
      if (this.isTelecom)
        getMessage();
      else
        this.mHolder.changeToAcceptPanel();
    }
  }

  protected void onDestroy()
  {
    if (this.mCallback != null) {
      BackgroundTask callback = this.mCallback;
      callback.cancel();
    }
    super.onDestroy();
  }

  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    boolean handled;
    switch (keyCode) {
    default:
      handled = super.onKeyDown(keyCode, event);
      break;
    case KeyEvent.KEYCODE_BACK:
      handled =true;
      // Back is always consumed; it closes the screen only while the current Holder state allows
      // cancelling, so it does nothing on the accept panel.
      if (this.mHolder.mCanCancel)
        finish();
    }
    return handled;
  }

  public void success()
  {
    setResult(RESULT_OK);
    finish();
  }

  /**
   * Each changeTo method first calls init to hide all three panels, then shows the ones it needs;
   * 0 is View.VISIBLE and 8 is View.GONE.
   */
  public class Holder
  {
    public View accepting = null;
    public View action_panel = null;
    public View loading = null;
    public boolean mCanCancel = true;

    public Holder(Activity activity) {
      this.action_panel = activity.findViewById(R.id.action_panel);
      this.accepting = activity.findViewById(R.id.accepting);
      this.loading = activity.findViewById(R.id.loading);
      init();
    }

    public void changeToAcceptPanel() {
      init();
      this.action_panel.setVisibility(0);
      this.mCanCancel = false;
    }

    public void changeToLoadingSmsContent() {
      init();
      this.loading.setVisibility(0);
      this.mCanCancel = true;
    }

    public void changeToQryMobile() {
      init();
      this.loading.setVisibility(0);
      this.accepting.setVisibility(0);
      this.mCanCancel = true;
    }

    public void init() {
      this.action_panel.setVisibility(8);
      this.accepting.setVisibility(8);
      this.loading.setVisibility(8);
    }
  }
}
