/*
 * On any media error, shows the parser-error toast, dismisses the buffer dialog and closes the
 * video screen; the what and extra codes are not consulted.
 */
package com.iflytek.aimovie.widgets.activity;

import android.media.MediaPlayer;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.util.DialogUtils;

final class VideoErrorListener implements MediaPlayer.OnErrorListener {
    final VideoPlayActivity activity;
    VideoErrorListener(VideoPlayActivity act) {activity = act;}
    @Override
    public final boolean onError(MediaPlayer mp, int what, int extra) {
        DialogUtils.showShortToast(activity, R.string.parser_error);
        VideoPlayActivity.dismissBufferDialog(activity);
        activity.finish();
        //true  onCompletion 不会被调用
        //false onCompletion 也会被调用
        return true;
    }
}
