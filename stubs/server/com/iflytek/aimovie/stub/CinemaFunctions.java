package com.iflytek.aimovie.stub;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Cinemas and showings: 1103 cinemas of a region, 1104 cinema detail, 1114 the region's cinemas showing a
 * film, 1115 a cinema's films, 1116 the showings of a film in a cinema still to come; with an activity: 1126 the activity's film
 * in a cinema, 1127 its showings there, both only with showings still to come.
 */
final class CinemaFunctions implements StubServer.Area {

	public void register(final StubServer s) {
		s.on("1103", call -> {
			for (Map<String, String> cinema : s.select("cinema", "regionId", call.param("regionId"))) {
				call.row("cinema", cinema);
			}
		});
		s.on("1104", call -> {
			Map<String, String> cinema = s.find("cinema", "cinemaId", call.param("cinemaId"));
			if (cinema == null) {
				call.fail("3101", "影院不存在");
				return;
			}
			call.row("cinema", cinema);
		});
		s.on("1114", call -> {
			for (Map<String, String> cinema : s.select("cinema", "regionId", call.param("regionId"))) {
				for (Map<String, String> showing : s.select("showing", "cinemaId", cinema.get("cinemaId"))) {
					if (showing.get("filmId").equals(call.param("filmId"))) {
						call.row("cinema", cinema);
						break;
					}
				}
			}
		});
		s.on("1115", call -> {
			List<Map<String, String>> cinemas = new ArrayList<Map<String, String>>();
			cinemas.add(s.find("cinema", "cinemaId", call.param("cinemaId")));
			for (Map<String, String> film : FilmFunctions.filmsShown(s, cinemas)) {
				call.row("film", film);
			}
		});
		s.on("1126", call -> {
			Map<String, String> act = s.find("activity", "activityId", call.param("activityId"));
			for (Map<String, String> showing : s.select("showing", "cinemaId", call.param("cinemaId"))) {
				if (act != null && showing.get("filmId").equals(act.get("filmId")) && coming(showing)) {
					call.row("film", s.find("film", "filmId", act.get("filmId")));
					break;
				}
			}
		});
		s.on("1127", call -> {
			Map<String, String> act = s.find("activity", "activityId", call.param("activityId"));
			for (Map<String, String> showing : s.select("showing", "cinemaId", call.param("cinemaId"))) {
				if (act != null && showing.get("filmId").equals(call.param("filmId"))
						&& showing.get("filmId").equals(act.get("filmId")) && coming(showing)) {
					call.row("showing", showing);
				}
			}
		});
		s.on("1116", call -> {
			for (Map<String, String> showing : s.select("showing", "cinemaId", call.param("cinemaId"))) {
				if (showing.get("filmId").equals(call.param("filmId")) && coming(showing)) {
					call.row("showing", showing);
				}
			}
		});
	}

	/** A showing that has not begun yet (date yyyy-MM-dd, time HHmm). */
	static boolean coming(Map<String, String> showing) {
		return (showing.get("date") + showing.get("time")).compareTo(new SimpleDateFormat("yyyy-MM-ddHHmm").format(new Date())) > 0;
	}
}
