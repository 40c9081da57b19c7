package com.iflytek.aimovie.widgets.activity;

import android.view.ViewTreeObserver;

/**
 * Loads the poster once the first layout pass has measured it, then removes itself.
 */
final class LoadImageLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
     final ActDetailActivity activity;
     LoadImageLayoutListener(ActDetailActivity act) {activity = act;}
     @Override
     public final void onGlobalLayout() {
            activity.img_thumb.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            activity.loadImage();
     }
}
