/*
 * Full-screen loading indicator that plays a frame animation from a drawable resource. The
 * drawable is loaded on the first showLoading and reused afterwards; hideLoading hides the view
 * and stops the animation. showLoading needs loadingImage, which is only found in onFinishInflate.
 */
package com.to.tosdk.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lib.tosdk.R;

public class VideoLoadingView extends LinearLayout {
	private ImageView loadingImage;
	private AnimationDrawable animationDrawable;

	public VideoLoadingView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	public void hideLoading() {
		setVisibility(GONE);
		// Before any showLoading there is no drawable, so this only hides the view.
		if (animationDrawable != null) {
			animationDrawable.stop();
		}
	}

	public void showLoading() {
		// The animation list is loaded and attached to the image once. Later calls just restart
		// the same drawable.
		if (animationDrawable == null) {
			animationDrawable =
					(AnimationDrawable) getResources().getDrawable(R.drawable.to_video_animation_list);
			loadingImage.setImageDrawable(animationDrawable);
		}
		animationDrawable.start();
		setVisibility(VISIBLE);
	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
		loadingImage = (ImageView) findViewById(R.id.iv_loading);
	}
}
