/*
 * Asks for confirmation before revoking the login on the backup screen. The dialog's positive
 * button hands off to LogoutDialogConfirmListener.
 */
package com.iflytek.aimovie.widgets.activity;

import android.app.AlertDialog;
import android.view.View;

import com.iflytek.aimovie.R;

final class LogoutDialogClickListener implements View.OnClickListener {
    final UserLoginActivityBak activity;
    LogoutDialogClickListener(UserLoginActivityBak a) {activity = a;}

    @Override
    public final void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(activity.getString(R.string.msg_confirm_revoke));
        // Because it is not cancelable, back presses and outside touches cannot dismiss it; the
        // negative button has a null listener and only closes it.
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.HINT_OK,
                new LogoutDialogConfirmListener(this));
        builder.setNegativeButton(R.string.HINT_CANCEL, null);
        builder.show();
    }
}
