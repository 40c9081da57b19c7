/*
 * Collects movie coin transactions and a balance from one response. Each movieCoin start tag adds
 * a MovieCoinRecord to a list, while the text inside a balance element is parsed as a float; the
 * two getters return these results independently.
 */
package com.iflytek.aimovie.service.domain.parser;

import com.iflytek.aimovie.service.domain.info.MovieCoinRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * 解析影币记录信息 
 *
 */
public final class MovieCoinParser extends BaseResponse {
    
    /**
     * Stays 0 when no balance element arrives.
     */
    private float balance; // 影币余额
    private List movieCoinRecords = new ArrayList();
    
    public final float getBalance() {
        return balance;
    }
    
    @Override
    protected final void onStartElement(String uri, Attributes attrs) {
        // Each movieCoin element becomes one MovieCoinRecord. relationContent is stored through
        // setSummary and tradeTime through setDate.
        if (uri.equalsIgnoreCase("movieCoin")) {
            MovieCoinRecord recordInfo = new MovieCoinRecord();
            recordInfo.setTradeType(attrs.getValue("tradeType"));
            recordInfo.setTradeAmount(attrs.getValue("tradeAmount"));
            recordInfo.setSummary(attrs.getValue("relationContent"));  
            recordInfo.setDate(attrs.getValue("tradeTime"));
            movieCoinRecords.add(recordInfo);
        }
    }
    
    @Override
    protected final void onCharacters(String uri, char[] ch, int start, int length) {
        // Built only from the ch range of this call: text 12.5 gives 12.5f, and non-numeric text
        // makes Float.parseFloat throw NumberFormatException.
        String value = new String(ch, start, length);
        if (uri.equalsIgnoreCase("balance")) {
            balance = Float.parseFloat(value);
        }
    }
    
    public final List getMovieCoinRecords(){
        return movieCoinRecords;
    }
    
}
