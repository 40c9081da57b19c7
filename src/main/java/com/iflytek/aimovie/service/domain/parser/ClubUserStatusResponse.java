/*
 * Keeps the userStatus attribute of a ClubUser element. It stays empty when the element never
 * appears and becomes null when the element has no such attribute.
 */
package com.iflytek.aimovie.service.domain.parser;

import org.xml.sax.Attributes;

public final class ClubUserStatusResponse extends BaseResponse
{
    private String mUserStatus;

    public ClubUserStatusResponse()
    {
        super();

        mUserStatus = "";
    }

    public final String getUserStatus() { return mUserStatus; }

    @Override
    protected final void onStartElement(String localName, Attributes attributes)
    {
        if (localName.equalsIgnoreCase("ClubUser")) {
            mUserStatus = attributes.getValue("userStatus");
        }
    }
}

/* EOF */
