/*
 * Switches the screen to the login panel for another account and prefills the user name with the
 * phone number from mSimCardUtil.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.View;

final class ChangeAccountClickListener implements View.OnClickListener {
    final UserLoginActivityBak activity;
    ChangeAccountClickListener(UserLoginActivityBak a) {activity = a;}

    @Override
    public final void onClick(View v) {
        activity.loginPanel.setVisibility(View.VISIBLE);
        activity.txtUserName.setText(activity.mSimCardUtil.getPhoneNumber());
        activity.logoutPanel.setVisibility(View.GONE);
        // The cancel button appears so that CancelChangeClickListener can bring the logout panel
        // back.
        activity.btnCancelChange.setVisibility(View.VISIBLE);
    }
}
