/*
 * Starts the coupon exchange when the keyboard's Done action fires in a text field.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class ActiveEditorActionListener implements TextView.OnEditorActionListener {
    final ActivateCouponActivity activity;
    ActiveEditorActionListener(ActivateCouponActivity a) {activity = a;}

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean ret = false;
        // Only IME_ACTION_DONE is handled and returns true to consume the event; any other action
        // id returns false, so default handling goes on.
        if(actionId == EditorInfo.IME_ACTION_DONE) {
            activity.activeExchange();
            ret = true;
        }
        return ret;
    }
}
