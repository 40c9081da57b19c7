/*
 * Opens the activity tab logged out and checks its five rows in server order: running activities,
 * then notices, then the ended one. It also checks the sold count on the first row, and that
 * tapping that row starts the detail screen with its activity as the Act extra.
 */
package com.iflytek.aimovie.widgets.frag.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.TestServer;
import com.iflytek.aimovie.service.domain.info.ActivityInfo;
import com.iflytek.aimovie.widgets.activity.ActDetailActivity;
import com.iflytek.aimovie.widgets.activity.AiMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AiActivityFragmentTest {

	static String title(ListView list, int row) {
		// Reads laid-out children, so it depends on ActivityTab.open having laid out the list.
		return ((TextView) list.getChildAt(row).findViewById(R.id.txt_ticket_title)).getText().toString();
	}

	@Test
	public void listsTheRegionsActivitiesAndNoticesThenMoreActivities() throws Exception {
		TestServer.start();
		AiMainActivity main = ActivityTab.open("");
		ListView list = (ListView) main.findViewById(R.id.ai_activity_list);
		assertEquals("新片首映特惠", title(list, 0));
		assertEquals("元旦抢票", title(list, 1));
		assertEquals("新片上映", title(list, 2));
		assertEquals("系统维护", title(list, 3));
		assertEquals("国庆观影季", title(list, 4));
		assertEquals("已售40张", ((TextView) list.getChildAt(0).findViewById(R.id.txt_sold)).getText().toString());
		list.getChildAt(0).findViewById(R.id.layout_root).performClick();
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(ActDetailActivity.class.getName(), next.getComponent().getClassName());
		// The detail screen receives the whole ActivityInfo as a serializable extra, and its id
		// identifies the tapped row.
		assertEquals("A001", ((ActivityInfo) next.getSerializableExtra("Act")).id);
	}
}
