/*
 * Shows FeedItem entries as ticket rows: a title, a shortened and normalised content line, a
 * poster and, for ACTIVITY items, a start time and sold count. Unlike the other adapters, it
 * inflates a fresh row on every call and ignores the passed-in view, so each row starts from
 * layout defaults. Posters load asynchronously, and TicketImageListener swaps placeholder and
 * poster when a load ends. Taps go through TicketClickListener.
 */
package com.iflytek.aimovie.widgets.adapter.ticket;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.iflytek.aimovie.R;
import com.iflytek.aimovie.service.domain.info.FeedItem;
import com.iflytek.aimovie.util.CommonUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public final class TicketListAdapter extends BaseAdapter {
	Context context = null;
	private ArrayList items = null;
	private ImageLoader imageLoader = null;
	private DisplayImageOptions imageOptions = null;

	public TicketListAdapter(Context context, ArrayList items){
		this.imageLoader = ImageLoader.getInstance();
		// Loaded images are cached in memory and on disk, decoded as RGB_565 (two bytes per pixel
		// instead of four for ARGB_8888) and shown with no animation.
		this.imageOptions = (new DisplayImageOptions.Builder()).cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).displayer(new SimpleBitmapDisplayer()).build();
		this.context = context;
		this.items = items;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int i) {
		return items.get(i);
	}

	@Override
	public final long getItemId(int i) {
		return (long) i;
	}

	@Override
	public final View getView(int i, View view, ViewGroup viewgroup) {
		FeedItem ticket = (FeedItem)items.get(i);
		String title = ticket.getTitle();
		String subtitle = ticket.getContent();
		String imageUrl = ticket.getImageUrl();
		// Shortening runs before newlines are stripped, so the 35 limit is applied to text that
		// may still contain newlines.
		subtitle = CommonUtils.ellipsize(subtitle, 35);
		subtitle = subtitle.replaceAll("\n", "");

		// convert full-width characters to their half-width forms
		char c[] = subtitle.toCharArray();
		// The parameter i is reused as the loop index, which is only possible because the item was
		// already fetched. U+3000 becomes a plain space, and chars 65281–65374 shift down by
		// 65248: full-width 'A' (65313) becomes 65, 'A'. 65280 and 65375 themselves are left
		// alone.
		for(i = 0; i < c.length; i++) {
			if(c[i] == '\u3000') {
				c[i] = ' ';
			} else if (c[i] > 65280 && c[i] < 65375) {
				c[i] -= 65248;
			}
		}
		subtitle = new String(c);

		TicketViewHolder holder;
		// The passed-in view is replaced every time, so nothing from an earlier row carries over.
		view = LayoutInflater.from(context).inflate(R.layout.ticket_item_view, null);
		holder = new TicketViewHolder();
		holder.placeholder = view.findViewById(R.id.image_loading);
		holder.title = (TextView)view.findViewById(R.id.txt_ticket_title);
		holder.subtitle = (TextView)view.findViewById(R.id.txt_ticket_subtitle);
		holder.poster = (ImageView)view.findViewById(R.id.img_ticket_poster);
		holder.date = (TextView)view.findViewById(R.id.txt_ticket_date);
		holder.soldText = (TextView)view.findViewById(R.id.txt_sold);
		holder.clickArea = view.findViewById(R.id.layout_root);
		holder.badge = (ImageView)view.findViewById(R.id.badge);
		view.setTag(holder);

		// The starting state shows the placeholder and hides and clears the poster. With no image
		// URL, this state stays.
		holder.placeholder.setVisibility(View.VISIBLE);
		holder.poster.setVisibility(View.GONE);
		holder.poster.setImageBitmap(null);

		// The constant-first equals tolerates a null type. ACTIVITY items must carry a non-null
		// activity.
		if("ACTIVITY".equals(ticket.getType())) {
			holder.soldText.setVisibility(View.VISIBLE);
			holder.date.setVisibility(View.VISIBLE);

			SimpleDateFormat format =
				new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
			try {
				// activity.startTime must match yyyy-MM-dd HH:mm:ss; on a parse failure the date view
				// keeps its layout text.
				Date date = format.parse(ticket.activity.startTime);
				// Renders the start time as month, day and HH:mm, followed by a fixed suffix.
				format = new SimpleDateFormat("M月d日 HH:mm 开抢", Locale.CHINA);
				String dateString = format.format(date);
				holder.date.setText(dateString);
			} catch (ParseException e) {
				e.printStackTrace();
			}

			// remaining is inserted between a fixed prefix and suffix.
			holder.soldText.setText("已售"+ ticket.activity.remaining + "张");
		} else {
			holder.soldText.setVisibility(View.GONE);
			holder.date.setVisibility(View.GONE);
		}

        holder.title.setText(title);
        holder.subtitle.setText(subtitle);
        // The view is only ever hidden here, since a freshly inflated row starts visible. A
        // subtitle of only whitespace is hidden too.
        if(subtitle.trim().equals("")) {
        	holder.subtitle.setVisibility(View.GONE);
        }

        if(imageUrl != null && !imageUrl.equals("")){
	        // The placeholder is hidden as soon as loading starts. Until TicketImageListener runs,
	        // neither placeholder nor poster is visible.
	        holder.placeholder.setVisibility(View.GONE);
	        imageLoader.displayImage(imageUrl, holder.poster, imageOptions, new TicketImageListener(this, holder));
        }

        holder.clickArea.setOnClickListener(new TicketClickListener(this, ticket));
        // isActivityEnabled overrides the type branch above: it hides date and sold count and
        // shows the badge, whatever the type.
        if(ticket.isActivityEnabled()) {
        	holder.date.setVisibility(View.GONE);
        	holder.badge.setVisibility(View.VISIBLE);
        	holder.soldText.setVisibility(View.GONE);
        } else {
        	holder.badge.setVisibility(View.GONE);
        }

		return view;
	}
}
