/*
 * Lists knowledge packages, each row holding a type button and a title. Clicks on the button go to
 * the given listener, which finds the package in the button's tag.
 */
package com.iflytek.aimovie.widgets.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.iflytek.aimovie.core.model.KnowledgePackage;

import java.util.ArrayList;

public final class KnowledgePackageAdapter extends BaseAdapter {
    private ArrayList items = null;
    private Context context = null;
    private OnClickListener listener = null;

    public KnowledgePackageAdapter(Context context, ArrayList items, OnClickListener listener) {
        this.context = context;
        this.items = items;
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

    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(this.context).inflate(2130903139, null);
        KnowledgePackage pack = (KnowledgePackage) this.items.get(position);
        // Hidden packages, and limited ones not yet unlocked, still count in getCount but get a
        // row set to GONE.
        if (pack.hidden || (pack.limited && !pack.isUnlocked())) {
            view.setVisibility(View.GONE);
        } else {
            bindPackageView(view, pack, this.listener);
        }
        return view;
    }

    /**
     * Public and static so that any view built from the same layout can be filled. A null listener
     * leaves the button's existing click listener as it is.
     */
    public static void bindPackageView(View view, KnowledgePackage pack, OnClickListener listener) {
        Button type = (Button) view.findViewById(2131100067);
        // The tag carries the package to the click listener.
        type.setTag(pack);
        if (listener != null) {
            type.setOnClickListener(listener);
        }
        type.setText(pack.typeName);
        ((TextView) view.findViewById(2131100068)).setText(pack.title);
    }
}
