package com.iflytek.aimovie.common.date;

import java.text.SimpleDateFormat;
import java.util.Locale;

/** Date patterns of the server's answers. */
public final class DateFormats {
	public static final SimpleDateFormat PASS_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
	public static final SimpleDateFormat ORDER_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
	public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
	public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
}
