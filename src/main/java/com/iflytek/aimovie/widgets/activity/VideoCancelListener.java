package com.iflytek.aimovie.widgets.activity;

import android.content.DialogInterface;

/**
 * Closes the video screen when its dialog is cancelled, calling dismissBufferDialog first.
 */
final class VideoCancelListener implements DialogInterface.OnCancelListener {
    final VideoPlayActivity activity;
    VideoCancelListener(VideoPlayActivity act) {activity = act;}
    @Override
    public final void onCancel(DialogInterface dialog) {
        VideoPlayActivity.dismissBufferDialog(activity);
        activity.finish();
    }
}
