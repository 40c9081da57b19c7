/*
 * Builds a RewardInvite from the attributes of a rewardInvite element. getRewardInvite returns
 * null until such an element is seen, and when there are several, the last one wins.
 */
package com.iflytek.aimovie.service.domain.parser;

import com.iflytek.aimovie.service.domain.info.RewardInvite;

import org.xml.sax.Attributes;

public final class RewardInviteAltResponse extends BaseResponse
{
    private RewardInvite rewardInvite;

    public RewardInviteAltResponse()
    {
        super();

        rewardInvite = null;
    }

    public final RewardInvite getRewardInvite() { return rewardInvite; }

    @Override
    protected final void onStartElement(String localName, Attributes attributes)
    {
        if (localName.equalsIgnoreCase("rewardInvite")) {
            rewardInvite = new RewardInvite(attributes);
        }
    }
}

/* EOF */
