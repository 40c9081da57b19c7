/*
 * Checks that ActivityNavigator.finishAllActivities ends every open pop screen and leaves a plain
 * BaseActivity running.
 */
package com.iflytek.aimovie.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.iflytek.aimovie.widgets.activity.BaseActivity;
import com.iflytek.aimovie.widgets.activity.BasePopActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityNavigatorTest {

	/**
	 * Empty BasePopActivity subclass that gives the test concrete pop screens to build.
	 */
	public static class Pop extends BasePopActivity {
	}

	/** 支付结束等处关闭所有弹出页面，主界面（非弹出页）留下 */
	@Test
	public void finishAllClosesPopScreensOnly() {
		BaseActivity main = Robolectric.buildActivity(BaseActivity.class).setup().get();
		Pop first = Robolectric.buildActivity(Pop.class).setup().get();
		Pop second = Robolectric.buildActivity(Pop.class).setup().get();
		// The screens are not passed in; the navigator finds them itself, after all three were set
		// up.
		ActivityNavigator.finishAllActivities();
		assertTrue(first.isFinishing());
		assertTrue(second.isFinishing());
		assertFalse(main.isFinishing());
	}
}
