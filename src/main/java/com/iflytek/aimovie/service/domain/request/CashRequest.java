/*
 * Builds requests that default to method 1604, carrying a mobile number, a minimum cash amount, a
 * sequence number and a count. Every constructor ends in addParams, so all four parameters are
 * always sent, even when some are empty.
 */
package com.iflytek.aimovie.service.domain.request;

public final class CashRequest extends ServiceRequest{
    /** 电话号码	String	*/
    private String mobileNumber = "";
    /** 可发放的红包最小金额	String	*/
    private String minCashAmount = "";
    /** 订单编号	String	*/
    private String seqNo = "";
    /** 红包数	String */
    private String ticketNum = "";
    
    /**
     * @param mobileNumber
     */
    public CashRequest(String mobileNumber)
    {
        // seqNo and ticketNum keep their empty-string defaults here, so they are sent as empty
        // attributes.
        methodCode = "1604";
        this.mobileNumber = mobileNumber;
        this.minCashAmount = "0";
        addParams();
    }

    /**
     * @param mobileNumber
     * @param minCashAmount
     * @param seqNo
     * @param ticketNum
     */
    public CashRequest(String mobileNumber,
            float minCashAmount,
            String seqNo,
            int ticketNum)
    {
        methodCode = "1604";
        
        this.mobileNumber = mobileNumber;
        // The numbers become strings by concatenation: 5f gives "5.0" and a ticketNum of 3 gives
        // "3".
        this.minCashAmount = minCashAmount + "";
        
        this.seqNo = seqNo;
        this.ticketNum = ticketNum + "";
        addParams();
    }
    
    /**
     * @param mobileNumber 电话号码
     * @param method  methodCode
     */
    public CashRequest(String mobileNumber,String method)
    {
        // The caller chooses the method code, but the parameters stay the same four, with
        // minCashAmount "0".
        methodCode = method;
        this.mobileNumber = mobileNumber;
        this.minCashAmount = "0";
        addParams();
    }
    
    /**
     * Must run after the fields are assigned, because it copies their current values into
     * parameters.
     */
    private void addParams()
    {
        addParam("mobileNumber", mobileNumber);
        addParam("minCashAmount", minCashAmount);
        addParam("seqNo", seqNo);
        addParam("ticketNum", ticketNum);
    }
}
