/*
 * Maps each rewardCategory element onto a PayInfo by reusing PayInfo's general fields for category
 * data, and appends it to the list that getRewardCategories returns.
 */
package com.iflytek.aimovie.service.domain.parser;

import com.iflytek.aimovie.service.domain.info.PayInfo;

import java.util.ArrayList;

import org.xml.sax.Attributes;

public final class RewardCategoryListParser extends BaseResponse {

    private ArrayList rewardCategories = new ArrayList();

    public final ArrayList getRewardCategories() {
        return rewardCategories;
    }

    @Override
    protected final void onStartElement(String uri, Attributes attrs) {
        if (uri.equalsIgnoreCase("rewardCategory")) {
            PayInfo rewardCategory = new PayInfo();
            rewardCategory.categoryId = attrs.getValue("rewardCategoryIID");
            rewardCategory.name = attrs.getValue("categoryType");
            // valid is true only when ifValid equals the marker string shown, ignoring case; other
            // text gives false, and ifValid must be present because equalsIgnoreCase is called on
            // its value.
            rewardCategory.valid = attrs.getValue("ifValid").equalsIgnoreCase("是");
            rewardCategory.value = attrs.getValue("categoryDeadLine");
            rewardCategory.description = attrs.getValue("instructionsForUse");
            rewardCategory.type = attrs.getValue("sortField");
            rewardCategory.extra = attrs.getValue("successRemind");
            rewardCategories.add(rewardCategory);
        }
    }
}
