/*
 * Lets a logged-in user activate a coupon entered in three text fields. activeExchange joins the
 * three parts with "-", splits the result into a number and a four-character tail, and runs
 * ActivateCouponTask with the login number while a LoadingDialog is shown. The two static
 * launchers differ only in the AutoFinish flag they pass. initView must run before activeExchange
 * or clearInput, since it finds the fields and creates the dialog.
 */
package com.iflytek.aimovie.widgets.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TabHost;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.util.BackgroundTask;
import com.iflytek.aimovie.util.DialogUtils;
import com.iflytek.aimovie.widgets.LoadingDialog;

public class ActivateCouponActivity extends BasePopActivity
{
  private static final String KeyAutoFinish = "AutoFinish";
  private Button btn_active;
  private EditText input_coupon_no1;
  private EditText input_coupon_no2;
  private EditText input_coupon_no3;
  LoadingDialog mDialog = null;
  private TabHost tabhost;

  final void activeExchange() {
    String str1 = this.input_coupon_no1.getText().toString().trim();
    String str2 = this.input_coupon_no2.getText().toString().trim();
    String str3 = this.input_coupon_no3.getText().toString().trim();
    // Every field must hold text after trimming; otherwise a toast is shown and nothing is sent.
    if ((str1.equals("")) || (str2.equals("")) || (str3.equals("")))
    {
      DialogUtils.showShortToast(this, R.string.input_coupon_error_1);
      return;
    }
    String str8;
    String str9;
    String str5= str1+ "-" + str2+ "-" + str3;
    // split off the last four characters
    int i = str5.length() - 4;
    int j = str5.length();
    if (i <= 0) {
    	str9="";
    	str8=str5;
    }
    else if (i >= j) {
    	str9=str5;
    	str8="";
    }
    else{
    	str9=str5.substring(0,i);
    	str8=str5.substring(i);
    }

    if ((str9.equals("")) || (str8.equals("")))
    {
      DialogUtils.showShortToast(this, R.string.input_coupon_error_2);
      return;
    }
    String str7 = getLoginNum();
    // An empty login number stops here without a toast; getLoginNum is expected to handle that
    // case itself.
    if (str7.equals(""))
      return;
 
    this.mDialog.setMessage(getString(R.string.input_coupon_activating));
    this.mDialog.show();
    BackgroundTask.execute(new ActivateCouponTask(this, str7,str9, str8));
  }
    
  final void clearInput() {
    this.input_coupon_no1.setText("");
    this.input_coupon_no2.setText("");
    this.input_coupon_no3.setText("");
  }

  private void initData()
  {
  }

  private void initView()
  {
    this.mDialog = new LoadingDialog(this);
    this.input_coupon_no1 = ((EditText)findViewById(R.id.input_coupon_no1));
    this.input_coupon_no2 = ((EditText)findViewById(R.id.input_coupon_no2));
    this.input_coupon_no3 = ((EditText)findViewById(R.id.input_coupon_no3));
    this.btn_active = ((Button)findViewById(R.id.btn_active));
    this.btn_active.setOnClickListener(new ActiveClickListener(this));
    // The editor action on the third field triggers ActiveEditorActionListener, so activating can
    // start from the keyboard.
    this.input_coupon_no3.setOnEditorActionListener(new ActiveEditorActionListener(this));
  }

  public static void popForResult(Activity activity, int requestCode)
  {
    Intent intent = new Intent(activity, ActivateCouponActivity.class);
    intent.putExtra("AutoFinish", false);
    activity.startActivityForResult(intent, requestCode);
  }

  public static void popForResultAutoFinish(Activity activity, int requestCode)
  {
    Intent intent = new Intent(activity, ActivateCouponActivity.class);
    intent.putExtra("AutoFinish", true);
    activity.startActivityForResult(intent, requestCode);
  }

  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.input_coupon_main);
    initView();
  }
}
