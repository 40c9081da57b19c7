/*
 * Consumes Menu and Back key events on a dialog by returning true, so neither key can dismiss or
 * cancel it; every other key passes on to default handling.
 */
package com.iflytek.aimovie.util;

import android.content.DialogInterface;
import android.view.KeyEvent;

/** 拦截返回键和菜单键 */
final class BackKeyListener implements DialogInterface.OnKeyListener {

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
            case KeyEvent.KEYCODE_BACK:
                return true;

            default:
                return false;
        }
    }
}
