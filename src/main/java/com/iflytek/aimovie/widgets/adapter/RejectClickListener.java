/*
 * Reject handler that CommentAdapter attaches to each row's second vote button. When clicked, it
 * parses the tag's text as the int position and takes the comment from the adapter's current
 * items.
 */
package com.iflytek.aimovie.widgets.adapter;

import android.view.View;

import com.iflytek.aimovie.service.domain.info.CommentInfo;

final class RejectClickListener implements View.OnClickListener {
	private final CommentAdapter owner;

    RejectClickListener(CommentAdapter owner) {
        this.owner = owner;
    }

    /**
     * Same lookup as ApproveClickListener, but the comment is reported through onReject.
     */
    public void onClick(View v) {
        this.owner.listener.onReject((CommentInfo) this.owner.items.get(Integer.parseInt(v.getTag().toString())));
    }
}
