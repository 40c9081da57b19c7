/*
 * Parses a comment list response. Each "Comment" element becomes a CommentInfo added to the list,
 * and the text of a "CommentCount" element sets the total count, which stays 0 if none appears.
 */
package com.iflytek.aimovie.service.domain.parser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import org.xml.sax.Attributes;

import com.iflytek.aimovie.service.domain.info.CommentInfo;

public final class CommentListParser extends BaseResponse {
	private int commentCount = 0;
	private ArrayList comments = new ArrayList();

	public final ArrayList getComments() {
		return comments;
	}

	@Override
	protected final void onStartElement(String tag, Attributes atts) {
		if (tag.equalsIgnoreCase("Comment")) {
			try {
				CommentInfo comment = new CommentInfo();
				comment.iid = atts.getValue("IID");
				comment.objectIid = atts.getValue("ObjectIID");
				comment.commentIid = atts.getValue("CommentIID");
				comment.userIid = atts.getValue("UserIID");
				comment.userName = atts.getValue("UserName");
				comment.userIp = atts.getValue("UserIP");
				comment.content = atts.getValue("Content");
				comment.status = atts.getValue("Status");
				comment.account = atts.getValue("Account");
				// Replacing 'T' with a space lets a date-T-time value match the pattern. parse
				// reads from the start and ignores any text after the minutes, such as seconds.
				comment.commentDateTime = new SimpleDateFormat(
						"yyyy-MM-dd HH:mm", Locale.CHINA).parse(atts.getValue(
						"CommentDateTime").replace('T', ' '));
				comment.rating = Float.parseFloat(atts.getValue("Rating"));
				comment.fromWhere = atts.getValue("FromWhere");
				comment.objectType = atts.getValue("ObjectType");
				comment.upNum = Integer.parseInt(atts.getValue("UpNum"));
				comment.downNum = Integer.parseInt(atts.getValue("DownNum"));
				// A row without CanVote leaves the comment open to votes.
				comment.canVote = !"false".equalsIgnoreCase(atts.getValue("CanVote"));
				comments.add(comment);
				// Only a ParseException from the date drops the comment quietly; a bad Rating,
				// UpNum or DownNum throws NumberFormatException out of this method.
				return;
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}

	}

	@Override
	protected final void onCharacters(String tag, char[] body, int start,
			int length) {
		if (tag.equalsIgnoreCase("CommentCount")) {
			// The characters in this chunk must be a bare integer; surrounding whitespace makes
			// parseInt throw.
			commentCount = Integer.parseInt(new String(body, start, length));
		}
	}

	public final int getCommentCount() {
		return commentCount;
	}
}
