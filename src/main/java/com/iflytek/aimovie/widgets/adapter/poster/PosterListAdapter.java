/*
 * Shows FilmInfo items as poster tiles: name, rating, a poster loaded through Universal Image
 * Loader and, for coming-soon films, a release date. The three-argument constructor picks a
 * compact layout. In that mode a tap goes to the PosterSelectListener instead of opening film
 * detail, and tiles are resized only if setScreenSize was called before rows are bound.
 * PosterClickListener reads context, compactMode and selectListener directly, which is why they
 * are package-visible.
 */
package com.iflytek.aimovie.widgets.adapter.poster;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.service.domain.info.FilmInfo;
import com.iflytek.aimovie.util.ImageOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public final class PosterListAdapter extends BaseAdapter {

	Context context = null;
	private ImageLoader imageLoader = null;
	private ArrayList items = null;
	private DisplayImageOptions imageOptions = null;

	private WindowManager windowManager = null;
	private int screenWidth = 0;
	private int itemWidth = 0;
	private int itemHeight = 0;

	/**
	 * Set only by the three-argument constructor. It decides which layout rows inflate with and
	 * what a tap does.
	 */
	boolean compactMode = false;
	PosterSelectListener selectListener = null;

	/**
	 * Tile width is half of the screen width minus 15dp of total padding, and height keeps a
	 * 200:150 ratio. Example: screenWidth 1080 at density 3.0 gives padding 45, width (1080-45)/2
	 * = 517.5, truncated to 517, and height 517*200/150.0 = 689.3, truncated to 689.
	 */
	public final void setScreenSize(WindowManager windowManager, int screenWidth) {
		this.windowManager = windowManager;
		this.screenWidth = screenWidth;

		DisplayMetrics metrics = new DisplayMetrics();
		this.windowManager.getDefaultDisplay().getMetrics(metrics);
		float padding = metrics.density * 15.0f;
		this.itemWidth = (int)((this.screenWidth - padding) / 2.0f);
		// itemWidth*200 is an int multiplication done before the division by 150.0.
		this.itemHeight = (int)(itemWidth * 200 / 150.0);
	}

	public final void setSelectListener(PosterSelectListener listener) {
		this.selectListener = listener;
	}

	public PosterListAdapter(Context context, ArrayList items) {
		this.imageLoader = ImageLoader.getInstance();

		this.context = context;
		this.items = items;

		this.imageOptions = ImageOptions.createDisplayOptions();
	}

	/**
	 * The byte argument is never read, so any value turns compact mode on.
	 */
	public PosterListAdapter(Context context, ArrayList items, byte compactMode) {
		this.imageLoader = ImageLoader.getInstance();

		this.context = context;
		this.items = items;
		this.compactMode = true;

		this.imageOptions = ImageOptions.createDisplayOptions();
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

	/**
	 * Every position reports disabled, so the list itself does not handle row clicks. Taps are
	 * caught only by each row's clickArea listener.
	 */
	@Override
	public final boolean isEnabled(int position) {
		return false;
	}

	@Override
	public final View getView(int i, View view, ViewGroup viewgroup) {

		FilmInfo film = (FilmInfo) items.get(i);
		PosterViewHolder holder;

		// The layout is fixed when the row is first inflated, from the compactMode value at that
		// time.
		if(view == null) {
			view = LayoutInflater.from(context)
					.inflate(compactMode ? R.layout.poster_item_view_compact : R.layout.poster_item_view, null);
			holder = new PosterViewHolder();
			holder.title = (TextView)view.findViewById(R.id.txt_title);
			holder.subtitle = (TextView)view.findViewById(R.id.txt_subtitle);
			holder.image = (ImageView)view.findViewById(R.id.img_poster);
			holder.date = (TextView)view.findViewById(R.id.txt_date);
			holder.clickArea = view.findViewById(R.id.layout_root);
			view.setTag(holder);
		} else {
			holder = (PosterViewHolder)view.getTag();
		}

		// Resetting to the default drawable keeps a recycled row from showing the previous film's
		// poster while the new one loads, or when there is no URL.
		holder.image.setImageResource(R.drawable.film_default);

		// Skipped until setScreenSize has set windowManager, and then tiles keep their layout
		// size. The cast assumes layout_root's params are LinearLayout.LayoutParams.
		if(compactMode && windowManager != null) {
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)holder.clickArea.getLayoutParams();
			params.width = this.itemWidth;
			params.height = this.itemHeight;
			holder.clickArea.setLayoutParams(params);
		}

		holder.title.setText(film.filmName);
		// Rating is shown with one decimal: 8.46 shows as 8.5, with the decimal separator taken
		// from the default locale.
		holder.subtitle.setText(String.format("%1$.1f", film.rating));

		String urlString = film.minimage;
		// A null or empty URL skips loading, leaving the default drawable.
		if(urlString != null && !urlString.equals(""))
			imageLoader.displayImage(urlString, holder.image, imageOptions);

		// releaseDate must match yyyy-MM-dd. It is re-rendered as month, day and weekday. If
		// parsing fails, the date view keeps whatever text it had, which on a recycled row is the
		// previous film's date.
		if(film.comingSoon) {
			holder.date.setVisibility(View.VISIBLE);
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
			try {
				Date date = format.parse(film.releaseDate);
				format = new SimpleDateFormat("M月d日 E", Locale.CHINA);
				String formatString = format.format(date);
				holder.date.setText(formatString);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		} else {
			holder.date.setVisibility(View.GONE);
		}

		// A new listener is bound to this row's film on every bind, so a tap on a recycled row
		// acts on the film it now shows.
		holder.clickArea.setOnClickListener(new PosterClickListener(this, film));
		return view;
	}
}
