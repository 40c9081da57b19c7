package com.iflytek.aimovie.widgets.frag.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.TestServer;
import com.iflytek.aimovie.core.GlobalApp;
import com.iflytek.aimovie.core.UserPrefs;
import com.iflytek.aimovie.service.domain.info.ActivityInfo;
import com.iflytek.aimovie.widgets.activity.ActDetailActivity;
import com.iflytek.aimovie.widgets.activity.AiMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AiActivityFragmentTest {

	static String title(ListView list, int row) {
		return ((TextView) list.getChildAt(row).findViewById(R.id.txt_ticket_title)).getText().toString();
	}

	@Test
	public void listsTheRegionsActivitiesAndNoticesThenMoreActivities() throws Exception {
		TestServer.start();
		GlobalApp.getInstance(RuntimeEnvironment.getApplication());
		UserPrefs.getInstance().setArea("340100", "合肥");
		AiMainActivity main = Robolectric.buildActivity(AiMainActivity.class).setup().get();
		main.findViewById(R.id.side_menu_activity).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		ListView list = (ListView) main.findViewById(R.id.ai_activity_list);
		for (int i = 0; i < 200 && list.getAdapter().getCount() < 5; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		list.layout(0, 0, 480, 4000);
		assertEquals(5, list.getCount());
		assertEquals("新片首映特惠", title(list, 0));
		assertEquals("元旦抢票", title(list, 1));
		assertEquals("新片上映", title(list, 2));
		assertEquals("系统维护", title(list, 3));
		assertEquals("国庆观影季", title(list, 4));
		assertEquals("已售40张", ((TextView) list.getChildAt(0).findViewById(R.id.txt_sold)).getText().toString());
		list.getChildAt(0).findViewById(R.id.layout_root).performClick();
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(ActDetailActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("A001", ((ActivityInfo) next.getSerializableExtra("Act")).id);
	}
}
