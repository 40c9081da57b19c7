/*
 * Callback through which CommentAdapter's vote button listeners hand the tapped CommentInfo back
 * to the screen.
 */
package com.iflytek.aimovie.widgets.adapter;

import com.iflytek.aimovie.service.domain.info.CommentInfo;

/**
 * Receives the comment whose approve button (onAccept) or second button (onReject) was clicked.
 */
public interface CommentVoteListener {
    void onAccept(CommentInfo commentInfo);

    void onReject(CommentInfo commentInfo);
}
