/*
 * Runs an idiom quiz screen: the presenter fills a four-column grid of question words and a
 * four-column grid of candidate characters, and tapping a candidate flies a copy onto the answer
 * slot before the presenter checks it. The server's task detail supplies three chest thresholds
 * and the answered count. Every tenth answer makes a chest claimable; claiming it flies the chest
 * over the question grid and plays a Lottie clip, then pays coins directly or through a
 * reward-video dialog. Coin gains fly frame-animated coins along a Bezier curve to the coin
 * counter, and the last coin triggers the chest check. Ad dialogs report their closing through
 * onCloseRequested, which picks the next question, the bottom-ad reload and the coin animation
 * from the reason value, while running animators and frame drawables are gathered in fields and
 * lists so onDestroy and cancelAnimations can stop them.
 */
package com.daltezo.ahead.mvp.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.constraint.motion.MotionLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.money.common.utils.thread.ThreadPool;
import com.daltezo.ahead.AdCacheManager;
import com.daltezo.ahead.AdConfig;
import com.daltezo.ahead.AdDisplayController;
import com.daltezo.ahead.AdLoader;
import com.daltezo.ahead.AnimationHelper;
import com.daltezo.ahead.AppConfig;
import com.daltezo.ahead.AppPreferences;
import com.daltezo.ahead.AppTaskCallback;
import com.daltezo.ahead.AnswerView;
import com.daltezo.ahead.BottomAdPresenter;
import com.daltezo.ahead.CoinView;
import io.reactivex.functions.Consumer;
import com.daltezo.ahead.DelayedTask;
import com.daltezo.ahead.DialogAdBuilder;
import org.greenrobot.eventbus.EventBus;
import io.reactivex.disposables.Disposable;
import com.daltezo.ahead.EventTracker;
import com.daltezo.ahead.InAppAdDialog;
import com.daltezo.ahead.IdiomView;
import com.daltezo.ahead.ItemClickHelper;
import com.daltezo.ahead.AdHostCallbacks;
import com.daltezo.ahead.SpHelper;
import com.daltezo.ahead.Logger2;
import com.daltezo.ahead.PlayRecommendEvent2;
import com.daltezo.ahead.PlayResultEvent;
import com.daltezo.ahead.R;
import com.daltezo.ahead.RewardAdHelper;
import io.reactivex.Observable;
import com.daltezo.ahead.ScreenUtils;
import com.daltezo.ahead.SdkLauncher;
import org.greenrobot.eventbus.Subscribe;
import com.daltezo.ahead.ToastUtils;
import com.daltezo.ahead.UserLevelChangeEvent;
import com.daltezo.ahead.WanliuPopupManager;
import com.daltezo.ahead.bean.PlayGuideStrategyBeanManager;
import com.daltezo.ahead.bean.event.MakeMoneyListRrefreshEvent;
import com.daltezo.ahead.bean.response.AppTaskResponse;
import com.daltezo.ahead.bean.response.IdiomTaskDetail;
import com.daltezo.ahead.bean.response.IdiomToCoinResponse;
import com.daltezo.ahead.mvp.presenter.AppTaskPresenter;
import com.daltezo.ahead.mvp.presenter.IDoubleCoinPresenter;
import com.daltezo.ahead.mvp.presenter.IIdiomPresenter;
import com.daltezo.ahead.mvp.view.activity.IdiomRedBagActivity;
import com.daltezo.ahead.mvp.view.adapter.IdiomAlternativeWordAdapter;
import com.daltezo.ahead.mvp.view.adapter.IdiomQuestionAdapter;
import com.daltezo.ahead.widget.DrawEntranceView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Acts as the view for the presenters made in initPresenters and as callback for ad dialogs and
 * helpers; its fields are public, and TreasureFlyAnimListener and TreasureFlyLayoutListener read
 * and write them directly.
 */
public class IdiomFragment extends BaseMvpFragment implements IdiomView, AnswerView, CoinView, InAppAdDialog.DialogCallback, AppTaskCallback, AdHostCallbacks {

    /**
     * Takes no arguments; callers set the entrance afterwards with setEntranceType, and while it
     * stays 0 no entrance-specific tracking is sent.
     */
    public static IdiomFragment newInstance() {
        return new IdiomFragment();
    }

    /**
     * Latest answered count, set from the task detail and from onProgressChanged;
     * onRewardBoxClicked passes it to the popup.
     */
    public int progressCount;
    /**
     * Handle of the delayed guide-hint subscription, disposed in onDestroy if still live.
     */
    public Disposable loadDisposable;
    /**
     * Runs whenever the candidate list changes and holds items, but shows the hint only while it
     * was neither dismissed in this session nor marked seen in preferences. The lookup runs 300 ms
     * later on the main thread, after the list change has had time to reach layout, since
     * findViewByPosition finds only laid-out cells.
     */
    public void loadGuideTips() {
        //首次进入页面显示引导文案
        if (guideDismissed || AppPreferences.isIdiomGuide()) return;
        // The subscriber touches views, so it is observed on the main thread; any error goes to
        // the empty error consumer and the hint just never shows.
        loadDisposable = Observable.just("").delay(300, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // The hint's frame drawable is added to animDrawables on each showing so
                        // cancelAnimations can stop it.
                        rlGuideTips.setVisibility(View.VISIBLE);
                        guideDrawable = (AnimationDrawable) ivGuide.getBackground();
                        animDrawables.add(guideDrawable);
                        if (!guideDrawable.isRunning()) guideDrawable.start();
                        // The label is placed over the candidate cell at the presenter's insert
                        // index and shows the answer character; clicking the label flies the word
                        // of that same cell.
                        String answerChar = idiomPresenter.getAnswerChar();
                        int insertIndex = idiomPresenter.getInsertIndex();
                        View view = rvAlternative.getLayoutManager().findViewByPosition(insertIndex);
                        int[] location = new int[2];
                        view.getLocationOnScreen(location);
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tvRightAnswer.getLayoutParams();
                        // The cell's screen x is folded back onto one screen: with a width of 1080
                        // px, x = 1300 becomes 220, and x = -200 becomes 1080 - 200 minus 20 dp;
                        // an x inside the screen is used as is.
                        if(location[0]<0){
                            params.setMargins(location[0]+ScreenUtils.getScreenWidth()-ScreenUtils.dp2px(20), location[1], 0, 0);

                        }else if(location[0]<ScreenUtils.getScreenWidth()){
                            params.setMargins(location[0], location[1], 0, 0);
                        }else if(location[0]>=ScreenUtils.getScreenWidth()){
                            params.setMargins(location[0]-ScreenUtils.getScreenWidth(), location[1], 0, 0);
                        }
                        tvRightAnswer.setLayoutParams(params);
                        tvRightAnswer.setText(answerChar);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
        // Registered with the presenter as well as kept in loadDisposable.
        idiomPresenter.addDisposable(loadDisposable);
    }

    @Override
    public void showLoadFailed() {
        showToast(getString(R.string.idiom_card_loading_failed));
    }

    /**
     * Stores the count and keeps the stored task detail's count in step, so later reward-box and
     * close handling read the new value.
     */
    @Override
    public void onProgressChanged(int progress) {
        progressCount = progress;

        if (taskDetail != null) taskDetail.setCurrentCount(progress);
        //按阶段换算进度百分比，结果未使用
        if (idiomPresenter.getTaskDetail() == null) {
            // Without a presenter task detail the fixed stages 10, 30 and 50 are used, each worth
            // 100 / 6 ≈ 16.67: progress 20 gives 16.67 + 10 × 16.67 / 20 = 25.
            if (progress > 0 && progress <= 10) {
                Math.round(progress * 100 / 6.0f / 10);
            } else if (10 < progress && progress <= 30) {
                Math.round(100 / 6.0f + (progress - 10) * 100 / 6.0f / 20);
            } else if (30 < progress && progress <= 50) {
                Math.round(100 / 6.0f * 2 + (progress - 30) * 100 / 6.0f / 20);
            }
        } else {
            //  0~firstThreshold  0~16.67
            if (progress > 0 && progress <= firstThreshold) {
                // Same stages with the server thresholds; with a first threshold of 10, progress 5
                // gives 5 × 16.67 / 10 ≈ 8. A progress of 0 or past the third threshold matches no
                // branch.
                Math.round(progress * 100 / 6.0f / firstThreshold);
            } else if (firstThreshold < progress && progress <= secondThreshold) {
                Math.round(100 / 6.0f + (progress - firstThreshold) * 100 / 6.0f / (secondThreshold - firstThreshold));
            } else if (secondThreshold < progress && progress <= thirdThreshold) {
                Math.round(100 / 6.0f * 2 + (progress - secondThreshold) * 100 / 6.0f / (thirdThreshold - secondThreshold));
            }
        }
    }

    /**
     * Formats the count into the string resource and returns true in every case; initView shows 0
     * before any data, showTaskDetail the presenter's round.
     */
    @Override
    public boolean showLeftAnswerTimes(int times) {
        String text = getString(R.string.idiom_card_left_answer_times, times);
        tvLeftAnswerTimes.setText(text);
        return true;
    }

    @Override
    public void showNetworkError() {
        ToastUtils.show(R.string.error_net);
    }

    @Override
    public void showNoChances() {
        showToast(getString(R.string.idiom_card_no_chances));
    }

    /**
     * 入口类型
     * 1.-tab页
     * 2.-任务列表
     * 3.-碎片入口
     */
    public int entranceType;

    /**
     * Called after newInstance; 3 makes onRewardBoxClicked call goBack first, and 1 to 3 pick the
     * playEntrance label of the tracking events, other values sending none.
     */
    public void setEntranceType(int entranceType) {
        this.entranceType = entranceType;
    }

    /**
     * Measures the Bezier path of a coin flight; showCoinFlyAnimation replaces it per coin and
     * writes sampled points into mCurrentPosition.
     */
    public PathMeasure mPm;
    public float[] mCurrentPosition = new float[2];

    /**
     * MotionLayout of the play guide: scrolling in initData moves it between start and end, and
     * cancelAnimations returns it to start.
     */
    @BindView(R.id.iv_play_guide)
    public MotionLayout ivPlayGuide;

    /**
     * Lottie entrance animation, cancelled by updatePlayGuide and left on its last frame by
     * cancelAnimations.
     */
    @BindView(R.id.iv_view_entrance)
    public LottieAnimationView ivViewEntrance;

    @BindView(R.id.tv_entrance_des)
    public TextView mTvEntranceDes;
    @BindView(R.id.tv_entrance_value)
    public TextView mTvEntranceValue;
    @BindView(R.id.tv_entrance_coin)
    public TextView mTvEntranceCoin;
    @BindView(R.id.rl_entrance)
    public DrawEntranceView rl_entrance;
    @BindView(R.id.lottie_figger_guide)
    public LottieAnimationView lottieFiggerGuide;
    @BindView(R.id.rl_gide_tips)
    public RelativeLayout rlGuideTips;
    @BindView(R.id.iv_guide)
    public ImageView ivGuide;
    /**
     * Frame animation behind ivGuide, taken when the hint shows and stopped when the hint label is
     * clicked.
     */
    public AnimationDrawable guideDrawable;

    /**
     * Stops every animation held in a field or list. Each ObjectAnimator field is cancelled and
     * then nulled, so a second call skips it, and updateRewardTips, which null-checks
     * wobbleAnimator, no longer restarts the wobble.
     */
    public final void cancelAnimations() { //取消所有的动画
        //取消奖励预告的动画
        if (ivViewEntrance != null && ivViewEntrance.isAnimating()) {
            // Looping is turned off and the clip set to its last frame before cancelling, so the
            // entrance stays on its final frame.
            ivViewEntrance.loop(false);
            ivViewEntrance.setProgress(1f);
            ivViewEntrance.cancelAnimation();
        }
        //停止箭头动画
        if (ivPlayGuide != null) {
            // The listener is cleared before the reset so transitionToStart fires no transition
            // callbacks.
            ivPlayGuide.setTransitionListener(null);
            ivPlayGuide.transitionToStart();

        }
        if (guideAnimator != null) {
            guideAnimator.cancel();
            guideAnimator.removeAllListeners();
            guideAnimator = null;
        }

        if (pulseAnimator != null) {
            pulseAnimator.cancel();

            pulseAnimator.removeAllListeners();
            pulseAnimator = null;
        }

        if (thirdAnimator != null) {
            thirdAnimator.cancel();

            thirdAnimator.removeAllListeners();
            thirdAnimator = null;
        }

        if (wobbleAnimator != null) {
            wobbleAnimator.cancel();
            wobbleAnimator = null;
        }

        //停止帧动画
        if (animDrawables != null && animDrawables.size() != 0) {
            // Drawables stay in the list; stopping them here does not remove them.
            for (AnimationDrawable animationDrawable : animDrawables) {
                AnimationHelper.stopDrawable(animationDrawable);
            }
        }

    }


    /**
     * Does nothing in review mode; otherwise builds and shows an in-app ad dialog whose callback
     * is this fragment. Its number 106 is also one of the reason values onCloseRequested handles,
     * and keeping it in thirdDialog lets onResume and onDestroy reach it.
     */
    public void showPlayQuizDialog() {
        if (AppConfig.isReviewMode()) return;
        thirdDialog = new DialogAdBuilder(getActivity(), 106)
                .setAdSlotAndPlacement("gift", "playQuiz")
                .setCallback(this)
                .build();
        thirdDialog.show();
    }

    /**
     * Count and reward of the tier the progress falls in, chosen in onRewardBoxClicked; they keep
     * their previous values when the progress is at or past the third threshold.
     */
    public int rewardCount;
    public int rewardValue;

    /**
     * Runs on the back button. From entrance 3 it calls goBack first and still continues; without
     * a task detail it posts a PlayResultEvent with false and stops.
     */
    public void onRewardBoxClicked() {
        if (entranceType == 3) {
            goBack();
        }

        if (taskDetail == null) {
            EventBus.getDefault().post(new PlayResultEvent(false, entranceType));
            return;
        }

        // Tiers are half-open ranges: with thresholds 10, 30 and 50, a count of 12 picks
        // reward-list entry 1 and a count of 30 entry 2, so the list must hold at least three
        // entries.
        if (taskDetail.getCurrentCount() >= 0 && taskDetail.getCurrentCount() < firstThreshold) {
            rewardCount = taskDetail.getRewardList().get(0).getCount();
            rewardValue = taskDetail.getRewardList().get(0).getReward();
        } else if (taskDetail.getCurrentCount() >= firstThreshold && taskDetail.getCurrentCount() < secondThreshold) {
            rewardCount = taskDetail.getRewardList().get(1).getCount();
            rewardValue = taskDetail.getRewardList().get(1).getReward();
        } else if (taskDetail.getCurrentCount() >= secondThreshold && taskDetail.getCurrentCount() < thirdThreshold) {
            rewardCount = taskDetail.getRewardList().get(2).getCount();
            rewardValue = taskDetail.getRewardList().get(2).getReward();
        }
        // The popup gets the tier's count, the current progress and the tier's reward under the
        // play_quiz key.
        WanliuPopupManager.getInstance().showPopup(getActivity(), "play_quiz", rewardCount, progressCount, rewardValue);

    }

    /**
     * Ad dialogs the fragment may hold: onResume stops the ad view of any showing one, onDestroy
     * releases each non-null one, and close handling dismisses firstDialog and secondDialog.
     */
    public InAppAdDialog firstDialog;
    public InAppAdDialog secondDialog;
    public InAppAdDialog thirdDialog;
    /**
     * Result of ensureLazyLoaded in initView, reported as Firstin or UnFirstin in the page-show
     * event.
     */
    public boolean firstVisit;
    public InAppAdDialog fourthDialog;

    /**
     * Releases dialogs, disposes the pending hint subscription and stops tracked animations before
     * calling super.
     */
    @Override
    public void onDestroy() {
        if (firstDialog != null) firstDialog.release();
        if (secondDialog != null) secondDialog.release();
        if (thirdDialog != null) thirdDialog.release();
        if (fourthDialog != null) fourthDialog.release();
        if (loadDisposable != null && !loadDisposable.isDisposed()) loadDisposable.dispose();
        cancelAnimations();


        // Listeners are removed before cancel because cancelling fires onAnimationEnd, whose
        // handler removes the animator from valueAnimators during this loop, which could throw
        // ConcurrentModificationException, and would also touch views and start the counter
        // animation.
        if (valueAnimators != null && valueAnimators.size() != 0) {
            for (ValueAnimator valueAnimator : valueAnimators) {
                valueAnimator.removeAllUpdateListeners();
                valueAnimator.removeAllListeners();
                valueAnimator.cancel();
            }
        }
        super.onDestroy();
    }

    /**
     * Resets the presenter's idioms and undoes the observer registration made in initView, so the
     * old adapter no longer calls loadGuideTips.
     */
    @Override
    public void onDestroyView() {
        idiomPresenter.resetIdioms();
        if (alternativeAdapter != null && adapterObserver != null) {
            alternativeAdapter.unregisterAdapterDataObserver(adapterObserver);
        }
        super.onDestroyView();
    }

    /**
     * After super, each showing ad dialog has its ad view stopped; every dialog is null-checked
     * first.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (firstDialog != null && firstDialog.isShowing())
            firstDialog.stopAdView();
        if (secondDialog != null && secondDialog.isShowing())
            secondDialog.stopAdView();
        if (thirdDialog != null && thirdDialog.isShowing())
            thirdDialog.stopAdView();
        if (fourthDialog != null && fourthDialog.isShowing()) {
            fourthDialog.stopAdView();
        }

    }

    /**
     * EventBus delivers it on the main thread; a level change reloads the task detail.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLevelChangeEvent(UserLevelChangeEvent event) {
        idiomPresenter.loadTaskDetail();
    }


    /**
     * Reward-ad helper from AdLoader, also added to the presenter list in initPresenters.
     */
    public RewardAdHelper adManager;

    /**
     * This callback shows the reward ad for the activity.
     */
    @Override
    public void setupListeners() {
        adManager.showAd(getActivity());
    }


    //金币飞行动画集合，销毁时统一取消
    public List<ValueAnimator> valueAnimators = new ArrayList<>();

    //输入答案的动画， 由备选字飞到答案的位置
    public void flyAnswerToQuestion(final int insertPosition) {
        // Both cells are found by adapter position: the tapped candidate and the question slot at
        // answerIndex set by setQuestionWords. Their screen locations become the flight's start
        // and end.
        int[] itemLocation = new int[2];
        View itemview = rvAlternative.getLayoutManager().findViewByPosition(insertPosition);
        itemview.getLocationOnScreen(itemLocation);
        final String text = alternativeAdapter.getWord(insertPosition);
        View favoriteItem = rvIdiomQuestion.getLayoutManager().findViewByPosition(answerIndex);
        int[] favoriteLocation = new int[2];
        favoriteItem.getLocationOnScreen(favoriteLocation);
        // A label left from an earlier flight is removed before a new 40 dp label is made.
        if (flyingAnswerView != null) {
            mainLayout.removeView(flyingAnswerView);
        }
        flyingAnswerView = new TextView(getActivity());
        //在页面中创建一个TextView用于制作动画
        flyingAnswerView.setLayoutParams(new RelativeLayout.LayoutParams(ScreenUtils.dp2px(40), ScreenUtils.dp2px(40)));

        flyingAnswerView.setText(text);
        flyingAnswerView.setTextSize(27);
        flyingAnswerView.setGravity(Gravity.CENTER);
        flyingAnswerView.setTextColor(Color.parseColor("#B66800"));
        mainLayout.addView(flyingAnswerView);
        AnimatorSet set = new AnimatorSet();
        // Both axes run 400 ms together, screen y shifted by scrollOffset: a cell at y 900 and a
        // slot at y 400 with scrollOffset 120 move translationY from 1020 to 520.
        set.playTogether(
                ObjectAnimator.ofFloat(flyingAnswerView, "translationX", itemLocation[0], favoriteLocation[0]).setDuration(400),
                ObjectAnimator.ofFloat(flyingAnswerView, "translationY", itemLocation[1] + scrollOffset, favoriteLocation[1] + scrollOffset).setDuration(400)

        );
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The label is removed on every end; an empty word or a check already pending then
                // stops here.
                mainLayout.removeView(flyingAnswerView);
                if (TextUtils.isEmpty(text)) return;
                // rewardPending lets one answer check run at a time; in this class only
                // onAnswerWrong clears it.
                if (rewardPending) return;
                rewardPending = true;
                // The playClick event names the entrance by entranceType; other values send no
                // event.
                if (entranceType == 1) {
                    EventTracker.track("playClick", new String[]{"playMode", "quiz", "playEntrance", "tabPage"});
                } else if (entranceType == 2) {
                    EventTracker.track("playClick", new String[]{"playMode", "quiz", "playEntrance", "taskList"});
                } else if (entranceType == 3) {
                    EventTracker.track("playClick", new String[]{"playMode", "quiz", "playEntrance", "pieces"});
                }
                idiomPresenter.checkAnswer(text);

            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        set.start();


    }


    /**
     * Start point of every coin flight.
     */
    @BindView(R.id.iv_fly_coin)
    public ImageView ivFlyCoin;
    /**
     * When the presenter is ready and the gain is a reward, count coins fly and the number counts
     * up over 300 ms; the chest check then runs when the last coin's counter animation ends.
     * Otherwise the number is set and the chest check runs at once.
     */
    @Override
    public void onCoinsAdded(int newTotal, boolean isReward, final int count) {
        if (idiomPresenter.isReady() && isReward) {
            playCoinAnimations(count);
            AnimationHelper.showNumber(tvCoinNumber, newTotal, 300);
        } else {

            AnimationHelper.showNumber(tvCoinNumber, newTotal);
            // The chest shows only when a tier is selected, it is above rewardTier and
            // rewardReadyCount is at most 1: with rewardTier 0 and selectedRewardIndex 1 the
            // second chest shows and rewardTier becomes 1, so a repeat call finds 1 > 1 false and
            // skips. The view scrolls to the top first.
            if (selectedRewardIndex != -1 && selectedRewardIndex > rewardTier && rewardReadyCount <= 1) {//第一次创建的时候 已经领奖 不再展示
                scrollView.fullScroll(View.FOCUS_UP);
                rewardTier = selectedRewardIndex;
                AppPreferences.setPreShowTreasureIndex2(rewardTier);
                showTreasureChest(selectedRewardIndex);

            }

        }

    }

    /**
     * Question-grid position of the slot to fill, set by setQuestionWords and used as the flight's
     * end.
     */
    public int answerIndex;

    /**
     * Container for the flying coins, the counter flash and the chest's Lottie view.
     */
    @BindView(R.id.rl_container)
    public RelativeLayout rlContainer;

    @BindView(R.id.rl_extra_reward)
    public RelativeLayout rlExtraReward;

    //依次播放金币飞行动画
    public final void playCoinAnimations(final int count) {
        // Coin i runs (i - 1) × 200 ms later on the UI thread, so 5 coins start at 0, 200, 400,
        // 600 and 800 ms; only the last is flagged, which gives it the full counter animation and
        // the chest check.
        for (int i = 1; i <= count; i++) {
            final int position = i;
            ThreadPool.runUITask(new Runnable() {
                @Override
                public void run() {
                    // A page left before its turn flies no coin.
                    if (!isAdded()) return;
                    if (position == count) {
                        showCoinFlyAnimation(true, position);
                    } else {

                        showCoinFlyAnimation(false, position);
                    }
                }
            }, (i - 1) * 200);

        }
    }

    /**
     * Frame drawables currently running (hint, coin flights, counter flash); finished ones are
     * removed, and cancelAnimations stops whatever remains.
     */
    public List<AnimationDrawable> animDrawables = new ArrayList<>();
    /**
     * Wrong answers since the last bottom-ad reload; onCloseRequested compares it with rewardLimit
     * and resets it on reload.
     */
    public int wrongAnswerCount;

    /**
     * Adds a new ImageView with its own frame drawable to rlContainer and moves it along a
     * quadratic Bezier curve from near ivFlyCoin to near ivMyCoin; count is the coin's position
     * and picks the scale and rotation variant.
     */
    public final void showCoinFlyAnimation(final boolean isReward, final int count) {
        ImageView iv = new ImageView(getActivity());
        final AnimationDrawable drawable = (AnimationDrawable) getResources().getDrawable(R.drawable.idiom_fly_drawable);
        animDrawables.add(drawable);
        iv.setImageDrawable(drawable);
        RelativeLayout.LayoutParams lps = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rlContainer.addView(iv, lps);
        drawable.start();
        int[] location = new int[2];
        // Window locations are made relative to rlContainer by subtracting its origin; the start
        // is shifted 44 dp up and left of ivFlyCoin.
        rlContainer.getLocationInWindow(location);
        int[] startLoc = new int[2];
        ivFlyCoin.getLocationInWindow(startLoc);

        int[] endLoc = new int[2];
        ivMyCoin.getLocationInWindow(endLoc);

        //贝塞尔 曲线
        float startX = startLoc[0] - location[0] - ScreenUtils.dp2px(44);
        float startY = startLoc[1] - location[1] - ScreenUtils.dp2px(44);

        // The end sits 1.8 icon widths left of ivMyCoin and one icon height above: a 60 px icon at
        // x 900 in a container at 0 ends at 900 − 108 = 792. The control point takes the midpoint
        // x at the start y, so the coin leaves level and curves toward the end.
        float endX = (float) (endLoc[0] - location[0] - 1.8 * ivMyCoin.getWidth());
        float endY = endLoc[1] - location[1] - ivMyCoin.getHeight();
        Path bezierPath = new Path();
        //起始点
        bezierPath.moveTo(startX, startY);
        //第二个点 控制点
        bezierPath.quadTo((startX + endX) / 2, startY, endX, endY);
        //使用PathMeasure 类
        mPm = new PathMeasure(bezierPath, false);
        //创建属性动画
        final ValueAnimator anim = ValueAnimator.ofFloat(0, mPm.getLength());
        // The animator runs over the path length and each update samples the point at that
        // distance; AccelerateInterpolator speeds the coin up toward the counter.
        anim.setDuration(400);
        anim.setInterpolator(new AccelerateInterpolator());
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                //动画的监听 主要用于求出 当前动画的实时位置
                float value = (Float) valueAnimator.getAnimatedValue();
                //利用getPosTan方法获取当前点的坐标，使ImageView的左上角和当前点重合
                mPm.getPosTan(value, mCurrentPosition, null);
                iv.setTranslationX(mCurrentPosition[0]);
                iv.setTranslationY(mCurrentPosition[1]);
            }
        });
        // Kept so onDestroy can cancel it; its end listener removes it again.
        valueAnimators.add(anim);

        //创建动画集
        AnimatorSet set = new AnimatorSet();
        // Variant by position modulo 3: coins 1, 2 and 3 use variants 1, 2 and 0. The set's 400 ms
        // duration overrides each child's, so scale, rotation and path end together.
        int flag = count % 3;
        switch (flag) {
            case 0:
                set.playTogether(ObjectAnimator.ofFloat(iv, "scaleX", 1.0f, 0.85f, 0.45f),
                        ObjectAnimator.ofFloat(iv, "scaleY", 1.0f, 0.85f, 0.45f),
                        ObjectAnimator.ofFloat(iv, "rotation", 0, 45, 90, 150),
                        anim);
                break;
            case 1:
                set.playTogether(ObjectAnimator.ofFloat(iv, "scaleX", 0.85f, 0.7f, 0.4f),
                        ObjectAnimator.ofFloat(iv, "scaleY", 0.85f, 0.7f, 0.4f),
                        ObjectAnimator.ofFloat(iv, "rotation", 0, 60, 120, 150),
                        anim);
                break;
            case 2:
                set.playTogether(ObjectAnimator.ofFloat(iv, "scaleX", 0.8f, 0.7f, 0.35f),
                        ObjectAnimator.ofFloat(iv, "scaleY", 0.8f, 0.7f, 0.35f),
                        ObjectAnimator.ofFloat(iv, "rotation", 25, 50, 75, 150),
                        anim);
                break;
        }
        set.setDuration(400);
        set.start();
        // Added just after start, which still catches the end of the 400 ms run; the end removes
        // the coin view and its drawable, then animates the counter.
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                valueAnimators.remove(anim);
                AnimationHelper.stopDrawable(drawable);
                animDrawables.remove(drawable);
                rlContainer.removeView(iv);
                animateCoinCounter(isReward);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

    }

    /**
     * Stage labels sent with the chest-click tracking in onChestOpened.
     */
    public int thirdStage;

    /**
     * Coins that are not the last get a 160 ms linear pulse of ivMyCoin to 1.35 and back. The last
     * coin gets an 80 ms grow and a 320 ms shrink, plus a frame animation drawn 20 dp up and left
     * of the icon, after which the chest check from onCoinsAdded runs.
     */
    public final void animateCoinCounter(boolean isReward) {

        if (!isReward) {
            ObjectAnimator scaleXUp = ObjectAnimator.ofFloat(ivMyCoin, "scaleX", 1.0f, 1.35f, 1.0f).setDuration(160);

            ObjectAnimator scaleYUp = ObjectAnimator.ofFloat(ivMyCoin, "scaleY", 1.0f, 1.35f, 1.0f).setDuration(160);
            AnimatorSet scaleUp = new AnimatorSet();
            scaleUp.setInterpolator(new LinearInterpolator());
            scaleUp.playTogether(scaleXUp, scaleYUp);

            scaleUp.start();
            return;
        }


        ObjectAnimator scaleXUp = ObjectAnimator.ofFloat(ivMyCoin, "scaleX", 1.0f, 1.35f).setDuration(80);
        ObjectAnimator scaleYUp = ObjectAnimator.ofFloat(ivMyCoin, "scaleY", 1.0f, 1.35f).setDuration(80);

        ObjectAnimator scaleXDown = ObjectAnimator.ofFloat(ivMyCoin, "scaleX", 1.35f, 1.0f).setDuration(320);
        ObjectAnimator scaleYDown = ObjectAnimator.ofFloat(ivMyCoin, "scaleY", 1.35f, 1.0f).setDuration(320);
        AnimatorSet scaleUp = new AnimatorSet();
        scaleUp.setInterpolator(new LinearInterpolator());
        scaleUp.play(scaleXUp).with(scaleYUp);
        AnimatorSet scaleDown = new AnimatorSet();
        scaleDown.setInterpolator(new LinearInterpolator());
        // after(scaleUp) links the grow set in, so starting scaleDown alone runs the grow and then
        // the shrink.
        scaleDown.play(scaleXDown).with(scaleYDown).after(scaleUp);

        scaleDown.start();

        final int[] location = new int[2];
        ivMyCoin.getLocationInWindow(location);
        final ImageView ivCoinCount = new ImageView(getActivity());
        final AnimationDrawable animationCoinDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.idiom_coin_drawable);
        animDrawables.add(animationCoinDrawable);
        ivCoinCount.setImageDrawable(animationCoinDrawable);
        RelativeLayout.LayoutParams lps = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);


        lps.leftMargin = location[0] - ScreenUtils.dp2px(20);
        lps.topMargin = location[1] - ScreenUtils.dp2px(20);
        rlContainer.addView(ivCoinCount, lps);

        // Brought to front so the icon stays above the flash just added.
        ivMyCoin.bringToFront();
        animationCoinDrawable.start();
        // The cleanup waits for the sum of all frame durations: 8 frames of 50 ms wait 400 ms.
        int animationTotalTime = 0;
        for (int i = 0; i < animationCoinDrawable.getNumberOfFrames(); i++) {
            animationTotalTime += animationCoinDrawable.getDuration(i);
        }
        ThreadPool.runUITask(new Runnable() {
            @Override
            public void run() {
                AnimationHelper.stopDrawable(animationCoinDrawable);
                animDrawables.remove(animationCoinDrawable);
                // The drawable is stopped first; the null check then keeps a container that is no
                // longer bound from being touched.
                if (rlContainer == null) return;
                rlContainer.removeView(ivCoinCount);
                if (selectedRewardIndex != -1 && selectedRewardIndex > rewardTier && rewardReadyCount <= 1) {//第一次创建的时候 已经领奖 不再展示
                    scrollView.fullScroll(View.FOCUS_UP);
                    rewardTier = selectedRewardIndex;
                    AppPreferences.setPreShowTreasureIndex2(rewardTier);
                    showTreasureChest(selectedRewardIndex);
                }
            }
        }, animationTotalTime);
    }

    @BindView(R.id.contain_coin_number)
    public RelativeLayout containerCoinNumber;

    /**
     * Four-column grid of candidate characters; a tap flies the tapped character.
     */
    @BindView(R.id.rv_alternative)
    public RecyclerView rvAlternative;
    @BindView(R.id.iv_my_coin)
    public ImageView ivMyCoin;
    @BindView(R.id.rv_idiom_question)
    public RecyclerView rvIdiomQuestion;
    @BindView(R.id.tv_right_answer)
    public TextView tvRightAnswer;
    /**
     * Parent of the flying answer label and the flying chest image; flights translate them by
     * screen coordinates.
     */
    @BindView(R.id.main_layout)
    public RelativeLayout mainLayout;
    @BindView(R.id.tv_right_red_tips)
    public TextView tvRewardRedTips;
    @BindView(R.id.tv_right_tips)
    public TextView tvRewardTips;

    /**
     * Chest icon: it wobbles and is enabled while a chest is claimable, and clicking it shows the
     * selected chest.
     */
    @BindView(R.id.iv_reward_type)
    public ImageView ivRewardType;
    @BindView(R.id.status_bar_view)
    public View statusBarView;
    @BindView(R.id.tv_coin_number)
    public TextView tvCoinNumber;

    @BindView(R.id.tv_rules)
    public TextView tvRules;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_left_answer_times)
    public TextView tvLeftAnswerTimes;
    /**
     * Returned by getAdContainerView.
     */
    @BindView(R.id.ad_container)
    public ViewGroup mAdContainerView;
    /**
     * Its scroll Y feeds scrollOffset and moves the play guide; onCoinsAdded scrolls it to the top
     * before a chest.
     */
    @BindView(R.id.scroll_view)
    public NestedScrollView scrollView;

    /**
     * Dim background shown during the chest flight and hidden when the Lottie clip ends.
     */
    @BindView(R.id.view_bg)
    public View viewBg;

    /**
     * Builds both grids, hooks the guide hint to the candidate adapter and the flight to candidate
     * taps, reads the bottom-ad interval and prepares the chest wobble, which stays stopped until
     * updateRewardTips starts it.
     */
    @Override
    public void initView(View view) {
        containerCoinNumber.bringToFront();
        tvCoinNumber.setText(String.valueOf(idiomPresenter.loadCoinTotal()));
        showLeftAnswerTimes(0);
        rvIdiomQuestion.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        questionAdapter = new IdiomQuestionAdapter(getActivity());
        rvIdiomQuestion.setAdapter(questionAdapter);

        rvAlternative.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        alternativeAdapter = new IdiomAlternativeWordAdapter(getActivity());

        // Fires on every full data change of the candidate adapter; an empty list shows no hint.
        adapterObserver = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                if (alternativeAdapter.getItemCount() > 0) {
                    loadGuideTips();
                }
            }
        };
        alternativeAdapter.registerAdapterDataObserver(adapterObserver);

        rvAlternative.setAdapter(alternativeAdapter);
        ItemClickHelper.attach(rvAlternative).setOnItemClickListener(new ItemClickHelper.ItemClickListener() {

            @Override
            public void onItemClick(RecyclerView recyclerView, View view, int position, long id) throws ParseException {
                // Taps less than 800 ms apart are dropped, and only accepted taps move
                // lastClickTime2: taps at 0, 500 and 900 ms fly at 0 and 900.
                if (System.currentTimeMillis() - lastClickTime2 < 800) return;
                lastClickTime2 = System.currentTimeMillis();
                flyAnswerToQuestion(position);
            }
        });
        // Slot 120 and 8L match the bottom-ad presenter's arguments; with no cached info
        // rewardLimit stays 0, and onCloseRequested then reloads the bottom ad on each qualifying
        // close.
        AdConfig.AdInfo adInfo = AdCacheManager.getInstance().getAdInfo(120, 8L);
        if (adInfo != null) {
            rewardLimit = adInfo.getShowCountInterval();
        }
        float dp = ivRewardType.getTranslationY();
        // Bobs the icon from its current offset to -10 px, back, and to +10 px over 800 ms,
        // reversing and repeating forever.
        wobbleAnimator = ObjectAnimator.ofFloat(ivRewardType, "translationY", dp, -10, dp, 10);
        wobbleAnimator.setInterpolator(new LinearInterpolator());
        wobbleAnimator.setDuration(800);
        wobbleAnimator.setRepeatCount(ValueAnimator.INFINITE);
        wobbleAnimator.setRepeatMode(ValueAnimator.REVERSE);
        // ensureLazyLoaded's result is kept in firstVisit and names the entry as first or not in
        // the page-show event.
        firstVisit = ensureLazyLoaded();
        EventTracker.track("newPageShow", new String[]{"ifFirst", firstVisit ? "Firstin" : "UnFirstin", "pageEnter", "quizTabPage"});
    }

    //当前滚动距离，用于修正动画的纵向坐标
    public int scrollOffset;

    /**
     * Only a change of more than 10 dp in one scroll event switches the play guide; smaller moves
     * just update scrollOffset.
     */
    @Override
    public void initData(View view) {
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                scrollOffset = scrollY;
                if (scrollY - oldScrollY > ScreenUtils.dp2px(getActivity(), 10))
                    ivPlayGuide.transitionToStart(); //下滑超过10dp 显示动画
                else if (scrollY - oldScrollY < ScreenUtils.dp2px(getActivity(), -10)) {
                    ivPlayGuide.transitionToEnd();//上拉隐藏动画
                }

            }
        });
    }

    /**
     * Preparing the first question waits for this callback.
     */
    @Override
    public void onDatabaseReady() {
        idiomPresenter.prepareQuestion();
    }

    /**
     * Clears rewardPending so the next flight can check again, and counts the miss for the
     * bottom-ad reload.
     */
    @Override
    public void onAnswerWrong() {
        rewardPending = false;
        wrongAnswerCount += 1;
    }

    /**
     * When the question adapter's fillSelectedWord returns false, a new question is prepared
     * instead.
     */
    @Override
    public void onAnswerSelected(String word) {
        if (!questionAdapter.fillSelectedWord(word)) {
            idiomPresenter.prepareQuestion();
            return;
        }
    }


    /**
     * Highest chest tier already shown, -1 for none; restored by initRewardTier and saved to
     * preferences each time a chest is shown from onCoinsAdded or animateCoinCounter.
     */
    public int rewardTier;
    /**
     * Half the chest icon's size, set in showTreasureChest to start the flight at the icon's
     * centre.
     */
    public int halfWidth, halfHeight;

    /**
     * Reward-video dialog; showTreasureVideoDialog returns early while it is visible.
     */
    public TreasureVideoDialogFragment treasureDialog;

    /**
     * Time of the last accepted candidate tap.
     */
    public long lastClickTime2 = 0;

    public IIdiomPresenter idiomPresenter;
    public AppTaskPresenter appTaskPresenter;
    public IdiomAlternativeWordAdapter alternativeAdapter;
    public IdiomQuestionAdapter questionAdapter;
    public RecyclerView.AdapterDataObserver adapterObserver;
    public IDoubleCoinPresenter doubleCoinPresenter;

    /**
     * Temporary flying views; each flight removes the previous one before making its own.
     */
    public TextView flyingAnswerView;
    public ImageView flyingTreasureView;
    /**
     * Answer counts of the three chest tiers, copied from the reward list; 0 until a detail with a
     * reward list arrives, which onVisible takes as the cue to load.
     */
    public int firstThreshold;
    public int secondThreshold;
    public int thirdThreshold;
    /**
     * Chest wobble built in initView; paused while no chest is ready and nulled by
     * cancelAnimations.
     */
    public ObjectAnimator wobbleAnimator;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_idiom_card;
    }

    public int getExtraLayoutId() {
        return 2131492904;
    }

    public BottomAdPresenter bottomAdPresenter;

    /**
     * Each presenter is made with the activity, kept in a field for direct calls and added to the
     * list; the reward-ad helper comes from AdLoader.getInstance().
     */
    @Override
    public void initPresenters(List<BasePresenter> presenters) {
        presenters.add(idiomPresenter = new IIdiomPresenter(getActivity()));
        presenters.add(doubleCoinPresenter = new IDoubleCoinPresenter(getActivity()));
        presenters.add(bottomAdPresenter = new BottomAdPresenter(getActivity(), 120, 8L, "quizbottomad", "playQuiz", "quiz", "pageBottom", "playQuiz"));
        presenters.add(appTaskPresenter = new AppTaskPresenter(getActivity()));
        adManager = AdLoader.getInstance().getRewardAdHelper();
        presenters.add(adManager);
    }


    /**
     * Set to 0 by updateRewardTips and to 1 when a chest is ready; the chest checks need it at
     * most 1.
     */
    public int rewardReadyCount;
    /**
     * Chest tier 0 to 2 that can be claimed, -1 when none.
     */
    public int selectedRewardIndex = -1;
    /**
     * Checked and cleared in onCloseRequested: 1 shows the quiz dialog, 2 shows the reward ad; 0
     * means nothing pending.
     */
    public int pendingAction;
    public boolean rewardPending;
    /**
     * True until the first refresh that knows the thresholds restores rewardTier.
     */
    public boolean firstLayoutPending = true;

    public final void loadBottomAd() {
        // Width is the screen width in dp less 20 and height 8 less than that: a 360 dp screen
        // asks for 340 × 332.
        int width = ScreenUtils.getScreenWidthDp() - 20;
        int height = width - 8;
        bottomAdPresenter.loadAd(getActivity(), width, height);
    }

    @Override
    public ViewGroup getAdContainerView() {
        return mAdContainerView;
    }

    /**
     * amount is the chest tier 0 to 2. The chest image is added to mainLayout and flown on its
     * first layout, once its size is known; TreasureFlyAnimListener then swaps in the tier's
     * Lottie clip, and when the clip ends tier 0 claims coins at once while tiers 1 and 2 open the
     * video dialog with that tier's reward.
     */
    public final void showTreasureChest(int amount) {
        if (flyingTreasureView != null) {
            mainLayout.removeView(flyingTreasureView);
        }
        // Screen locations of the question grid and the chest icon, shared through fields with the
        // listeners that finish the flight.
        questionLocation = new int[2];
        rvIdiomQuestion.getLocationOnScreen(questionLocation);

        rewardLocation = new int[2];
        flyingTreasureView = new ImageView(getActivity());
        RelativeLayout.LayoutParams lps = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        flyingTreasureView.setLayoutParams(lps);
        ivRewardType.getLocationOnScreen(rewardLocation);
        halfHeight = ivRewardType.getHeight() / 2;
        halfWidth = ivRewardType.getWidth() / 2;
        // One-element array so this listener and TreasureFlyAnimListener share the Lottie view and
        // the end handler can clear it.
        final LottieAnimationView[] views = {new LottieAnimationView(getActivity())};

        rvIdiomQuestion.setClickable(false);
        // A tier outside 0 to 2 sets no image or clip.
        switch (amount) {
            case 0:
                flyingTreasureView.setImageResource(R.drawable.idiom_red_treasure);
                views[0].setImageAssetsFolder("second_treasure_lottie");
                views[0].setAnimation("second.json");
                break;
            case 1:
                flyingTreasureView.setImageResource(R.drawable.idiom_blue_treasure);
                views[0].setImageAssetsFolder("third_trasure_lottie");
                views[0].setAnimation("third.json");

                break;
            case 2:

                flyingTreasureView.setImageResource(R.drawable.idiom_purple_treasure);
                views[0].setImageAssetsFolder("max_treasure_lottie");
                views[0].setAnimation("max.json");


                break;
        }
        final AnimatorSet set = new AnimatorSet();
        final int halfListHeight = rvIdiomQuestion.getHeight() / 2;
        final int halfListWidth = rvIdiomQuestion.getWidth() / 2;

        mainLayout.addView(flyingTreasureView);
        flyingTreasureView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                viewBg.setVisibility(View.VISIBLE);
                // Removed first so later layout passes don't restart the flight.
                flyingTreasureView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int treasureHalfWidth = flyingTreasureView.getWidth() / 2;
                int treasureHalfHeight = flyingTreasureView.getHeight() / 2;
                // Top-left corners are shifted so the chest's centre meets each target's centre: a
                // grid at x 40 and 1000 wide with a 200 wide chest gives 40 − 100 + 500 = 440.
                questionLocation[0] = questionLocation[0] - treasureHalfWidth + halfListWidth;
                questionLocation[1] = questionLocation[1] - treasureHalfHeight + halfListHeight;
                rewardLocation[0] = rewardLocation[0] - treasureHalfWidth + halfWidth;
                rewardLocation[1] = rewardLocation[1] - treasureHalfHeight + halfHeight;
                // Over 400 ms the chest grows from 0.23 to full size while flying from the icon to
                // the grid, and the dim background fades from 0.4 to opaque.
                PropertyValuesHolder scaleXOut = PropertyValuesHolder.ofFloat("ScaleX", 0.23f, 1.0f);
                PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("ScaleY", 0.23f, 1.0f);
                //坐标位移
                PropertyValuesHolder translationX = PropertyValuesHolder.ofFloat("translationX", rewardLocation[0], questionLocation[0]);
                PropertyValuesHolder translationY = PropertyValuesHolder.ofFloat("translationY", rewardLocation[1] + scrollOffset, questionLocation[1] + scrollOffset);
                ObjectAnimator translation = ObjectAnimator.ofPropertyValuesHolder(flyingTreasureView, translationX, translationY);
                ObjectAnimator scaleOut = ObjectAnimator.ofPropertyValuesHolder(flyingTreasureView, scaleXOut, scaleY);
                PropertyValuesHolder alphaFrom = PropertyValuesHolder.ofFloat("Alpha", 0.4f, 1.0f);
                ObjectAnimator alphaIn = ObjectAnimator.ofPropertyValuesHolder(viewBg, alphaFrom);
                scaleOut.setDuration(400);
                translation.setDuration(400);
                alphaIn.setDuration(400);
                set.playTogether(translation, scaleOut, alphaIn);
                set.play(translation);
                set.start();
            }
        });
        set.addListener(new TreasureFlyAnimListener(this, views, halfListWidth, halfListHeight));
        // Tiers 1 and 2 read the stored taskDetail's reward list, so it must be set by then.
        views[0].addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                rlContainer.removeView(views[0]);
                views[0] = null;
                switch (amount) {
                    case 0:
                        viewBg.setVisibility(View.GONE);
                        submitAnswer(amount);
                        break;
                    case 1:
                        viewBg.setVisibility(View.GONE);
                        showTreasureVideoDialog(taskDetail.getRewardList().get(1).getReward(), false);
                        break;
                    case 2:
                        viewBg.setVisibility(View.GONE);
                        showTreasureVideoDialog(taskDetail.getRewardList().get(2).getReward(), false);
                        break;
                }
            }
        });
    }

    /**
     * Static: writes the value under its fixed key through SpHelper.
     */
    public static void saveScrollDp(float value) {
        SpHelper.getInstance().putFloat("sp_i_d_a_p", value);
    }

    /**
     * Task detail shown now, set by refreshTaskDetail and onChestOpened.
     */
    public IdiomTaskDetail taskDetail;

    /**
     * Set when a chest reward is submitted after a video; the next close with reason 1 then flies
     * five coins once and clears it.
     */
    public boolean needsRefresh;
    /**
     * amount is a chest tier; the presenter turns it into the coin reward.
     */
    public final void submitAnswer(int amount) {
        idiomPresenter.showCoinReward(amount);
    }


    /**
     * Set once the hint is clicked; loadGuideTips returns early after that.
     */
    public boolean guideDismissed;

    /**
     * Reused and overwritten by TreasureFlyLayoutListener to centre the Lottie clip.
     */
    public int[] questionLocation;

    public int[] rewardLocation;


    public int firstStage;

    public int secondStage;
    /**
     * Wrong answers allowed between bottom-ad reloads, from the cached ad info; 0 or less reloads
     * on each qualifying close.
     */
    public int rewardLimit;

    /**
     * EventBus, main thread: answers the event by posting a PlayResultEvent with false and the
     * entrance.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void playRecommend2(PlayRecommendEvent2 event) {

        EventBus.getDefault().post(new PlayResultEvent(false, entranceType));
    }

    /**
     * Cancelled and nulled in cancelAnimations.
     */
    public ObjectAnimator guideAnimator;
    public ObjectAnimator pulseAnimator;

    public ObjectAnimator thirdAnimator;

    /**
     * Back runs the reward-box flow. Clicking the hint marks the guide seen, hides it and flies
     * the hinted cell's word as a tap would, without the 800 ms tap guard. Clicking the chest
     * disables the icon against repeat clicks and shows the selected tier.
     */
    @OnClick({R.id.iv_back, R.id.tv_right_answer, R.id.iv_reward_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onRewardBoxClicked();
                break;
            case R.id.tv_right_answer:
                if (!guideDismissed) {
                    guideDismissed = true;
                    AppPreferences.markIdiomGuide();
                }
                rlGuideTips.setVisibility(View.GONE);
                AnimationHelper.stopDrawable(guideDrawable);
                flyAnswerToQuestion(idiomPresenter.getInsertIndex());
                break;
            case R.id.iv_reward_type:
                ivRewardType.setEnabled(false);
                showTreasureChest(selectedRewardIndex);
                break;
        }
    }

    @OnClick(R.id.tv_rules)
    public void showRules() {
        //展示游戏规则
        QuestionTaskRulesFragment.show(getFragmentManager());
    }

    /**
     * Handles a dialog or ad closing by its reason value and returns false on every path. Reasons
     * 105, 104, 999 and 1 first serve a pending action, which ends the call; otherwise they
     * prepare the next question or refresh the task list, reload the bottom ad when due, and
     * update the coins. The KITKAT requirement follows from reaching updateRewardTips, which
     * pauses an animator.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public boolean onCloseRequested(int reason) {
        if (reason == 105 || reason == 104 || reason == 999 || reason == 1) {
            if (this.pendingAction == 1) {
                this.pendingAction = 0;
                showPlayQuizDialog();
                return false;
            }

            if (this.pendingAction == 2) {
                this.pendingAction = 0;
                // showAd gets a delayed task that shows the ad again and dismisses the dialog
                // matching reason 105 or 104; a true result from showAd shows the toast.
                if(adManager.showAd(getActivity(), new DelayedTask(1) {
                    @Override
                    public void run() {
                        adManager.showAd(getActivity());
                        if (reason == 105) {
                            secondDialog.dismiss();
                        } else if (reason == 104) {
                            firstDialog.dismiss();
                        }
                    }
                })) {
                    ToastUtils.show(R.string.ad_has_no_free_pieces_after_completion);
                }
                return false;
            }

            // While answers remain the next question is prepared; once the count reaches the
            // maximum, a MakeMoneyListRrefreshEvent is posted instead.
            if (taskDetail != null && taskDetail.getCurrentCount() < taskDetail.getTaskMaxCount()) {
                idiomPresenter.prepareQuestion();
            } else {
                EventBus.getDefault().post(new MakeMoneyListRrefreshEvent(15));
            }
            // With rewardLimit 3 the reload comes when the third miss is counted, and the count
            // starts over.
            if (rewardLimit <= 0 || wrongAnswerCount == rewardLimit) {
                wrongAnswerCount = 0;


                loadBottomAd();
            }

            // Reason 999, or reason 1 after a video reward, flies five coins with the full
            // animation; plain reason 1 only refreshes the stored detail; 104 flies two coins,
            // while 105 only sets the number and runs the chest check.
            if (reason == 999) {
                Logger2.d("ddd:", "999");
                onCoinsAdded(idiomPresenter.loadCoinTotal(), true, 5);
            } else if (reason == 1 && needsRefresh) {
                onCoinsAdded(idiomPresenter.loadCoinTotal(), true, 5);
                needsRefresh = false;
            } else if (reason == 1) {
                refreshTaskDetail(taskDetail);
            } else {
                onCoinsAdded(idiomPresenter.loadCoinTotal(), reason == 104, 2);
            }
        } else if (reason == 106) {
            // Reason 106 closes any showing first or second dialog, moves on as above and flies
            // two coins when the presenter is ready.
            if (firstDialog != null && firstDialog.isShowing()) {
                firstDialog.dismiss();
            }
            if (secondDialog != null && secondDialog.isShowing()) {
                secondDialog.dismiss();
            }
            if (taskDetail != null && taskDetail.getCurrentCount() < taskDetail.getTaskMaxCount()) {
                idiomPresenter.prepareQuestion();
            } else {
                EventBus.getDefault().post(new MakeMoneyListRrefreshEvent(15));
            }
            onCoinsAdded(idiomPresenter.loadCoinTotal(), true, 2);
        }

        // After 105 or 104 a play is recorded; the guide is hidden unless updatePlayGuide returns
        // true, which happens when it is eligible and no recommendation showed.
        if (reason == 105 || reason == 104) {
            PlayGuideStrategyBeanManager.getInstance().recordPlay("play_quiz", ivPlayGuide);
            if (!updatePlayGuide()) {
                ivPlayGuide.setVisibility(View.GONE);

            }
        }
        // The bottom ad is reset on every reason, including ones not handled above.
        bottomAdPresenter.resetAd();
        return false;
    }

    /**
     * Returns false when play_quiz is not eligible; otherwise it cancels the entrance animation
     * and asks for a recommended play, returning true only when none showed. A shown play also
     * hides the guide when the next one is none or the same.
     */
    public final boolean updatePlayGuide() {
        if (!PlayGuideStrategyBeanManager.getInstance().isEligible("play_quiz")) {
            return false;
        }
        ivViewEntrance.cancelAnimation();
        String play = PlayGuideStrategyBeanManager.getInstance().showRecommendedPlay(getActivity(), "playinside", "play_quiz", null);

        if (!TextUtils.isEmpty(play)) {
            String nextPlay = PlayGuideStrategyBeanManager.getInstance().getNextPlay("play_quiz", "playinside");

            if ("none".equals(nextPlay) || play.equals(nextPlay)) { //轮询走完不循环
                ivPlayGuide.setVisibility(View.GONE);
            }
        }
        return TextUtils.isEmpty(play);
    }

    /**
     * On each showing: refreshes the coin number, reloads the bottom ad, tracks the entrance and
     * navigates to quizPage; when the presenter is disabled a toast shows instead of the task
     * load.
     */
    @Override
    public void onVisible() {
        super.onVisible();
        tvCoinNumber.setText(String.valueOf(idiomPresenter.loadCoinTotal()));
        if (idiomPresenter.isEnabled()) {
            // The day's task comes from the server until it has answered with the chest tiers; later
            // visits keep what was played.
            if (firstThreshold == 0) idiomPresenter.loadTaskDetail();
        } else {
            showToast(getString(R.string.idiom_card_disabled));
        }

        bottomAdPresenter.resetAd();
        loadBottomAd();
        //上报埋点;
        if (entranceType == 1) {
            EventTracker.track("playShow", new String[]{"playMode", "quiz", "playEntrance", "tabPage"});
        } else if (entranceType == 2) {
            EventTracker.track("playShow", new String[]{"playMode", "quiz", "playEntrance", "taskList"});
        } else if (entranceType == 3) {
            EventTracker.track("playShow", new String[]{"playMode", "quiz", "playEntrance", "pieces"});
        }
        navigateTo("quizPage");
    }

    @Override
    public int[] getAdMargins() {
        return new int[]{85, 0, 30, 0, 4};
    }

    /**
     * Ignored until initView has made the adapter; position becomes answerIndex, the slot answer
     * flights aim at.
     */
    @Override
    public void setQuestionWords(final List<String> words, int position) {
        if (questionAdapter == null) return;

        this.answerIndex = position;

        questionAdapter.setWords(words, position);
    }

    /**
     * Ignored until initView has made the adapter.
     */
    @Override
    public void setAlternativeWords(List<String> words) {
        if (alternativeAdapter == null) return;
        alternativeAdapter.setWords(words);
    }


    /**
     * Reason 1 claims the selected tier at once and sets needsRefresh. Any other reason asks, off
     * the UI thread after 500 ms, for the score to be doubled for the stage, and for a stage above
     * 0 also claims the video bonus.
     */
    @Override
    public void onRewardResult(final int score, int reason, int stage, boolean hasVideo) {
        if (reason == 1) {
            submitAnswer(selectedRewardIndex);
            needsRefresh = true;
        } else {

            ThreadPool.runOnNonUIThread(new Runnable() {
                @Override
                public void run() {
                    doubleCoinPresenter.requestDoubleCoin(score, "观看视频翻倍", stage);
                    if (stage > 0) {
                        appTaskPresenter.claimVideoBonusWithDelay(hasVideo);
                    }
                }
            }, 500);
        }
    }

    /**
     * Returns while the dialog is visible. The tracking reads the selected tier's count, so
     * selectedRewardIndex must be 0 to 2 here; claiming plays the reward video for amount, and
     * closing re-enables the chest icon.
     */
    public void showTreasureVideoDialog(final int amount, boolean show) {
        Logger2.d("addCoins", String.valueOf(amount));

        if (treasureDialog != null && treasureDialog.isVisible()) return;
        EventTracker.track("boxcoinVideoShow", new String[]{"playMode", "quiz", "playStage", String.valueOf(taskDetail.getRewardList().get(selectedRewardIndex).getCount()), "rewardAmount", String.valueOf(amount)});

        treasureDialog = TreasureVideoDialogFragment.newInstance(amount);
        treasureDialog.setCancelable(false);
        treasureDialog.show(getFragmentManager(), "otherDeviceLoginDialogFragment");

        treasureDialog.setListener(new TreasureVideoDialogFragment.RewardListener() {
            @Override
            public void onRewardClaimed() {
                EventTracker.track("boxcoinVideoClick", new String[]{"playMode", "quiz", "playStage", String.valueOf(taskDetail.getRewardList().get(selectedRewardIndex).getCount()), "rewardAmount", String.valueOf(amount)});

                showRewardVideo(amount);

            }

            @Override
            public void close() {
                ivRewardType.setEnabled(true);
            }


        });
    }

    public AdDisplayController wheelVideoAd;

    /**
     * The ad controller is built once and reused with the same callback; success claims the
     * selected tier and sets needsRefresh, failure dismisses the dialog without state loss and
     * runs onCloseRequested with reason 1.
     */
    public final void showRewardVideo(final int score) {
        if (wheelVideoAd == null) {
            wheelVideoAd = new AdDisplayController(getActivity(), SdkLauncher.getInstance().getConfig().getRewardVideoCodeId(), 8388608L, AdConfig.class, null, "quizBoxVideoad", null);
            wheelVideoAd.setServiceInfo("coinGet", "playWheelBox");
            wheelVideoAd.setCallback(new AdDisplayController.AdShowCallback() {
                @Override
                public void onSuccess(int score, int times, boolean isRefresh) {
                    submitAnswer(selectedRewardIndex);
                    needsRefresh = true;
                }

                @Override
                @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                public void onFailed(int code) {
                    if (treasureDialog != null) {
                        treasureDialog.dismissAllowingStateLoss();
                    }
                    onCloseRequested(1);
                }


            });
        }
        // The callback-only flag follows review mode on every call; the score is passed three
        // times.
        wheelVideoAd.setCallbackOnly(AppConfig.isReviewMode());
        wheelVideoAd.showAdWithParams(12, score, score, score);

    }


    /**
     * Recomputes the chest state from the answered count. A count of 0 or not a multiple of 10
     * shows what is left and pauses the wobble: 23 gives 23 % 10 = 3, so 10 − 3 = 7 answers
     * remain. A multiple of 10 enables the icon, starts the wobble and selects a tier.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void updateRewardTips(int quizProgress, boolean needAnim) {
        rewardReadyCount = 0;

        selectedRewardIndex = -1;
        ivRewardType.setEnabled(false);
        if (quizProgress == 0 || (quizProgress % 10) != 0) {

            tvRewardTips.setVisibility(View.VISIBLE);
            if (quizProgress != 0) {
                ivRewardType.setImageResource(R.drawable.idiom_unreceived_treasure);
                int nextAchievement;

                int nowStage = quizProgress % 10;
                nextAchievement = 10 - nowStage;

                tvRewardTips.setText("再答" + (nextAchievement) + "题可领取");
                ivRewardType.setEnabled(false);
                // Animator.pause and isPaused need API 19, which the KITKAT annotation covers here
                // and on the callers.
                if (wobbleAnimator != null && !wobbleAnimator.isPaused())
                    wobbleAnimator.pause();

            } else {
                ivRewardType.setImageResource(R.drawable.idiom_unreceived_treasure);
                tvRewardTips.setText("答题10次可领取");
                ivRewardType.setEnabled(false);
                if (wobbleAnimator != null && !wobbleAnimator.isPaused())
                    wobbleAnimator.pause();
            }

            return;
        }

        ivRewardType.setEnabled(true);

        if (wobbleAnimator != null) {
            wobbleAnimator.start();
        }

        // rewardReadyCount is reset to 0 above, so it is always 1 here; the chest ready is the tier
        // after the last one shown, up to the third.
        rewardReadyCount += 1;
        ivRewardType.setImageResource(R.drawable.idiom_unreceived_treasure);
        tvRewardRedTips.setVisibility(View.GONE);
        tvRewardTips.setVisibility(View.VISIBLE);
        tvRewardTips.setText("可领取");
        selectedRewardIndex = Math.min(rewardTier + 1, 2);
    }

    /**
     * Acts only on a reward list of exactly three; reads the withdraw flag of the tier that
     * progress falls in, each tier's upper bound included: thresholds 10, 30, 50 and progress 30
     * read entry 1.
     */
    @Override
    public void updateRewardState(int progress) {
       IdiomTaskDetail idiomTaskDetail = idiomPresenter.getTaskDetail();

        if (idiomTaskDetail!=null&&idiomTaskDetail.getRewardList()!=null&&idiomTaskDetail.getRewardList().size()==3) {

                if (progress <= firstThreshold) {
                    idiomTaskDetail.getRewardList().get(0).isWithDraw();
                } else if (progress <= secondThreshold) {
                    idiomTaskDetail.getRewardList().get(1).isWithDraw();
                } else if (progress <= thirdThreshold) {
                    idiomTaskDetail.getRewardList().get(2).isWithDraw();
                }
            }

    }


    /**
     * Ignores null. Shows the presenter's round as the answer times left and refreshes state;
     * while the hint is visible the current question is kept, since the hint sits over one of its
     * cells.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void showTaskDetail(IdiomTaskDetail taskDetail) {
        if (taskDetail == null) return;
        showLeftAnswerTimes(idiomPresenter.round);
        refreshTaskDetail(taskDetail);
        if (rlGuideTips.getVisibility() != View.VISIBLE) {
            idiomPresenter.prepareQuestion();
        }
    }

    /**
     * Takes the thresholds from the first three reward-list entries, so a list must hold at least
     * three; then updates tips, state and progress in that order.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void refreshTaskDetail(IdiomTaskDetail detail) {
        taskDetail = detail;
        progressCount = detail.getCurrentCount();
        int progress = detail.getCurrentCount();
        // The chest tiers are the counts of the server's reward list.
        if (detail.getRewardList() != null) {
            firstThreshold = detail.getRewardList().get(0).getCount();
            secondThreshold = detail.getRewardList().get(1).getCount();
            thirdThreshold = detail.getRewardList().get(2).getCount();
        }
        updateRewardTips(progress, true);
        updateRewardState(progress);
        onProgressChanged(detail.getCurrentCount());
        // The last shown tier is restored only on the first refresh that knows the tiers.
        if (firstLayoutPending && firstThreshold != 0) {
            initRewardTier();
            firstLayoutPending = false;
        }
    }

    /**
     * Adds the coins in the presenter and updates the number without a flight, then runs the chest
     * check.
     */
    @Override
    public void showCoins(int coins, int obtainCoin) {
        idiomPresenter.addCoin(coins);
        onCoinsAdded(coins, false, 2);
    }

    /**
     * The stored tier wins; only when it is -1 and a detail exists is it derived from progress:
     * thresholds 10, 30, 50 and progress 35 give 1, and 50 or more gives 2.
     */
    public final void initRewardTier() {
        rewardTier = AppPreferences.getPreShowTreasureIndex2();
        if (rewardTier == -1 && taskDetail != null) {
            int progress = taskDetail.getCurrentCount();
            if (progress < firstThreshold) {
                rewardTier = -1;
            } else if (progress >= firstThreshold && progress < secondThreshold) {
                rewardTier = 0;
            } else if (progress >= secondThreshold && progress < thirdThreshold) {
                rewardTier = 1;
            } else {
                rewardTier = 2;
            }

        }
    }

    /**
     * Adds the result's current coins in the presenter, replaces the task detail, tracks the chest
     * click with the stage label and coins obtained, and for stages 0 to 2 opens
     * IdiomRedBagActivity.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onChestOpened(int stage, IdiomToCoinResponse result) {

        idiomPresenter.addCoin(result.getCurrentCoin());
        taskDetail = result.getIdiomCfg();
        refreshTaskDetail(result.getIdiomCfg());
        final int obtainCoin = result.getObtainCoin();
        switch (stage) {
            case 0:
                EventTracker.track("playChestClick", new String[]{"playMode", "quiz", "playStage", String.valueOf(firstStage), "rewardAmount", String.valueOf(obtainCoin)});
                break;
            case 1:

                EventTracker.track("playChestClick", new String[]{"playMode", "quiz", "playStage", String.valueOf(secondStage), "rewardAmount", String.valueOf(obtainCoin)});
                break;
            case 2:

                EventTracker.track("playChestClick", new String[]{"playMode", "quiz", "playStage", String.valueOf(thirdStage), "rewardAmount", String.valueOf(obtainCoin)});
                break;
        }
        if (stage == 0 || stage == 1 || stage == 2) {
            IdiomRedBagActivity.startIdiomRedBag(getContext(), 1);
        }

    }

    /**
     * Empty: these task and ad results are ignored here, as are the ones below.
     */
    @Override
    public void onAppTaskLoaded(AppTaskResponse response) {
    }

    public void onAppTaskStateChanged(boolean first, boolean second) {
    }

    public void onAppTaskFailed() {
    }

    public void onAppTaskError(String message) {
    }

    public void onRequestFailed(String message) {
    }

    @Override
    public void onAdClose() {
    }

    @Override
    public void onAdLoad(String s) {
    }

}
