/*
 * Opens the cinema tab for area 310100 with no login and checks the second of its two cinemas. The
 * test checks its title and subtitle, a visible lock icon, a hidden reserve icon, and that tapping
 * it starts the cinema detail with that cinema as the CinemaSimpleInfo extra.
 */
package com.iflytek.aimovie.widgets.frag.cinema;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.TestServer;
import com.iflytek.aimovie.UiWait;
import com.iflytek.aimovie.service.domain.info.CinemaInfo;
import com.iflytek.aimovie.widgets.activity.AiCinemaDetailActivity;
import com.iflytek.aimovie.widgets.activity.AiMainActivity;
import com.iflytek.aimovie.widgets.activity.MainTabs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AiCinemaFragmentTest {

	@Test
	public void listsTheCinemasOfTheCityAndOpensOne() throws Exception {
		TestServer.start();
		AiMainActivity host = MainTabs.open("310100", "", R.id.side_menu_cinema);
		AiCinemaFragment tab = (AiCinemaFragment) host.getSupportFragmentManager().findFragmentById(R.id.content_frame);
		// items fills from a server call, so the test waits for both cinemas before building a row
		// from the adapter.
		UiWait.until(() -> tab.items.size() == 2);

		// A null parent is enough here, because the row is only read and clicked and never
		// attached to a list.
		View row = tab.adapter.getView(1, null, null);
		assertEquals("徐汇影城", ((TextView) row.findViewById(R.id.session_title)).getText().toString());
		assertEquals("漕溪北路200号", ((TextView) row.findViewById(R.id.session_subtitle)).getText().toString());
		assertEquals(View.VISIBLE, row.findViewById(R.id.ic_lock).getVisibility());
		assertEquals(View.GONE, row.findViewById(R.id.ic_reserve).getVisibility());

		row.findViewById(R.id.layout_root).performClick();
		Intent next = shadowOf(host).getNextStartedActivity();
		assertEquals(AiCinemaDetailActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("C702", ((CinemaInfo) next.getSerializableExtra("CinemaSimpleInfo")).cinemaId);
	}
}
