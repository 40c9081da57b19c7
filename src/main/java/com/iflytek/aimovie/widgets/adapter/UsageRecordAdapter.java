/*
 * Shows payment records as a read-only numbered list, where each row has a 1-based index, the
 * usage type and the amount spent.
 */
package com.iflytek.aimovie.widgets.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.iflytek.aimovie.service.domain.info.PayRecordInfo;
import com.iflytek.aimovie.util.CommonUtils;

import java.util.List;

public final class UsageRecordAdapter extends BaseAdapter {
    private List items = null;
    private Context context = null;

    public UsageRecordAdapter(Context pcontext, List pitems) {
        this.context = pcontext;
        this.items = pitems;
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
     * Every row reports itself disabled, so rows cannot be clicked or selected.
     */
    public final boolean isEnabled(int position) {
        return false;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on each call, and convertView is ignored.
        View view = LayoutInflater.from(this.context).inflate(2130903143, null);
        // Position 0 is shown as "1". The amount is a string parsed with Float.parseFloat, so a
        // non-numeric value throws, while "12.5" shows as "￥ -" plus 12.5 formatted.
        PayRecordInfo info = (PayRecordInfo) this.items.get(position);
        ((TextView) view.findViewById(2131100081)).setText(String.valueOf(position + 1));
        ((TextView) view.findViewById(2131100023)).setText("使用" + info.type);
        ((TextView) view.findViewById(2131100082)).setText("￥ -" + CommonUtils.formatMoney(Float.parseFloat(info.amount)));
        return view;
    }
}
