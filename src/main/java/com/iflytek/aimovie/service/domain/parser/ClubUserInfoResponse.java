/*
 * Keeps the firstOpenMembership attribute of a ClubUserInfo element as a string. It stays empty
 * when no such element appears and becomes null if the element lacks the attribute.
 */
package com.iflytek.aimovie.service.domain.parser;

import org.xml.sax.Attributes;

public final class ClubUserInfoResponse extends BaseResponse
{
    private String firstOpenMembership;

    public ClubUserInfoResponse()
    {
        super();

        firstOpenMembership = "";
    }

    public final String getFirstOpenMembership() { return firstOpenMembership; }

    @Override
    protected final void onStartElement(String localName, Attributes attributes)
    {
        if (localName.equalsIgnoreCase("ClubUserInfo")) {
            firstOpenMembership = attributes.getValue("firstOpenMembership");
        }
    }
}

/* EOF */
