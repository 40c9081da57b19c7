/*
 * Serializable schedule entry for one date, with a raw session list, a back-reference to its
 * ScheduleList and package-private extras; getSessions returns the live list.
 */
package com.iflytek.aimovie.service.domain.info;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 *  场次基本信息
 */
public final class ScheduleItem implements Serializable {
	public String date;
	public ArrayList sessions;
	public ScheduleList parent;
	List<Object> extras;
	public ScheduleItem() {
		this.date = "";
		this.sessions = new ArrayList();
		this.parent = null;
		this.extras = new ArrayList<Object>();
	}
	public final List getSessions() {
		return sessions;
	}
}
