/*
 * Builds a coupon record from SAX XML attributes, reading each field by attribute name and parsing
 * two timestamps with a shared date-time format; isReceived checks the status.
 */
package com.iflytek.aimovie.service.domain.info;

import java.io.Serializable;
import java.text.ParseException;
import java.util.Date;

import org.xml.sax.Attributes;

import com.iflytek.aimovie.common.format.DateFormats;

/**
 * 券号信息
 */
public final class RewardInvite implements Serializable {
	public String rewardInviteId = "";
	public String rewardCategoryType = "";
	public Date createTime;
	public String inviteStatus = "";
	public Date deadLineTime;
	public String rewardCategoryId = "";
	public String deadLine = "";
	public String eCode = "";
	public String password = "";
	public String remark = "";
	public String status = "";
	public String extra = "";
	/**
	 * Attributes.getValue returns null for an absent name, so any of these fields can end up null
	 * despite the "" initializers.
	 */
	public RewardInvite(Attributes attributes) {
		rewardInviteId = attributes.getValue("rewardInviteIID");
		rewardCategoryType = attributes.getValue("rewardCategoryType");
		// Both dates share one try block. If the creation time fails to parse, deadLineTime is
		// never tried, and both stay null after the trace is printed.
		try {
			createTime = DateFormats.dateTimeFormat.parse(attributes.getValue("inviteCreateTime"));
			deadLineTime = DateFormats.dateTimeFormat.parse(attributes.getValue("inviteDeadLine"));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		inviteStatus = attributes.getValue("inviteStatus");
		rewardCategoryId = attributes.getValue("rewardCategoryIID");
		deadLine = attributes.getValue("deadLine");
		eCode = attributes.getValue("eCode");
		password = attributes.getValue("password");
		remark = attributes.getValue("remark");
		status = attributes.getValue("status");
	}	
	/**
	 * Exact, case-sensitive match on inviteStatus. A missing inviteStatus attribute leaves it
	 * null, and then this throws NullPointerException.
	 */
	public final Boolean isReceived(){
		return inviteStatus.equals("已领取");
	}
}
