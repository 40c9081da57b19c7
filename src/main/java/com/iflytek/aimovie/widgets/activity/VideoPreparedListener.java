/*
 * Dismisses the activity's dialog once the media is prepared; nothing else happens on preparation
 * here.
 */
package com.iflytek.aimovie.widgets.activity;

import android.media.MediaPlayer;

final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    final VideoPlayActivity activity;
    VideoPreparedListener(VideoPlayActivity act) {
        activity = act;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        activity.dialog.dismiss();
    }
}
