/*
 * Plain serializable lottery record. success, isUsing and isUsed start false, createTime is a
 * Date, and the prize and relation fields stay as server strings.
 */
package com.iflytek.aimovie.service.domain.info;

import java.io.Serializable;
import java.util.Date;

/** A lottery record (1630). */
public final class LotteryRecord implements Serializable {
	public String recordIid;
	public String userNo;
	public boolean success;
	public String prizeType;
	public String prizeName;
	public String prizeTip;
	public String prizeNo;
	public String useStatus;
	public Date createTime;
	public String relationIid;
	public String relationType;
	public String relationStatus;
	public boolean isUsing;
	public boolean isUsed;
}
