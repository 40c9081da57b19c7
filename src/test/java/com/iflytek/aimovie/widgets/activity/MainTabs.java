/*
 * Opens the main screen with an area and login already in the prefs, switches it to a tab by
 * clicking that tab's menu entry, and clicks rows of a loaded list, handing back the Intent each
 * click starts.
 */
package com.iflytek.aimovie.widgets.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.AdapterView;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.UiWait;
import com.iflytek.aimovie.core.GlobalApp;
import com.iflytek.aimovie.core.UserPrefs;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The main screen as the start opens it (LocateActivity's Intent), switched to a tab by its side menu entry. */
public final class MainTabs {
	public static AiMainActivity open(String areaId, String loginNum, int menuId) {
		GlobalApp.getInstance(RuntimeEnvironment.getApplication());
		UserPrefs.getInstance().setArea(areaId, "上海");
		UserPrefs.getInstance().setLoginNum(loginNum);
		// An empty login also leaves the user id empty; any other login gets the id U0001.
		UserPrefs.getInstance().setUserIid(loginNum.equals("") ? "" : "U0001");
		AiMainActivity main = Robolectric.buildActivity(AiMainActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), AiMainActivity.class)).setup().get();
		main.findViewById(menuId).performClick();
		// Draining the main looper lets the tab switch posted by the click land before the screen
		// is returned.
		shadowOf(Looper.getMainLooper()).idle();
		return main;
	}

	/** Clicks the row of a screen's list once loaded; the Intent that click starts. */
	public static Intent clickRow(Activity main, AdapterView<?> list, int position) throws Exception {
		// Waits until the adapter has more rows than position, so getView below has a row to
		// build.
		UiWait.until(() -> list.getAdapter().getCount() > position);
		// The click goes to layout_root inside the row view, not to the row view itself.
		list.getAdapter().getView(position, null, list).findViewById(R.id.layout_root).performClick();
		return shadowOf(main).getNextStartedActivity();
	}
}
