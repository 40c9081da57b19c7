/*
 * Copies the content and moblie attributes of an SMSContent element into content and mobile. Both
 * start empty and become null for any attribute the element lacks.
 */
package com.iflytek.aimovie.service.domain.parser;

import org.xml.sax.Attributes;

public final class SmsContentResponse extends BaseResponse
{
    public String content;
    public String mobile;

    public SmsContentResponse()
    {
        super();

        content = "";
        mobile = "";
    }

    @Override
    protected final void onStartElement(String localName, Attributes attributes)
    {
        if (localName.equalsIgnoreCase("SMSContent")) {
            content = attributes.getValue("content");
            mobile = attributes.getValue("moblie");
        }
    }
}

/* EOF */
