/*
 * Checks that the countdown format reads a duration as minutes and seconds, whatever the default
 * time zone.
 */
package com.iflytek.aimovie.common.format;

import static org.junit.Assert.assertEquals;

import java.util.Date;
import java.util.TimeZone;

import org.junit.Test;

public class DateFormatsTest {

	/** 倒计时把剩余秒数换成Date显示，不受本机时区（如+5:30）影响 */
	@Test
	public void countdownShowsMinutesAndSecondsInAnyZone() {
		TimeZone zone = TimeZone.getDefault();
		TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
		try {
			// 599 s is 9 min 59 s, so "09:59". A formatter that followed the Kolkata zone would
			// add +5:30, reach 05:39:59 and show "39:59".
			assertEquals("09:59", DateFormats.timeFormat.format(new Date(599 * 1000L)));
		} finally {
			// Restores the JVM-wide default so later tests keep their zone.
			TimeZone.setDefault(zone);
		}
	}
}
