package com.iflytek.aimovie.widgets.activity;

import android.view.View;

/**
 * Forwards clicks to VerifyPayPinCode.sendPinCode.
 */
final class SendPinCodeClickListener implements View.OnClickListener {
    final VerifyPayPinCode activity;
    SendPinCodeClickListener(VerifyPayPinCode a) {activity = a;}

    @Override
    public final void onClick(View v) {
        activity.sendPinCode();
    }
}
