/*
 * Plain serializable holder shared by two uses. The fields of the other use simply stay null, and
 * payIntegralPrice starts at 0.
 */
package com.iflytek.aimovie.service.domain.info;

import java.io.Serializable;

/**
 * A membership deposit order (title, totalFee, orderId, loginNum... set by the deposit screens; 2004, 2006),
 * or one payment line of a ticket order (no, type, amount; 1305).
 */
public final class PayRecordInfo implements Serializable {
	public String title;
	public String totalFee;
	public String orderId;
	public String loginNum;
	public String describe;
	public String extArg;
	public String cardNo;
	public int payIntegralPrice;
	public String pinCode;
	public String no;
	public String type;
	public String amount;
}
