/*
 * Takes the orderIID attribute of a submitInfo element into orderIid, which is null until such an
 * element is seen.
 */
package com.iflytek.aimovie.service.domain.parser;

import org.xml.sax.Attributes;

public final class OrderIidResponse extends BaseResponse
{
    public String orderIid;

    public OrderIidResponse()
    {
        super();
    }

    @Override
    protected final void onStartElement(String localName, Attributes attributes)
    {
        if (localName.equalsIgnoreCase("submitInfo")) {
            orderIid = attributes.getValue("orderIID");
        }
    }
}

/* EOF */
