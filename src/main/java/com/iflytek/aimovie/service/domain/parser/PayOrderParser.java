/*
 * Parses an order XML string into a BestpayOrder in one SAX pass, using PayOrderXmlHandler to copy
 * each known element's text into the order's fields. The handler puts a fresh order into the order
 * field at each document start. getOrder therefore returns null before the first parse and the
 * latest order after it.
 */
package com.iflytek.aimovie.service.domain.parser;

import java.io.StringReader;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;

public final class PayOrderParser
{
    BestpayOrder order;

    public final BestpayOrder getOrder() { return order; }

    public final boolean parseOrderXml(String xml)
    {
        try {
            SAXParserFactory factory = SAXParserFactory.newInstance();
            factory.setNamespaceAware(true);
            try {
                factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (Exception ignored) {
                // the platform parser may not support these features
            }
            SAXParser parser = factory.newSAXParser();
            PayOrderXmlHandler handler = new PayOrderXmlHandler(this);
            InputSource source = new InputSource(new StringReader(xml));
            parser.parse(source, handler);
            // If parsing fails partway, false is returned, but getOrder still gives the partly
            // filled order.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }
}

/* EOF */
