/*
 * Serializable state of one seat: row and column ids and numbers, string flags for type, damage
 * and love seat, and booleans for ordered, selected and sold, plus its zone.
 */
package com.iflytek.aimovie.service.domain.info;

import java.io.Serializable;

/**
 * Seat information wrap
 */
public final class SeatInfo implements Serializable {
	public String rowId;
	public int rowNum;
	public String colId;
	public int colNum;
	public String typeInd;
	public String damagedFlag;
	public String loveInd;
	public boolean ordered;
	public boolean selected;
	public boolean saled;
	public MovieZone movieZone;
	public final boolean isSaled() {
		return saled;
	}
	public final boolean isSelected() {
		return selected;
	}
	public boolean isDamaged() {
		// "Y" in any case means damaged; the constructor default "N" means not damaged.
		return damagedFlag.equalsIgnoreCase("Y");
	}
	public boolean isLove() {
		// loveInd "1" means isLove and "2" means isCouple; either one makes isPreferred true. The
		// default "0" is neither.
		return loveInd.equalsIgnoreCase("1");
	}
	public boolean isCouple() {
		return loveInd.equalsIgnoreCase("2");
	}
	public boolean isPreferred() {
		return isLove() || isCouple();
	}

	public SeatInfo() {
		this.rowId = "";
		this.rowNum = 0;
		this.colId = "";
		this.colNum = 0;
		this.typeInd = "N";
		this.damagedFlag = "N";
		this.loveInd = "0";
		this.ordered = false;
		this.selected = false;
		this.saled = false;
		this.movieZone = null;
	}
	@Override
	public String toString() {
		// Includes movieZone, which has no toString of its own, so it prints as class name and
		// hash.
		return "SeatInfo [rowId=" + rowId + ", rowNum=" + rowNum
				+ ", colId=" + colId + ", colNum=" + colNum
				+ ", typeInd=" + typeInd + ", damagedFlag=" + damagedFlag
				+ ", loveInd=" + loveInd + ", ordered=" + ordered
				+ ", selected=" + selected + ", saled=" + saled
				+ ", movieZone=" + movieZone + "]";
	}
}
