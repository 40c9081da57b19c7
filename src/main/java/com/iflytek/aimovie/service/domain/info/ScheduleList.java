/*
 * Serializable titled list of dated ScheduleItem entries, searched by date with findSchedule.
 */
package com.iflytek.aimovie.service.domain.info;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

import com.iflytek.aimovie.common.format.DateFormats;

/**
 * 排片信息 
 */
public final class ScheduleList implements Serializable {
	public String code;
	public String title;
	public ArrayList<ScheduleItem> items;
	public ScheduleList() {
		this.code = "";
		this.title = "";
		this.items = new ArrayList<ScheduleItem>();
	}
	/**
	 * 查找
	 * @param date
	 * @return ScheduleItem
	 */
	public final ScheduleItem findSchedule(String date) {
		// Returns the first item in list order whose date is on or before the given one. For
		// example, items for day 5 then day 3, searched with day 4, return the day-3 item. An
		// unparsable date skips that item, and no match returns null.
		for (ScheduleItem schedule : items) {
			try {
				Date d = DateFormats.dateFormat.parse(date);
				Date t = DateFormats.dateFormat.parse(schedule.date);//得到每一个循环的具体时间点
				if (d.getTime() >= t.getTime()) {
					return schedule;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return null;
	}	
}
