/*
 * Reads the orderIID and returnData attributes of a submitInfo element into public strings. They
 * stay empty if no submitInfo appears and become null for a missing attribute.
 */
package com.iflytek.aimovie.service.domain.parser;

import org.xml.sax.Attributes;

public final class SubmitResultResponse extends BaseResponse
{
    public String orderIid;
    public String returnData;

    public SubmitResultResponse()
    {
        super();

        orderIid = "";
        returnData = "";
    }

    @Override
    protected final void onStartElement(String localName, Attributes attributes)
    {
        if (localName.equalsIgnoreCase("submitInfo")) {
            orderIid = attributes.getValue("orderIID");
            returnData = attributes.getValue("returnData");
        }
    }
}

/* EOF */
