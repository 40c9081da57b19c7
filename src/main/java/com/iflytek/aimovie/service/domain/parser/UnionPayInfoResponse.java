/*
 * Keeps the tn and orderId attributes of a newUnionPayInfo element for reading through getTn and
 * getOrderId. Both start empty, and a matching element overwrites them, with null for an absent
 * attribute.
 */
package com.iflytek.aimovie.service.domain.parser;

import org.xml.sax.Attributes;

public final class UnionPayInfoResponse extends BaseResponse
{
    private String tn;
    private String orderId;

    public UnionPayInfoResponse()
    {
        super();

        tn = "";
        orderId = "";
    }

    public final String getTn() { return tn; }

    @Override
    protected final void onStartElement(String localName, Attributes attributes)
    {
        if (localName.equalsIgnoreCase("newUnionPayInfo")) {
            tn = attributes.getValue("tn");
            orderId = attributes.getValue("orderId");
        }
    }

    public final String getOrderId()
    {
        return orderId;
    }
}

/* EOF */
