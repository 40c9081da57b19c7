/*
 * When playback reaches its end, the player is stopped, the buffer dialog is dismissed and the
 * video screen closes.
 */
package com.iflytek.aimovie.widgets.activity;

import android.media.MediaPlayer;

final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    final VideoPlayActivity activity;
    VideoCompletionListener(VideoPlayActivity act) {
        activity = act;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        // Playback is stopped before dismissBufferDialog runs and the activity finishes.
        activity.videoPlayer.stopPlayback();
        VideoPlayActivity.dismissBufferDialog(activity);
        activity.finish();
     }
}
