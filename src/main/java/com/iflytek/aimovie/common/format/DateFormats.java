/*
 * Shared date formatters using the China locale. Some constants are aliases that point at another
 * constant's instance. Because of that, any setting changed on one of them, such as the time zone,
 * also applies to its alias.
 */
package com.iflytek.aimovie.common.format;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/** 日期格式 */
public final class DateFormats {

	public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

	public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

	public static final SimpleDateFormat ORDER_DATE_FORMAT = dateTimeFormat;

	public static final SimpleDateFormat PASS_DATE_FORMAT = dateFormat;

	public static final SimpleDateFormat orderTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

	/** 倒计时（秒数换成的 Date 按 UTC 显示） */
	public static final SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss", Locale.CHINA);

	public static final SimpleDateFormat remainTimeFormat = timeFormat;

	static {
		// In UTC, a Date of 125000 ms formats as 02:05. The zone is set once here and also reaches
		// remainTimeFormat, which is the same object.
		timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
	}
}
