/*
 * Static helpers for display formatting (money, prices, dates, show times, masked phone numbers),
 * manifest meta-data lookup, hiding the soft keyboard and checking running tasks. The methods keep
 * no state, and each one builds its own formatter per call.
 */
package com.iflytek.aimovie.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.iflytek.aimovie.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** 一些静态函数 */
public final class CommonUtils {

	/**
	 * 格式化货币
	 */
	public static String formatMoney(double money) {
		// Groups thousands and always shows two decimals using default-locale symbols: 1234567.5
		// becomes "1,234,567.50" in an English locale. Any exception returns null.
		DecimalFormat df = new DecimalFormat("##,###,###,###,##0.00"); // 数字格式化，用于显示
		try {
			return df.format(money);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * 格式化货币
	 */
	public static String formatMoney(float money) {
		DecimalFormat df = new DecimalFormat("##,###,###,###,##0.00"); // 数字格式化，用于显示
		try {
			return df.format(money);
		} catch (Exception e) {
			return null;
		}
	}

	public static String ellipsize(String text, int maxLength) {
		// Keeps the first maxLength characters and appends "...": ("abcdef", 3) gives "abc...", so
		// a result can be up to maxLength + 3 long.
		if (text.length() > maxLength) {
			StringBuilder sb = new StringBuilder(text.substring(0, maxLength));
			sb.append("...");
			text = sb.toString();
		}
		return text;
	}

	public static String formatShowDate(Context ctx, String strDate) {
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		Calendar c = Calendar.getInstance();
		String currentDate = df.format(c.getTime());
		c.add(Calendar.DAY_OF_MONTH, 1);
		String nextDate = df.format(c.getTime());
		String weekDateString = "";

		// Only the yyyy-MM-dd prefix is compared; input shorter than 10 characters throws
		// StringIndexOutOfBoundsException.
		strDate = strDate.substring(0, 10);

		// Today returns its label at once, before any weekday check.
		if (strDate.equals(currentDate)) {
			return ctx.getString(R.string.text_today);
		}
		else if (strDate.equals(nextDate)) {
			weekDateString = ctx.getString(R.string.text_tomorrow);
		}

		Date d = null;
		try {
			d = df.parse(strDate);
		} catch (ParseException e) {
			e.printStackTrace();
			return "";
		}
		c.setTime(d);
		// Weekend names take priority over the tomorrow label. A tomorrow that falls on a weekday
		// gets text_tomorrow, and any other date returns its yyyy-MM-dd prefix unchanged.
		switch (c.get(Calendar.DAY_OF_WEEK)) {
		case Calendar.SUNDAY:
			strDate = ctx.getString(R.string.text_sunday);
			break;
		case Calendar.SATURDAY:
			strDate = ctx.getString(R.string.text_saturday);
			break;
		default:
			if (weekDateString != "") {
				strDate = weekDateString;
			}
			break;
		}
		return strDate;
	}

	public static String formatShowDateOrEmpty(Context ctx, String strDate) {
		String formatDate = formatShowDate(ctx, strDate);
		// Returns "" whenever formatShowDate fell back to the plain date, so only the today,
		// tomorrow and weekend labels come through.
		return strDate.substring(0, 10).equals(formatDate) ? "" : formatDate;
	}

	public static String formatPrice(Float price) {
		// Locale.US fixes '.' as the separator that the split below relies on: 12.5f gives "12.50"
		// and 12.0f gives "12".
		DecimalFormat form = new DecimalFormat("#0.00", new DecimalFormatSymbols(Locale.US));

		String s = form.format(price);
		if (s.split("\\.")[1].equals("00")) {
			return s.split("\\.")[0];
		}
		return s;
	}

	public static String getMetaData(Context ctx, String key) {
		String value = null;
		// A null context or key, a missing package, no meta-data or a non-string value all yield
		// null.
		if (ctx == null) {
			return value;
		}
		if (key == null) {
			return value;
		}
		ApplicationInfo info;
		try {
			info = ctx.getPackageManager().getApplicationInfo(
					ctx.getPackageName(), PackageManager.GET_META_DATA);
			Bundle bundle = info != null ? info.metaData : null;
			if (bundle != null) {
				value = bundle.getString(key);
			}
		} catch (PackageManager.NameNotFoundException e) {
		}
		return value;
	}

	public static String maskPhone(String phone) {

		// Keeps the first three and last four characters: "12345678901" becomes "123****8901".
		// Input with fewer than four characters throws.
		String lastFour = phone.substring(phone.length() - 4);

		StringBuilder sb = new StringBuilder(phone.substring(0, 3));
		sb.append("****").append(lastFour);

		return sb.toString();
	}

	public static void hideKeyboard(View view) {
		if (view != null) {
			final InputMethodManager imm = (InputMethodManager) view
					.getContext()
					.getSystemService(Context.INPUT_METHOD_SERVICE);

			// HIDE_NOT_ALWAYS leaves a keyboard that was shown with SHOW_FORCED in place.
			imm.hideSoftInputFromWindow(view.getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	public static String formatHourMinute(String showTime) {
		String returnStr = null;
		// "1200" gives "12:00" and "900" gives "9:00"; any other length returns null.
		if (showTime.length() == 4) { // 1200类型
			StringBuilder sb = new StringBuilder(showTime.substring(0, 2));
			sb.append(":").append(showTime.substring(2));
			returnStr = sb.toString();
		} else if (showTime.length() == 3) { // 900类型
			StringBuilder sb = new StringBuilder(showTime.substring(0, 1));
			sb.append(":").append(showTime.substring(1));
			returnStr = sb.toString();
		}
		return returnStr;
	}

	public static String toCharCodes(String value) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0, MAX = value.length(); i < MAX; i++) {
			char c = value.charAt(i);
			// Codes are joined with no separator: "AB" gives "6566".
			sb.append((int) c);
		}
		return sb.toString();
	}
	
	public static boolean isMainActivityForeground(Context context) {
	
		ActivityManager am = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		// get the info from the currently running task
		List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(30);
		// Returns true if any of up to 30 returned tasks has AiMainActivity as its base activity,
		// not only the topmost task.
		for (ActivityManager.RunningTaskInfo t : taskInfo) {
			String name = t.baseActivity.getClassName();
			Log.i("baseActivity", name);
			if (name.equals("com.iflytek.aimovie.widgets.activity.AiMainActivity")) {
				return true;
			}
		}
		return false;
	}

}
