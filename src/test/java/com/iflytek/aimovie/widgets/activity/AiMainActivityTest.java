package com.iflytek.aimovie.widgets.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.TestServer;
import com.iflytek.aimovie.core.GlobalApp;
import com.iflytek.aimovie.core.UserPrefs;
import com.iflytek.aimovie.widgets.frag.cinema.AiCinemaFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AiMainActivityTest {

	@Test
	public void showsTheCityAndTheHomeEntriesSwitchesTabsOpensTheCityChoiceAndLeavesOnTheSecondBack() throws Exception {
		TestServer.start();
		GlobalApp.getInstance(RuntimeEnvironment.getApplication());
		UserPrefs.getInstance().setArea("340100", "合肥");
		AiMainActivity activity = Robolectric.buildActivity(AiMainActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), AiMainActivity.class)).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		TextView city = (TextView) activity.findViewById(R.id.def_city);
		assertEquals("合肥", city.getText().toString());
		assertEquals(R.id.side_menu_home, ((RadioGroup) activity.findViewById(R.id.side_menu_group)).getCheckedRadioButtonId());
		assertEquals("热映电影", ((TextView) activity.findViewById(R.id.main_goto_film)).getText().toString());

		activity.findViewById(R.id.main_goto_cinema).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(R.id.side_menu_cinema, ((RadioGroup) activity.findViewById(R.id.side_menu_group)).getCheckedRadioButtonId());
		assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof AiCinemaFragment);

		city.performClick();
		assertEquals(LocateActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("再按一次返回键退出", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(activity.isFinishing());
	}
}
