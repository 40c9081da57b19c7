/*
 * Forwards a click on its view to activeExchange, the same call the editor's Done action makes.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.View;

final class ActiveClickListener implements View.OnClickListener {
    final ActivateCouponActivity activity;
    ActiveClickListener(ActivateCouponActivity a) {activity = a;}
    @Override
    public final void onClick(View v) {
        activity.activeExchange();
    }
}
