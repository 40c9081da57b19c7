/*
 * Receives the film whose poster was tapped while PosterListAdapter runs in compact mode.
 */
package com.iflytek.aimovie.widgets.adapter.poster;

import com.iflytek.aimovie.service.domain.info.FilmInfo;

public interface PosterSelectListener {
	void onSelect(FilmInfo info);
}
