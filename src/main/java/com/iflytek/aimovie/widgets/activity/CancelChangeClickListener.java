/*
 * Undoes an account change by hiding the login panel and the cancel button and showing the logout
 * panel again, which reverses ChangeAccountClickListener.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.View;

final class CancelChangeClickListener implements View.OnClickListener {
    final UserLoginActivityBak activity;
    CancelChangeClickListener(UserLoginActivityBak a) {activity = a;}

    @Override
    public final void onClick(View arg0) {
        activity.loginPanel.setVisibility(View.GONE);
        activity.logoutPanel.setVisibility(View.VISIBLE);
        activity.btnCancelChange.setVisibility(View.GONE);
    }
}
