/*
 * Forwards a click to the activity's checkPinCode and keeps no state of its own.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.View;

final class CheckPinCodeClickListener implements View.OnClickListener {
    final UserLoginActivityBak activity;
    CheckPinCodeClickListener(UserLoginActivityBak a) {activity = a;}

    @Override
    public final void onClick(View arg0) {
        activity.checkPinCode();
    }
}
