/*
 * Gathers one FilmPassInfo per filmPassTicket element, built directly from that element's
 * attributes. The text of a TicketsCount element is read as a separate count.
 */
package com.iflytek.aimovie.service.domain.parser;

import com.iflytek.aimovie.service.domain.info.FilmPassInfo;

import java.util.ArrayList;

import org.xml.sax.Attributes;

public final class FilmPassTicketListResponse extends BaseResponse
{
    private ArrayList passTickets;
    private int ticketsCount;

    public FilmPassTicketListResponse()
    {
        super();

        passTickets = new ArrayList();
        ticketsCount = 0;
    }

    public final ArrayList getPassTickets() { return passTickets; }

    @Override
    protected final void onStartElement(String localName, Attributes attributes)
    {
        if (localName.equalsIgnoreCase("filmPassTicket")) {
            FilmPassInfo ticketOrder = new FilmPassInfo(attributes);
            passTickets.add(ticketOrder);
        }
    }

    @Override
    protected final void onCharacters(String localName, char ch[], int start, int length)
    {
        // Parsed from all the text so far on each chunk. The count stays 0 when the element is
        // absent, and non-numeric text ends the parse.
        if (localName.equalsIgnoreCase("TicketsCount"))
            ticketsCount = Integer.parseInt(new String(ch, start, length));
    }

    public final Integer getTicketsCount() { return ticketsCount; }
}

/* EOF */
