/*
 * Lets the user rate and review the film passed as the serializable extra "FilmDetail". A
 * RatingBar drives a text label chosen from the ';'-separated add_film_review_rating string.
 * submitComment builds a CommentInfo and runs SubmitCommentTask behind a LoadingDialog; if no one
 * is logged in it opens the login screen instead, and a RESULT_OK from that screen calls
 * submitComment again. onDestroy cancels the submit task if one was started.
 */
package com.iflytek.aimovie.widgets.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.core.ActivityNavigator;
import com.iflytek.aimovie.core.UserPrefs;
import com.iflytek.aimovie.service.domain.info.CommentInfo;
import com.iflytek.aimovie.service.domain.info.FilmInfo;
import com.iflytek.aimovie.util.BackgroundTask;
import com.iflytek.aimovie.util.DialogUtils;
import com.iflytek.aimovie.widgets.LoadingDialog;

public class AddFilmReview extends BasePopActivity
{
  BackgroundTask mAsyncWorkUtil = null;
  FilmInfo mFilmDetail = null;
  String[] mReviewLevel = null;
  TextView txtFilmName = null;
  EditText txtReviewContent = null;
  LoadingDialog dialog;
  TextView txtRatingTip = null;
  RatingBar ratingBarFilm = null;
  Button btnAddFilmReview = null;

  /**
   * Rounds the rating up to whole stars with a minimum of 1 and uses stars - 1 as the label index:
   * 3.5 gives label 3, 0 gives label 0. The label string needs at least one entry per star.
   */
  final void changeRating(float rating) {
    int i = 1;
    if (rating > 0.0F)
      i = (int)Math.ceil(rating);
    TextView ratingTip = this.txtRatingTip;
    String[] reviewLevels = this.mReviewLevel;
    int j = i - 1;
    ratingTip.setText(reviewLevels[j]);
  }

  private void initView()
  {
    this.dialog = new LoadingDialog(this);
    this.txtRatingTip = ((TextView)findViewById(R.id.textViewReviewRaingLevel));
    this.mReviewLevel = getString(R.string.add_film_review_rating).split(";");
    this.txtFilmName = ((TextView)findViewById(R.id.txtFilmReview));
    this.ratingBarFilm = ((RatingBar)findViewById(R.id.ratingBarFilm));
    // The listener is attached before setRating(4.0F), so the initial label is set through
    // changeRating; txtRatingTip and mReviewLevel must already exist at that point.
    this.ratingBarFilm.setOnRatingBarChangeListener(new RatingChangeListener(this));
    this.ratingBarFilm.setRating(4.0F);
    this.txtReviewContent = ((EditText)findViewById(R.id.txtReviewContent));
    this.btnAddFilmReview = ((Button)findViewById(R.id.btnAddFilmReview));
    this.txtFilmName.setText(this.mFilmDetail.filmName);
    this.btnAddFilmReview.setOnClickListener(new SubmitReviewClickListener(this));
  }

  final void notifyKnowledgeForComment(){
	    BackgroundTask.execute(new NotifyKnowledgeTask(this));
	  }

  
  final void submitComment()
  {
    if (UserPrefs.getInstance().loginNum.equals(""))
    {
      DialogUtils.showShortToast(this, R.string.review_for_film_tip_login_need);
      ActivityNavigator.startUserLogin(this);
    }
    else
    {
      CommentInfo commentInfo = new CommentInfo();
      commentInfo.objectIid = this.mFilmDetail.filmId;
      commentInfo.objectType = "Film";
      // Maps the five-star bar onto a 0 to 10 scale: 4 stars becomes 8.0.
      commentInfo.rating = (10.0F * (this.ratingBarFilm.getRating() / 5.0F));
      commentInfo.content = this.txtReviewContent.getEditableText().toString();
      commentInfo.userIid = UserPrefs.getInstance().userIid;
      commentInfo.fromWhere = "爱电影";
      this.dialog.setMessage(getString(R.string.Loading_Data));
      this.dialog.show();
      this.mAsyncWorkUtil = BackgroundTask.execute(new SubmitCommentTask(this, commentInfo));
    }
  }

  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    switch (resultCode)
    {
    default:
      return;
    case RESULT_OK:
      submitComment();
      return;
    }
  }

  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    FilmInfo filmInfo = (FilmInfo)getIntent().getExtras().getSerializable("FilmDetail");
    this.mFilmDetail = filmInfo;
    setContentView(R.layout.add_review_main);
    initView();
  }

  protected void onDestroy() {
    super.onDestroy();
    if (this.mAsyncWorkUtil != null) {
      BackgroundTask asyncWork = this.mAsyncWorkUtil;
      asyncWork.cancel();
    }
  }
}
