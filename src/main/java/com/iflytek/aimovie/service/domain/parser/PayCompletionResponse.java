/*
 * Reads orderId, returnData and the isPayCompleted flag from the attributes of a submitInfo
 * element. The fields keep their empty or false defaults when no such element appears.
 */
package com.iflytek.aimovie.service.domain.parser;

import org.xml.sax.Attributes;

public final class PayCompletionResponse extends BaseResponse
{
    private String orderId;
    private String returnData;
    private boolean payCompleted;

    public PayCompletionResponse()
    {
        super();

        orderId = "";
        returnData = "";
        payCompleted = false;
    }

    @Override
    protected final void onStartElement(String localName, Attributes attributes)
    {
        if (localName.equalsIgnoreCase("submitInfo")) {
            orderId = attributes.getValue("orderId");
            returnData = attributes.getValue("returnData");
            // isPayCompleted must be present, because equalsIgnoreCase is called on it, or
            // parseXml returns false. Any value other than true gives false.
            payCompleted = attributes.getValue("isPayCompleted").equalsIgnoreCase("true");
        }
    }

    public final boolean isPayCompleted() { return payCompleted; }
    public final String getOrderId() { return orderId; }
    public final String getReturnData() { return returnData; }
}

/* EOF */
