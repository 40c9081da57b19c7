/*
 * Serializable seat data for one zone: a seat list, a string-keyed TreeMap of seats, its
 * ScheduleItem and a grid size, all starting empty, null or zero.
 */
package com.iflytek.aimovie.service.domain.info;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class MovieZone implements Serializable {
	public String zoneId;
	public ArrayList<SeatInfo> seatList;
	public ScheduleItem session;
	public int rowCount;
	public int colCount;
	public Map<String,SeatInfo> seatMap;
	/**
	 * Returns the field itself, so changes made by a caller show up in this zone.
	 */
	public List<SeatInfo> getSeatList(){
		return seatList;
	}
	public MovieZone() {
		this.zoneId = "";
		this.seatList = new ArrayList<SeatInfo>();
		this.session = null;
		this.rowCount = 0;
		this.colCount = 0;
		this.seatMap = new TreeMap<String,SeatInfo>();
	}
}
