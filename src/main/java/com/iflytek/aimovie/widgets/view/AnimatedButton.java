/*
 * Drives the loading indicator of a list layout. startLoading shows the loading panel and puts an
 * animated image on the button. The stop methods hide the panel and show the "nothing" hint when
 * the result count is zero or less. The failure methods put back a static image and attach the
 * click listener so the user can retry. The listener is cleared in startLoading and stopLoading
 * and set only in restoreIdle, so taps act only after a failure.
 */
package com.iflytek.aimovie.widgets.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageButton;

import com.iflytek.aimovie.R;

public final class AnimatedButton {
	/**
	 * Package-visible so that RestartAnimationTask can stop and start it.
	 */
	AnimationDrawable animation;
	private Context context;
	private View loadingView, hintView;
	private ImageButton button;
	private View.OnClickListener clickListener;
	public AnimatedButton(Context context, View rootView, View.OnClickListener clickListener) {
		this.context = context;
		button = (ImageButton)rootView.findViewById(R.id.ai_loading_mgr);
		hintView = rootView.findViewById(R.id.laoding_nothing);
		loadingView = rootView.findViewById(R.id.ai_loading_panel);
		
		// The same drawable instance is reused on every startLoading call.
		animation = (AnimationDrawable)this.context.getResources().getDrawable(R.drawable.side_loading_animation);
		
		this.clickListener = clickListener;
	}
	
	public final void resetBackground() {
		loadingView.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
	}
	
	public final void stopLoading(int count) {
		button.setOnClickListener(null);
		animation.stop();
		loadingView.setVisibility(View.GONE);
		// For example, a count of 3 hides the hint, while 0 or -1 shows it.
		hintView.setVisibility(count > 0 ? View.GONE : View.VISIBLE);
	}
	
	public final void setClickListener(View.OnClickListener clickListener) {
		this.clickListener = clickListener;
	}
	
	public final void startLoading() {
		loadingView.setVisibility(View.VISIBLE);
		hintView.setVisibility(View.GONE);
		button.setOnClickListener(null);
		loadingView.setVisibility(View.VISIBLE);
		button.setImageDrawable(animation);
		// the animation only runs once the drawable is attached, so restart it shortly after
		button.postDelayed(new RestartAnimationTask(this), 10);
	}
	
	public final void showHint() {
		// Zero forces the empty-result hint.
		stopLoading(0);
	}
	
	public final void stopLoading() {
		// Passing 1 hides the hint, as any positive count would.
		stopLoading(1);
	}
	
	public final void onLoadFinished(int count) {
		stopLoading(count);
	}
	
	public final void onLoadFinished() {
		stopLoading(1);
	}
	
	public final void setResultCount(int count) {
		stopLoading(count);
	}
	
	public final void showContent() {
		stopLoading(1);
	}
	
	public final void onLoadFailed() {
		restoreIdle();
	}
	
	public final void showFailure() {
		restoreIdle();
	}
	
	public final void showFailed() {
		restoreIdle();
	}
	
	public final void restoreIdle() {
		// With a null listener the image is still reset, but taps do nothing.
		if (clickListener != null) {
			button.setOnClickListener(clickListener);
		}
		button.setImageResource(R.drawable.side_revert_button);
	}
	
}
