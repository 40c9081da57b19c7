package com.iflytek.aimovie.service.domain.info;

import java.io.Serializable;

/**
 * Seat information wrap
 */
public final class SeatInfo implements Serializable {
	public String mRowId;
	public int mRowNum;
	public String mColId;
	public int mColNum;
	public String mTypeInd;
	public String mDamagedFlg;
	public String mLoveInd;
	public boolean mIsOrdered;
	public boolean mIsSelected;
	public boolean mSaled;
	public MovieZone mMovieZone;
	public final boolean isSaled() {
		return mSaled;
	}
	public final boolean isSelected() {
		return mIsSelected;
	}
	public boolean isDamaged() {
		return mDamagedFlg.equalsIgnoreCase("Y");
	}
	public boolean isLove() {
		return mLoveInd.equalsIgnoreCase("1");
	}
	public boolean isCouple() {
		return mLoveInd.equalsIgnoreCase("2");
	}
	public boolean isPreferred() {
		return isLove() || isCouple();
	}

	public SeatInfo() {
		this.mRowId = "";
		this.mRowNum = 0;
		this.mColId = "";
		this.mColNum = 0;
		this.mTypeInd = "N";
		this.mDamagedFlg = "N";
		this.mLoveInd = "0";
		this.mIsOrdered = false;
		this.mIsSelected = false;
		this.mSaled = false;
		this.mMovieZone = null;
	}
	@Override
	public String toString() {
		return "SeatInfo [mRowId=" + mRowId + ", mRowNum=" + mRowNum
				+ ", mColId=" + mColId + ", mColNum=" + mColNum
				+ ", mTypeInd=" + mTypeInd + ", mDamagedFlg=" + mDamagedFlg
				+ ", mLoveInd=" + mLoveInd + ", mIsOrdered=" + mIsOrdered
				+ ", mIsSelected=" + mIsSelected + ", mSaled=" + mSaled
				+ ", mMovieZone=" + mMovieZone + "]";
	}
}
