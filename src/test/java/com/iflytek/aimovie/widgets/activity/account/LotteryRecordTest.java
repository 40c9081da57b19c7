package com.iflytek.aimovie.widgets.activity.account;

import static com.iflytek.aimovie.widgets.activity.AssetsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.TestServer;
import com.iflytek.aimovie.core.GlobalApp;
import com.iflytek.aimovie.core.UserPrefs;
import com.iflytek.aimovie.widgets.activity.ActDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Lottery record (account tab, logged in): the records; an activity prize opens its activity. */
@RunWith(RobolectricTestRunner.class)
public class LotteryRecordTest {

	@Test
	public void activityPrizeOpensItsActivity() throws Exception {
		TestServer.start();
		GlobalApp.getInstance(RuntimeEnvironment.getApplication());
		UserPrefs.getInstance().setLoginNum("13900000017");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), LotteryRecordActivity.class);
		LotteryRecordActivity activity = Robolectric.buildActivity(LotteryRecordActivity.class, intent).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.lstLotteryRecord);
		waitFor(() -> list.getAdapter().getCount() == 2);
		list.measure(0, 0);
		list.layout(0, 0, 480, 800);
		View footer = list.getChildAt(0).findViewById(R.id.footer);
		assertEquals(View.VISIBLE, footer.getVisibility());
		assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.footer).getVisibility());
		footer.performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(ActDetailActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("A001", next.getStringExtra("ACTIVITY_IID"));
		assertEquals("L001", next.getStringExtra("LOTTERY_IID"));
	}
}
