/*
 * Builds the 1502 request that updates the follow state of a cinema; its only parameter is
 * cinemaId, which is also exposed as a public field.
 */
package com.iflytek.aimovie.service.domain.request;

/**
 * 1502　更新影院关注情况
 */
public final class CinemaInfoRequest extends ServiceRequest{
	
	public String cinemaId = "";   //影院ID

	/**
	 * 更新影院关注情况
	 * methodCode = "1502";
	 * @param cinemaId  影院ID
	 */
	public CinemaInfoRequest(String cinemaId) {
		methodCode = "1502";
		
		this.cinemaId = cinemaId;
		
		addParam("cinemaId", this.cinemaId);	
	}

}
