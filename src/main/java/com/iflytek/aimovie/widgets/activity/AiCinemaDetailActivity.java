/*
 * Shows one cinema's details, looked up by id in the background by LoadCinemaDetailTask. onCreate
 * takes the id from a serializable CinemaInfo extra or else from the KEY_CINEMA_ID string extra,
 * builds the views, then calls loadDetail. initViewAfter shows the content and enables the film
 * pass and booking buttons according to what the cinema supports. The retry button calls
 * RetryClickListener.
 */
package com.iflytek.aimovie.widgets.activity;

import android.content.Intent;
import android.os.Bundle;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.service.domain.info.CinemaInfo;
import com.iflytek.aimovie.util.BackgroundTask;
import com.iflytek.aimovie.widgets.view.AnimatedButton;

public class AiCinemaDetailActivity extends BasePopActivity
{
  private static final String KEY_CINEMA_ID = "KEY_CINEMA_ID";
  CinemaInfo mCinemaSimpleInfo = null;
  CinemaDetailHolder mHolder = null;
  String mParamCinemaIID = "";
  AnimatedButton mAiLoadingMgr=null;
  final void gotoFilmPass()
  {
    Intent intent = new Intent(this, FilmPassListActivity.class);
    Bundle bundle = new Bundle();
    // The target screen receives the cinema id, not a CinemaInfo object, under this key.
    bundle.putString("Bundle_Key_SimpleCinemaInfo", this.mParamCinemaIID);
    intent.putExtras(bundle);
    startActivity(intent);
  }

  private void initData() {
    loadDetail();
  }

  private void initView() {
    this.mHolder = new CinemaDetailHolder(this);
    this.mAiLoadingMgr = new AnimatedButton(this, findViewById(R.id.cinema_detail_ai_loading), new RetryClickListener(this));
  }

  final void initViewAfter()
  {
    this.mHolder.layoutContent.setVisibility(0);
    this.mHolder.txtName.setText(this.mCinemaSimpleInfo.cinemaName);
    this.mHolder.txtAddress.setText(this.mCinemaSimpleInfo.address);
    this.mHolder.txtPhone.setText(this.mCinemaSimpleInfo.driveRoute.trim());
    this.mHolder.btnFilmPass.setEnabled(this.mCinemaSimpleInfo.supportFilmPass);
    this.mHolder.btnFilmPass.setOnClickListener(new FilmPassClickListener(this));
    this.mHolder.btnBooking.setEnabled(this.mCinemaSimpleInfo.supportOrder);
    this.mHolder.btnBooking.setOnClickListener(new CinemaBookingClickListener(this));
  }

  final void loadDetail()
  {
    // Content stays hidden while loading, so stale or empty fields are never shown; initViewAfter
    // makes it visible again.
    this.mHolder.layoutContent.setVisibility(8);
    this.mAiLoadingMgr.startLoading();
    BackgroundTask.execute(new LoadCinemaDetailTask(this));
  }

  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.ai_cinema_detail_main);
    CinemaInfo cinemaInfo = (CinemaInfo)getIntent().getExtras().getSerializable("CinemaSimpleInfo");
    if (cinemaInfo != null)
      this.mParamCinemaIID = cinemaInfo.cinemaId;
    else
      this.mParamCinemaIID = getIntent().getExtras().getString("KEY_CINEMA_ID");
    // Must run before loadDetail, which uses mHolder and mAiLoadingMgr.
    initView();
    loadDetail();
  }
}
