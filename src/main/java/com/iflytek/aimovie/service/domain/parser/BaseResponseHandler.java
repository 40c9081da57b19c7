/*
 * Relays the SAX events of one parse into a BaseResponse. Element starts and ends go to its hooks,
 * and element text either fills the common result fields or is passed on to onCharacters.
 */
package com.iflytek.aimovie.service.domain.parser;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public final class BaseResponseHandler extends DefaultHandler
{
    final BaseResponse response;
    /**
     * The tag whose text is being collected. It is null after an end tag, so text between sibling
     * elements or after a child element is dropped.
     */
    private String currentTag;
    private final StringBuilder text = new StringBuilder();

    public BaseResponseHandler(BaseResponse resp)
    {
        super();

        currentTag = null;
        response = resp;
    }

    @Override
    public final void startDocument()
    {
        response.onParseStart();
    }

    @Override
    public final void endDocument()
    {
        response.onParseEnd();
    }

    @Override
    public final void startElement(String uri, String localName, String qName, Attributes attributes)
    {
        currentTag = localName;
        // Clearing the buffer here keeps one element's text from running into the next.
        text.setLength(0);
        response.onStartElement(localName, attributes);
    }

    @Override
    public final void endElement(String uri, String localName, String qName)
    {
        currentTag = null;
        response.onEndElement(localName);

    }

    @Override
    public final void characters(char ch[], int start, int length)
    {
        if (currentTag != null) {
            // The parser may deliver an element's text in several chunks (e.g. around &amp;), so
            // each chunk is added to the text so far and the whole of it is handed on.
            String value = text.append(ch, start, length).toString();
            // Example: UserMsg text a&amp;b can arrive as a, then &, then b, so userMsg becomes a,
            // then a&, then a&b. Tag matching ignores case, and these four tags never reach
            // onCharacters.
            if (currentTag.equalsIgnoreCase("ResultCode")) {
                response.resultCode = value;
            } else if (currentTag.equalsIgnoreCase("UserMsg")) {
                response.userMsg = value;
            } else if (currentTag.equalsIgnoreCase("AppMsg")) {
                response.appMsg = value;
            } else if (currentTag.equalsIgnoreCase("ResultCount")) {
                // Parsed again on each chunk; non-numeric text throws and ends the parse.
                response.resultCount = Integer.parseInt(value);
            } else {
                response.onCharacters(currentTag, value.toCharArray(), 0, value.length());
            }
        }
    }
}

/* EOF */
