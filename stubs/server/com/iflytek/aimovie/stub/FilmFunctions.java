package com.iflytek.aimovie.stub;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Films and comments: 1111 hot films of a region (those with showings in its cinemas), 1112 a region's upcoming
 * films (filmStatus 0), 1113 film detail, 9003 a film's comments by page, 9002 a new comment, 9001 one vote per user.
 */
final class FilmFunctions implements StubServer.Area {

	/** Films with showings in the region's cinemas (1111) or in one cinema (1115). */
	static List<Map<String, String>> filmsShown(StubServer s, List<Map<String, String>> cinemas) {
		Set<String> ids = new LinkedHashSet<String>();
		for (Map<String, String> cinema : cinemas) {
			for (Map<String, String> showing : s.select("showing", "cinemaId", cinema.get("cinemaId"))) {
				ids.add(showing.get("filmId"));
			}
		}
		List<Map<String, String>> films = new ArrayList<Map<String, String>>();
		for (String id : ids) {
			films.add(s.find("film", "filmId", id));
		}
		return films;
	}

	public void register(final StubServer s) {
		s.on("1111", call -> {
			for (Map<String, String> film : filmsShown(s, s.select("cinema", "regionId", call.param("regionId")))) {
				call.row("film", film);
			}
		});
		s.on("1112", call -> {
			for (Map<String, String> film : s.select("film", "regionId", call.param("regionId"))) {
				if ("0".equals(film.get("filmStatus"))) {
					call.row("film", film);
				}
			}
		});
		s.on("1113", call -> {
			Map<String, String> film = s.find("film", "filmId", call.param("filmId"));
			if (film == null) {
				call.fail("3001", "影片不存在");
				return;
			}
			call.row("film", film);
		});
		s.on("9003", call -> {
			List<Map<String, String>> comments = s.select("comment", "ObjectIID", call.param("objectIID"));
			int size = Integer.parseInt(call.param("pageSize"));
			int from = (Integer.parseInt(call.param("pageIndex")) - 1) * size;
			call.text("CommentCount", String.valueOf(comments.size()));
			for (int i = comments.size() - 1 - from; i >= 0 && i > comments.size() - 1 - from - size; i--) {
				call.row("Comment", comments.get(i));
			}
		});
		s.on("9002", call -> {
			if (call.param("content").trim().length() == 0) {
				call.fail("3002", "评论内容不能为空");
				return;
			}
			Map<String, String> user = s.find("user", "iid", call.param("userIID"));
			Map<String, String> comment = new LinkedHashMap<String, String>();
			comment.put("IID", "CM" + (s.rows("comment").size() + 1));
			comment.put("ObjectIID", call.param("objIID"));
			comment.put("CommentIID", comment.get("IID"));
			comment.put("UserIID", call.param("userIID"));
			comment.put("UserName", user == null ? "" : user.get("name"));
			comment.put("UserIP", "127.0.0.1");
			comment.put("Content", call.param("content"));
			comment.put("Status", "1");
			comment.put("Account", user == null ? "" : user.get("mobile"));
			comment.put("CommentDateTime", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date()));
			comment.put("Rating", call.param("rating"));
			comment.put("FromWhere", call.param("fromWhere"));
			comment.put("ObjectType", call.param("objType"));
			comment.put("UpNum", "0");
			comment.put("DownNum", "0");
			s.insert("comment", comment);
		});
		s.on("9001", call -> {
			Map<String, String> comment = s.find("comment", "CommentIID", call.param("commentIID"));
			if (comment == null) {
				call.fail("3003", "评论不存在");
				return;
			}
			for (Map<String, String> vote : s.select("vote", "commentIID", call.param("commentIID"))) {
				if (vote.get("userIID").equals(call.param("userIID"))) {
					call.fail("3004", "您已评价过这条评论");
					return;
				}
			}
			Map<String, String> vote = new LinkedHashMap<String, String>();
			vote.put("commentIID", call.param("commentIID"));
			vote.put("userIID", call.param("userIID"));
			s.insert("vote", vote);
			String key = "true".equals(call.param("approve")) ? "UpNum" : "DownNum";
			comment.put(key, String.valueOf(Integer.parseInt(comment.get(key)) + 1));
		});
	}
}
