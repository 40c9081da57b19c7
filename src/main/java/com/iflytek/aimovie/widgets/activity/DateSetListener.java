/*
 * Applies a date picked in the dialog to the status fragment: it shows the date through sdf, keeps
 * it as mDate through sdf2, and submits it with modifyUserInfo.
 */
package com.iflytek.aimovie.widgets.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

final class DateSetListener implements DatePickerDialog.OnDateSetListener {
	final UserLoginActivity.UserStatusFragment fragment;
	DateSetListener(UserLoginActivity.UserStatusFragment frag) {fragment = frag;}

	@Override
	public final void onDateSet(DatePicker view, int year, int month, int day) {
		Calendar calendar = Calendar.getInstance();
		// The picker's month is zero-based, which matches Calendar.set; the time of day stays as
		// getInstance returned it.
		calendar.set(year, month, day);
		this.fragment.input_date.setText(this.fragment.sdf.format(calendar.getTime()));
		this.fragment.mDate = this.fragment.sdf2.format(calendar.getTime());
		this.fragment.modifyUserInfo(this.fragment.mDate);
	}
}
