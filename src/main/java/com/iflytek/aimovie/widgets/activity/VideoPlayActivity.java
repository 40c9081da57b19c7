/*
 * Full-screen trailer player. onCreate wires prepared, completion and error listeners onto the
 * VideoView, shows a buffering dialog and then plays the URL given in the "VideoUrl" extra. The
 * listener classes receive this activity and can close the dialog through dismissBufferDialog.
 */
package com.iflytek.aimovie.widgets.activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.widgets.LoadingDialog;

/**
 * Plays a trailer full screen under a buffering dialog; it closes at the end, on an error or when
 * the dialog is cancelled.
 */
public class VideoPlayActivity extends BasePopActivity
{
	VideoView videoPlayer = null;
	LoadingDialog dialog = null;

	/**
	 * Static so the listener classes can close the dialog; it works only after onCreate has
	 * created the dialog.
	 */
	static void dismissBufferDialog(VideoPlayActivity activity)
	{
		activity.dialog.dismiss();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.m_act_video_play_layout);
		videoPlayer = (VideoView) findViewById(R.id.video_player);
		videoPlayer.setOnPreparedListener(new VideoPreparedListener(this));
		videoPlayer.setOnCompletionListener(new VideoCompletionListener(this));
		videoPlayer.setOnErrorListener(new VideoErrorListener(this));
		dialog = new LoadingDialog(this);
		dialog.setMessage(getString(R.string.m_msg_player_buffer));
		dialog.setOnCancelListener(new VideoCancelListener(this));
		// The dialog is up before playback starts, so it covers the buffering time.
		dialog.show();
		videoPlayer.setVideoURI(Uri.parse(getIntent().getStringExtra("VideoUrl")));
		videoPlayer.start();
	}
}
