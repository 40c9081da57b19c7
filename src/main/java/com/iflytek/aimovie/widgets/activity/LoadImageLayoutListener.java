package com.iflytek.aimovie.widgets.activity;

import android.view.ViewTreeObserver;

/**
 * loadImage is called on every global layout pass, since this listener does not remove itself.
 */
final class LoadImageLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
     final ActDetailActivity activity;
     LoadImageLayoutListener(ActDetailActivity act) {activity = act;}
     @Override
     public final void onGlobalLayout() {
            activity.loadImage();
     }
}
