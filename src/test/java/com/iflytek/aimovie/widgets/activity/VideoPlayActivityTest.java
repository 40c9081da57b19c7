/*
 * Tests that the video screen opened from the first film's play alert loads and starts that film's
 * trailer with its dialog showing. It also checks that a playback error reported through the
 * VideoView's error listener shows a toast, closes the dialog and finishes the screen.
 */
package com.iflytek.aimovie.widgets.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.VideoView;

import com.iflytek.aimovie.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayActivityTest {

	@Test
	public void playsTheTrailerAndAVideoThatFailsClosesTheScreen() throws Exception {
		VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class,
				FilmScreens.fromDetail(0, "", R.id.film_play_alert)).setup().get();
		ShadowVideoView video = shadowOf((VideoView) player.findViewById(R.id.video_player));
		// ShadowVideoView records the URI and state the screen gave the view without playing
		// anything.
		assertEquals("http://127.0.0.1/trailer/f701.mp4", video.getVideoURIString());
		assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
		assertTrue(player.dialog.isShowing());

		// Calls the screen's own error listener directly, as a failed playback would, with what 1,
		// extra 0 and no MediaPlayer.
		video.getOnErrorListener().onError(null, 1, 0);
		assertEquals("数据解析失败", ShadowToast.getTextOfLatestToast());
		assertTrue(player.isFinishing());
		assertTrue(!player.dialog.isShowing());
	}
}
