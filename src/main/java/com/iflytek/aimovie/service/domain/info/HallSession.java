/*
 * Serializable pair of a ShowSeatsParser and a TagInfo for one hall session; both the constructor
 * and clear() leave the two references null.
 */
package com.iflytek.aimovie.service.domain.info;

import com.iflytek.aimovie.service.domain.parser.ShowSeatsParser;

import java.io.Serializable;

public final class HallSession implements Serializable {
	public ShowSeatsParser hallInfo;
	public TagInfo seatInfo;
	// --------------------------------method-------------------------
	public final void clear() {
		hallInfo = null;
		seatInfo = null;
	}
	public HallSession() {
		this.hallInfo = null;
		this.seatInfo = null;
	}
}
