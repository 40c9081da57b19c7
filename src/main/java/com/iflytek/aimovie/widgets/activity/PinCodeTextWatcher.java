/*
 * Enables the pay-confirm button only while the pin field holds at least four characters.
 */
package com.iflytek.aimovie.widgets.activity;

import android.text.Editable;
import android.text.TextWatcher;

final class PinCodeTextWatcher implements TextWatcher {
    final VerifyPayPinCode activity;
    PinCodeTextWatcher(VerifyPayPinCode a) {activity = a;}

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Checked on every change: a length of 3 disables the button, 4 or more enables it, and
        // deleting below four disables it again.
        activity.btnConfirmPay.setEnabled(s.length() >= 4);
    }
}
