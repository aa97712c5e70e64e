/*
 * Drives a reward screen where the user shakes or taps to open red envelopes, tracks a three-step
 * cash progress bar and shows a ticker of rotating messages. Progress and the cash total come from
 * the RewardCalculator singleton, which is reloaded at view setup, saved on pause and reset when
 * an ActivityEndEvent arrives. EventBus events, presenter callbacks and the reward-ad helper all
 * come back to the same refreshStage and updateCashAmount pair to redraw the bar and total. The
 * ticker runs on the fragment's own Handler and is started on resume and stopped on stop. Delayed
 * work for other parts goes through HandlerUtils keyed by this fragment and is released in
 * onDestroyView.
 */
package com.daltezo.ahead.mvp.view.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import butterknife.BindView;

import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.daltezo.ahead.R;
import com.daltezo.ahead.RewardAdHelper;
import com.daltezo.ahead.RewardCalculator;
import com.daltezo.ahead.AppPreferences;
import org.greenrobot.eventbus.Subscribe;
import com.daltezo.ahead.AdListener;
import com.daltezo.ahead.RedBagEvent;
import com.daltezo.ahead.bean.event.ActivityEndEvent;
import com.daltezo.ahead.bean.event.BasicRedEnvelopeEvent;
import com.daltezo.ahead.HomePressedEvent;
import com.daltezo.ahead.Logger2;
import com.daltezo.ahead.AdManager;
import com.daltezo.ahead.HandlerUtils;
import com.daltezo.ahead.CashReceivedEvent;
import com.daltezo.ahead.AnimationFactory;
import com.daltezo.ahead.RedEnvelopeView;
import com.daltezo.ahead.mvp.presenter.IUserInfoPresenter;
import com.daltezo.ahead.mvp.presenter.ShakeRedEnvelopePresenter;
import com.daltezo.ahead.mvp.view.activity.AccountWithdrawalActivity;
import com.daltezo.ahead.mvp.view.activity.RulesActivity;
import com.daltezo.ahead.mvp.view.dialog.ActivityEndsDialog;
import com.daltezo.ahead.mvp.view.dialog.BasicRedEnvelopeFrontDialog;
import com.daltezo.ahead.mvp.view.dialog.CashProgressBarDialog;
import com.daltezo.ahead.mvp.view.dialog.CashWithdrawalDialog;
import com.daltezo.ahead.mvp.view.dialog.FirstRedEnvelopeDialog;
import com.daltezo.ahead.mvp.view.dialog.RedEnvelopeCeilingDialog;
import com.daltezo.ahead.AdHostCallbacks;
import com.daltezo.ahead.DelayedTask;
import com.daltezo.ahead.CashFlyAnimator;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class ShakeRedEnvelopeFragment extends BaseMvpFragment implements RedEnvelopeView, AdHostCallbacks, AdListener {

    @BindView(R.id.v_start_point)
    public View v_start_point;
    /**
     * Created in initPresenters; the event handlers, the visibility hint and the click dispatcher
     * all call it, so they rely on initPresenters having run first.
     */
    public ShakeRedEnvelopePresenter presenter;
    /**
     * Position of the ticker in messages; scrollRunnable sets it back to zero once it reaches the
     * list size.
     */
    public int messageIndex = 0;
    public Handler handler = new Handler();
    public RewardAdHelper homeTabPresenter;
    /**
     * Time of the last tap checked by isClickThrottled; it is overwritten on every check,
     * including taps that are rejected.
     */
    public long lastClickTime3;
    public IUserInfoPresenter userInfoPresenter;
    /**
     * Set the first time the fragment is reported visible; together with userHidden it limits the
     * shake handling in setUserVisibleHint to the first stretch of visibility.
     */
    public boolean everVisible;
    public boolean userHidden;
    /**
     * Set by refreshStage when the calculator has no stage or period yet; the next visible hint
     * consumes it and raises the first-big-envelope flag.
     */
    public boolean needsRefresh;
    public AnimationDrawable guideAnimation;
    /**
     * Gate for scrollRunnable: stopScroll clears it so a tick that is already running does not
     * repost itself.
     */
    public boolean scrolling = false;

    public List<String> messages = new ArrayList<>();
    /**
     * Each tick moves to the next message and shows it, then reposts itself through startScroll.
     * With five messages and the index at 4, the index becomes 5, 5 % 5 shows the first message,
     * and the index resets to 0.
     */
    public final Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            if (!scrolling) return;

            messageIndex++;
            mTextSwitcher.setText(messages.get(messageIndex % messages.size()));
            if (messageIndex == messages.size()) {
                messageIndex = 0;
            }
            startScroll();
        }
    };

    public static ShakeRedEnvelopeFragment newInstance() {
        ShakeRedEnvelopeFragment fragment = new ShakeRedEnvelopeFragment();
        return fragment;
    }

    @BindView(R.id.ivGuide)
    public ImageView ivGuide;
    @BindView(R.id.ctlParent)
    public ViewGroup ctlParent;
    @BindView(R.id.shakeReceiveCash)
    public ImageView mShakeReceiveCash;
    @BindView(R.id.mTextSwitcher)
    public TextSwitcher mTextSwitcher;
    @BindView(R.id.mFrequency)
    public TextView mFrequency;
    @BindView(R.id.mProgressBar)
    public ProgressBar mProgressBar;
    @BindView(R.id.mTvReceive)
    public TextView mTvReceive;
    @BindView(R.id.mCashAmount)
    public TextView mCashAmount;
    @BindView(R.id.mTvStageOne)
    public TextView mTvStageOne;
    @BindView(R.id.mTvStageTwo)
    public TextView mTvStageTwo;
    @BindView(R.id.mTvStageThree)
    public TextView mTvStageThree;
    @BindView(R.id.mImgCashRedIcon)
    public ImageView mImgCashRedIcon;
    @BindView(R.id.mWithdraw)
    public TextView mWithdraw;
    @BindView(R.id.mRemind)
    public LinearLayout mRemind;
    @BindView(R.id.mRuleDescription)
    public TextView mRuleDescription;
    @BindView(R.id.mRlCashLayout)
    public RelativeLayout mRlCashLayout;
    @BindView(R.id.tv_cash_red_envelope_tips)
    public TextView mTvCashRedEnvelopeTips;
    @BindView(R.id.mGoldCoinExchange)
    public TextView mGoldCoinExchange;
    @BindView(2131298243)
    public TextView mNumberOfGoldCoins;
    @BindView(R.id.mRlGoldCoinExchange)
    public RelativeLayout mRlGoldCoinExchange;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shake_red_envelope;
    }


    /**
     * Appends five fixed ticker lines on every call. Because the list then holds more than one
     * entry, it schedules the first message to appear after one second, sets the slide animations
     * and starts the three-second ticker.
     */
    public final void initMessages() {

        messages.add("138******27 获得100");
        messages.add("131******37 获得200");
        messages.add("141******46 获得100");
        messages.add("188******23 获得200");
        messages.add("183******90 获得100");

        if (messages.size() == 1) {
            mTextSwitcher.setText(messages.get(0));
            messageIndex = 0;
        }

        if (messages.size() > 1) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mTextSwitcher.setText(messages.get(0));
                    messageIndex = 0;
                }
            }, 1 * 1000L);
            mTextSwitcher.setInAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_bottom_item_in));
            mTextSwitcher.setOutAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_bottom_item_out));
            startScroll();
        }

    }

    /**
     * Full state: the bar is at 100, the stage-three label and receive text are shown, the tap
     * counter is hidden, and the icon switches to the ready image with the animation from
     * AnimationFactory.create(5).
     */
    public final void showReceiveReady() {
        mTvCashRedEnvelopeTips.setVisibility(View.VISIBLE);
        mRemind.setVisibility(View.GONE);
        mTvStageOne.setVisibility(View.GONE);
        mTvStageTwo.setVisibility(View.GONE);
        mTvStageThree.setVisibility(View.VISIBLE);
        mProgressBar.setProgress(100);
        mTvReceive.setVisibility(View.VISIBLE);

        mImgCashRedIcon.startAnimation(AnimationFactory.create(5));
        mImgCashRedIcon.setImageResource(R.drawable.red_bag_ready);
    }

    /**
     * Two taps left: the bar is at 30 and only the stage-one label is shown. The new image is set
     * before the old icon animation is cancelled, so any ready-state pulse stops.
     */
    public final void showStageOne() {
        mTvCashRedEnvelopeTips.setVisibility(View.GONE);
        mRemind.setVisibility(View.VISIBLE);
        mFrequency.setText("2");

        mTvStageOne.setVisibility(View.VISIBLE);
        mTvStageTwo.setVisibility(View.GONE);
        mTvStageThree.setVisibility(View.GONE);

        mProgressBar.setProgress(30);
        mTvReceive.setVisibility(View.GONE);

        Animation oldAnim = mImgCashRedIcon.getAnimation();
        mImgCashRedIcon.setImageResource(R.drawable.cash_envelope_icon);

        if (oldAnim != null) {
            oldAnim.cancel();
        }
    }

    /**
     * One tap left: the bar is at 60 and only the stage-two label is shown. The icon is reset the
     * same way as in showStageOne.
     */
    public final void showStageTwo() {
        mTvCashRedEnvelopeTips.setVisibility(View.GONE);
        mRemind.setVisibility(View.VISIBLE);
        mFrequency.setText("1");

        mTvStageOne.setVisibility(View.GONE);
        mTvStageTwo.setVisibility(View.VISIBLE);
        mTvStageThree.setVisibility(View.GONE);

        mProgressBar.setProgress(60);
        mTvReceive.setVisibility(View.GONE);

        Animation oldAnim = mImgCashRedIcon.getAnimation();
        mImgCashRedIcon.setImageResource(R.drawable.cash_envelope_icon);

        if (oldAnim != null) {
            oldAnim.cancel();
        }
    }

    /**
     * Removing the pending callback before posting keeps only one ticker chain alive when this is
     * called repeatedly, as it is from initMessages, every onResume and each tick.
     */
    public void startScroll() {
        if (messages.size() > 1) {
            handler.removeCallbacks(scrollRunnable);
            scrolling = true;
            handler.postDelayed(scrollRunnable, 3000L);
        }
    }


    @Override
    public void requestRefresh() {
        // Requests an ad with needShowAd false, so when the ad's callback runs it opens the
        // activity-ends dialog rather than the shake flow.
        requestShowAd(true, false);
    }

    /**
     * Despite its name, it returns true when the tap is allowed, meaning at least 1000 ms have
     * passed since the previous check. A tap at t=500 after one at t=0 is rejected, and it also
     * moves the reference time to 500.
     */
    public boolean isClickThrottled() {
        long currentTime = System.currentTimeMillis();
        long last = lastClickTime3;
        lastClickTime3 = currentTime;
        return currentTime - last >= 1000L;
    }

    /**
     * Chooses the bar state from the calculator's counters. A value of -1 in either counter means
     * the data is not ready, so only needsRefresh is set. A positive period means the envelope can
     * be collected. Otherwise the stage selects a state in a repeating cycle of three: stage 0
     * gives 14 % 3 = 2, so reset; stage 1 gives 13 % 3 = 1, so stage one; stage 2 gives 12 % 3 =
     * 0, so stage two.
     */
    public final void refreshStage() {
        int stage = RewardCalculator.getInstance().getStageCounter();
        int period = RewardCalculator.getInstance().getPeriodCounter();
        if (stage == -1 || period == -1) {
            needsRefresh = true;
            return;
        }
        if (period > 0) {
            showReceiveReady();
            return;
        }
        // Java's remainder keeps the sign, so a stage of 15 or more gives a negative rem. For
        // example, stage 15 gives -1, which matches no branch and leaves the view unchanged.
        int rem = (15 - (stage + 1)) % 3;
        if (rem == 2) {
            resetProgress();
        } else if (rem == 1) {
            showStageOne();
        } else if (rem == 0) {
            showStageTwo();
        }
    }

    /**
     * Empty state: three taps left, the bar is at 0 and no stage label is shown. The icon is reset
     * the same way as in the stage methods.
     */
    public final void resetProgress() {
        mTvCashRedEnvelopeTips.setVisibility(View.GONE);
        mRemind.setVisibility(View.VISIBLE);
        mFrequency.setText("3");

        mTvStageOne.setVisibility(View.GONE);
        mTvStageTwo.setVisibility(View.GONE);
        mTvStageThree.setVisibility(View.GONE);

        mProgressBar.setProgress(0);
        mTvReceive.setVisibility(View.GONE);

        Animation oldAnim = mImgCashRedIcon.getAnimation();
        mImgCashRedIcon.setImageResource(R.drawable.cash_envelope_icon);

        if (oldAnim != null) {
            oldAnim.cancel();
        }
    }


    /**
     * Only a list with more than one message ever starts the ticker, so a shorter list has nothing
     * to stop.
     */
    public void stopScroll() {
        if (messages.size() > 1) {
            scrolling = false;
            handler.removeCallbacks(scrollRunnable);
        }
    }

    @SuppressLint("SetTextI18n")
    public final void updateCashAmount() {
        BigDecimal bigDecimal = RewardCalculator.getInstance().getTotalAmount();
        if (bigDecimal != null) {
            mCashAmount.setText(bigDecimal.toString() + "元");
        }
    }

    @Override
    public void setupListeners() {
        initMessages();
        initTextSwitcher();
        mRuleDescription.setOnClickListener(this::initData);
        mRlGoldCoinExchange.setOnClickListener(this::initData);
        mRlCashLayout.setOnClickListener(this::initData);
        mShakeReceiveCash.setOnClickListener(this::initData);
        mImgCashRedIcon.setOnClickListener(this::initData);
    }

    @Override
    public void showRedEnvelopeCeiling() {
        RedEnvelopeCeilingDialog.show(getActivity());
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {
        presenter = new ShakeRedEnvelopePresenter(getActivity());
        userInfoPresenter = new IUserInfoPresenter(getActivity());
        homeTabPresenter = new RewardAdHelper(this, AdManager.IN_APP_FLAG, "homeTabIn", "homeTabIn",
                "collectPieces", "pieces");
        presenters.add(homeTabPresenter);
        presenters.add(presenter);
        presenters.add(userInfoPresenter);
    }

    @Override
    public void onAdLoad(String adUnitId) {
        Logger2.debug("AdShow", "onAdLoad");
    }

    public final void initTextSwitcher() {
        mTextSwitcher.setInAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_bottom_item_in));
        mTextSwitcher.setOutAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_bottom_item_out));
        // 将ViewSwitcher中的View都设置成TextView
        mTextSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView textView = new TextView(getContext());// 实例化TextView对象
                textView.setSingleLine();
                textView.setTextSize(18);
                textView.setTextColor(Color.parseColor("#A96A37"));// 设置文本字体颜色
                textView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                textView.setSingleLine();// 单行显示
                textView.setGravity(Gravity.CENTER);//对齐方式：居中
                // 对TextView设置布局参数
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                lp.gravity = Gravity.CENTER;
                textView.setLayoutParams(lp);
                textView.setPadding(25, 0, 25, 0);
                return textView;
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivityEndEvent(ActivityEndEvent event) {
        RewardCalculator.getInstance().reset();
        RewardCalculator.getInstance().load();
        RewardCalculator.getInstance().save();
        updateCashAmount();
        AppPreferences.setActivityEnd(true);
        presenter.handleShake(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBasicRedEnvelope(BasicRedEnvelopeEvent event) {
        if (event.isOpenAd()) {
            AppPreferences.setActivityEnd(false);
        } else {
            presenter.showEnvelope(true, false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRedEnvelopeLeapAnim(RedBagEvent event) {
        Logger2.debug("onRedEnvelopeLeapAnim", "onRedEnvelopeLeapAnim");
        refreshStage();
        CashFlyAnimator.start(getContext(), 5, ctlParent, v_start_point, mCashAmount);
    }

    @Override
    public void onDestroyView() {
        // Stops the guide frames before the views go away, and cancels tasks posted through
        // HandlerUtils and the ticker runs on the own handler (the first one is posted 1 s ahead).
        if (guideAnimation != null && guideAnimation.isRunning()) {
            ivGuide.setVisibility(View.GONE);
            guideAnimation.stop();
        }
        release();
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpHome(HomePressedEvent event) {

    }

    @Override
    public void onPause() {
        super.onPause();
        RewardCalculator.getInstance().save();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateCashAmount();
        refreshStage();
        startScroll();
    }

    @Override
    public void onStop() {
        super.onStop();
        stopScroll();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpProgressView(CashReceivedEvent event) {
        refreshStage();
        updateCashAmount();
    }

    public final void startGuideAnimation() {
        // The guide image's background must be an AnimationDrawable, or the cast fails. The
        // drawable is kept so that onDestroyView and the shake tap can stop it.
        ivGuide.setVisibility(View.VISIBLE);
        guideAnimation = (AnimationDrawable) ivGuide.getBackground();
        if (!guideAnimation.isRunning()) {
            guideAnimation.start();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Logger2.debug("setUserVisibleHint", "isVisibleToUser ---" + isVisibleToUser);
        if (everVisible && !isVisibleToUser) {
            userHidden = true;
        }

        if (isVisibleToUser) {
            everVisible = true;

            if (needsRefresh) {
                AppPreferences.setTheFirstBigRedEnvelope(true);
                needsRefresh = false;
            }

            if (AppPreferences.isLeave()) {
                startGuideAnimation();
            }
            if (!userHidden) {
                // Shake handling is passed as true only when the first-big-envelope flag is not
                // set.
                boolean shouldHandleShake = !AppPreferences.isTheFirstBigRedEnvelope();
                presenter.handleShake(shouldHandleShake);
            }
        }
    }

    @Override
    public void onAdStart(String adUnitId) {

    }

    @Override
    public void onAdClose(String adUnitId) {

    }

    /**
     * Sets whether the helper should load an ad, then shows it. The DelayedTask that runs
     * afterward chooses between the shake flow and the activity-ends dialog, based on needShowAd.
     */
    public final void requestShowAd(boolean isLoadAd, boolean needShowAd) {
        homeTabPresenter.setLoadAd(isLoadAd);
        homeTabPresenter.showAd(getActivity(), new DelayedTask(1) {
            @Override
            public void run() {
                if (needShowAd) {
                    presenter.handleShake(false);
                } else {
                    ActivityEndsDialog.show(getActivity());
                }
            }

        });
    }

    @Override
    public void onAdResult(boolean success) {
        Logger2.debug("AdShow", "ShowAd------------- " + success);
        if (success) {
            requestShowAd(true, true);
        } else {
            Toast.makeText(getActivity(), "".toString(), Toast.LENGTH_LONG).show();
        }
    }


    @Override
    public void onFirstRedEnvelope(boolean isFirstRedEnvelope) {
        if (isFirstRedEnvelope) {
            AppPreferences.setTheFirstBigRedEnvelope(false);
            FirstRedEnvelopeDialog.show(getActivity());
        } else {
            presenter.showEnvelope(true, false);
        }
    }

    @Override
    public void showBasicRedEnvelope(String title, boolean hasTitle, boolean isOpenAd) {
        BasicRedEnvelopeFrontDialog.show(getActivity(), title, hasTitle, isOpenAd);
    }

    @Override
    public void initView(View rootView) {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarView(R.id.mToolbar)
                .init();


        RewardCalculator.getInstance().tryStartTime(System.currentTimeMillis());
        RewardCalculator.getInstance().load();

        updateCashAmount();
        refreshStage();
        AppPreferences.setLeave(true);

    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initData(View clickedView) {
        // Dispatches by the identity of the view that was tapped. Only the shake button and the
        // cash icon pass through the one-second throttle.
        if (clickedView == mRlCashLayout) {
            //提现
            CashWithdrawalDialog.showCashWithdrawal(getActivity());
        } else if (clickedView == mRlGoldCoinExchange) {
            AccountWithdrawalActivity.startActivity(getActivity());
        } else if (clickedView == mShakeReceiveCash) {
            // Opens an envelope through the presenter. If the guide is running, it also clears the
            // leave flag and hides the guide, so it does not start again on the next visible hint.
            if (!isClickThrottled())
                return;
            presenter.showEnvelope(true, true);
            if (guideAnimation != null && guideAnimation.isRunning()) {
                AppPreferences.setLeave(false);
                ivGuide.setVisibility(View.GONE);
                guideAnimation.stop();
            }
        } else if (clickedView == mImgCashRedIcon) {
            if (!isClickThrottled())
                return;
            // A positive period means a reward is waiting, so an ad is prepared and the progress
            // dialog opens. Otherwise the presenter shows an envelope with its first argument set
            // to false.
            if (RewardCalculator.getInstance().getPeriodCounter() > 0) {
                AdManager.getInstance().prepare(getActivity());
                CashProgressBarDialog.show(getActivity());
            } else {
                presenter.showEnvelope(false, true);
            }

        } else if (clickedView == mRuleDescription) {
            RulesActivity.startActivity(getActivity());
        }
    }

    @Override
    public boolean postDelayed(Runnable runnable, long delayMillis) {
        return HandlerUtils.postDelayed(this, runnable, delayMillis);
    }

    @Override
    public boolean postAtTime(Runnable runnable, long delayMillis) {
        return HandlerUtils.postAtTime(this, runnable, delayMillis);
    }

    @Override
    public void release() {
        HandlerUtils.release(this);
    }
}
