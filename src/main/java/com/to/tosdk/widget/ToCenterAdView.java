/*
 * Centre ad card that shows an ad's icon, title and description, plus a tips line with a random
 * number. showAd also starts an endless wobble on the check button and a timed slideshow of six
 * people images in an ImageSwitcher. The wobble animator is kept in checkAnimator, cancelled on
 * detach and restarted on re-attach. A tap anywhere on the card is forwarded to
 * AdClickListener.onAdClick.
 */
package com.to.tosdk.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.lib.tosdk.R;
import com.daltezo.ahead.CommonUtil;
import com.daltezo.ahead.ImageLoader;
import com.tmsdk.module.ad.StyleAdEntity;

public class ToCenterAdView extends FrameLayout implements View.OnClickListener{
	private ViewGroup centerLayout;
	private ImageView centerIcon;
	private TextView titleView;
	private TextView descView;
	private TextView checkButton;
	private TextView downloadTipsView;
	private ImageSwitcher peopleSwitcher;
	private AdClickListener adClickListener;

	private int imageIndex;
	private ObjectAnimator checkAnimator;

	public ToCenterAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
		FrameLayout.inflate(getContext(), R.layout.to_ad_center_layout, this);
		centerLayout = (ViewGroup) findViewById(R.id.center_lay);
		centerIcon = (ImageView) findViewById(R.id.center_icon_iv);
		titleView = (TextView) findViewById(R.id.center_title_tv);
		descView = (TextView) findViewById(R.id.center_desc_tv);
		checkButton = (TextView) findViewById(R.id.center_check_btn);
		downloadTipsView = (TextView) findViewById(R.id.center_download_tips_tv);
		peopleSwitcher = (ImageSwitcher) findViewById(R.id.center_download_people);
		// The whole card, not only the check button, is the click target.
		setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (adClickListener != null) {
			adClickListener.onAdClick();
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Restarts only an animator created by showAd that is not running, such as one cancelled
		// by onDetachedFromWindow.
		if (checkAnimator != null && !checkAnimator.isStarted()) {
			checkAnimator.start();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// Cancels the infinite animator so it does not keep running while the view is off screen.
		if (checkAnimator != null) {
			checkAnimator.cancel();
		}
		super.onDetachedFromWindow();
	}

	public void showAd(StyleAdEntity data) {
		// With null data the card content is left as it was, but the tips text, wobble and
		// slideshow below still start.
		if (data != null) {
			centerLayout.setVisibility(View.VISIBLE);
			new ImageLoader().load(centerIcon, data.lU);
			titleView.setText(data.kA);
			descView.setText(data.cA);
		}
		downloadTipsView.setText(getContext().getString(R.string.to_download_tips, CommonUtil.randomInt
				(10000, 100000)));
		// Any earlier animator is cancelled before a new one replaces it, so repeated showAd calls
		// do not stack wobbles.
		if (checkAnimator != null) {
			checkAnimator.cancel();
		}
		// Each 1200 ms cycle swings between +5 and -5 degrees. The trailing 0, 0 pair adds a still
		// segment, giving a pause before the next repeat.
		ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(checkButton, "rotation", 0f, 5f, -5f, 5f, -5f, 5f, 0f, 0f);
		objectAnimator.setDuration(1200);
		objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
		objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
		objectAnimator.start();
		checkAnimator = objectAnimator;

		peopleSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
			@Override
			public View makeView() {
				return new ImageView(getContext());
			}
		});
		peopleSwitcher.setInAnimation(AnimationUtils.loadAnimation(getContext(), R.anim
				.to_anim_ad_center_people_in));
		peopleSwitcher.setOutAnimation(AnimationUtils.loadAnimation(getContext(), R.anim
				.to_anim_ad_center_people_out));
		// Shows image 0 at once and advances imageIndex to 1. The runnable then shows images 1 to
		// 5 at 2500 ms intervals.
		peopleSwitcher.setImageResource(getImageSwitchSource());
		peopleSwitcher.postDelayed(switchRunnable, 2500);
	}

	private Runnable switchRunnable = new Runnable() {
		@Override
		public void run() {
			if (peopleSwitcher != null) {
				peopleSwitcher.setImageResource(getImageSwitchSource());
				// After image 5 is shown imageIndex is 6, so rescheduling stops and the last image
				// stays.
				if (imageIndex < 6) {
					peopleSwitcher.postDelayed(this, 2500);
				}
			}
		}
	};

	public void setOnAdClickListener(AdClickListener adClickListener) {
		this.adClickListener = adClickListener;
	}

	public interface AdClickListener {
		void onAdClick();

		void onCkClicked();
	}

	@DrawableRes
	private int getImageSwitchSource() {
		// Post-increment means each call returns the current image and advances the index,
		// wrapping every six calls.
		switch ((imageIndex++) % 6) {
			case 0:
				return R.drawable.to_image_download_people0;
			case 1:
				return R.drawable.to_image_download_people1;
			case 2:
				return R.drawable.to_image_download_people2;
			case 3:
				return R.drawable.to_image_download_people3;
			case 4:
				return R.drawable.to_image_download_people4;
			case 5:
				return R.drawable.to_image_download_people5;

			default:
				return R.drawable.to_image_download_people0;
		}
	}
}
