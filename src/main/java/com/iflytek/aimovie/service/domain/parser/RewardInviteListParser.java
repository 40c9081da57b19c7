/*
 * Collects rewardInvite elements into a list, each turned into a RewardInvite by its attribute
 * constructor, and getRewardInvites returns that list.
 */
package com.iflytek.aimovie.service.domain.parser;

import com.iflytek.aimovie.service.domain.info.RewardInvite;

import java.util.ArrayList;

import org.xml.sax.Attributes;

public final class RewardInviteListParser extends BaseResponse {

    private ArrayList rewardInvites = new ArrayList();

    public final ArrayList getRewardInvites() {
        return rewardInvites;
    }

    @Override
    protected final void onStartElement(String uri, Attributes attrs) {
        if (uri.equalsIgnoreCase("rewardInvite")) {
            RewardInvite reward = new RewardInvite(attrs);
            rewardInvites.add(reward);
        }
    }
}
