/*
 * Builds the main screen for the given login, with the area set to 340100, and switches it to the
 * account tab by the tab-change broadcast. It then clicks a menu item and returns the Intent that
 * click started, so other tests open screens the way the app does.
 */
package com.iflytek.aimovie.widgets.frag.account;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.iflytek.aimovie.core.GlobalApp;
import com.iflytek.aimovie.core.UserPrefs;
import com.iflytek.aimovie.widgets.activity.AiMainActivity;
import com.iflytek.aimovie.widgets.broadcasts.MainActivityTabChangeBroadcast;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The Intent a click on the account tab's menu item starts (main screen, tab broadcast index 4, logged in). */
public final class AccountMenu {
	public static Intent open(int itemId, String loginNum) {
		GlobalApp.getInstance(RuntimeEnvironment.getApplication());
		UserPrefs.getInstance().setArea("340100", "合肥");
		UserPrefs.getInstance().setLoginNum(loginNum);
		AiMainActivity main = Robolectric.buildActivity(AiMainActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), AiMainActivity.class)).setup().get();
		// Index 4 selects the account tab. The 300 ms looper idle lets the broadcast switch the
		// tab before the item is looked up.
		MainActivityTabChangeBroadcast.sendTabChange(main, 4);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		main.findViewById(itemId).performClick();
		// This is null when the click started nothing, as the orders item does for an empty login,
		// where it only shows a toast.
		return shadowOf(main).getNextStartedActivity();
	}
}
