/*
 * Runs a daily lucky-wheel game screen. A pre-shuffled list of prize types is saved as JSON
 * together with the date, and it decides where each spin stops. Each finished spin removes the
 * head of that list, saves it, and then opens a red bag or asks the presenter for coins. Result
 * dialogs built with DialogAdBuilder report back through onCloseRequested, which picks the next
 * step: another dialog, a reward ad, coins flying to the balance counter, or a delayed next spin.
 * A retain popup raised over EventBus pauses the wheel and sets pending flags that
 * dismissRetainDialog replays later, so the boolean fields act as one shared state machine across
 * callbacks.
 */
package com.daltezo.ahead.mvp.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.constraint.motion.MotionLayout;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.kwad.sdk.R;
import com.money.common.utils.thread.ThreadPool;
import com.daltezo.ahead.AdCacheManager;
import com.daltezo.ahead.AdConfig;
import com.daltezo.ahead.AdDisplayController;
import com.daltezo.ahead.AdLoader;
import com.daltezo.ahead.AnimationHelper;
import com.daltezo.ahead.AnswerView;
import com.daltezo.ahead.AppPreferences;
import com.daltezo.ahead.AppTaskCallback;
import com.daltezo.ahead.BottomAdPresenter;
import com.daltezo.ahead.CoinView;
import io.reactivex.functions.Consumer;
import com.daltezo.ahead.DelayedTask;
import com.daltezo.ahead.DialogAdBuilder;
import com.daltezo.ahead.DismissRetainEvent;
import org.greenrobot.eventbus.EventBus;
import com.daltezo.ahead.EventTracker;
import com.daltezo.ahead.GiftResultListener;
import com.daltezo.ahead.InAppAdDialog;
import com.daltezo.ahead.AdHostCallbacks;
import com.daltezo.ahead.Logger2;
import com.daltezo.ahead.PlayRecommendEvent;
import com.daltezo.ahead.PlayRecommendEvent2;
import com.daltezo.ahead.RedBagCooldown;
import com.daltezo.ahead.RewardAdHelper;
import io.reactivex.Observable;
import com.daltezo.ahead.ScreenUtils;
import org.greenrobot.eventbus.Subscribe;
import com.daltezo.ahead.ToastUtils;
import com.daltezo.ahead.TurntableView;
import com.daltezo.ahead.UserLevelChangeEvent;
import com.daltezo.ahead.WanliuPopupManager;
import com.daltezo.ahead.bean.PlayGuideStrategyBeanManager;
import com.daltezo.ahead.bean.event.EventPauseTurntable;
import com.daltezo.ahead.bean.response.AppTaskResponse;
import com.daltezo.ahead.bean.response.CoinLayoutParams;
import com.daltezo.ahead.bean.response.TurntableGameCfgResponse;
import com.daltezo.ahead.bean.response.TurntableGameResponse;
import com.daltezo.ahead.bean.response.TurntableToCoinResponse;
import com.daltezo.ahead.mvp.presenter.AppTaskPresenter;
import com.daltezo.ahead.mvp.presenter.IDoubleCoinPresenter;
import com.daltezo.ahead.mvp.presenter.IUserInfoPresenter;
import com.daltezo.ahead.mvp.presenter.TurntablePresenter;
import com.daltezo.ahead.mvp.view.dialog.RedBagDialog;
import com.daltezo.ahead.widget.DrawEntranceView;
import com.daltezo.ahead.widget.TurntableProgressView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * @description: 转盘fragment
 */
public class TurntableFragment extends BaseMvpFragment implements TurntableView,
        AnswerView, CoinView, InAppAdDialog.DialogCallback, AdHostCallbacks, AppTaskCallback, RedBagDialog.RedBagCallback {

    /**
     * Views are bound by ButterKnife from raw resource ids; rlStart, ivBack, ivRewardType and
     * llAutoView use the same ids that onViewClicked switches on.
     */
    @BindView(2131297825)
    public RelativeLayout rlTurntable;
    @BindView(2131298233)
    public TextView tvMyCoinNumber;
    @BindView(2131298232)
    public TextView tvMyCoinName;
    @BindView(2131296705)
    public ImageView ivMyCoin;
    @BindView(2131297770)
    public RelativeLayout rlMyCoin;
    @BindView(2131296549)
    public ViewGroup adContainerView;
    @BindView(2131298294)
    public TextView tvRewardRedTips;
    @BindView(2131297954)
    public TextView textView6;
    @BindView(2131297519)
    public LinearLayout llAutoView;
    @BindView(2131298295)
    public TextView tvRewardTips;
    @BindView(2131296844)
    public ImageView ivRewardType;
    @BindView(2131296777)
    public ImageView ivGuide;
    @BindView(2131297597)
    public LottieAnimationView lottieFiggerGuide;
    @BindView(2131296823)
    public MotionLayout ivPlayGuide;
    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;
    @BindView(2131296751)
    public ImageView ivCoinLab;
    @BindView(2131297821)
    public RelativeLayout rlTitle;
    @BindView(2131296804)
    public ImageView ivLuckTurntable;
    @BindView(2131296726)
    public ImageView ivBgTurntable;
    @BindView(2131296886)
    public LottieAnimationView ivViewEntrance;
    @BindView(2131297737)
    public DrawEntranceView rl_entrance;
    @BindView(2131298152)
    public TextView mTvEntranceCoin;
    @BindView(2131297808)
    public RelativeLayout rlStart;
    @BindView(2131296855)
    public ImageView ivStart;
    @BindView(2131297740)
    public RelativeLayout rlExtraReward;
    @BindView(2131298300)
    public TextView tvRules;
    @BindView(2131298299)
    public TextView tvRuleTitle;
    @BindView(2131297798)
    public RelativeLayout rlRule;
    @BindView(2131296719)
    public ImageView ivAutoIcon;
    @BindView(2131298491)
    public View viewBg;
    @BindView(2131298153)
    public TextView mTvEntranceDes;
    @BindView(2131298154)
    public TextView mTvEntranceValue;
    @BindView(2131297742)
    public RelativeLayout rlFlyCoin;
    @BindView(2131297706)
    public RelativeLayout rlContainer;
    @BindView(2131298114)
    public TextView tvCount;
    @BindView(2131298012)
    public TurntableProgressView mTurntableProgressView;
    @BindView(2131296720)
    public ImageView ivBack;


    // 是否正在转动转盘
    public boolean spinning;
    // 是否正在飞金币
    public boolean animating = false;


    public TurntablePresenter turntablePresenter;
    public TurntableGameResponse gameResponse;
    public IUserInfoPresenter userInfoPresenter;

    /**
     * Rotation animator of the current spin; rebuilt by every spinToPrize call and paused or
     * resumed while popups cover the wheel.
     */
    public ObjectAnimator spinAnimator;
    public ObjectAnimator autoAnimator;
    public ObjectAnimator floatAnimator;
    /**
     * Number of wheel sectors; one sector step is 360 / 8 = 45 degrees, computed with integer
     * division in spinToPrize.
     */
    public int sectorCount = 8;
    /**
     * Spins left today; loadPrizeList sets it to the size of prizeList, and each spin end lowers
     * it by one.
     */
    public int remainingSpins;
    /**
     * Daily spin allowance, set to 100 by loadPrizeList; progress everywhere is shown as
     * totalSpinCount - remainingSpins.
     */
    public int totalSpinCount;
    /**
     * True while a retain popup is up (set by showRetainDialog, cleared by dismissRetainDialog);
     * result handlers check it and park their work in pending flags instead of showing it.
     */
    public boolean retainShown;

    public LottieAnimationView treasureAnimation;
    public ImageView flyingBox;
    public int[] startLocation;
    public int[] rewardTypeLocation;
    /**
     * Sector index (0 to 7) the wheel currently rests on, advanced modulo 8 by spinToPrize.
     */
    public int wheelIndex;
    /**
     * Prize type of the previous spin; spinToPrize combines it with wheelIndex to choose how many
     * sectors to move.
     */
    public int lastRewardType;
    public int rewardCount;
    public int rewardCoin;
    public int coinCount;
    /**
     * Bounds of the three spin-count stages, read by reportCoinReward and sent with treasure-box
     * click tracking.
     */
    public int stage1Threshold;
    public int stage2Threshold;
    public int stage3Threshold;
    public int firstRewardAmount;
    public int secondRewardAmount;
    public int thirdRewardAmount;
    public int entranceType;

    /**
     * Stage and reward configuration stored by onCoinExchanged; claimReward and reportCoinReward
     * both branch on it being null.
     */
    public TurntableGameCfgResponse gameConfig;
    /**
     * Every frame animation started for a flying or bouncing coin stays here until it finishes, so
     * cancelAnimations can stop any that are still running.
     */
    public List<AnimationDrawable> frameAnimations = new ArrayList<>();
    /**
     * Scratch buffer reused by each coin's update listener to receive the x/y position from
     * PathMeasure.getPosTan.
     */
    public float pathPosition[] = new float[2];
    public PathMeasure pathMeasure;
    /**
     * Coin path animators still running; each removes itself on end, and onDestroy cancels
     * whatever is left.
     */
    public List<ValueAnimator> flyAnimators = new ArrayList<>();

    /**
     * Mirrors the saved auto-spin preference; when true, finished flows call trySpinWheel again by
     * themselves.
     */
    public boolean autoPlay;
    public IDoubleCoinPresenter doubleCoinPresenter;
    public BottomAdPresenter bottomAdPresenter;
    public AppTaskPresenter appTaskPresenter;
    // 每隔多少次转盘就显示一次banner广告
    public int spinLimit;
    // 转盘的次数
    public int spinCount;
    /**
     * Balance captured right after a result is posted; used instead of the live balance when
     * useCoinDiff is set.
     */
    public int coinBeforeSpin;
    public int coinDiff;
    /**
     * Set after a doubled gift reward has flown its coins; the next non-type-1 close measures the
     * gain against coinBeforeSpin and then clears it.
     */
    public boolean useCoinDiff;
    public int flyOffset;

    // 是否点击了宝箱
    public boolean boxClicked;
    public boolean autoPlayPending;
    /**
     * Last value passed as coinBalance through flyCoins into playCoinBounce; resumeOrShowGuide
     * resumes the paused spin only when it equals 10, which the doubled-gift path passes.
     */
    public int spinRound;
    /**
     * Set when a source-1 reward claims the pending box; the next type-1 close then flies five
     * coins and clears it.
     */
    public boolean pendingDoubleAd;
    /**
     * Set when a coin bounce finished while the retain popup showed; dismissRetainDialog then
     * calls resumeOrShowGuide.
     */
    public boolean pendingDialog;
    /**
     * Records whether the retain popup was up when the treasure animation ended.
     */
    public boolean pendingResultDialog;
    /**
     * When set, closing the coin result dialog (102) or the gift dialog (109) first tries to show
     * a reward ad.
     */
    public boolean pendingAdShow;
    /**
     * Each dialog of this kind is built once and later refilled through update(), so one instance
     * per kind is reused.
     */
    public InAppAdDialog coinResultDialog;
    public InAppAdDialog secondResultDialog;
    public InAppAdDialog wheelResultDialog;
    public InAppAdDialog tipDialog;
    public ObjectAnimator pulseAnimator;
    public ObjectAnimator idleAnimator;
    public ObjectAnimator guideAnimator;
    /**
     * True only between pauseSpin catching a running spin and the next resume; resumeSpin and
     * dismissRetainDialog leave the animator alone without it.
     */
    public boolean animPaused;
    /**
     * Set at every spin end; onTypeSixDone clears it and, with auto-play on, starts the next spin.
     */
    public boolean pendingVisibleRefresh;
    /**
     * Today's remaining prize types (1, 2 or 3) in draw order; index 0 is the next spin.
     */
    public List<Integer> prizeList;
    // 待显示的宝箱类型
    public int pendingBoxType = -1;
    /**
     * Set when the delayed result ran while the retain popup showed, so dismissRetainDialog can
     * replay it.
     */
    public boolean pendingRewardResult;
    /**
     * When set, closing dialog 102 or 999 opens the play-wheel dialog instead of running the usual
     * close steps.
     */
    public boolean pendingTurntableDialog;
    /**
     * Both runnables are kept in fields so onDestroy can remove them from the UI queue.
     */
    public Runnable resultRunnable;
    public Runnable progressRunnable;
    public AnimationDrawable guideFrameDrawable;
    /**
     * While this dialog is visible, trySpinWheel refuses to start a spin.
     */
    public TreasureVideoDialogFragment treasureVideoDialog;
    /**
     * Checked 500 ms after a type-1 close to decide whether to resume the spin; onRewardResult
     * clears it for source 1.
     */
    public boolean rewardPending;
    public RewardAdHelper coinAdPresenter;
    public RewardAdHelper giftAdPresenter;
    /**
     * Used as both the slot name and the id argument of the gift reward helper.
     */
    private static final String GIFT_SLOT = "wheelgift";
    public AdDisplayController rewardVideoAd;
    /**
     * Set in onDestroy; trySpinWheel and the delayed result check it so they stop touching views
     * afterwards.
     */
    public boolean destroyed;

    public int getLayoutId3() {
        return 2131492934;
    }

    @Override
    public int getLayoutId() {
        return 2131493047;
    }


    /**
     * Arguments start empty, so entranceType stays 0 and is tracked as taskList unless a caller
     * adds "key_entrance".
     */
    public static TurntableFragment newInstance() {
        Bundle bundle = new Bundle();
        TurntableFragment fragment = new TurntableFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Reads the entrance, takes the banner interval from the cached ad config, then starts the
     * bottom ad and the reward-ad preload. loadPrizeList must run before the count label is set so
     * that remainingSpins is current.
     */
    @Override
    public void setupListeners() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            entranceType = arguments.getInt("key_entrance", 0);
        }
        // Starts with no tracked coin frame animations, so cancelAnimations never stops drawables
        // from an earlier view.
        if (frameAnimations != null) {
            frameAnimations.clear();
        }
        // With no cached ad info spinLimit stays 0, and onCloseRequested then reloads the bottom
        // ad on every close.
        AdConfig.AdInfo adInfo = AdCacheManager.getInstance().getAdInfo(120, 2L);
        if (adInfo != null) {
            spinLimit = adInfo.getShowCountInterval();
        }
        loadBottomAd();
        // coinAdPresenter is assigned in initPresenters, which has to have run before this call.
        coinAdPresenter.preload(getActivity());
        loadPrizeList();
        tvCount.setText("剩余" + remainingSpins + "次");
        tvMyCoinNumber.setText(String.valueOf(turntablePresenter.getCoinBalance()));
        refreshProgress();
    }

    /**
     * Builds the presenters this screen calls and adds each one to mPresenters. The coin reward
     * helper is shared through AdLoader; the gift helper is created here for the wheel-gift slot.
     */
    @Override
    public void initPresenters(List<BasePresenter> mPresenters) {
        turntablePresenter = new TurntablePresenter(getActivity());
        userInfoPresenter = new IUserInfoPresenter(getActivity());
        mPresenters.add(turntablePresenter);
        mPresenters.add(userInfoPresenter);
        doubleCoinPresenter = new IDoubleCoinPresenter(getActivity());
        mPresenters.add(doubleCoinPresenter);
        bottomAdPresenter = new BottomAdPresenter(getActivity(), 120,
                2L, "wheelbottomad", "playWheel", "wheel", "pageBottom"
                , "playWheel");
        mPresenters.add(bottomAdPresenter);
        appTaskPresenter = new AppTaskPresenter(getContext());
        mPresenters.add(appTaskPresenter);
        coinAdPresenter = AdLoader.getInstance().getRewardAdHelper();
        mPresenters.add(coinAdPresenter);
        giftAdPresenter = new RewardAdHelper(getActivity(), 134217728L,
                GIFT_SLOT, GIFT_SLOT, "wheelResult", "wheel");
        mPresenters.add(giftAdPresenter);
    }


    @Override
    public void initView(View view) {
        // Tracks the show event with an entrance label: 0 maps to taskList and any other value to
        // pieces.
        initImmersionBar();
        EventTracker.track("playShow", new String[]{
                "playMode", "wheel",
                "playEntrance", entranceType == 0 ? "taskList" : "pieces"
        });
        onAdAvailable();
        navigateTo("wheelPage");
        // The guide frame animation runs only on the first visit; the flag is cleared at once so
        // later visits skip it. ivGuide's background must be an AnimationDrawable or the cast
        // fails.
        if (AppPreferences.isNewRewardTurnTable()) {
            AppPreferences.setNewRewardTurnTable(false);
            ivGuide.setVisibility(View.VISIBLE);
            guideFrameDrawable = (AnimationDrawable) ivGuide.getBackground();
            if (!guideFrameDrawable.isRunning()) {
                guideFrameDrawable.start();
            }
        }

        // Background height is 480 dp plus the status bar minus 15 dp; at 3x density with a 72 px
        // status bar that is 1440 + 72 - 45 = 1467 px.
        ViewGroup.LayoutParams lp = ivBgTurntable.getLayoutParams();
        lp.height = ScreenUtils.dp2px(480f) + ImmersionBar.getStatusBarHeight(getActivity()) - ScreenUtils.dp2px(15f);
        ivBgTurntable.setLayoutParams(lp);

        // Configures a bob for ivRewardType around its current translation, out to -10 and +10 px,
        // 800 ms per pass, repeating in reverse without end.
        float translationY = ivRewardType.getTranslationY();
        floatAnimator = ObjectAnimator.ofFloat(ivRewardType, "translationY", translationY, -10, translationY, 10);
        floatAnimator.setInterpolator(new LinearInterpolator());
        floatAnimator.setDuration(800);
        floatAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        floatAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        //自动转盘
        autoPlay = AppPreferences.isAutoTurntable();
        // Shows the auto-on icon when the saved preference is on; otherwise the layout's default
        // icon stays.
        if (autoPlay) {
            ivAutoIcon.setImageResource(2131231399);
        }
        // Registers this fragment with RedBagDialog through a static setter so the red bag can
        // call back into it.
        RedBagDialog.setCallback(this);
    }

    @Override
    public void initData(View view) {

    }

    /**
     * Dispatches on view id: spin button, back button, treasure-box icon, and auto-play toggle,
     * matching the bindings of rlStart, ivBack, ivRewardType and llAutoView.
     */
    @OnClick({2131297808, 2131296720, 2131296844, 2131297519})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case 2131297808:
                // 转盘
                int i = entranceType;
                // Entrance 0 tracks taskList and 1 tracks pieces; any other value tracks nothing.
                // The spin is tried in every case.
                if (i != 0) {
                    if (i == 1) {
                        EventTracker.track("playClick", new String[]{
                                "playMode", "wheel",
                                "playEntrance", "pieces"
                        });
                    }
                } else {
                    EventTracker.track("playClick", new String[]{
                            "playMode", "wheel",
                            "playEntrance", "taskList"
                    });
                }

                trySpinWheel();

                break;
            case 2131296720:
                reportCoinReward();
                break;
            case 2131296844:
                // Disabling the icon stops repeated taps from flying a second box. boxClicked also
                // blocks the delayed auto-spin in onCloseRequested.
                boxClicked = true;
                ivRewardType.setEnabled(false);
                showTreasureBox(pendingBoxType);
                break;
            case 2131297519:
                // Flips auto-play and saves it, so initView restores the same mode next time.
                if (autoPlay) {
                    autoPlay = false;
                    AppPreferences.setAutoTurntable(false);
                    ivAutoIcon.setImageResource(2131231398);
                } else {
                    autoPlay = true;
                    AppPreferences.setAutoTurntable(true);
                    ivAutoIcon.setImageResource(2131231399);
                }
                break;
        }
    }

    /**
     * Routes a finished reward ad by source. Source 1 claims the pending treasure box and marks a
     * doubled reward for the next close. Source 126 asks the turntable presenter for its coin
     * request. Any other source asks the double-coin presenter to double coinAmount and, for a
     * positive level, schedules the app-task video bonus.
     */
    @Override
    public void onRewardResult(final int coinAmount, int source, int actionType, boolean isGuide) {
        int doubleAmount = coinAmount;
        int level = actionType;
        if (source == 1) {
            claimReward(pendingBoxType);
            pendingDoubleAd = true;
            rewardPending = false;
        } else if (source == 126) {
            turntablePresenter.requestDoubleCoin();
        } else {
            doubleCoinPresenter.requestDoubleCoin(doubleAmount, "观看视频翻倍", level);
            if (level > 0) {
                appTaskPresenter.claimVideoBonusWithDelay(isGuide);
            }
        }
    }


    /**
     * Acts only if pauseSpin paused a spin. Before KitKat the spin was cancelled rather than
     * paused, so start() replays it from its first value instead of continuing.
     */
    public final void resumeSpin() {
        if (spinAnimator != null && animPaused) {
            animPaused = false;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                spinAnimator.resume();
            } else {
                spinAnimator.start();
            }
            spinning = true;
        }
    }

    /**
     * Converts the box at index pendingBoxType using that reward's id; the index must be within
     * the rewards list, and the call is skipped until a config exists.
     */
    public final void claimReward(int pendingBoxType) {
        if (gameConfig == null) {
            return;
        }
        turntablePresenter.convertTurntableCoin(pendingBoxType, gameConfig.getRewards().get(pendingBoxType).getId());
    }

    /**
     * Local config used to draw the progress view: three rewards with counts 5, 10 and 20 and
     * rewards 100, 150 and 180, and 100 as the task maximum.
     */
    public final TurntableGameCfgResponse buildDefaultConfig() {
        TurntableGameCfgResponse response = new TurntableGameCfgResponse();
        List<TurntableGameCfgResponse.RewardsBean> rewards = new ArrayList<>();
        TurntableGameCfgResponse.RewardsBean bean1 = new TurntableGameCfgResponse.RewardsBean();
        bean1.setCount(5);
        bean1.setId(1);
        bean1.setReward(100);
        bean1.setWithDraw(false);
        TurntableGameCfgResponse.RewardsBean bean2 = new TurntableGameCfgResponse.RewardsBean();
        bean2.setCount(10);
        bean2.setId(2);
        bean2.setReward(150);
        bean2.setWithDraw(false);
        TurntableGameCfgResponse.RewardsBean bean3 = new TurntableGameCfgResponse.RewardsBean();
        bean3.setCount(20);
        bean3.setId(3);
        bean3.setReward(180);
        bean3.setWithDraw(false);
        rewards.add(bean1);
        rewards.add(bean2);
        rewards.add(bean3);
        response.setCurrentCoin(0);
        response.setCurrentCoin(0);
        response.setTaskMaxCount(100);
        response.setRewards(rewards);
        return response;
    }

    /**
     * On back, picks the reward of the stage holding the current count and shows the
     * WanliuPopupManager popup for "play_wheel"; without a config it just leaves the page. With
     * thresholds 5/10/20 and a count of 7, rewards[1] is used. A count at or above stage3Threshold
     * matches no branch, so the previous rewardCount and rewardCoin are sent.
     */
    public void reportCoinReward() {
        if (gameConfig == null) {
            goBack();
        } else {
            if (gameConfig.getCurrentCount() >= 0 && gameConfig.getCurrentCount() < stage1Threshold) {
                rewardCount = gameConfig.getRewards().get(0).getCount();
                rewardCoin = gameConfig.getRewards().get(0).getReward();
            } else if (gameConfig.getCurrentCount() >= stage1Threshold && gameConfig.getCurrentCount() < stage2Threshold) {
                rewardCount = gameConfig.getRewards().get(1).getCount();
                rewardCoin = gameConfig.getRewards().get(1).getReward();
            } else if (gameConfig.getCurrentCount() >= stage2Threshold && gameConfig.getCurrentCount() < stage3Threshold) {
                rewardCount = gameConfig.getRewards().get(2).getCount();
                rewardCoin = gameConfig.getRewards().get(2).getReward();
            }
            WanliuPopupManager.getInstance().showPopup(getActivity(), "play_wheel", rewardCount, coinCount, rewardCoin);

        }
    }

    /**
     * Sizes the bottom ad from the screen width: a 1080 px screen gives 1040 x 1032.
     */
    public final void loadBottomAd() {
        int width = ScreenUtils.getScreenWidth() - 40;
        int height = (width - 8);
        bottomAdPresenter.loadAd(getActivity(), width, height);
    }

    /**
     * Single entry for starting a spin, used by taps, auto-play and delayed follow-ups. It hides
     * the guides first. It then returns without spinning if the fragment is destroyed, if the
     * treasure, coin or second result dialog or the guide dialog is up, or if a spin is already
     * running.
     */
    public void trySpinWheel() {
        if (destroyed) {
            return;
        }
        lottieFiggerGuide.setVisibility(View.GONE);
        if (guideFrameDrawable != null && guideFrameDrawable.isRunning()) {
            guideFrameDrawable.stop();
        }
        ivGuide.setVisibility(View.GONE);
        if (treasureVideoDialog != null && treasureVideoDialog.isVisible()) {
            return;
        }

        if (secondResultDialog != null && secondResultDialog.isShowing()) {
            return;
        }
        if (coinResultDialog != null && coinResultDialog.isShowing()) {
            return;
        }
        if (PlayGuideStrategyBeanManager.getInstance().dialogShowing) {
            return;
        }
        if (!spinning) {
            // With no spins left it only shows a toast. Otherwise it marks spinning before the
            // animation starts, so a second tap is ignored, and spins toward the head of
            // prizeList, which the spin end then removes.
            if (remainingSpins == 0) {
                showToast("今天抽奖次数已用完，请明天再来~");
            } else {
                spinning = true;
                if (prizeList != null && prizeList.size() > 0) {
                    spinToPrize(prizeList.get(0));
                }
            }
        }
    }

    /**
     * Runs after the retain popup closes following a coin fly. spinRound 10 marks the doubled-gift
     * fly, so the paused spin resumes. Otherwise a new spin is tried after about one second: a 500
     * ms Rx timer plus a 500 ms UI delay.
     */
    public final void resumeOrShowGuide() {
        if (spinRound == 10) {
            resumeSpin();
        } else {
            Observable.timer(500, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            ThreadPool.runUITask(new Runnable() {
                                @Override
                                public void run() {
                                    trySpinWheel();
                                }
                            }, 500);

                        }
                    });
        }
    }

    /**
     * Shows the server's spin result 500 ms later by reward type: 1 plays a gift reward ad, 2
     * opens the coin result dialog, 3 opens the tip dialog. Progress is updated at once, outside
     * the delay. Nothing happens while the spin is paused.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public final void showSpinResult(final TurntableGameResponse response) {
        if (response == null) {
            return;
        }
        if (animPaused) {
            return;
        }
        // By the time the delay ends, the fragment may be destroyed or a retain popup may be up;
        // in the second case the result waits in pendingRewardResult for dismissRetainDialog.
        resultRunnable = () -> {
            if (destroyed) {
                return;
            }
            CoinLayoutParams params = response.getCoinLayoutParam();
            if (retainShown) {
                pendingRewardResult = true;
                return;
            }
            pendingRewardResult = false;
            // Entrance label: 1 gives pieces, while 0 and every other value give taskList.
            String entrance = entranceType == 0 ? "taskList" : (entranceType == 1 ? "pieces" : "taskList");
            int rewardType = response.getRewardType();
            switch (rewardType) {
                case 1: {
                    long startMs = System.currentTimeMillis();
                    GiftResultListener listener = new GiftResultListener(this, 1, startMs, response);
                    giftAdPresenter.showAd(getActivity(), listener);
                    EventTracker.track("playResult", new String[]{
                            "playMode", "wheel",
                            "rewardType", "gift",
                            "playEntrance", entrance
                    });
                    break;
                }
                case 2: {
                    showCoinResultDialog(response.getObtainCoin(), params.isDisplayIncentiveVideo(), params.getMultiple(), response.isDisplayVideo(),
                            params.getActiveCoin(), params.getActiveCoinPage(), response.isWatchAd());
                    EventTracker.track("playResult", new String[]{
                            "playMode", "wheel",
                            "rewardType", "coin",
                            "winIconnumber", String.valueOf(response.getObtainCoin()),
                            "playEntrance", entrance
                    });
                    break;
                }
                case 3: {
                    // Picks 1, 2 or 3 with equal chance: Math.random()*3 lies in [0,3), so the
                    // cast gives 0 to 2 before adding 1. The tip dialog gets 126 both as its type
                    // and as its max-show value.
                    int tipIndex = (int) (Math.random() * 3) + 1;
                    buildTipDialog(response.getObtainCoin(), 126, 126, tipIndex, false, "");

                    break;
                }
            }

        };
        ThreadPool.runUITask(resultRunnable, 500L);
        onTaskProgress(response.getTaskCurrentCount());
        if (gameConfig != null) {
            gameConfig.setCurrentCount(response.getTaskCurrentCount());
        }
        mTurntableProgressView.setProgress(response.getTaskCurrentCount());
        // Records the balance after posting the result; it becomes the baseline when useCoinDiff
        // is set.
        coinBeforeSpin = turntablePresenter.getCoinBalance();
    }

    public void onTaskProgress(int count) {
    }

    @Override
    public void onAdClose() {

    }

    @Override
    public void onAdLoad(String s) {

    }

    @Override
    public void onAdFailed(String errorMessage) {

    }

    public void onRequestFailed(String message) {

    }

    public void onTaskStateChanged(boolean first, boolean second) {

    }

    /**
     * Arguments are passed by position: activeCoinProgress becomes the builder's show count and
     * activeCoinTitle its display style. The dialog type is fixed at 102, which onCloseRequested
     * branches on. rewardResult decides whether closing the dialog first tries a reward ad.
     */
    public void showCoinResultDialog(int coinAmount, boolean isDisplay, int multiple, boolean needGift, int activeCoinProgress, int activeCoinTitle, boolean rewardResult) {
        pendingAdShow = rewardResult;
        buildCoinResultDialog(false, coinAmount, isDisplay, multiple, needGift,
                activeCoinProgress, activeCoinTitle, 2131689761, -1, -1, 102,
                -1, -1);
    }

    /**
     * Builds the dialog once and refills the same instance through update() on later calls, so the
     * callback set on the first build stays attached. pendingBox switches the ad placement between
     * box results and plain wheel results; needGift makes the next close open the play-wheel
     * dialog.
     */
    public void buildCoinResultDialog(boolean pendingBox, int coinAmount, boolean isDisplay, int multiple, boolean needGift,
                                      int type, int activeCoinPage, int statusText, int layoutResId, int armRequested,
                                      int rewardType, int coinBalance, int coinLevel) {
        pendingTurntableDialog = needGift;
        if (coinResultDialog == null) {
            coinResultDialog = new DialogAdBuilder(getActivity(), 102)
                    .setCoinCount(coinAmount)
                    .setMaxShowCount(rewardType)
                    .setRewardMultiplier(isDisplay)
                    .setRewardAmount(multiple)
                    .setLayoutResId(layoutResId)
                    .setCustomResId(statusText)
                    .setCallback(this)
                    .setGiftCount(coinBalance)
                    .setShowCount(type)
                    .setDisplayStyle(activeCoinPage)
                    .setSlotType(armRequested)
                    .setRewardLevel(coinLevel)
                    .setAdSlotAndPlacement("coinResultBottom", pendingBox ? "playWheelBox" : "playWheel")
                    .build();
            coinResultDialog.show();
        } else {
            new DialogAdBuilder(getActivity(), 102)
                    .setCoinCount(coinAmount)
                    .setMaxShowCount(rewardType)
                    .setRewardMultiplier(isDisplay)
                    .setRewardAmount(multiple)
                    .setLayoutResId(layoutResId)
                    .setCustomResId(statusText)
                    .setShowCount(type)
                    .setDisplayStyle(activeCoinPage)
                    .setGiftCount(coinBalance)
                    .setSlotType(armRequested)
                    .setRewardLevel(coinLevel)
                    .setAdSlotAndPlacement("coinResultBottom", pendingBox ? "playWheelBox" : "playWheel")
                    .update(coinResultDialog)
                    .show();
        }
    }

    @Override
    public void showNetworkError() {

    }

    /**
     * Second result dialog, used for coins from the presenter callbacks. status is its dialog type
     * (122 or 131 in the calls here) and statusText its max-show value.
     */
    public void buildRewardDialog(int coinAmount, int status, boolean isDisplay, int multiple, boolean needGift, int type, int activeCoinPage, int statusText) {
        pendingTurntableDialog = needGift;
        if (secondResultDialog == null) {
            secondResultDialog = new DialogAdBuilder(getActivity(), status)
                    .setMaxShowCount(statusText)
                    .setCoinCount(coinAmount)
                    .setRewardMultiplier(isDisplay)
                    .setRewardAmount(multiple)
                    .setCustomResId(2131689819)
                    .setShowCount(type)
                    .setDisplayStyle(activeCoinPage)
                    .setAdSlotAndPlacement("coinResultBottom", "playWheelBox")
                    .setCallback(this)
                    .build();
            secondResultDialog.show();
        } else {
            new DialogAdBuilder(getActivity(), status)
                    .setMaxShowCount(statusText)
                    .setCoinCount(coinAmount)
                    .setRewardMultiplier(isDisplay)
                    .setRewardAmount(multiple)
                    .setCustomResId(2131689819)
                    .setShowCount(type)
                    .setDisplayStyle(activeCoinPage)
                    .setAdSlotAndPlacement("coinResultBottom", "playWheelBox")
                    .update(secondResultDialog)
                    .show();
        }
    }

    /**
     * Builds or refills the tip dialog, pauses a running spin so the wheel waits behind it, then
     * shows it. Here currentCoin is the dialog type and status the max-show count.
     */
    public void buildTipDialog(int icon, int currentCoin, int status, int statusText, boolean activeCoin, String activeCoinPage) {
        if (tipDialog == null) {
            tipDialog = new DialogAdBuilder(getActivity(), currentCoin)
                    .setCoinCount(icon)
                    .setMaxShowCount(status)
                    .setBigAmountFlag(activeCoin)
                    .setCoinCount(icon)
                    .setBannerText(activeCoinPage)
                    .setCustomResId(statusText)
                    .setCallback(this)
                    .setAdSlotAndPlacement("coinResultBottom", "playWheel")
                    .build();
        } else {
            new DialogAdBuilder(getActivity(), currentCoin)
                    .setCoinCount(icon)
                    .setMaxShowCount(status)
                    .setBigAmountFlag(activeCoin)
                    .setCoinCount(icon)
                    .setBannerText(activeCoinPage)
                    .setCustomResId(statusText)
                    .setCallback(this)
                    .setAdSlotAndPlacement("coinResultBottom", "playWheel")
                    .update(tipDialog);
        }
        pauseSpin();
        tipDialog.show();
    }

    /**
     * Acts only on a running spin. It records animPaused so resumeSpin or dismissRetainDialog can
     * continue later, and it clears spinning. Before KitKat, cancel stands in for pause.
     */
    public final void pauseSpin() {
        if (spinAnimator != null && spinAnimator.isRunning()) {
            animPaused = true;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                spinAnimator.pause();
            } else {
                spinAnimator.cancel();
            }
            spinning = false;
        }
    }

    /**
     * If the saved date is today, restores today's list and sets remainingSpins to its length, or
     * to 0 when no list is stored. A missing or older date starts a fresh day of 100 prizes.
     */
    public final void loadPrizeList() {
        totalSpinCount = 100;
        if (AppPreferences.getTurntableTime() != null) {
            if (RedBagCooldown.isToday(AppPreferences.getTurntableTime())) {
                prizeList = new ArrayList<>();
                if (AppPreferences.getTurntableList() != null) {
                    Gson gson = new Gson();
                    prizeList = gson.fromJson(AppPreferences.getTurntableList(), new TypeToken<List<Integer>>() {
                    }.getType());
                    remainingSpins = prizeList.size();
                } else {
                    remainingSpins = 0;
                }
            } else {
                resetPrizeState();
            }
        } else {
            resetPrizeState();
        }
    }

    /**
     * Stamps the current date, clears the red-bag-opened flags for box levels 0 to 2 so each box
     * can pay again, and fills a new full list.
     */
    public final void resetPrizeState() {
        AppPreferences.setTurntableTime(RedBagCooldown.currentDateTime());
        AppPreferences.setTurntableRedBagClicked(false, 0);
        AppPreferences.setTurntableRedBagClicked(false, 1);
        AppPreferences.setTurntableRedBagClicked(false, 2);
        remainingSpins = totalSpinCount;
        generatePrizeList(totalSpinCount);
    }

    /**
     * Fills 40 % type 1, 40 % type 2 and 20 % type 3, then shuffles and saves; for 100 spins that
     * is 40, 40 and 20 entries. The fixed seed 7 gives the same order for every fresh list of the
     * same size.
     */
    public final void generatePrizeList(int totalCount) {
        prizeList = new ArrayList<>(totalCount);
        float count1 = 0.4f;
        float count2 = 0.4f;
        float count3 = 0.2f;
        for (int i = 0; i < totalCount * count1; i++) {
            prizeList.add(1);
        }
        for (int j = 0; j < totalCount * count2; j++) {
            prizeList.add(2);
        }
        for (int k = 0; k < totalCount * count3; k++) {
            prizeList.add(3);
        }
        int surplus = prizeList.size() - totalCount;
        if (surplus > 0) {
            for (int i = 0; i < surplus; i++) {
                prizeList.add(1);
            }
        }
        long seed = 7;
        Collections.shuffle(prizeList, new Random(seed));
        savePrizes();
    }

    /**
     * Persists the remaining list as JSON. Both onDestroy and every spin end call it, so a restart
     * continues at the same prize.
     */
    public final void savePrizes() {
        if (prizeList != null) {
            String json = new Gson().toJson(prizeList);
            AppPreferences.setTurntableList(json);
        }

    }

    /**
     * Refreshes the balance label when the page becomes visible; the null checks cover calls that
     * arrive before views or presenters exist.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && tvMyCoinNumber != null && turntablePresenter != null) {
            tvMyCoinNumber.setText(String.valueOf(turntablePresenter.getCoinBalance()));
        }
    }

    /**
     * Stops and detaches every looping animation so no listener fires after destroy. The entrance
     * animation is set to its last frame and stops looping before it is cancelled.
     */
    public final void cancelAnimations() {
        if (ivViewEntrance != null && ivViewEntrance.isAnimating()) {
            ivViewEntrance.loop(false);
            ivViewEntrance.setProgress(1.0F);
            ivViewEntrance.cancelAnimation();
        }
        if (guideAnimator != null) {
            guideAnimator.cancel();
            guideAnimator.removeAllListeners();
            guideAnimator = null;
        }

        if (autoAnimator != null) {
            autoAnimator.cancel();
            autoAnimator.removeAllListeners();
            autoAnimator = null;
        }
        if (idleAnimator != null) {
            idleAnimator.cancel();
            idleAnimator.removeAllListeners();
            idleAnimator = null;
        }

        if (pulseAnimator != null) {
            pulseAnimator.cancel();
            pulseAnimator.removeAllListeners();
            pulseAnimator = null;
        }
        if (ivPlayGuide != null) {
            ivPlayGuide.setTransitionListener(null);
            ivPlayGuide.transitionToStart();
        }
        if (frameAnimations != null && frameAnimations.size() != 0) {
            for (AnimationDrawable drawable : frameAnimations) {
                AnimationHelper.stopDrawable(drawable);
            }
        }
    }

    /**
     * Saves prizes first so the wheel position survives, removes the queued runnables, then marks
     * destroyed so other delayed work exits early. Afterwards it releases dialogs and the video
     * ad, posts PlayRecommendEvent, and cancels all animations, including coins still in flight.
     */
    @Override
    public void onDestroy() {
        savePrizes();
        // Drops a result that has not been shown yet, and a progress refresh that has not run.
        ThreadPool.removeUITaskCallbacks(resultRunnable);
        ThreadPool.removeUITaskCallbacks(progressRunnable);
        super.onDestroy();
        destroyed = true;

        if (coinResultDialog != null) {
            coinResultDialog.release();
        }
        if (secondResultDialog != null) {
            secondResultDialog.release();
        }
        if (wheelResultDialog != null) {
            wheelResultDialog.release();
        }
        if (spinAnimator != null) {
            spinAnimator.removeAllListeners();
            spinAnimator.cancel();
        }
        if (guideFrameDrawable != null) {
            guideFrameDrawable.stop();
        }
        if (rewardVideoAd != null) {
            rewardVideoAd.destroy();
        }

        EventBus.getDefault().post(new PlayRecommendEvent());
        cancelAnimations();
        if (flyAnimators != null && flyAnimators.size() != 0) {
            for (ValueAnimator valueAnimator : flyAnimators) {
                valueAnimator.removeAllUpdateListeners();
                valueAnimator.removeAllListeners();
                valueAnimator.cancel();
            }
        }
        if (mTurntableProgressView != null) {
            mTurntableProgressView.cancelAnimations();
        }
    }

    /**
     * Calls stopAdView on each result dialog that is currently showing.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (coinResultDialog != null && coinResultDialog.isShowing()) {
            coinResultDialog.stopAdView();
        }
        if (secondResultDialog != null && secondResultDialog.isShowing()) {
            secondResultDialog.stopAdView();
        }
        if (wheelResultDialog != null && wheelResultDialog.isShowing()) {
            wheelResultDialog.stopAdView();
        }
    }

    /**
     * Chooses how many sectors to move so the wheel lands on the prize type, then turns five full
     * circles plus that many 45-degree steps over 3 s. Example: from wheelIndex 0, prize 1 moves 7
     * sectors to index 7, spinning 1800 + 315 = 2115 degrees. A following prize 2 moves 1 sector,
     * to (7 + 1) % 8 = 0.
     */
    public void spinToPrize(int prize) {
        int move = 0;
        switch (prize) {
            case 2:
                if (lastRewardType == 1 || lastRewardType == 3) {
                    move = 1;
                } else {
                    move = 0;
                }
                break;
            case 3:
                if (lastRewardType == 3) {
                    move = 0;
                } else if (lastRewardType == 1) {
                    move = 2;
                } else {
                    if (wheelIndex == 6) {
                        move = 3;
                    } else {
                        move = 1;
                    }
                }
                break;
            case 1:
                // Type 1 always ends on index 7 in this mapping.
                move = 7 - wheelIndex;
                break;
        }
        wheelIndex = (wheelIndex + move) % 8;
        lastRewardType = prize;
        float spin = 360 / sectorCount * move + 360 * 5;
        // Starting from the angle modulo 360 keeps the rotation value from growing with every
        // spin.
        float rotation = ivLuckTurntable.getRotation() % 360;
        animPaused = false;
        spinAnimator = ObjectAnimator.ofFloat(ivLuckTurntable, "rotation", rotation, rotation + spin);
        spinAnimator.setDuration(3000);
        spinAnimator.addListener(new AnimatorListenerAdapter() {
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removes the prize just drawn, saves the list, and lowers the count. Progress
                // shows spins used, e.g. 100 - 63 remaining = 37.
                if (prizeList.size() > 0) {
                    prizeList.remove(0);
                }
                savePrizes();
                remainingSpins--;
                tvCount.setText("剩余" + remainingSpins + "次");
                mTurntableProgressView.setProgress(totalSpinCount - remainingSpins);
                mTurntableProgressView.setAmount(totalSpinCount - remainingSpins);
                switch (prize) {
                    // pendingVisibleRefresh lets onTypeSixDone chain an auto spin once this flow
                    // ends.
                    case 3:
                        pendingVisibleRefresh = true;
                        // The coin prize is paid by the backend; its coins fly when the result closes.
                        turntablePresenter.requestDoubleCoin();
                        break;
                    case 1:
                    case 2:
                        pendingVisibleRefresh = true;
                        RedBagDialog.startActivity(getContext(), 6);
                        break;
                }
                // Cleared last, after the red bag has been opened or the backend asked to pay the coin prize.
                spinning = false;
                AppPreferences.refreshTaskState();
            }
        });
        spinAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        spinAnimator.start();
        // Counts spins toward the banner interval; onCloseRequested resets it and reloads the
        // bottom ad when it reaches spinLimit.
        spinCount += 1;
    }

    /**
     * Dark status-bar text, with 0.2 as the fallback alpha that ImmersionBar applies where dark
     * text is not supported.
     */
    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    public int[] getAdMargins() {
        return new int[]{85, 0, 30, 0, 4};
    }

    /**
     * Stores the new balance, then shows the second result dialog as type 131 with delta as the
     * amount.
     */
    @Override
    public void onCoinUpdated(int balance, int delta) {
        turntablePresenter.addCoins(balance);
        buildRewardDialog(delta, 131, false, 1, false, 0, 0, 126);
    }

    /**
     * The flag is cleared on first use, so each spin chains at most one auto spin from here.
     */
    @Override
    public void onTypeSixDone() {
        if (pendingVisibleRefresh) {
            pendingVisibleRefresh = false;
            if (autoPlay) {
                trySpinWheel();
            }
        }
    }

    /**
     * Box reward claimed: updates the balance, shows the box result as type 122, and keeps the
     * returned config so later stage lookups use it.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onCoinExchanged(int needCoin, TurntableToCoinResponse response) {
        turntablePresenter.addCoins(response.getCurrentCoin());
        buildRewardDialog(response.getObtainCoin(), 122, false, 1, false, 0, 0, 1);
        gameConfig = response.getTurntableCfg();
        response.getObtainCoin();
    }

    /**
     * Stores the box index used by the next tap on ivRewardType and by the next source-1 reward.
     */
    public void setPendingBox(int boxIndex) {
        pendingBoxType = boxIndex;
    }

    public void onAdAvailable() {
    }

    /**
     * Replays at most one deferred step, in this order: a paused spin, a coin-fly follow-up, a
     * held spin result, then a treasure-result flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void dismissRetainDialog(DismissRetainEvent event) {
        retainShown = false;
        if (spinAnimator != null && animPaused) {
            animPaused = false;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                spinAnimator.resume();
            } else {
                spinAnimator.start();
            }
            spinning = true;
        } else if (pendingDialog) {
            pendingDialog = false;
            resumeOrShowGuide();
        } else if (pendingRewardResult) {
            pendingRewardResult = false;
            showSpinResult(gameResponse);
        } else if (pendingResultDialog) {
            pendingResultDialog = false;
        }
    }

    /**
     * Pauses the spin and dismisses every showing result dialog; retainShown then holds back later
     * results until dismissRetainDialog runs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showRetainDialog(EventPauseTurntable event) {
        retainShown = true;
        pauseSpin();
        if (coinResultDialog != null && coinResultDialog.isShowing()) {
            coinResultDialog.dismiss();
        }
        if (secondResultDialog != null && secondResultDialog.isShowing()) {
            secondResultDialog.dismiss();
        }
        if (wheelResultDialog != null && wheelResultDialog.isShowing()) {
            wheelResultDialog.dismiss();
        }
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

    /**
     * Only updates the stored balance; obtainCoin is not displayed.
     */
    @Override
    public void showCoins(int currentCoin, int obtainCoin) {
        turntablePresenter.addCoins(currentCoin);
    }

    /**
     * Creates a new type-103 dialog on every call and replaces wheelResultDialog with it.
     */
    public void showPlayWheelDialog() {
        wheelResultDialog = new DialogAdBuilder(getActivity(), 103)
                .setAdSlotAndPlacement("gift", "playWheel")
                .setCallback(this)
                .build();
        wheelResultDialog.show();
    }

    /**
     * Creates a new type-109 dialog; adPending makes its close try a reward ad first.
     */
    public void showGiftDialog(boolean adPending) {
        pendingAdShow = adPending;
        wheelResultDialog = new DialogAdBuilder(getActivity(), 109)
                .setAdSlotAndPlacement("gift", "playWheel")
                .setCallback(this)
                .build();
        wheelResultDialog.show();
    }

    /**
     * Decides what happens when a dialog asks to close. Dialog-specific branches may return early,
     * with true when another dialog or an ad took over. Otherwise the shared steps run: clear
     * spinning, reload the banner on its interval, fly coins for any balance gain, schedule the
     * next spin when nothing was gained, refresh the bottom ad, and return false.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public boolean onCloseRequested(int dialogType) {
        if (dialogType == 102 || dialogType == 999) {
            // A pending gift step replaces the close: the play-wheel dialog opens and the shared
            // steps are skipped.
            if (pendingTurntableDialog) {
                pendingTurntableDialog = false;
                showPlayWheelDialog();
                return true;
            } else if (dialogType == 999) {
                Logger2.d("9991", String.valueOf(dialogType));
                resumeSpin();
                return false;
            } else if ((secondResultDialog != null && secondResultDialog.isShowing())
                    || (wheelResultDialog != null && wheelResultDialog.isShowing())) {
                // While another result dialog is still up, the shared steps are skipped.
                return false;
            } else if (pendingAdShow) {
                // If the ad shows, its completion task preloads the next ad and dismisses the coin
                // dialog. If it cannot show, false is returned and the shared steps are skipped.
                pendingAdShow = false;
                boolean b = coinAdPresenter.showAd(getActivity(), new DelayedTask(1) {
                    @Override
                    public void run() {
                        coinAdPresenter.preload(getActivity());
                        coinResultDialog.dismiss();
                    }
                });
                if (b) {
                    ToastUtils.show(2131689960);
                    return true;
                }
                return false;
            }
        } else if (dialogType == 103) {
            // Dialog 103 skips the shared steps while another result dialog is showing; otherwise
            // it falls through to them.
            if ((secondResultDialog != null && secondResultDialog.isShowing())
                    || (coinResultDialog != null && coinResultDialog.isShowing())) {
                return false;
            }
        } else if (dialogType == 109 && pendingAdShow) {
            pendingAdShow = false;
            boolean b = coinAdPresenter.showAd(getActivity(), new DelayedTask(1) {
                @Override
                public void run() {
                    coinAdPresenter.preload(getActivity());
                    wheelResultDialog.dismiss();
                }
            });
            if (b) {
                ToastUtils.show(2131689960);
                return true;
            }
            return false;
        }
        spinning = false;
        // With spinLimit 3, the banner reloads on the close after the third spin, then counting
        // restarts.
        if (spinLimit <= 0 || spinCount == spinLimit) {
            spinCount = 0;
            loadBottomAd();
        }
        // The label still holds the old balance, so the presenter's balance minus it is the amount
        // just won. Its size picks the coin count: 1 to 10 gives 1, 11 to 30 gives 2, 31 to 100
        // gives 4, above 100 gives 5. Label 500 and balance 540 give 40, so four coins fly. Text
        // that does not parse lands in the empty catch.
        String value = tvMyCoinNumber.getText().toString().trim();
        if (!TextUtils.isEmpty(value) && dialogType != 999
                && dialogType != 1 && !useCoinDiff) {
            try {
                int beforeCoins = Integer.parseInt(value);
                coinDiff = turntablePresenter.getCoinBalance() - beforeCoins;
                if (coinDiff > 0 && coinDiff <= 10) {
                    flyCoins(1, dialogType);
                } else if (10 < coinDiff && coinDiff <= 30) {
                    flyCoins(2, dialogType);
                } else if ((30 < coinDiff && coinDiff <= 100)) {
                    flyCoins(4, dialogType);
                } else if (coinDiff > 100) {
                    flyCoins(5, dialogType);
                }
                onAdAvailable();
            } catch (Exception e) {

            }
        } else if (!TextUtils.isEmpty(value) && dialogType != 999
                && dialogType != 1 && useCoinDiff) {
            // After a doubled gift the baseline is coinBeforeSpin instead of the live balance, and
            // the flag is used only once.
            try {
                int beforeCoins = Integer.parseInt(value);
                coinDiff = coinBeforeSpin - beforeCoins;
                if (coinDiff > 0 && coinDiff <= 10) {
                    flyCoins(1, dialogType);
                } else if (10 < coinDiff && coinDiff <= 30) {
                    flyCoins(2, dialogType);
                } else if ((30 < coinDiff && coinDiff <= 100)) {
                    flyCoins(4, dialogType);
                } else if (coinDiff > 100) {
                    flyCoins(5, dialogType);
                }
                onAdAvailable();
                useCoinDiff = false;
            } catch (Exception e) {

            }
        } else if (dialogType == 999) {
            // Type 999 always flies five coins.
            flyCoins(5, dialogType);
            onAdAvailable();
        } else if (dialogType == 1 && !autoPlayPending && !pendingDoubleAd) {
            // Type 1 closes depend on autoPlayPending and pendingDoubleAd. Without a doubled
            // reward the spin resumes, 500 ms later if rewardPending is set or at once when
            // autoPlayPending is. With a doubled reward five coins fly with 10 as their final
            // value, which resumeOrShowGuide later reads.
            ThreadPool.runUITask(new Runnable() {
                @Override
                public void run() {
                    if (rewardPending) {
                        resumeSpin();
                        rewardPending = false;
                    }
                }
            }, 500);
        } else if (dialogType == 1 && autoPlayPending && !pendingDoubleAd) {
            resumeSpin();
            autoPlayPending = false;
        } else if (dialogType == 1 && !autoPlayPending && pendingDoubleAd) {
            flyCoins(5, 10);
            pendingDoubleAd = false;
            onAdAvailable();
            useCoinDiff = true;
        } else if (dialogType == 1 && autoPlayPending && pendingDoubleAd) {
            flyCoins(5, 10);
            pendingDoubleAd = false;
            autoPlayPending = false;
            onAdAvailable();
            useCoinDiff = true;
        }
        // With no gain and a type other than 1, the next spin is tried after about a second unless
        // the treasure box was tapped. coinDiff keeps its previous value when neither difference
        // branch ran.
        if (coinDiff <= 0 && dialogType != 1) {
            Observable.timer(500, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            ThreadPool.runUITask(new Runnable() {
                                @Override
                                public void run() {
                                    if (!boxClicked) {
                                        trySpinWheel();
                                    }
                                }
                            }, 500);
                        }
                    });
        }
        // Closing the coin result or gift dialog counts a play for the guide strategy; the guide
        // view is hidden unless shouldShowPlayGuide returns true.
        if (dialogType == 102 || dialogType == 109) {
            PlayGuideStrategyBeanManager.getInstance().recordPlay("play_wheel", ivPlayGuide);
            if (!shouldShowPlayGuide()) {
                ivPlayGuide.setVisibility(View.GONE);
            }
        }
        bottomAdPresenter.refreshAd();
        return false;
    }

    /**
     * Launches coinCount coins 100 ms apart (0, 100, 200 ms and so on). Only the last one carries
     * coinBalance and runs the full bounce ending. The null check on rlContainer stops delayed
     * runs once views are gone.
     */
    public final void flyCoins(int coinCount, int coinBalance) {
        if (animating) {
            return;
        }
        animating = true;
        rlFlyCoin.setVisibility(View.VISIBLE);
        rlFlyCoin.setVisibility(View.GONE);
        animating = false;
        Animation animation = AnimationUtils.loadAnimation(getActivity(), com.daltezo.ahead.R.anim.fly_coin_out);
        rlFlyCoin.startAnimation(animation);
        for (int i = 1; i <= coinCount; i++) {
            int coinIndex = i;
            ThreadPool.runUITask(new Runnable() {
                @Override
                public void run() {
                    if (rlContainer == null) return;
                    if (coinIndex == coinCount) {
                        flyCoinToCounter(true, coinIndex, coinBalance);
                    } else {
                        flyCoinToCounter(false, coinIndex, 0);
                    }

                }
            }, 100 * (i - 1));
        }
    }

    /**
     * Adds a frame-animated coin to rlContainer and moves it along a quadratic curve from
     * ivCoinLab to just above and left of ivMyCoin, shrinking from 0.85 to 0.5 and turning from 60
     * to 180 degrees. Positions are made relative to rlContainer by subtracting its window
     * location.
     */
    public final void flyCoinToCounter(final boolean animationEnd, final int coinIndex, final int coinBalance) {
        final ImageView flyingCoin = new ImageView(getActivity());
        AnimationDrawable flyCoin = (AnimationDrawable) getResources().getDrawable(2131231000);
        frameAnimations.add(flyCoin);
        flyingCoin.setImageDrawable(flyCoin);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
        rlContainer.addView(flyingCoin, layoutParams);
        flyCoin.start();
        int[] rootLocation = new int[2];
        rlContainer.getLocationInWindow(rootLocation);
        int[] coinLabLocation = new int[2];
        ivCoinLab.getLocationInWindow(coinLabLocation);
        int[] targetLocation = new int[2];
        ivMyCoin.getLocationInWindow(targetLocation);
        float startCoinX = coinLabLocation[0] - rootLocation[0];
        float startCoinY = coinLabLocation[1] - rootLocation[1];
        float offset = 1.7f;
        // The target sits 1.7 icon widths left of and one icon height above ivMyCoin's corner; a
        // 40 px wide icon moves it 68 px left.
        float targetCoinX = targetLocation[0] - rootLocation[0] - ivMyCoin.getWidth() * offset;
        float targetCoinY = targetLocation[1] - rootLocation[1] - ivMyCoin.getHeight();
        Path path = new Path();
        path.moveTo(startCoinX, startCoinY);
        // 使用二次曲线
        long target = 2L;
        // The control point is the start position halved, which pulls the arc toward the
        // container's top-left; a start of (400, 800) gives a control point of (200, 400).
        path.quadTo(startCoinX / target, startCoinY / target, targetCoinX, targetCoinY);
        pathMeasure = new PathMeasure(path, false);
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, pathMeasure.getLength());
        valueAnimator.setDuration(600);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.addUpdateListener(animation -> {
            float value = (Float) animation.getAnimatedValue();
            pathMeasure.getPosTan(value, pathPosition, null);
            flyingCoin.setTranslationX(pathPosition[0]);
            flyingCoin.setTranslationY(pathPosition[1]);
        });
        flyAnimators.add(valueAnimator);
        AnimatorSet animatorSet = new AnimatorSet();

        ObjectAnimator flyingX = ObjectAnimator.ofFloat(flyingCoin, "scaleX", 0.85F, 0.7F, 0.5F);
        ObjectAnimator flyingY = ObjectAnimator.ofFloat(flyingCoin, "scaleY", 0.85F, 0.7F, 0.5F);
        ObjectAnimator rotation = ObjectAnimator.ofFloat(flyingCoin, "rotation", 60, 90, 120, 180);
        animatorSet.playTogether(flyingX, flyingY, rotation, valueAnimator);
        // The set's 400 ms is applied to every child, including the path animator given 600 ms
        // above, so each coin arrives in 400 ms.
        animatorSet.setDuration(400);
        animatorSet.start();
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The coin view and its drawable leave tracking and the container before the
                // counter bounce starts.
                flyAnimators.remove(valueAnimator);
                animatorSet.cancel();
                AnimationHelper.stopDrawable(flyCoin);
                frameAnimations.remove(flyCoin);
                rlContainer.removeView(flyingCoin);

                TurntableFragment.this.playCoinBounce(animationEnd, coinBalance);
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
     * Flies a box image from the reward icon to the spin button while fading in viewBg, then swaps
     * in a Lottie treasure animation centred on the button. Screen coordinates are used directly
     * as translations inside rlContainer. The spin button stays unclickable until
     * onTreasureOpened.
     */
    public final void showTreasureBox(int boxType) {
        // Removes a box left over from an earlier tap.
        if (flyingBox != null) {
            rlContainer.removeView(flyingBox);
        }
        startLocation = new int[2];
        ivStart.getLocationOnScreen(startLocation);

        rewardTypeLocation = new int[2];
        flyingBox = new ImageView(getActivity());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        flyingBox.setLayoutParams(params);
        ivRewardType.getLocationOnScreen(rewardTypeLocation);
        rewardHalfHeight = ivRewardType.getHeight() / 2;
        rewardHalfWidth = ivRewardType.getWidth() / 2;
        treasureAnimation = new LottieAnimationView(getActivity());
        rlStart.setClickable(false);
        // Box types 0 to 2 choose the image, the Lottie assets and the stage values sent to
        // tracking; any other value leaves the box without an image.
        switch (boxType) {

            case 0:
                flyingBox.setImageResource(2131232365);
                treasureAnimation.setImageAssetsFolder("first_treasure_lottie");
                treasureAnimation.setAnimation("first.json");
                EventTracker.track("floatingBoxClick", new String[]{
                        "playMode", "wheel",
                        "playStage", String.valueOf(stage1Threshold),
                        "rewardAmount", String.valueOf(firstRewardAmount)
                });
                break;
            case 1:
                flyingBox.setImageResource(2131232366);
                treasureAnimation.setImageAssetsFolder("second_treasure_lottie");
                treasureAnimation.setAnimation("second.json");
                EventTracker.track("floatingBoxClick", new String[]{
                        "playMode", "wheel",
                        "playStage", String.valueOf(stage2Threshold),
                        "rewardAmount", String.valueOf(secondRewardAmount)
                });
                break;
            case 2:
                flyingBox.setImageResource(2131232367);
                treasureAnimation.setImageAssetsFolder("third_trasure_lottie");
                treasureAnimation.setAnimation("third.json");
                EventTracker.track("floatingBoxClick", new String[]{
                        "playMode", "wheel",
                        "playStage", String.valueOf(stage3Threshold),
                        "rewardAmount", String.valueOf(thirdRewardAmount)
                });
                break;
        }
        // 放缩和平移的组合动画
        AnimatorSet setAnimator = new AnimatorSet();
        final int halfStartWidth = (ivStart.getWidth() / 2);
        final int halfStartHeight = (ivStart.getHeight() / 2);
        rlContainer.addView(flyingBox);
        // View sizes are known only after layout, so centring and the animation start wait for the
        // first global layout; the listener removes itself so it runs once.
        flyingBox.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                viewBg.setVisibility(View.VISIBLE);
                flyingBox.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int flyingWidth = flyingBox.getWidth();
                int halfFlyingWidth = flyingWidth / 2;
                int flyingHeight = flyingBox.getHeight();
                int halfFlyingHeight = flyingHeight / 2;
                // Shifts both endpoints so the box centre lines up with each view's centre: x +
                // halfStartWidth - halfFlyingWidth.
                startLocation[0] = startLocation[0] + halfStartWidth - halfFlyingWidth;
                startLocation[1] = startLocation[1] + halfStartHeight - halfFlyingHeight;
                rewardTypeLocation[0] = rewardTypeLocation[0] + rewardHalfWidth - halfFlyingWidth;
                rewardTypeLocation[1] = rewardTypeLocation[1] + rewardHalfHeight - halfFlyingHeight;
                PropertyValuesHolder transitionScaleX = PropertyValuesHolder.ofFloat("ScaleX", 0.23F, 1.0F);
                PropertyValuesHolder transitionScaleY = PropertyValuesHolder.ofFloat("ScaleY", 0.23F, 1.0F);

                PropertyValuesHolder transitionX = PropertyValuesHolder.ofFloat("translationX", rewardTypeLocation[0],
                        startLocation[0]);
                PropertyValuesHolder transitionY = PropertyValuesHolder.ofFloat("translationY", rewardTypeLocation[1] + flyOffset,
                        startLocation[1] + flyOffset);
                ObjectAnimator animatorTranslation = ObjectAnimator.ofPropertyValuesHolder(flyingBox, transitionX, transitionY);
                ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(flyingBox, transitionScaleX, transitionScaleY);
                PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("Alpha", 0.0f, 1.0f);
                ObjectAnimator bgAnimator = ObjectAnimator.ofPropertyValuesHolder(viewBg, alpha);
                animator.setDuration(400);
                animatorTranslation.setDuration(400);
                bgAnimator.setDuration(400);
                setAnimator.playTogether(animatorTranslation, animator, bgAnimator);
                setAnimator.play(animatorTranslation);
                setAnimator.start();
                pauseSpin();
            }
        });
        // The listener is attached before the set starts, which only happens inside the layout
        // callback above.
        setAnimator.addListener(new RevealAnimatorListener(halfStartWidth, halfStartHeight));
        treasureAnimation.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (retainShown) {
                    pendingResultDialog = true;
                } else {
                    pendingResultDialog = false;
                }
            }
        });

    }

    public int rewardHalfHeight;
    public int rewardHalfWidth;

    /**
     * Removes the treasure animation and opens the red bag once per box level per day;
     * resetPrizeState clears these flags when a new day begins.
     */
    public void onTreasureOpened(int redBagLevel) {
        rlContainer.removeView(treasureAnimation);
        if (!AppPreferences.isTurntableRedBagClicked(redBagLevel)) {
            AppPreferences.setTurntableRedBagClicked(true, redBagLevel);
            mTurntableProgressView.invalidateProgressBar();
            RedBagDialog.startActivity(getContext(), 7);
        }
        rlStart.setClickable(true);
    }

    /**
     * When eligible, stops the entrance animation and pauses the spin, then returns true only if
     * showRecommendedPlay returns null or empty text.
     */
    public final boolean shouldShowPlayGuide() {
        boolean eligible = PlayGuideStrategyBeanManager.getInstance().isEligible("play_wheel");
        Logger2.d("dfsff：", String.valueOf(eligible));
        if (eligible) {
            ivViewEntrance.cancelAnimation();
            pauseSpin();
            return TextUtils.isEmpty(PlayGuideStrategyBeanManager.getInstance().showRecommendedPlay(getActivity(),
                    "playinside",
                    "play_wheel", null));
        } else {
            return false;
        }
    }

    /**
     * When the box has finished flying, swaps it for the treasure animation. startX and startY
     * carry half of ivStart's width and height for centring.
     */
    public class RevealAnimatorListener extends AnimatorListenerAdapter {
        private final int startX;
        private final int startY;

        RevealAnimatorListener(int startX, int startY) {
            super();
            this.startX = startX;
            this.startY = startY;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            rlContainer.addView(treasureAnimation);
            rlContainer.removeView(flyingBox);
            treasureAnimation.getViewTreeObserver().addOnGlobalLayoutListener(new RevealLayoutListener(this));
        }
    }

    /**
     * After the treasure view's first layout, centres it on ivStart and plays it once. The x is
     * ivStart's screen x minus half the treasure width plus half ivStart's width; y is offset the
     * same way, plus flyOffset.
     */
    public class RevealLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        private final RevealAnimatorListener revealAnimatorListener;

        RevealLayoutListener(RevealAnimatorListener revealAnimatorListener) {
            this.revealAnimatorListener = revealAnimatorListener;
        }

        @Override
        public void onGlobalLayout() {
            treasureAnimation.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            // ivStart is read again because startLocation was already shifted for the box size.
            ivStart.getLocationOnScreen(startLocation);
            int treasureHalfWidth = treasureAnimation.getWidth() / 2;
            int treasureHalfHeight = treasureAnimation.getHeight() / 2;
            startLocation[0] = startLocation[0] - treasureHalfWidth + revealAnimatorListener.startX;
            startLocation[1] = startLocation[1] - treasureHalfHeight + revealAnimatorListener.startY;
            treasureAnimation.setTranslationX(startLocation[0]);
            treasureAnimation.setTranslationY(startLocation[1] + flyOffset);
            treasureAnimation.playAnimation();
            treasureAnimation.loop(false);
        }
    }


    /**
     * For the last coin, the counter icon grows to 1.35 in 80 ms and shrinks back in 320 ms while
     * a one-shot frame animation plays 19 dp up and left of it. After the frames' total time,
     * everything is cleaned up and the follow-up runs. Other coins get a plain 160 ms pulse.
     */
    public final void playCoinBounce(boolean animationEnd, final int coinBalance) {
        if (animationEnd) {
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(ivMyCoin, "scaleX", 1, 1.35f);
            scaleX.setDuration(80);
            ObjectAnimator scaleXReverse = ObjectAnimator.ofFloat(ivMyCoin, "scaleY", 1, 1.35f);
            scaleXReverse.setDuration(80);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(ivMyCoin, "scaleX", 1.35f, 1.0f);
            scaleY.setDuration(320);
            ObjectAnimator scaleYReverse = ObjectAnimator.ofFloat(ivMyCoin, "scaleY", 1.35f, 1.0f);
            scaleYReverse.setDuration(320);
            final AnimatorSet set = new AnimatorSet();
            set.setInterpolator(new LinearInterpolator());
            set.play(scaleX).with(scaleXReverse);
            final AnimatorSet set2 = new AnimatorSet();
            set2.setInterpolator(new LinearInterpolator());
            // set2 depends on set, so starting set2 plays the grow first and the shrink after it.
            set2.play(scaleY).with(scaleYReverse).after(set);
            set2.start();
            int[] windowLocation = new int[2];
            ivMyCoin.getLocationInWindow(windowLocation);
            final ImageView bounceCoin = new ImageView(getActivity());
            AnimationDrawable bounceDrawable = (AnimationDrawable) getResources().getDrawable(2131230999);
            frameAnimations.add(bounceDrawable);
            bounceCoin.setImageDrawable(bounceDrawable);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
            params.leftMargin = windowLocation[0] - ScreenUtils.dp2px(19f);
            params.topMargin = windowLocation[1] - ScreenUtils.dp2px(19f);
            rlContainer.addView(bounceCoin, params);
            ivMyCoin.bringToFront();
            bounceDrawable.start();
            int totalTime = 0;
            // Summing the frame durations gives the drawable's run time; ten frames of 50 ms wait
            // 500 ms.
            for (int i = 0; i < bounceDrawable.getNumberOfFrames(); i++) {
                totalTime += bounceDrawable.getDuration(i);
            }
            ThreadPool.runUITask(new Runnable() {
                @Override
                public void run() {
                    if (rlContainer == null) {
                        return;
                    }
                    animating = false;
                    AnimationHelper.stopDrawable(bounceDrawable);
                    frameAnimations.remove(bounceDrawable);
                    rlContainer.removeView(bounceCoin);

                    // Under the retain popup the follow-up is deferred through pendingDialog.
                    // Otherwise spinRound records the value and auto-play spins again 500 ms
                    // later.
                    if (retainShown) {
                        pendingDialog = true;
                    } else {
                        pendingDialog = false;
                        spinRound = coinBalance;
                        ThreadPool.runUITask(new Runnable() {
                            @Override
                            public void run() {
                                if (autoPlay) {
                                    trySpinWheel();
                                }
                            }
                        }, 500);
                    }
                }
            }, totalTime);
        } else {
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(ivMyCoin, "scaleX", 1, 1.35f, 1);
            scaleX.setDuration(160);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(ivMyCoin, "scaleY", 1, 1.35f, 1);
            scaleY.setDuration(160);
            AnimatorSet set = new AnimatorSet();
            set.setInterpolator(new LinearInterpolator());
            set.playTogether(scaleX, scaleY);
            set.start();
        }

    }

    /**
     * Leaves the page when a recommended play is chosen elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void playRecommend2(PlayRecommendEvent2 event) {
        goBack();
    }

    @Override
    public ViewGroup getAdContainerView() {
        return adContainerView;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLevelChangeEvent(UserLevelChangeEvent event) {
    }

    @Override
    public void onAppTaskLoaded(AppTaskResponse response) {

    }

    /**
     * After one second, binds the default config to the progress view and sets both progress and
     * amount to spins used; 63 remaining out of 100 gives 37.
     */
    public void refreshProgress() {
        // Kept in a field so onDestroy can remove it.
        progressRunnable = new Runnable() {
            @Override
            public void run() {
                TurntableGameCfgResponse cfgResponse = buildDefaultConfig();
                mTurntableProgressView.bindData(cfgResponse, TurntableFragment.this);
                // 进度为已完成的次数
                mTurntableProgressView.setProgress(totalSpinCount - remainingSpins);
                mTurntableProgressView.setAmount(totalSpinCount - remainingSpins);
            }
        };
        ThreadPool.runUITask(progressRunnable, 1000L);

    }
}
