/*
 * Turns each lottery element into a LotteryRecord appended to the list that getLotteries returns.
 * Strings are copied; success, isUsing and isUsed become booleans through a case-insensitive
 * compare with true, and createTime is parsed as a date.
 */
package com.iflytek.aimovie.service.domain.parser;

import com.iflytek.aimovie.service.domain.info.LotteryRecord;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import org.xml.sax.Attributes;

public final class LotteryListParser extends BaseResponse {

	private ArrayList lotteries = new ArrayList();

	public final ArrayList getLotteries() {
		return lotteries;
	}

	@Override
	protected final void onStartElement(String uri, Attributes attrs) {
		if (uri.equalsIgnoreCase("lottery")) {
			LotteryRecord info = new LotteryRecord();
			info.recordIid = attrs.getValue("recordIID");
			info.userNo = attrs.getValue("userNo");
			boolean success = false;
			// Held in a local and stored on the record only at the end; the success attribute must
			// be present, because equalsIgnoreCase is called on the value it returns.
			success = attrs.getValue("success").equalsIgnoreCase("true");
			info.prizeType = attrs.getValue("prizeType");
			info.prizeName = attrs.getValue("prizeName");
			info.prizeTip = attrs.getValue("prizeTip");
			info.prizeNo = attrs.getValue("prizeNo");
			info.useStatus = attrs.getValue("useStatus");
			// On ParseException the trace is printed and createTime keeps its default, but the
			// record is still filled in and added.
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE);
			try {
                info.createTime = format.parse(attrs.getValue("createTime"));
            } catch (ParseException e) {
                e.printStackTrace();
            }
			info.relationIid = attrs.getValue("relationIID");
			info.relationType = attrs.getValue("relationType");
			info.relationStatus = attrs.getValue("relationStatus");
			info.isUsing = attrs.getValue("isUsing").equalsIgnoreCase("true");
			info.isUsed = attrs.getValue("isUsed").equalsIgnoreCase("true");
			info.success = success;
			lotteries.add(info);
		}
	}
}
