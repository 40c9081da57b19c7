/*
 * Binds CommentInfo rows for a list. Each call inflates a new row, masks all-digit accounts of
 * other users, formats the time, scales the score to stars and fills in the text and source. The
 * approve and reject buttons carry the row position as a tag and get new ApproveClickListener and
 * RejectClickListener objects, which read this adapter's items and listener to report the comment.
 * Voting is turned off for comments whose ids the app has cached.
 */
package com.iflytek.aimovie.widgets.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import com.iflytek.aimovie.core.UserPrefs;
import com.iflytek.aimovie.core.GlobalApp;
import com.iflytek.aimovie.service.domain.info.CommentInfo;
import com.iflytek.aimovie.util.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * List adapter for comment rows. The score is out of 10 and drawn as 5 stars, so a score of 8
 * shows 4 stars.
 */
public final class CommentAdapter extends BaseAdapter {
    private Context context;
    /**
     * Package-private so the click listeners can look comments up by position.
     */
    ArrayList items;
    /**
     * Receives onAccept and onReject from the vote button listeners, so it must be non-null once a
     * vote button can be clicked.
     */
    CommentVoteListener listener = null;

    public CommentAdapter(Context pcontext, ArrayList pitems, CommentVoteListener listener) {
        this.context = pcontext;
        this.items = pitems;
        this.listener = listener;
    }

    public final int getCount() {
        return this.items.size();
    }

    public final Object getItem(int position) {
        return this.items.get(position);
    }

    public final long getItemId(int position) {
        return (long) position;
    }

    /**
     * The first row is never enabled, so it cannot be selected or clicked.
     */
    public final boolean isEnabled(int position) {
        return position != 0;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        CommentInfo comment = (CommentInfo) this.items.get(position);
        // convertView is ignored. Every call inflates a fresh row, so no view state carries over
        // from another comment.
        View view = LayoutInflater.from(this.context).inflate(2130903133, null);
        // 显示电话号码
        boolean isPhoneNumber = false;
        String number = comment.account;
        // loginNum is read again on every bind; when it is empty, every account goes through the
        // masking branch.
        String currentNum = UserPrefs.getInstance().loginNum;
        // comment.account must be non-null. When it equals the logged-in number, the name view
        // keeps its inflated text.
        if (currentNum.equals("") || !number.equals(currentNum)) {
            // 判断是否是电话号码
            Pattern p = Pattern.compile("[0-9]*");
            Matcher m = p.matcher(number);
            // matches() needs the whole string to be digits, so "138x" is shown unmasked. An empty
            // string also matches.
            isPhoneNumber = m.matches();
            if (isPhoneNumber) {
                // Only all-digit accounts are masked; any other account is shown exactly as
                // stored.
                number = CommonUtils.maskPhone(number);
            }
            ((TextView) view.findViewById(2131100050)).setText(number);
        }
        // 显示评论时间
        ((TextView) view.findViewById(2131100052)).setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", 
                Locale.CHINA).format(comment.commentDateTime));
        // 显示评分
        ((RatingBar) view.findViewById(2131100051)).setRating((comment.rating / 10.0f) * 5.0f);
        // 显示评论内容
        ((TextView) view.findViewById(2131100053)).setText(comment.content.replaceAll("\n", ""));
        ((TextView) view.findViewById(2131100054)).setText(comment.fromWhere);
        // 显示赞或者踩按钮
        boolean canVote = comment.canVote;
        // Ids found in the app's cached items turn both vote buttons off, even when canVote is
        // true.
        if (canVote && GlobalApp.getInstance(this.context.getApplicationContext()).getCachedItems().contains(comment.commentIid)) {
            canVote = false;
        }
        // Approve and reject are set up the same way: enabled state, position tag, formatted count
        // and a fresh listener.
        Button approveButton = (Button) view.findViewById(2131100055);
        approveButton.setEnabled(canVote);
        // The click listeners use the position tag to find the comment again. It indexes
        // this.items as it was at bind time.
        approveButton.setTag(position);
        // The string resource must take exactly one format argument for the count.
        approveButton.setText(String.format(this.context.getResources().getString(
                2131231100), comment.upNum));
        // Each listener holds only the adapter and finds the comment through the tag when clicked.
        approveButton.setOnClickListener(new ApproveClickListener(this));
        Button rejectButton = (Button) view.findViewById(2131100056);
        rejectButton.setEnabled(canVote);
        rejectButton.setTag(position);
        rejectButton.setText(String.format(this.context.getResources().getString(
                2131231101), comment.downNum));
        rejectButton.setOnClickListener(new RejectClickListener(this));
        return view;
    }
}
