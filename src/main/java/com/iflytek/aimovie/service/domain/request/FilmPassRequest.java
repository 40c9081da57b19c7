/*
 * Builds the 1503 request that updates a film's pass state, with filmpassId as its only parameter.
 */
package com.iflytek.aimovie.service.domain.request;

/**
 * 1503　更新影片通关情况
 *
 */
public final class FilmPassRequest extends ServiceRequest{
	
	public String filmpassId = "";      //通关ID

	/**
	 * 更新影片通关情况
	 * methodCode = "1503";
	 * @param filmpassId  通关ID
	 */
	public FilmPassRequest(String filmpassId) {
		methodCode = "1503";
		
		this.filmpassId = filmpassId;
		
		addParam("filmpassId", this.filmpassId);	
	}

}
