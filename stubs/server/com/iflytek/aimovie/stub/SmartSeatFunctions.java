package com.iflytek.aimovie.stub;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/** Smart seat choice: 1801 films with showings to come in a region's cinemas, 1802 the cinemas that show a film, 1803 a cinema's coming showings of it. */
final class SmartSeatFunctions implements StubServer.Area {

	public void register(final StubServer s) {
		s.on("1801", call -> {
			Set<String> films = new LinkedHashSet<String>();
			for (Map<String, String> cinema : s.select("cinema", "regionId", call.param("regionId"))) {
				for (Map<String, String> showing : s.select("showing", "cinemaId", cinema.get("cinemaId"))) {
					if (CinemaFunctions.coming(showing) && films.add(showing.get("filmId"))) {
						call.row("film", s.find("film", "filmId", showing.get("filmId")));
					}
				}
			}
		});
		s.on("1802", call -> {
			for (Map<String, String> cinema : s.select("cinema", "regionId", call.param("regionId"))) {
				for (Map<String, String> showing : s.select("showing", "cinemaId", cinema.get("cinemaId"))) {
					if (showing.get("filmId").equals(call.param("filmId"))) {
						call.row("cinema", cinema);
						break;
					}
				}
			}
		});
		s.on("1803", call -> {
			for (Map<String, String> showing : s.select("showing", "cinemaId", call.param("cinemaId"))) {
				if (showing.get("filmId").equals(call.param("filmId")) && CinemaFunctions.coming(showing)) {
					call.row("showing", showing);
				}
			}
		});
	}
}
