/*
 * Builds a UserInfo from a UserInfo element: the constructor takes the id, account, name and
 * birthdate, and further attributes are copied onto its fields. getUserInfo returns null until
 * that element is seen.
 */
package com.iflytek.aimovie.service.domain.parser;

import com.iflytek.aimovie.core.AppConfig;
import com.iflytek.aimovie.service.domain.info.UserInfo;

import org.xml.sax.Attributes;

public final class UserInfoParser extends BaseResponse {

    private UserInfo userInfo = null;

    public final UserInfo getUserInfo() {
        return userInfo;
    }

    @Override
    protected final void onStartElement(String uri, Attributes attrs) {
        if (uri.equalsIgnoreCase("UserInfo")) {
            userInfo = new UserInfo(attrs.getValue("IID"),
                    attrs.getValue("Account"), attrs.getValue("Name"),
                    attrs.getValue("Birthdate"));
            String networkMode = attrs.getValue("NetworkMode");
            // networkMode and telcom are set only when NetworkMode is present; telcom is true only
            // for the exact, case-sensitive value CDMA.
            if (null!=networkMode) {
                userInfo.networkMode = networkMode;
                userInfo.telcom = networkMode.equals("CDMA");
            }
            userInfo.userStatus = attrs.getValue("userStatus");
            userInfo.routineMemberRightsBenefits = attrs.getValue("RoutineMemberRightsBenefits");
            userInfo.homeMemberRightsBenefits = attrs.getValue("HomeMemberRightsBenefits");
            userInfo.normalBookingSuccessTip = attrs.getValue("NormalBookingSuccessTip");
            String suggest = attrs.getValue("ThirdPartyPopSuggestMember");
            // thirdPartyPopSuggestMember changes only when the attribute exists and
            // AppConfig.isJarBuild() returns true; otherwise it keeps its default.
            if (null!=suggest
                    && AppConfig.isJarBuild()) {
                userInfo.thirdPartyPopSuggestMember = suggest.equalsIgnoreCase("true");
            }
        }
    }
}
