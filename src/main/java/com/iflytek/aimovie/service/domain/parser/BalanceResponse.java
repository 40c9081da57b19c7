/*
 * Reads the balance attribute of a userBalance element into a public float, which stays 0 when no
 * such element appears.
 */
package com.iflytek.aimovie.service.domain.parser;

import org.xml.sax.Attributes;

public final class BalanceResponse extends BaseResponse
{
    public float balance;

    public BalanceResponse()
    {
        super();
        balance = 0.0F;
    }

    @Override
    protected final void onStartElement(String localName, Attributes attributes)
    {
        if (localName.equalsIgnoreCase("userBalance")) {
            // A missing or non-numeric balance throws, which makes parseXml return false.
            balance = Float.parseFloat(attributes.getValue("balance"));
        }
    }
}

/* EOF */
