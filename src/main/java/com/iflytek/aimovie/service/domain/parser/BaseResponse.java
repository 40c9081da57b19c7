/*
 * Drives one SAX pass over an XML string and exposes the common result fields that the handler
 * fills. parseXml builds a BaseResponseHandler bound to this object. The handler writes
 * resultCode, userMsg, appMsg and resultCount itself and forwards other element events to the
 * protected hooks, which subclasses override to keep their own data.
 */
package com.iflytek.aimovie.service.domain.parser;

import java.io.Serializable;
import java.io.StringReader;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;

/**
 * Service response read from XML with SAX. The common result fields are
 * filled here; subclasses pick up their own elements.
 */
public class BaseResponse implements Serializable
{
    public String resultCode;
    public String userMsg;
    public String appMsg;
    public int resultCount;
    /**
     * Set only by markParsed; parseXml never changes it.
     */
    private boolean parsed;

    public BaseResponse()
    {
        resultCode = "";
        userMsg = "";
        appMsg = "";
        resultCount = 0;
        parsed = false;
    }

    protected static void onParseStart()
    {
    }

    protected static void onParseEnd()
    {
    }

    /**
     * Called for every element start with its namespace-free local name; the default ignores it.
     */
    protected void onStartElement(String localName, Attributes attributes)
    {
    }

    /**
     * Receives all the text read so far for the current element when its tag is none of the four
     * common ones.
     */
    protected void onCharacters(String localName, char ch[], int start, int length)
    {
    }

    protected void onEndElement(String localName)
    {
    }

    /**
     * Returns true when the parse ends without an exception, even if resultCode reports an error,
     * so callers check isSuccess as well. Fields are not reset first, so a second call keeps
     * values from an earlier one unless they are overwritten.
     */
    public final boolean parseXml(String xml)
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
            BaseResponseHandler handler = new BaseResponseHandler(this);
            InputSource source = new InputSource(new StringReader(xml));
            parser.parse(source, handler);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    // "0000" is the service's success code
    public final boolean isSuccess() {
        return resultCode.equalsIgnoreCase("0000");
    }

    public final boolean isFailure() {
        return !isSuccess();
    }

    public final boolean isParsed() {
        return parsed;
    }

    public final void markParsed() {
        parsed = true;
    }
}

/* EOF */
