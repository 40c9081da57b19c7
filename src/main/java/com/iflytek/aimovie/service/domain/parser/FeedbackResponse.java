/*
 * Takes the IID and FeedbackPrompt attributes of a Feedback element into public strings. They
 * start empty and become null if the element lacks an attribute.
 */
package com.iflytek.aimovie.service.domain.parser;

import org.xml.sax.Attributes;

public final class FeedbackResponse extends BaseResponse
{
    public String iid;
    public String feedbackPrompt;

    public FeedbackResponse()
    {
        super();

        iid = "";
        feedbackPrompt = "";
    }

    @Override
    protected final void onStartElement(String localName, Attributes attributes)
    {
        if (localName.equalsIgnoreCase("Feedback")) {
            iid = attributes.getValue("IID");
            feedbackPrompt = attributes.getValue("FeedbackPrompt");
        }
    }
}

/* EOF */
