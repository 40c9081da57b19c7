/*
 * Binds RewardInvite items to newly inflated rows through an InviteHolder, with isReceived
 * choosing the branch. A received invite gets its own background, label, raw deadLine text and the
 * secondary button. Any other invite gets the action button, another background and label, and
 * deadLineTime as a formatted date. Both buttons share one click listener.
 */
package com.iflytek.aimovie.widgets.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.iflytek.aimovie.service.domain.info.RewardInvite;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Rows for reward invites. Received ones show the secondary button, and the rest show the action
 * button.
 */
public final class InviteAdapter extends BaseAdapter {
    private ArrayList items = null;
    private OnClickListener listener = null;
    private Context context = null;
    /**
     * One formatter is shared by all rows.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

    public InviteAdapter(Context context, ArrayList items, OnClickListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    public final int getCount() {
        return this.items.size();
    }

    public final Object getItem(int position) {
        return this.items.get(position);
    }

    public final long getItemId(int position) {
        // All ids are 0; clicks identify the invite through the button tag instead.
        return 0;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        RewardInvite item = (RewardInvite) this.items.get(position);
        // A new row is inflated on every call. InviteHolder starts with both buttons hidden, so
        // each branch only reveals its own.
        View view = LayoutInflater.from(this.context).inflate(2130903136, null);
        // The holder is not kept in the view tag and is only used during this bind.
        InviteHolder holder = new InviteHolder(this, view);
        holder.titleView.setText(item.rewardCategoryType);
        if (item.isReceived()) {
            holder.actionButton.setVisibility(View.GONE);
            holder.statusView.setBackgroundResource(2131296288);
            holder.labelView.setText(2131231125);
            // Received items show the deadLine text as given. Pending items format deadLineTime as
            // "yyyy-MM-dd HH:mm".
            holder.bodyView.setText(item.deadLine);
            // The listener gets the RewardInvite through the tag of whichever button was clicked.
            holder.secondaryButton.setTag(item);
            holder.secondaryButton.setVisibility(View.VISIBLE);
            holder.secondaryButton.setOnClickListener(this.listener);
        } else {
            holder.actionButton.setTag(item);
            holder.actionButton.setVisibility(View.VISIBLE);
            holder.actionButton.setOnClickListener(this.listener);
            holder.statusView.setBackgroundResource(2131296267);
            holder.labelView.setText(2131231124);
            // deadLineTime must be a value that SimpleDateFormat.format accepts, such as a Date or
            // a Number.
            holder.bodyView.setText(this.dateFormat.format(item.deadLineTime));
        }
        // The status text is set in both branches, after the background.
        holder.statusView.setText(item.inviteStatus);
        return view;
    }
}
