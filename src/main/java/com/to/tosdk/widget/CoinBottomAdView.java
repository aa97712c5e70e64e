/*
 * Bottom ad bar for the coin video screen. bindAd fills it from an AdItem and sets the action
 * button. A tap on the button, or a call to performAction, then downloads, installs or opens the
 * ad through the AdController, depending on actionState. Separately, 3 s after inflation a 15 s
 * countdown and a circular sweep start together. When they finish, the coin icon is unlocked;
 * tapping it commits the video coin reward through CoinApi, or grants it locally, and reports the
 * result to CoinAdManager.
 */
package com.to.tosdk.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import lib.ad.core.data.CoinTaskType;

import com.lib.tosdk.R;
import com.daltezo.ahead.AdController;
import com.daltezo.ahead.AdItem;
import com.daltezo.ahead.CallbackHolder;
import com.daltezo.ahead.CoinAdManager;
import com.daltezo.ahead.CoinApi;
import com.daltezo.ahead.CoinCommitCallback;
import com.daltezo.ahead.EventReporter;
import com.daltezo.ahead.SdkSession;
import com.daltezo.ahead.CommonUtil;
import com.daltezo.ahead.DownloadAdEntity;
import com.daltezo.ahead.ImageLoader;
import com.daltezo.ahead.LogUtil;
import com.daltezo.ahead.PausableCountDownTimer;
import com.tmsdk.module.ad.StyleAdEntity;
import com.to.tosdk.activity.view.ToCoinVideoAdActivity;

import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import com.daltezo.ahead.ToastUtils;

/**
 * Bottom ad bar for the coin video screen. It shows the ad, drives the action button through its
 * states, and runs a countdown that unlocks a coin reward. Views exist only after onFinishInflate,
 * and bindAd must run before any click or performAction is handled.
 */
public class CoinBottomAdView extends FrameLayout implements View.OnClickListener, AdController.Listener<StyleAdEntity> {
	// 用户行为状态：激活、安装中
	private final static int ACTION_STATE_ACTIVE = 1;
	/**
	 * Values of actionState. setActionState picks the button's text and background for each one,
	 * and isAdActivated compares against ACTION_STATE_ACTIVATED.
	 */
	private final static int ACTION_STATE_INSTALL_READY = 3;
	private final static int ACTION_STATE_INSTALLING = 2;
	private final static int ACTION_STATE_ACTIVATED = 5;
	private final static int ACTION_STATE_VIEW = 4;
	/**
	 * Used both as the sweep length of progressView and as the countdown length, so the circle and
	 * the seconds label finish together.
	 */
	private final static int COUNT_TIME = 15 * 1000;
	// ad业务相关
	private AdController<StyleAdEntity> adManager;
	/**
	 * Null until bindAd runs; the action-button branch of onClick checks it before dispatching.
	 */
	private AdItem adData;
	/**
	 * Index 0 is the install bonus shown in the subtitle, and index 1 is the video coin reward, so
	 * the list needs at least two entries.
	 */
	private List<Integer> coinAmounts;
	/**
	 * When false, a coin tap grants index 1 locally and shows the success toast without a server
	 * commit.
	 */
	private boolean videoRewardEnabled;

	private ImageView adIconView;
	private ImageView coinIconView;
	private TextView adTitleView;
	private TextView adSubtitleView;
	private FrameLayout actionButton;
	private TextView actionTitleView;
	private TextView actionSubTitleView;
	private View actionBgView;
	private View progressBarView;
	private CircleProgressView progressView;
	private TextView coinTextView;
	private ImageView coinOverlayView;
	private ImageView actionFlashView;
	private int actionState;
	private ToCoinVideoAdActivity.ActivatedCallback activatedListener;
	// 动画
	private AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
	private int actionWidth;

	private CoinAdManager coinManager = CoinAdManager.Holder.INSTANCE;

	private PausableCountDownTimer countDownTimer;

	/**
	 * Only ever decremented, so across the life of this view at most one retry of a failed coin
	 * commit is sent.
	 */
	private int retryCount = 1;

	private String installTarget;


	public CoinBottomAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		actionWidth = getContext().getResources().getDimensionPixelSize(R.dimen.to_ad_coin_action_with);
	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
		FrameLayout.inflate(getContext(), R.layout.to_coin_ad_bottom_layout, this);
		adIconView = (ImageView) findViewById(R.id.iv_ad_icon);
		coinIconView = (ImageView) findViewById(R.id.iv_ad_coin);
		adTitleView = (TextView) findViewById(R.id.tv_ad_title);
		adSubtitleView = (TextView) findViewById(R.id.tv_ad_subtitle);
		actionButton = (FrameLayout) findViewById(R.id.ll_ad_action);
		actionTitleView = (TextView) findViewById(R.id.tv_action_title);
		actionSubTitleView = (TextView) findViewById(R.id.tv_action_sub_title);
		actionBgView = findViewById(R.id.v_action_bg);
		progressBarView = findViewById(R.id.v_progress_bar);
		progressView = (CircleProgressView) findViewById(R.id.circle_progress_view);
		coinTextView = (TextView) findViewById(R.id.tv_get_coin);
		coinOverlayView = (ImageView) findViewById(R.id.iv_ad_coin_overlay);
		actionFlashView = (ImageView) findViewById(R.id.iv_action_flash);

		actionButton.setOnClickListener(this);
		coinIconView.setOnClickListener(this);
		// Runs 3000 ms after inflation. The countdown is created here, so countDownTimer stays
		// null until then.
		postDelayed(new Runnable() {
			@Override
			public void run() {
				progressView.startSweep(COUNT_TIME);
				// Ticks every 1000 ms over 15000 ms. onFinish is what enables the coin icon that
				// was disabled at the end of onFinishInflate.
				countDownTimer = new PausableCountDownTimer(COUNT_TIME, 1000) {
					@Override
					public void onTick(long millisUntilFinished) {
						// Integer division drops the fraction, so a first tick at about 14990 ms
						// left shows 14 and later ticks count down by one.
						coinTextView.setText("可领取" + (int) (millisUntilFinished / 1000) + "秒");
					}

					@Override
					public void onFinish() {
						coinTextView.setText("可领取");
						coinIconView.setEnabled(true);
						startOverlayAnimation();
					}
				};
				countDownTimer.start();
			}
		}, 3000);
		// Moves the flash image from one width to its left to five widths to its right of its own
		// position, every 2500 ms, forever. It stops only when the activated state clears it.
		TranslateAnimation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 5.0f,
				Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
		anim.setDuration(2500);
		anim.setRepeatCount(Animation.INFINITE);
		actionFlashView.startAnimation(anim);

		// Keeps the coin unclaimable until the countdown's onFinish enables it.
		coinIconView.setEnabled(false);
	}


	@Override
	public void onClick(View v) {
		// Drops taps that CommonUtil.isFastClick treats as too close to the previous one, for both
		// the button and the coin.
		if (CommonUtil.isFastClick()) {
			return;
		}
		// Button taps are ignored until bindAd has supplied adData.
		if (v.getId() == R.id.ll_ad_action && adData != null) {
			switch (actionState) {
				case ACTION_STATE_ACTIVE:
					showInstallPrompt();
					break;
				case ACTION_STATE_VIEW:
					adManager.open(adData.getAdEntity());
					setActionState(ACTION_STATE_ACTIVATED);
					if (activatedListener != null) {
						activatedListener.onActivated();
					}
					break;
				case ACTION_STATE_INSTALL_READY:
					if (installTarget != null) {
						adManager.install(adData.getAdEntity());
						reportEvent("AD_APP_INSTALL_START");
					}
					break;
			}
		} else if (v.getId() == R.id.iv_ad_coin) {
			// Marks the coin as taken at once and disables the icon, so it cannot be tapped twice
			// while the commit is in flight.
			coinIconView.setSelected(true);
			coinOverlayView.clearAnimation();
			coinOverlayView.setVisibility(INVISIBLE);
			coinTextView.setText("已领取");
			reportEvent("AD_CLICK_COIN");
			coinIconView.setEnabled(false);
			if (videoRewardEnabled) {
				requestReward(coinAmounts.get(1), CoinTaskType.VIDEO_COIN, new CoinCommitCallback() {
					@Override
					public void onSuccess(String p0) {
						try {
							// A "code" of -1 in the JSON reply means the daily limit is reached:
							// the registered callback is told, the label changes and the icon is
							// unselected. Any other code counts as success with coinAmounts index
							// 1.
							if (new JSONObject(p0).optInt("code") == -1) {
								CallbackHolder<AdItem, AdItem.CoinAdListener> callbackHolder =
										coinManager.findCallback(adData);
								if (callbackHolder != null) {
									callbackHolder.callback.onCoinLimitReached(adData);
								}
								ToastUtils.show("今天现金豆已领取完，请明天再来");
								coinTextView.setText("领取超额");
								coinIconView.setSelected(false);
							} else {
								ToastUtils.show(String.format("成功领取%d现金豆", coinAmounts.get(1)));
								coinManager.onCoinRewarded(adData, 1, coinAmounts.get(1));
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
						LogUtil.d("test_config", "commit coin onSuccess:" + p0);
					}

					@Override
					public void onFailure(String p0) {
						LogUtil.d("test_config", "commit coin onFailure:" + p0);

						// The first failure resends with this same callback and drops retryCount
						// to 0. A second failure shows the network toast.
						if (retryCount > 0) {
							// The retry passes this same callback, so a second failure takes the
							// else branch.
							requestReward(coinAmounts.get(1), CoinTaskType.VIDEO_COIN, this);
							retryCount--;
							LogUtil.d("test_config", "视频金币重试请求");
						} else {
							LogUtil.d("test_config", "视频金币重试次数用完");
							ToastUtils.show("领取失败，请检查网络");
						}
					}
				});
			} else {
				// With video reward disabled, the reward is recorded directly with the same amount
				// and toast as a successful commit.
				ToastUtils.show(String.format("成功领取%d现金豆", coinAmounts.get(1)));
				coinManager.onCoinRewarded(adData, 1, coinAmounts.get(1));
			}
		}
	}

	// 按当前状态执行操作按钮对应的动作
	public void performAction() {
		// Same state dispatch as an action-button tap, but without the fast-click filter and
		// without the installTarget condition before installing.
		switch (actionState) {
			case ACTION_STATE_ACTIVE:
				showInstallPrompt();
				break;
			case ACTION_STATE_INSTALL_READY:
				adManager.install(adData.getAdEntity());
				reportEvent("AD_APP_INSTALL_START");
				break;
			case ACTION_STATE_VIEW:
				adManager.open(adData.getAdEntity());
				setActionState(ACTION_STATE_ACTIVATED);
				if (activatedListener != null) {
					activatedListener.onActivated();
				}
				break;
		}
	}

	private void startOverlayAnimation() {
		// Fades the overlay in over 500 ms and back out, forever, so the unlocked coin pulses
		// until the coin tap clears it.
		AlphaAnimation cgfAnim = new AlphaAnimation(0.0f, 1.0f);
		cgfAnim.setDuration(500);
		cgfAnim.setRepeatMode(Animation.REVERSE);
		cgfAnim.setRepeatCount(Animation.INFINITE);
		cgfAnim.setInterpolator(interpolator);
		coinOverlayView.startAnimation(cgfAnim);
	}

	/**
	 * Updates only the views each state needs, then stores the state. ACTIVE reads adData, so it
	 * must not run before adData is set.
	 */
	private void setActionState(int actionState) {
		switch (actionState) {
			case ACTION_STATE_ACTIVE:
				// Non-download ads get a "view now" title and no subtitle. Download ads show the
				// bonus subtitle and the download title on the progress-bar background.
				if (!adData.isDownloadAd()) {
					actionTitleView.setText("立即查看");
					actionSubTitleView.setVisibility(GONE);
				} else {
					actionSubTitleView.setVisibility(VISIBLE);
					actionTitleView.setText(R.string.to_ad_download_now);
					actionBgView.setBackgroundResource(R.drawable.to_bg_ad_action_progress_bar);
				}
				break;
			case ACTION_STATE_INSTALL_READY:
				progressBarView.setVisibility(GONE);
				actionSubTitleView.setVisibility(VISIBLE);
				actionTitleView.setText(R.string.to_ad_install_now);
				actionBgView.setBackgroundResource(R.drawable.to_bg_ad_action_normal);
				break;
			case ACTION_STATE_INSTALLING:
				actionSubTitleView.setVisibility(GONE);
				actionBgView.setBackgroundResource(R.drawable.to_bg_ad_action_progress);
				progressBarView.setVisibility(VISIBLE);
				progressBarView.setBackgroundResource(R.drawable.to_bg_ad_action_progress_bar);
				break;
			case ACTION_STATE_ACTIVATED:
				actionSubTitleView.setVisibility(GONE);
				actionTitleView.setText(R.string.to_ad_activated);
				actionBgView.setBackgroundResource(R.drawable.to_bg_ad_action_done);
				// Opaque grey, so the activated label reads as done. The flash animation is also
				// stopped and hidden in this state.
				actionTitleView.setTextColor(0xff666666);
				actionFlashView.clearAnimation();
				actionFlashView.setVisibility(INVISIBLE);
				break;
			case ACTION_STATE_VIEW:
				actionTitleView.setText(R.string.to_open_now);
				break;
		}
		// Stored after the visuals, so isAdActivated and the click dispatch see the new state.
		this.actionState = actionState;
	}

	/**
	 * Must run after onFinishInflate because it writes to the inflated views; data must be
	 * non-null.
	 */
	public void bindAd(AdController<StyleAdEntity> adManager, AdItem data, List<Integer> coinAmounts, boolean videoRewardEnabled) {
		this.adManager = adManager;
		this.coinAmounts = coinAmounts;
		// Assigned before setActionState(ACTION_STATE_ACTIVE), which reads adData.isDownloadAd().
		this.adData = data;
		adTitleView.setText(data.getAdEntity().cA);
		adSubtitleView.setText(data.getAdEntity().kA);
		new ImageLoader().loadIcon(adIconView, data.getIconUrl());
		setActionState(ACTION_STATE_ACTIVE);
		// Fills the subtitle that ACTIVE shows for download ads with the install bonus from index
		// 0.
		actionSubTitleView.setText(String.format("安装并打开试玩应用，额外奖励%d现金豆", coinAmounts.get(0)));
		this.videoRewardEnabled = videoRewardEnabled;
	}

	@Override
	public void onDownloadStart(long downloadId, StyleAdEntity adInfo) {

	}

	@Override
	public void onFinished(StyleAdEntity adInfo) {

	}

	@Override
	public void onStarted(StyleAdEntity adInfo) {

	}

	/**
	 * Does nothing before bindAd. When the ad entity's bs is non-empty it downloads directly;
	 * otherwise it downloads only if adManager.canDownload agrees.
	 */
	public void showInstallPrompt() {
		if (adData != null) {
			if (!TextUtils.isEmpty(adData.getAdEntity().bs)) {
				adManager.download(adData.getAdEntity());
			} else if (adManager.canDownload(adData.getAdEntity())) {
				adManager.download(adData.getAdEntity());
			}
		}
	}

	public void setActivatedListener(ToCoinVideoAdActivity.ActivatedCallback activatedListener) {
		this.activatedListener = activatedListener;
	}

	/**
	 * Needs adData to be set. A null ad entity is reported with empty uid and title and deep link
	 * false.
	 */
	private void reportEvent(String event) {
		StyleAdEntity adEntity = adData.getAdEntity();
		String uid = adEntity == null ? "" : adEntity.qS;
		String adTitle = adEntity == null ? "" : adEntity.kA;
		boolean deepLink = adEntity == null ? false : !TextUtils.isEmpty(adEntity.bs);
		// The literal 3 matches getAdType, which is also the type sent with coin commits.
		EventReporter.report(uid, String.valueOf(3), event, adTitle, deepLink, null);
	}

	private int getAdType() {
		return 3;
	}

	private void requestReward(int amount, CoinTaskType sid, CoinCommitCallback se) {
		// A fresh random UUID is made per call, so a retry is sent with a different request id
		// from the first attempt.
		CoinApi.commitCoin(getAdType(), sid, amount, SdkSession.token, UUID.randomUUID().toString(), "", se);
	}

	public boolean isAdActivated() {
		return actionState == ACTION_STATE_ACTIVATED;
	}

	/**
	 * Puts the same label on the action title that the coin text shows when the daily limit is
	 * hit.
	 */
	public void showClaimBonus() {
		actionTitleView.setText("领取超额");
	}

	/**
	 * External path to the activated state; it also stops the button's flash animation.
	 */
	public void markActivated() {
		setActionState(ACTION_STATE_ACTIVATED);
	}
}
