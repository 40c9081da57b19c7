/*
 * Captures the id and content of a Share element, and can then splice a generated query string
 * into that content in place of a fixed placeholder token.
 */
package com.iflytek.aimovie.service.domain.parser;

import com.iflytek.aimovie.util.CommonUtils;

import org.xml.sax.Attributes;

/**
 * 解析分享信息
 */

public final class ShareParser extends BaseResponse {

    public String shareId = "";
    public String shareContent = "";

    @Override
    protected final void onStartElement(String uri, Attributes attrs) {
        if (uri.equalsIgnoreCase("Share")) {
            shareId = attrs.getValue("IID");
            shareContent = attrs.getValue("ShareContent");
        }
    }
    
    public final void fillPlaceholder(String str) {
        String param = CommonUtils.toCharCodes(str);
        // Gives m=<encoded str>&t=<current millis>, and every occurrence of the token is replaced;
        // before any parsing, shareContent is empty and nothing changes.
        String extra = "m=" + param + "&t=" + System.currentTimeMillis();
        shareContent = shareContent.replace("IFLYTEKPARAMETERS", extra);
    }
}
