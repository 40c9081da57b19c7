/*
 * Builds a RewardInvite from the attributes of a rewardInvite element. The result stays null when
 * no such element occurs, and each later match replaces the earlier one.
 */
package com.iflytek.aimovie.service.domain.parser;

import com.iflytek.aimovie.service.domain.info.RewardInvite;

import org.xml.sax.Attributes;

public final class RewardInviteResponse extends BaseResponse
{
    private RewardInvite rewardInvite;

    public RewardInviteResponse()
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
