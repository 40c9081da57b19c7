package com.iflytek.aimovie.widgets.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.TestServer;
import com.iflytek.aimovie.core.ActivityNavigator;
import com.iflytek.aimovie.service.domain.info.FeedItem;
import com.iflytek.aimovie.service.domain.info.Information;
import com.iflytek.aimovie.service.remote.MovieApi;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InformationDetailActivityTest {

	@Before
	public void setUp() throws Exception {
		TestServer.start();
	}

	/** Opens the region's notice of the index as a tap on its feed item does. */
	static InformationDetailActivity open(int index) {
		ArrayList notices = MovieApi.loadAccount(RuntimeEnvironment.getApplication(), "340100", "电影票", "公告,客户端公告").getInformations();
		ActivityNavigator.openInfoItem(RuntimeEnvironment.getApplication(), new FeedItem((Information) notices.get(index)));
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		return Robolectric.buildActivity(InformationDetailActivity.class, intent).setup().get();
	}

	@Test
	public void aNoticesActionOpensItsActivity() {
		InformationDetailActivity activity = open(0);
		assertEquals("新片上映", ((TextView) activity.findViewById(R.id.information_title)).getText().toString());
		assertEquals("新片首映活动", ((TextView) activity.findViewById(R.id.information_content)).getText().toString());
		activity.findViewById(R.id.btn_action).performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(ActDetailActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("A001", next.getStringExtra("ACTIVITY_IID"));
	}

	@Test
	public void aPlainNoticeHasOnlyTheCloseButton() {
		InformationDetailActivity activity = open(1);
		assertEquals(View.GONE, activity.findViewById(R.id.btn_action).getVisibility());
		activity.findViewById(R.id.btn_ok).performClick();
		assertTrue(activity.isFinishing());
	}
}
