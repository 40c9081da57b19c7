/*
 * Builds a method 1504 request that reports to the backend the ticket count for one film, along
 * with the user's mobile number.
 */
package com.iflytek.aimovie.service.domain.request;

/** 
 *通知后台影片的票得数量
 */
public final class TicketCountRequest extends ServiceRequest{
    /** 影片IID:	String*/
	public String filmPassId = "";
	/** 对应影片的票数	*/
	public int ticketCount = 0;
	/** 用户的手机号:	String	*/
	public String mobileNumber = "";
	
	public TicketCountRequest(String filmPassId, int ticketCount, String mobileNumber)
	{
        methodCode = "1504";
        
		this.filmPassId = filmPassId;
		this.ticketCount = ticketCount;
		this.mobileNumber = mobileNumber;
		
		addParam("filmPassIID", this.filmPassId );
		// The int count becomes text by concatenation, so 2 gives "2". Changing the public fields
		// later does not update the parameters already added.
		addParam("ticketCount", this.ticketCount + "");
		addParam("mobileNumber", this.mobileNumber);
	}
}
