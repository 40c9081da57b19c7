/*
 * Reads the mobileNumber attribute of a MemberPhone element. The value stays empty if the element
 * is absent and becomes null if the attribute is.
 */
package com.iflytek.aimovie.service.domain.parser;

import org.xml.sax.Attributes;

public final class MemberPhoneResponse extends BaseResponse
{
    public String mobileNumber;

    public MemberPhoneResponse()
    {
        super();

        mobileNumber = "";
    }

    @Override
    protected final void onStartElement(String localName, Attributes attributes)
    {
        if (localName.equalsIgnoreCase("MemberPhone")) {
            mobileNumber = attributes.getValue("mobileNumber");
        }
    }
}

/* EOF */
