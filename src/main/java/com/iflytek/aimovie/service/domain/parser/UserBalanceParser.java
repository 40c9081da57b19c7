/*
 * Reads the balance attribute of a userBalance element as a float, and leaves it at 0 if that
 * element never appears.
 */
package com.iflytek.aimovie.service.domain.parser;

import org.xml.sax.Attributes;

public final class UserBalanceParser extends BaseResponse {

    public float balance =0;
    
    @Override
    protected final void onStartElement(String uri, Attributes attrs) {
        if (uri.equalsIgnoreCase("userBalance")) {
        	balance = Float.parseFloat(attrs.getValue("balance"));
        }
    }
}
