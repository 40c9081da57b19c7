/*
 * Fills the BestpayOrder of a PayOrderParser from element text during one SAX pass. startDocument
 * puts a new order on the owner, and each later text callback writes into that order through the
 * owner, so startDocument must run before any field is set. Only element text is used; attributes
 * are ignored, and each listed tag maps to one order field.
 */
package com.iflytek.aimovie.service.domain.parser;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public final class PayOrderXmlHandler extends DefaultHandler
{
    /**
     * The parser whose order field this handler replaces and fills.
     */
    final PayOrderParser owner;
    /**
     * The element whose text is being collected; null outside an element.
     */
    private String currentTag = null;
    private final StringBuilder text = new StringBuilder();

    public PayOrderXmlHandler(PayOrderParser parser)
    {
        super();

        owner = parser;
    }

    @Override
    public final void startDocument()
    {
        // Replacing the order here gives each parse a new object, so values from an earlier
        // document never carry over.
        owner.order = new BestpayOrder();
    }

    @Override
    public final void endDocument()
    {
    }

    @Override
    public final void startElement(String uri, String localName, String name, Attributes attributes)
    {
        currentTag = localName;
        // Empties the buffer so an element's text does not include the previous element's text.
        text.setLength(0);
    }

    @Override
    public final void endElement(String uri, String localName, String name)
    {
        // Clearing the tag stops whitespace between elements, and text after a child element, from
        // being appended to a field.
        currentTag = null;
    }

    @Override
    public final void characters(char[] ch, int start, int length)
    {
        // Only text directly inside an open element is used. Text may come in several callbacks
        // (e.g. around &amp;), so each one sets the tag's value to all of its text so far.
        if (currentTag != null) {
            String value = text.append(ch, start, length).toString();
            // Tag names are compared ignoring case, so MERCHANTID and merchantId both set
            // merchantId. A tag not listed leaves the order unchanged, though its text still goes
            // into the buffer.
            if (currentTag.equalsIgnoreCase("MERCHANTID")) {
                owner.order.merchantId = value;
            } else if (currentTag.equalsIgnoreCase("SUBMERCHANTID")) {
                owner.order.subMerchantId = value;
            } else if (currentTag.equalsIgnoreCase("MERCHANTPWD")) {
                owner.order.merchantPwd = value;
            } else if (currentTag.equalsIgnoreCase("ORDERSEQ")) {
                owner.order.orderSeq = value;
            } else if (currentTag.equalsIgnoreCase("ORDERAMOUNT")) {
                owner.order.orderAmount = value;
            } else if (currentTag.equalsIgnoreCase("ORDERTIME")) {
                owner.order.orderTime = value;
            } else if (currentTag.equalsIgnoreCase("ORDERVALIDITYTIME")) {
                owner.order.orderValidityTime = value;
            } else if (currentTag.equalsIgnoreCase("PRODUCTDESC")) {
                owner.order.productDesc = value;
            } else if (currentTag.equalsIgnoreCase("CUSTOMERID")) {
                owner.order.customerId = value;
            } else if (currentTag.equalsIgnoreCase("PRODUCTAMOUNT")) {
                owner.order.productAmount = value;
            } else if (currentTag.equalsIgnoreCase("ATTACHAMOUNT")) {
                owner.order.attachAmount = value;
            } else if (currentTag.equalsIgnoreCase("CURTYPE")) {
                owner.order.curType = value;
            } else if (currentTag.equalsIgnoreCase("BACKMERCHANTURL")) {
                owner.order.backMerchantUrl = value;
            } else if (currentTag.equalsIgnoreCase("ATTACH")) {
                owner.order.attach = value;
            } else if (currentTag.equalsIgnoreCase("productID")) {
                owner.order.productId = value;
            } else if (currentTag.equalsIgnoreCase("USERIP")) {
                owner.order.userIp = value;
            } else if (currentTag.equalsIgnoreCase("DIVDETAILS")) {
                owner.order.divDetails = value;
            } else if (currentTag.equalsIgnoreCase("KEY")) {
                owner.order.key = value;
            } else if (currentTag.equalsIgnoreCase("ACCOUNTID")) {
                owner.order.accountId = value;
            } else if (currentTag.equalsIgnoreCase("ORDERREQTRANSEQ")) {
                owner.order.orderReqTranSeq = value;
            }
        }
    }
}

/* EOF */
