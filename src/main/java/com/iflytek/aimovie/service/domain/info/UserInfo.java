/*
 * Account holder. The constructor sets four identity fields, and the remaining fields keep the
 * defaults declared here until assigned.
 */
package com.iflytek.aimovie.service.domain.info;

/** A user's account data (9005). Values the answer doesn't carry keep the app's own defaults. */
public final class UserInfo {
	public String userIid;
	public String account;
	public String name;
	public String birthdate;
	public String networkMode = "";
	public String userStatus;
	public String routineMemberRightsBenefits;
	public String homeMemberRightsBenefits;
	public String normalBookingSuccessTip;
	public boolean thirdPartyPopSuggestMember = false;
	/**
	 * Defaults to "{}", an empty JSON object, so it parses as JSON even before a value is
	 * assigned.
	 */
	public String orderPopUi = "{}";
	/**
	 * A Boolean object that starts false, not null.
	 */
	public Boolean telcom = false;
	/**
	 * Starts at -1 and is private; it is read only through getKnowledgeSource.
	 */
	private float knowledgeSource = -1;

	public UserInfo(String iid, String account, String name, String birthdate) {
		this.userIid = iid;
		this.account = account;
		this.name = name;
		this.birthdate = birthdate;
	}

	public float getKnowledgeSource() {
		return knowledgeSource;
	}
}
