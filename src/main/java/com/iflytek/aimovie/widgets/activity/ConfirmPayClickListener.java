/*
 * Forwards a click on its view to the activity's confirmPay and holds only that activity.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.View;

final class ConfirmPayClickListener implements View.OnClickListener {
    final VerifyPayPinCode activity;
    ConfirmPayClickListener(VerifyPayPinCode a) {activity = a;}

    @Override
    public final void onClick(View v) {
        activity.confirmPay();
    }
}
