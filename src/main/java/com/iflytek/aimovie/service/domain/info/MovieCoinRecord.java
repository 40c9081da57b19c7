/*
 * Mutable holder for one coin transaction line. Every value is text except the rating, and the
 * text fields start empty rather than null.
 */
package com.iflytek.aimovie.service.domain.info;

public final class MovieCoinRecord {
	private float rating;
	private String ratingText = "";
	private String summary = "";
	private String date = "";
	private String tradeType = "";
	private String tradeAmount = "";

	public final void setTradeType(String value) {
		tradeType = value;
	}

	public final void setTradeAmount(String value) {
		tradeAmount = value;
	}

	public final String getTradeAmount() {
		return tradeAmount;
	}
	public final float getRating() {
		return rating;
	}
	
	public final void setRatingText(String ratingTxt) {
		ratingText = ratingTxt;
	}
	
	public final String getDate() {
		// Returns the first ten characters, so a value that begins with yyyy-MM-dd yields just the
		// date. Shorter text, including the initial empty string, throws
		// StringIndexOutOfBoundsException.
		return date.substring(0, 10);
	}

	/**
	 * Null or empty input keeps the previous rating, which starts at 0.
	 */
	public final void setRating(String value){
		if(value != null && !value.equals("")){
			// "4.5" sets 4.5f. Non-numeric text throws NumberFormatException and leaves the rating
			// unchanged.
			rating = Float.parseFloat(value);
		}
	}

	public final String getSummary() {
		return summary;
	}
	
	public final void setSummary(String value) {
		summary = value;
	}

	public final void setDate(String value) {
		date = value;
	}
}
