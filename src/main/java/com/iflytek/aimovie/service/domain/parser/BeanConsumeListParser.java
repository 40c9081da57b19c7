/*
 * Collects beanConsume elements from an XML response into a list. Each matching start tag,
 * compared case-insensitively, becomes one BeanConsumeInfo whose string fields are copied straight
 * from its attributes, and getBeanConsumes returns the list as it has grown so far.
 */
package com.iflytek.aimovie.service.domain.parser;

import com.iflytek.aimovie.service.domain.info.BeanConsumeInfo;

import java.util.ArrayList;

import org.xml.sax.Attributes;

public final class BeanConsumeListParser extends BaseResponse {

    /**
     * Only grows; the getter hands out this same list object, so entries appended later also show
     * up in a list already returned.
     */
    private ArrayList beanConsumes = new ArrayList();

    public final ArrayList getBeanConsumes() {
        return beanConsumes;
    }

    @Override
    protected final void onStartElement(String uri, Attributes attrs) {
        if (uri.equalsIgnoreCase("beanConsume")) {
            BeanConsumeInfo info = new BeanConsumeInfo();
            info.iid = attrs.getValue("iid");
            info.mobile = attrs.getValue("mobile");
            info.relationKey = attrs.getValue("relationKey");
            info.relationDesc = attrs.getValue("relationDesc");
            info.cost = attrs.getValue("cost");
            info.ifConsume = attrs.getValue("ifConsume");
            info.ruleType = attrs.getValue("ruleType");
            info.consumeDate = attrs.getValue("consumeDate");
            info.createTime = attrs.getValue("createTime");
            info.consumeStatus = attrs.getValue("consumeStatus");
            info.remark = attrs.getValue("remark");
            beanConsumes.add(info);
        }
    }
}
