/*
 * Carries out a confirmed logout on the backup login screen. It logs out through UserPrefs, then
 * shows the login panel and hides the logout panel and the cancel button.
 */
package com.iflytek.aimovie.widgets.activity;

import android.content.DialogInterface;
import android.view.View;

import com.iflytek.aimovie.core.UserPrefs;

final class LogoutDialogConfirmListener implements DialogInterface.OnClickListener {
    final LogoutDialogClickListener owner;
    LogoutDialogConfirmListener(LogoutDialogClickListener o) {owner = o;}

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        owner.activity.getGlobalApp();
        UserPrefs.getInstance().logout(owner.activity);
        // These three settings leave the screen as logged out, with no account change left to
        // cancel.
        owner.activity.loginPanel.setVisibility(View.VISIBLE);
        owner.activity.logoutPanel.setVisibility(View.GONE);
        owner.activity.btnCancelChange.setVisibility(View.GONE);
    }
}
