/*
 * Forwards a click to the activity's getPinCode and keeps no state of its own.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.View;

final class GetPinCodeClickListener implements View.OnClickListener {
    final UserLoginActivityBak activity;
    GetPinCodeClickListener(UserLoginActivityBak a) {activity = a;}

    @Override
    public final void onClick(View arg0) {
        activity.getPinCode();
    }
}
