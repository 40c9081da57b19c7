/*
 * Holds the content, sign, resultStatus and orderId attributes of an alipayInfo element, read when
 * that element starts. All four begin as empty strings. Once a matching element is seen, an absent
 * attribute sets its field to null, and a later alipayInfo element overwrites the earlier values.
 */
package com.iflytek.aimovie.service.domain.parser;

import org.xml.sax.Attributes;

public final class AlipayResponse extends BaseResponse
{
    private String content;
    private String sign;
    private String orderId;
    private String resultStatus;

    public AlipayResponse()
    {
        super();

        content = "";
        sign = "";
        orderId = "";
        resultStatus = "";
    }

    public final String getContent() { return content; }

    @Override
    protected final void onStartElement(String localName, Attributes attributes)
    {
        if (localName.equalsIgnoreCase("alipayInfo")) {
            content = attributes.getValue("content");
            sign = attributes.getValue("sign");
            resultStatus = attributes.getValue("resultStatus");
            orderId = attributes.getValue("orderId");
        }
    }

    public final String getSign() { return sign; }
    public final String getOrderId() { return orderId; }
    public final String getResultStatus() { return resultStatus; }
}

/* EOF */
