/*
 * Handles a click by parsing the view's tag as an index and passing that CommentInfo from the
 * owning CommentAdapter's items to its listener's onAccept.
 */
package com.iflytek.aimovie.widgets.adapter;

import android.view.View;

import com.iflytek.aimovie.service.domain.info.CommentInfo;

final class ApproveClickListener implements View.OnClickListener {
	private final CommentAdapter owner;

    ApproveClickListener(CommentAdapter owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        this.owner.listener.onAccept((CommentInfo) this.owner.items.get(Integer.parseInt(v.getTag().toString())));
    }
}
