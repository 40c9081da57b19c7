/*
 * Plain serializable comment record. canVote starts true, the vote counts and rating start at
 * zero, and commentDateTime is held as a Date.
 */
package com.iflytek.aimovie.service.domain.info;

import java.io.Serializable;
import java.util.Date;

/** A comment on a film (9002 sends one, 9003 lists them). */
public final class CommentInfo implements Serializable {
	public String iid;
	public String objectIid;
	public String commentIid;
	public String userIid;
	public String userName;
	public String userIp;
	public String content;
	public String status;
	public String account;
	public Date commentDateTime;
	public float rating;
	public String fromWhere;
	public String objectType;
	public int upNum;
	public int downNum;
	public boolean canVote = true;
}
