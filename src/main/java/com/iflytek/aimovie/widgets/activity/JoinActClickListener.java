/*
 * Forwards a click on its view to the activity's joinAct and holds only that activity.
 */
package com.iflytek.aimovie.widgets.activity;

import android.view.View;

final class JoinActClickListener implements View.OnClickListener {
    final ActDetailActivity activity;
    JoinActClickListener(ActDetailActivity act) {activity = act;}

    @Override
    public final void onClick(View v) {
        activity.joinAct();
    }
}
