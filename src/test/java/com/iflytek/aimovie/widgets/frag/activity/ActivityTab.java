/*
 * Opens the main screen's activity list for a given login, with the area set to 340100, and waits
 * until it holds 5 rows. It then lays the list out, so rows exist as children and tests can click
 * them as a user would.
 */
package com.iflytek.aimovie.widgets.frag.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.UiWait;
import com.iflytek.aimovie.core.GlobalApp;
import com.iflytek.aimovie.core.UserPrefs;
import com.iflytek.aimovie.widgets.activity.AiMainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The main screen's activity tab (side menu) in 合肥: 2 running activities, 2 notices, then 1 ended activity. */
public final class ActivityTab {
	public static AiMainActivity open(String loginNum) throws Exception {
		GlobalApp.getInstance(RuntimeEnvironment.getApplication());
		UserPrefs.getInstance().setArea("340100", "合肥");
		UserPrefs.getInstance().setLoginNum(loginNum);
		AiMainActivity main = Robolectric.buildActivity(AiMainActivity.class).setup().get();
		main.findViewById(R.id.side_menu_activity).performClick();
		ListView list = (ListView) main.findViewById(R.id.ai_activity_list);
		UiWait.until(() -> list.getAdapter().getCount() == 5);
		// Without a layout the list has no children and getChildAt returns null. A height of 4000
		// px leaves room for all 5 rows.
		list.layout(0, 0, 480, 4000);
		return main;
	}

	/** The Intent a tap on the row starts. */
	public static Intent tap(int row, String loginNum) throws Exception {
		AiMainActivity main = open(loginNum);
		((ListView) main.findViewById(R.id.ai_activity_list)).getChildAt(row).findViewById(R.id.layout_root).performClick();
		return shadowOf(main).getNextStartedActivity();
	}
}
