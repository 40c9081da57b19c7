/*
 * Collects activity entries from a service reply into a list of ActivityInfo objects as the SAX
 * handler reports each element start. Every element named activity or event, in any letter case,
 * yields one ActivityInfo filled only from that element's attributes, and entries are kept in
 * document order. Text inside those elements is not read here. The common result fields come from
 * the base class, so a caller checks isSuccess and then reads getActivities.
 */
package com.iflytek.aimovie.service.domain.parser;

import com.iflytek.aimovie.core.AppConfig;
import com.iflytek.aimovie.service.domain.info.ActivityInfo;

import java.util.ArrayList;

import org.xml.sax.Attributes;

public final class ActivityListResponse extends BaseResponse
{
    /**
     * Grows by one entry per matching element and is not cleared between parses, so parsing twice
     * into one object appends to the earlier entries.
     */
    private ArrayList activities;

    public ActivityListResponse()
    {
        super();

        activities = new ArrayList();
    }

    public final ArrayList getActivities() { return activities; }

    @Override
    protected final void onStartElement(String localName, Attributes attributes)
    {
        if (localName.equalsIgnoreCase("activity") || localName.equalsIgnoreCase("event")) {
            ActivityInfo activityInfo = new ActivityInfo();
            activityInfo.id = attributes.getValue("activityId");
            activityInfo.title = attributes.getValue("activityTitle");
            activityInfo.content = attributes.getValue("activityContent");
            activityInfo.startTime = attributes.getValue("activityBeginTime");
            activityInfo.endTime = attributes.getValue("activityEndTime");
            activityInfo.ticketPrice = attributes.getValue("ticketPrice");
            // integralPrice and activityCount must be present and whole numbers. Otherwise the
            // NumberFormatException ends the parse and parseXml returns false, and entries added
            // before it stay in the list.
            activityInfo.integralPrice = Integer.parseInt(attributes.getValue("integralPrice"));
            activityInfo.cinemaId = attributes.getValue("cinemaId");
            activityInfo.cinemaName = attributes.getValue("cinemaName");
            activityInfo.isGift = attributes.getValue("isGift");
            activityInfo.giftContent = attributes.getValue("giftContent");
            activityInfo.maxCount = attributes.getValue("restrictedNumber");
            activityInfo.minCount = attributes.getValue("maxNumber");
            activityInfo.remaining = attributes.getValue("sellCount");
            // A missing expired attribute reads as false, because the literal is the receiver of
            // equalsIgnoreCase.
            activityInfo.expired = "true".equalsIgnoreCase(attributes.getValue("expired"));
            activityInfo.redirectUrl = attributes.getValue("redirectUrl");
            activityInfo.sponsor = attributes.getValue("sponsor");
            activityInfo.joinNeeds = attributes.getValue("joinNeeds");
            activityInfo.tips = attributes.getValue("tips");
            activityInfo.activityCount = Integer.valueOf(attributes.getValue("activityCount"));
            activityInfo.filmName = attributes.getValue("filmName");
            activityInfo.filmId = attributes.getValue("filmId");
            activityInfo.largeImageUrl = attributes.getValue("largeImageUrl");
            activityInfo.smallImageUrl = attributes.getValue("smallImageUrl");
            // onlyMember must be present, since equalsIgnoreCase is called on the returned value.
            // When AppConfig.isJarBuild is true, the value is then replaced by the zhahOnlyMember
            // attribute, which must also be present.
            activityInfo.onlyMember = attributes.getValue("onlyMember").equalsIgnoreCase("true");
            if (AppConfig.isJarBuild()) {
                activityInfo.onlyMember = attributes.getValue("zhahOnlyMember").equalsIgnoreCase("true");
            }

            // These two flags are optional: when an attribute is absent, the ActivityInfo keeps
            // whatever value it was built with.
            String enableOpeningMember = attributes.getValue("enableOpeningMember");
            if (enableOpeningMember != null) {
                activityInfo.enableOpeningMember = enableOpeningMember.equalsIgnoreCase("true");
            }
            String zeroPanicBuying = attributes.getValue("zeroPanicBuying");
            if (zeroPanicBuying != null) {
                activityInfo.zeroPanicBuying = zeroPanicBuying.equalsIgnoreCase("true");
            }

            activityInfo.parseActivity(attributes.getValue("buttonContent"));

            activities.add(activityInfo);
        }
    }
}

/* EOF */
