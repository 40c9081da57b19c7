/*
 * Shows the details of one promotion passed in as the serializable extra "Act" and lets the user
 * share it or join it. onCreate creates the loading button and calls onInit, which runs
 * ActDetailLoadCallback in the background; initView then stops the animation and binds the fields.
 * If the promotion has expired and has a redirect URL, initView opens that URL and closes this
 * screen. The poster is loaded only after layout, through LoadImageLayoutListener and loadImage.
 * joinAct checks the time window and remaining count and either opens the cinema list or shows a
 * dialog whose button runs gotoCinemaBooking.
 */
package com.iflytek.aimovie.widgets.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.iflytek.aimovie.R;
import com.iflytek.aimovie.core.ActivityNavigator;
import com.iflytek.aimovie.core.AppConfig;
import com.iflytek.aimovie.service.domain.info.ActivityInfo;
import com.iflytek.aimovie.util.DialogUtils;
import com.iflytek.aimovie.util.ShowTimeFormatter;
import com.iflytek.aimovie.util.BackgroundTask;
import com.iflytek.aimovie.widgets.ShellActivity;
import com.iflytek.aimovie.widgets.activity.cinema.QryCinemaByActActivity;
import com.iflytek.aimovie.widgets.view.AnimatedButton;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ActDetailActivity extends BasePopActivity
{

  public static final String KEY_ACTIVITY_IID = "ACTIVITY_IID";
  public static final String KEY_LOTTERY_IID = "LOTTERY_IID";
  ActivityInfo mActivityInfo;
  private AnimatedButton mAiLoading = null;
  private Button btnAction = null;
  private Button btnShare = null;
  ImageView img_thumb = null;

  private View btn_action_panel = null;

  private View img_expired = null;
  private ImageLoader mImageLoader=ImageLoader.getInstance();

  private DialogInterface.OnClickListener gotoCinemaBooking = new ActDetailDialogClickListener(this);

  /**
   * Starts this screen with the promotion and lottery ids as extras under the two KEY_ constants'
   * values.
   */
  public static void Pop(Context context, String activityIid, String lotteryIid)
  {
    Intent intent = new Intent(context, ActDetailActivity.class);
    intent.putExtra("ACTIVITY_IID", activityIid);
    intent.putExtra("LOTTERY_IID", lotteryIid);
    context.startActivity(intent);
  }

  final void initView()
  {
    this.mAiLoading.stopLoading();
    this.btn_action_panel = findViewById(R.id.btn_action_panel);
    this.img_expired = findViewById(R.id.img_expired);

    if (this.mActivityInfo.expired)//活动已过期
    
    {
      this.img_expired.setVisibility(0);
      this.btn_action_panel.setVisibility(8);
      // Returns before any views are bound, so the redirect page replaces this screen completely.
      if ((this.mActivityInfo.redirectUrl != null) && (!this.mActivityInfo.redirectUrl.equals(""))){
        ShellActivity.pop(this, this.mActivityInfo.redirectUrl);
         finish();
        return;
      }
    }else{
    	this.img_expired.setVisibility(8);
    	this.btn_action_panel.setVisibility(0);
    }
    //分享活动
    this.btnShare = ((Button)findViewById(R.id.share));
    this.btnShare.setOnClickListener(new ShareClickListener(this));
    //参与活动
    this.btnAction = ((Button)findViewById(R.id.do_action));
    this.btnAction.setOnClickListener(new JoinActClickListener(this));
    //活动题目
    ((TextView)findViewById(R.id.act_title)).setText(this.mActivityInfo.title);
    ShowTimeFormatter formatter=new ShowTimeFormatter(this.mActivityInfo);
    ((TextView)findViewById(R.id.act_time)).setText(String.format(getString(R.string.act_detail_time),new Object[] { formatter.formatTime(true), formatter.formatTime(false)}));
    ((TextView)findViewById(R.id.act_sponsor)).setText(this.mActivityInfo.sponsor);
    ((TextView)findViewById(R.id.act_join_needs)).setText(String.format(getString(R.string.act_detail_join_needs), new Object[] { this.mActivityInfo.joinNeeds }));
    TextView txaMaxCount = (TextView)findViewById(R.id.act_max_count);
    // A maximum count of zero or less is shown as "no limit" text rather than as a number.
    if (this.mActivityInfo.getMaxCount().intValue() <= 0){
    	txaMaxCount.setText(getString(R.string.act_detail_max_none));
    }
    else{
    	txaMaxCount.setText(String.format(getString(R.string.act_detail_max), new Object[] { this.mActivityInfo.maxCount }));
    }
    
    TextView txaMinCount = (TextView)findViewById(R.id.act_min_count);
    int i = this.mActivityInfo.getMinCount();
    if (i <= 0){
    	txaMinCount.setText(getString(R.string.act_detail_min_none));
    }
    else {
      // Shown figure is minCount minus remaining, clamped at zero: minCount 10 and remaining 3
      // gives 7, while remaining 12 gives 0.
      int j = i - this.mActivityInfo.getRemaining().intValue();
      int k = 0;
      if (j >= 0)
        k = j;
      txaMinCount.setText(String.format(getString(R.string.act_detail_min),new Object[] { Integer.valueOf(i), Integer.valueOf(k) }));
    }
    TextView txaTips = (TextView)findViewById(R.id.act_tips);
    String strTips=ActDetailActivity.this.mActivityInfo.tips;
    if (strTips.equals("")){
    txaTips.setText(getString(R.string.act_detail_none));
    }
    else{
    // Tips are stored comma-separated and are shown one per line.
    txaTips.setText(strTips.replace(',', '\n'));
    }
    
    TextView txaContent = (TextView)findViewById(R.id.act_content);
    String strContent= ActDetailActivity.this.mActivityInfo.content;
    if (strContent.equals("")){
    	txaContent.setText(getString(R.string.act_detail_none));
    }
    else{
        txaContent.setText(strContent);
    }
    
    this.img_thumb = ((ImageView)findViewById(R.id.act_poster));
    // The poster starts with zero height, so it takes no space until the layout listener loads an
    // image.
    this.img_thumb.getLayoutParams().height = 0;
    this.img_thumb.getViewTreeObserver().addOnGlobalLayoutListener(new LoadImageLayoutListener(this));
  }

  final void joinAct() {
    ShowTimeFormatter formatter = new ShowTimeFormatter(this.mActivityInfo);
    long startTime = formatter.parseStartTime().getTime();
    long endTime = formatter.parseEndTime().getTime();
    long now = new Date(System.currentTimeMillis()).getTime();
    String state = "";
    String tip = "";
    int minCount = this.mActivityInfo.getMinCount();
    // When AppConfig.ENABLE_DEBUG is on, all checks are skipped and joining always goes straight
    // to the cinema list.
    if (!AppConfig.ENABLE_DEBUG) {
      // Checked in order: not started (now before start), ended (now after end), then sold out;
      // only the first matching state is used.
      if (now < startTime) {
        state = "未开始";
        // The string resource is used as a SimpleDateFormat pattern, so the start time is written
        // into the tip text.
        tip = new SimpleDateFormat(getString(R.string.act_detail_act_not_started), Locale.CHINA).format(formatter.parseStartTime());
      }
      else if (now > endTime) {
        state = "已结束";
        tip = getString(R.string.act_detail_act_over);
      }
      else if (minCount > 0 && minCount - this.mActivityInfo.getRemaining().intValue() <= 0) {
        state = "已售完";
        tip = getString(R.string.act_detail_act_out_of_order);
      }
    }
    if (state.equals("")) {
      Intent intent = new Intent(this, QryCinemaByActActivity.class);
      Bundle bundle = new Bundle();
      bundle.putSerializable("Act", this.mActivityInfo);
      intent.putExtras(bundle);
      startActivity(intent);
    } else {
      // The state label ("not started", "ended", "sold out") is the key into the promotion's own
      // dialog texts; without an entry, a dialog with empty button texts and the local tip is
      // shown.
      List dialogTexts = (List)this.mActivityInfo.getActivityMap().get(state);
      if (dialogTexts != null)
        DialogUtils.showActivityDialog(this, ActivityInfo.getConfirmText(dialogTexts), ActivityInfo.getCancelText(dialogTexts), ActivityInfo.getTipText(dialogTexts), this.gotoCinemaBooking);
      else
        DialogUtils.showActivityDialog(this, "", "", tip, this.gotoCinemaBooking);
    }
  }

  final void loadImage()
  {
   String strImageUrl=this.mActivityInfo.posterUrl;
   // A null or empty poster URL leaves the image at its zero height.
   if ((strImageUrl != null)&&(!strImageUrl.equals(""))){
      mImageLoader.displayImage(strImageUrl, this.img_thumb, getImageOption(),new ActDetailThumbLoadListener(this));
   }
  }

  final void onInit() {
    this.mAiLoading.startLoading();
    BackgroundTask.execute(new ActDetailLoadCallback(this));
  }

  final void share() {
    ActivityNavigator.shareActivity(this, this.mActivityInfo.id);
  }

  public DisplayImageOptions getImageOption()
  {
    // Shows the image at its own size with no scaling, caches it in memory and on disk, and
    // decodes it as RGB_565 (2 bytes per pixel).
    return new DisplayImageOptions.Builder().imageScaleType(ImageScaleType.NONE).cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();
  }

  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    //获取传递过来的活动对象
    ActivityInfo activityInfo = (ActivityInfo)getIntent().getExtras().getSerializable("Act");
    this.mActivityInfo = activityInfo;
    setContentView(R.layout.act_detail_activity);
    // Must be created before onInit, which starts its animation; tapping it runs
    // ActDetailInitClickListener.
    this.mAiLoading = new AnimatedButton(this, findViewById(R.id.home_ad_ai_loading), new ActDetailInitClickListener(this));
    onInit();
  }
}
