/*
 * Runs the walking tab. It binds to TodayStepService and polls the step count through a Handler
 * loop. WalkPresenter.calculateStep turns that count into the displayed one, and the dashboard and
 * claim button are redrawn from it. Server replies arrive through the view callbacks this fragment
 * implements and mostly end in one of several InAppAdDialog fields, each built once and later
 * refilled through DialogAdBuilder.update. A daily task list shares one taskResponses list with
 * DailyTaskAdapter, taskClick routes each task id to its flow, and main-thread EventBus
 * subscribers react to date, config, red bag and task events. onDestroyView and onDestroy stop the
 * loop, timers, service binding, dialogs and ads.
 */
package com.daltezo.ahead.mvp.view.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.support.constraint.motion.MotionLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.components.BaseMvpActivity;
import com.components.NetworkChangeReceiver;
import com.evvemex.base.framework.BaseMvpFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.gyf.immersionbar.ImmersionBar;
import com.daltezo.ahead.R;
import com.money.common.ui.widget.ripple.RippleTextView;
import com.money.common.utils.thread.ThreadPool;
import com.daltezo.ahead.AppConfig;
import com.daltezo.ahead.DateFormatter;
import com.daltezo.ahead.SdkLauncher;
import com.daltezo.ahead.EventTracker;
import com.daltezo.ahead.AdLoader;
import com.daltezo.ahead.AdManager;
import com.daltezo.ahead.RewardAdHelper;
import com.daltezo.ahead.AdConfig;
import com.daltezo.ahead.StepView;
import com.daltezo.ahead.InAppAdDialog;
import com.daltezo.ahead.DialogAdBuilder;
import com.daltezo.ahead.WatchAdEvent;
import com.daltezo.ahead.StepService;
import com.daltezo.ahead.RedBagConfig;
import com.daltezo.ahead.AppPreferences;
import org.greenrobot.eventbus.Subscribe;
import io.reactivex.Observable;
import com.daltezo.ahead.MakeMoneyView;
import com.daltezo.ahead.BottomAdPresenter;
import com.daltezo.ahead.PermissionChecker;
import com.daltezo.ahead.ScreenUtils;
import com.daltezo.ahead.ToastEvent;
import com.daltezo.ahead.StepTargetEmptyEvent;
import org.greenrobot.eventbus.EventBus;
import com.daltezo.ahead.EntranceEvent;
import com.daltezo.ahead.AdController;
import com.daltezo.ahead.Logger2;
import com.daltezo.ahead.DateChangedEvent;
import com.daltezo.ahead.NewUserManager;
import com.daltezo.ahead.AdDisplayController;
import com.daltezo.ahead.DailyTaskAdapter;
import com.daltezo.ahead.PermissionRequester;
import io.reactivex.disposables.Disposable;
import com.daltezo.ahead.GoldTextUtils;
import com.daltezo.ahead.AppTaskCallback;
import com.daltezo.ahead.SchedulerProvider;
import com.daltezo.ahead.ToastUtils;
import com.daltezo.ahead.RedBagEvent2;
import com.daltezo.ahead.bean.PlayGuideStrategyBeanManager;
import com.daltezo.ahead.bean.WalkStepTipsBean;
import com.daltezo.ahead.bean.event.EventChangeStepTarget;
import com.daltezo.ahead.bean.event.LogoutEvent;
import com.daltezo.ahead.bean.event.MakeMoneyListRrefreshEvent;
import com.daltezo.ahead.bean.event.StepCountNotityBean;
import com.daltezo.ahead.bean.event.TaskBreathEvent;
import com.daltezo.ahead.bean.event.TaskEvent;
import com.daltezo.ahead.bean.event.showNewGuideEvent;
import com.daltezo.ahead.bean.request.GetBubbleCoinRequest;
import com.daltezo.ahead.bean.request.StepBubbleRequest;
import com.daltezo.ahead.bean.request.UserSignRequest;
import com.daltezo.ahead.bean.response.AppTaskResponse;
import com.daltezo.ahead.bean.response.BubbleInfoBean;
import com.daltezo.ahead.bean.response.CoinLayoutParams;
import com.daltezo.ahead.bean.response.PermissionToCoinResponse;
import com.daltezo.ahead.bean.response.Task;
import com.daltezo.ahead.bean.response.TaskResponse;
import com.daltezo.ahead.bean.response.UserInfo;
import com.daltezo.ahead.bean.response.UserSignResponse;
import com.daltezo.ahead.AdCacheManager;
import com.daltezo.ahead.PlayRecommendEvent;
import com.daltezo.ahead.CoinChangeEvent;
import com.daltezo.ahead.RedBagCooldown;
import com.daltezo.ahead.CoinRecorder;
import com.daltezo.ahead.CoinView;
import com.daltezo.ahead.PermissionHelper;
import io.reactivex.functions.Consumer;
import com.daltezo.ahead.UserManager;
import com.daltezo.ahead.StepEvent2;
import com.daltezo.ahead.mvp.presenter.AppTaskPresenter;
import com.daltezo.ahead.mvp.presenter.IConfigPresenter;
import com.daltezo.ahead.mvp.presenter.IDoubleCoinPresenter;
import com.daltezo.ahead.mvp.presenter.IMakeMoneyPresenter;
import com.daltezo.ahead.mvp.presenter.IUserInfoPresenter;
import com.daltezo.ahead.mvp.presenter.WalkPresenter;
import com.daltezo.ahead.mvp.view.activity.AccountWithdrawalActivity;
import com.daltezo.ahead.mvp.view.activity.BrowserActivity;
import com.daltezo.ahead.mvp.view.activity.LoginActivity;
import com.daltezo.ahead.mvp.view.activity.MainActivity;
import com.daltezo.ahead.mvp.view.dialog.RedBagDialog;
import com.daltezo.ahead.PlayEvent;
import com.daltezo.ahead.PendingInstallEvent;
import com.daltezo.ahead.StepNotifier;
import com.daltezo.ahead.StepFinishedEvent;
import com.daltezo.ahead.RedBagRefreshEvent;
import com.daltezo.ahead.UserLevelChangeEvent;
import com.daltezo.ahead.AnswerView;
import com.daltezo.ahead.ConfigChangedEvent;
import com.daltezo.ahead.AppInfo;
import com.daltezo.ahead.AddStepEvent;
import com.daltezo.ahead.PlayEvent2;
import com.daltezo.ahead.PlayResultEvent;
import com.daltezo.ahead.widget.BreatheTextView;
import com.daltezo.ahead.widget.ClockView;
import com.daltezo.ahead.widget.DashboardArcView;
import com.daltezo.ahead.widget.DrawEntranceView;
import com.daltezo.ahead.widget.SuspendRedBagView;
import com.daltezo.ahead.MoneyFormatter;
import com.daltezo.ahead.DelayTaskEvent;
import com.daltezo.ahead.SpHelper;
import com.daltezo.ahead.PermissionEvent;
import com.test.rommatch.activity.PermissionGuideActivity;
import com.test.rommatch.util.PermissionUtil;
import com.today.step.lib.TodayStepService;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenters and ad helpers call back into the interfaces listed here, so most public methods
 * below are replies to requests this fragment started, not calls made from inside it.
 */
public class WalkPageFragment extends BaseMvpFragment implements
        StepView,
        AnswerView,
        CoinView,
        View.OnClickListener,
        InAppAdDialog.DialogCallback,
        AppTaskCallback,
        MakeMoneyView,
        AdDisplayController.AdShowCallback {
    /**
     * Static, so it is shared by every instance. onDestroyView sets it to true, and
     * onCloseRequested only calls onConfigUpdated for a sign-in close (type 107) while it is
     * false.
     */
    public static boolean firstPageFlag = true;
    public FrameLayout adContainer;
    /**
     * Subscription created by startStepPolling; onDestroy disposes it so the interval stops
     * ticking once the fragment is gone.
     */
    public Disposable pollingDisposable;
    public BottomAdPresenter bottomAdPresenter;
    public CountDownTimer redbagTimer;
    /**
     * Today's date in the "yyyy年MM月dd日 " pattern, trailing space included, written by
     * updateSavedDate; initView compares the stored savedDate against it to detect a new day.
     */
    public String dateText;
    public InAppAdDialog coinResultDialog;
    public int signCount;
    /**
     * Key of the recommended play. dispatchPlayTarget maps it to the event it posts and returns at
     * once while it is null.
     */
    public String playGuideKey;
    public AnimationDrawable tipAnimation;
    /**
     * How far the server step count was ahead of the local one, set by updateServerStep. It is
     * persisted as the add-dif number, restored in initView and passed to every calculateStep call
     * from the service.
     */
    public int stepDiff;
    public String installTaskName;
    /**
     * Step count carried by the last AddStepEvent; it is restored from AppPreferences in initView
     * and reset to 0 by dateChanged and by updateServerStep when the server is ahead.
     */
    public int sensorBase;
    public String taskNameTag;
    public IDoubleCoinPresenter doubleCoinPresenter;
    /**
     * Mirrors setUserVisibleHint. It gates the polling refresh, taskClick, updateSignCount and the
     * sign check in showSignDetail, so none of them act while the tab is hidden.
     */
    public boolean fragmentVisible;
    public LottieAnimationView stepLottie;
    public SensorManager sensorManager;
    public AdController stepRedScene;
    public DrawEntranceView drawEntrance;
    public SignRemideFragment signRemideFragment;
    public TextView marqueeText;
    /**
     * Persisted add-dif flag. updateServerStep sets it once the server count has taken over, and
     * calculateStep receives it on every sensor update.
     */
    public boolean guideShown;
    public int breatheTextHeight;
    /**
     * Rebuilt before every step bubble request, so it only ever holds the fields of the latest
     * request.
     */
    public StepBubbleRequest stepBubbleRequest;
    public InAppAdDialog rewardDialog;
    public NestedScrollView scrollView;
    /**
     * Time the suspended red bag stays hidden after a type 5 red bag event: 5 * 60 * 1000 = 300000
     * ms.
     */
    public long redbagDuration;
    /**
     * Set after the polling loop has asked for the step target once, so later ticks redraw the
     * view instead of asking again.
     */
    public boolean stepStateChanged;
    public IUserInfoPresenter userPresenter;
    /**
     * Copy of walkPresenter.getStepTarget() taken in refreshStepView and compared there with
     * stepCount and rewardStep.
     */
    public int currentStepTarget;
    public AdDisplayController stepExchangeAd;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * Three states: null until onTaskGuideShow has checked AppPreferences, true once that check
     * found the motion flag set, false as the field never becomes.
     */
    public Boolean newMotionShown;
    /**
     * Entrance replay request set from EntranceEvent: 1 replays task 17, 2 replays task 18 and 0
     * means nothing is pending. resumePendingTask clears it.
     */
    public int pendingTaskType;
    public DailyTaskAdapter taskAdapter;
    public WalkPresenter walkPresenter;
    public BubbleInfoBean bubbleInfo;
    public InAppAdDialog stepCoinDialog;
    public RewardAdHelper splashAdPresenter;
    public AdController luckRedScene;
    public InAppAdDialog giftDialog;
    public CountDownTimer srbCountdown;
    /**
     * Set when the step bubble result dialog opens. If it is still set when that dialog closes
     * (type 108 or 1), onCloseRequested opens the gift dialog; onRewardResult clears it first when
     * the reward was claimed.
     */
    public boolean bubbleResultPending;
    /**
     * Install result held until the tab is visible. handlePendingInstall consumes it from
     * onInstallTaskSuccess or from the delayed visible runnable.
     */
    public PendingInstallEvent pendingInstall;
    public boolean firstIn;
    public int screenHeight;
    public DashboardArcView dashboardArc;
    public InAppAdDialog permissionDialog;
    public AdDisplayController coinVideoAd;
    public IMakeMoneyPresenter makeMoneyPresenter;
    public FrameLayout adFrame;
    public Disposable stepSubscription;
    public InAppAdDialog bubbleDialog;
    public AdDisplayController taskVideoAd;
    @BindView(2131296731)
    public ImageView ivBreatheIcon;
    @BindView(2131296751)
    public ImageView ivCoinLab;
    @BindView(2131296830)
    public ImageView ivRedbagIcon1;
    @BindView(2131296831)
    public ImageView ivRedbagIcon2;
    @BindView(2131296832)
    public ImageView ivRedbagIcon3;
    @BindView(2131296833)
    public LottieAnimationView ivRedbagIcon4;
    /**
     * Last clicked task. onDelayTaskGet only claims a delayed reward whose task id matches it.
     */
    public Task pendingTask;
    public AdController suspendedRedScene;
    public IConfigPresenter configPresenter;
    public BreatheTextView breatheText;
    public SensorEventListener sensorListener;
    @BindView(2131297548)
    public LinearLayout mLlGetMoneyTip;
    @BindView(2131298172)
    public TextView mTvGetMoneyTip;
    public NewRewardFragment newRewardFragment;
    /**
     * Persisted add-step flag. It is set by AddStepEvent, cleared by dateChanged and
     * updateServerStep, and passed to calculateStep with sensorBase.
     */
    public boolean stepReady;
    public String savedDate;
    @BindView(2131297694)
    public RecyclerView recyclerTask;
    @BindView(2131297724)
    public RelativeLayout rlCoinClick;
    @BindView(2131297728)
    public RelativeLayout rlContainer;
    @BindView(2131297742)
    public RelativeLayout rlFlyCoin;
    @BindView(2131297787)
    public RelativeLayout rlRedbagLayout;
    @BindView(2131297788)
    public RelativeLayout rlRedbagView1;
    @BindView(2131297789)
    public RelativeLayout rlRedbagView2;
    @BindView(2131297790)
    public RelativeLayout rlRedbagView3;
    @BindView(2131297791)
    public RelativeLayout rlRedbagView4;
    public MotionLayout motionLayout;
    public CountDownTimer srbTimer;
    @BindView(2131297901)
    public SuspendRedBagView srbView;
    public String permissionTaskName;
    @BindView(2131298093)
    public TextView tvCoinDialogValue;
    @BindView(2131298282)
    public ClockView tvRedbagText1;
    @BindView(2131298283)
    public ClockView tvRedbagText2;
    @BindView(2131298284)
    public ClockView tvRedbagText3;
    @BindView(2131298313)
    public TextView tvSignCount;
    public StepService stepService;
    /**
     * Kept so onDestroyView can unbind. It is nulled after the unbind, so a second onDestroyView
     * does not unbind again.
     */
    private ServiceConnection stepConnection;
    public String videoTaskName;
    /**
     * Holds the task with id 14, which showTaskList keeps out of taskResponses. onRefreshList for
     * id 14, onTaskGuideShow and reportTaskShow read it.
     */
    public Task task16;
    public AppTaskPresenter appTaskPresenter;
    public InAppAdDialog stepExchangeDialog;
    /**
     * The same list instance is handed to DailyTaskAdapter in initView. Updates therefore clear
     * and refill it in place before notifyDataSetChanged, and assigning a new list here would
     * disconnect the adapter.
     */
    public List<TaskResponse> taskResponses = new ArrayList<>();
    /**
     * Unfiltered flat copy of every server task, filled by showTaskList with one empty Task after
     * each group.
     */
    public List<Task> allTasks = new ArrayList<>();
    /**
     * Last row index and row offset computed by the scroll listener in initData. They let the
     * listener return early while the value has not changed.
     */
    public int scrollIndex = 0;
    public int scrollOffset = 0;
    /**
     * Top of the task list plus 58 px, measured once after layout in initData. Until then it stays
     * 0, so every scroll goes to the lower branch of the scroll listener.
     */
    public float recyclerTopY = 0.0F;
    /**
     * True until the tab first becomes visible with makeMoneyPresenter set; that first visible
     * pass requests the task list once.
     */
    public boolean firstVisible = true;
    /**
     * Displayed step count: the service count after calculateStep, or 0 after a date change. The
     * poll, the step bubble requests and refreshStepView all read it.
     */
    public int stepCount = 0;
    /**
     * Step count seen by the last visible polling tick. The adapter is only refreshed when
     * stepCount has moved since then.
     */
    public int syncedStep = 0;
    /**
     * Next reward step level, taken from buildStepTips on each refreshStepView.
     */
    public int rewardStep = 1;
    /**
     * Last step value passed to updateServerStep; -1 until the first one arrives.
     * requestStepReward only offers the new-user reward while it is still -1.
     */
    public int serverStepTarget = -1;
    public boolean firstLoad = true;
    /**
     * Delay in ms between polling messages in StepPollCallback: two reads a second.
     */
    public long refreshInterval = 500L;
    /**
     * Message 0 on this handler is the step polling loop. StepPollCallback re-posts it after each
     * run, so it keeps going until removeMessages(0).
     */
    public Handler handler = new Handler(new StepPollCallback());
    /**
     * Loaded from isFirstInTab in initEntranceLayout. scheduleStepRefresh posts the bottom ad task
     * with no delay while it is true and then clears it.
     */
    public boolean initialFlag = true;
    /**
     * Cooldown of the step red bag, rounded to whole minutes before use. loadRedRatios overwrites
     * it with any non-zero configured ratio.
     */
    public double stepRedRatio = 3.0;//步数红包配置
    /**
     * Cooldown of the luck red bags in minutes after rounding. Example: 6.0 gives 6 * 60 * 1000 =
     * 360000 ms in initRedbagTexts.
     */
    public double luckRedRatio = 6.0;//手气红包配置
    // 按屏幕宽度加载底部广告
    public Runnable stepRefreshTask = () -> {
        if (bottomAdPresenter != null) {
            // Example: a 360 dp wide screen loads the ad at 328 and 320. scheduleStepRefresh posts
            // this runnable and cancelStepRefresh removes it.
            int width = ScreenUtils.getScreenWidthDp() - 32;
            bottomAdPresenter.loadAd(getActivity(), width, width - 8);
        }
    };
    /**
     * Every looping animator from fadeOutAndLoop is collected here so onDestroyView can strip its
     * listeners and cancel it.
     */
    public List<ValueAnimator> animators;

    public WalkPageFragment() {
        new ArrayList<>();
        // Created in the constructor so fadeOutAndLoop can add to it as soon as initView runs.
        animators = new ArrayList<>();
    }

    public static WalkPageFragment newInstance() {
        Bundle args = new Bundle();
        WalkPageFragment fragment = new WalkPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Wires the sliding play entrance. A left slide collapses the MotionLayout and a right slide
     * expands it, with the Lottie icon stopped during a transition and looped after it. A tap
     * records the click and dispatches the recommended play, and scrolling the page collapses or
     * expands the entrance.
     */
    public final void initSlideListeners() {
        drawEntrance.setmOnSlideListener(new DrawEntranceView.OnSlideListener() {
            @Override
            public void onSlideLeft() {
                motionLayout.transitionToStart();
                // Each slide installs a new TransitionListener, which replaces the one set before,
                // so only the most recent slide direction's listener is active.
                motionLayout.setTransitionListener(new MotionLayout.TransitionListener() {
                    @Override
                    public void onTransitionCompleted(MotionLayout layout, int i) {
                        if (stepLottie != null) {
                            stepLottie.playAnimation();
                            stepLottie.loop(true);
                        }
                    }

                    @Override
                    public void onTransitionStarted(MotionLayout layout, int i, int i2) {
                        if (stepLottie != null) {
                            stepLottie.cancelAnimation();
                        }
                    }

                    @Override
                    public void onTransitionChange(MotionLayout layout, int i, int i2, float v) {
                    }

                    @Override
                    public void onTransitionTrigger(MotionLayout layout, int i, boolean b, float v) {
                    }
                });
            }

            @Override
            public void onTap() {
                // Same gate as onClick and the 请登录 branch of refreshStepView: when
                // hasSetStepTarget() is true the tap opens the login page and stops there.
                if (userPresenter.hasSetStepTarget()) {
                    LoginActivity.start(getActivity());
                    EventTracker.trackParams("userLoginShow", new String[]{"pageEnter", "walkTabPage"});
                    return;
                }
                AppPreferences.markClickPlayEntrance();
                //记录点击入口的日期
                if (AppPreferences.getClickPlayEntranceTime() == null) {
                    AppPreferences.setClickPlayEntranceTime(DateFormatter.formatNow("yyyy-MM-dd"));
                } else if (DateFormatter.formatNow("yyyy-MM-dd") != AppPreferences.getClickPlayEntranceTime()) {
                    AppPreferences.setClickPlayEntranceTime(DateFormatter.formatNow("yyyy-MM-dd"));
                }
                // Posted before dispatching so subscribers learn of the entrance click even when
                // playGuideKey is null and dispatchPlayTarget posts nothing.
                EventBus.getDefault().post(new PlayEvent2(true));
                Log.e("入口ICON的时间", AppPreferences.getClickPlayEntranceTime());
                dispatchPlayTarget();
                //埋点，点击
                EventTracker.trackParams("homePlayIconClick",
                        new String[]{"recommendPlay", playGuideKey, "recommendPlay", playGuideKey});
            }

            @Override
            public void onSlideRight() {
                motionLayout.transitionToEnd();
                motionLayout.setTransitionListener(new MotionLayout.TransitionListener() {
                    @Override
                    public void onTransitionCompleted(MotionLayout layout, int i) {
                        if (stepLottie != null) {
                            stepLottie.playAnimation();
                            stepLottie.loop(true);
                        }
                    }

                    @Override
                    public void onTransitionStarted(MotionLayout layout, int i, int i2) {
                        if (stepLottie != null) {
                            stepLottie.cancelAnimation();
                        }
                    }

                    @Override
                    public void onTransitionChange(MotionLayout layout, int i, int i2, float v) {
                    }

                    @Override
                    public void onTransitionTrigger(MotionLayout layout, int i, boolean b, float v) {
                    }
                });
            }
        });
        // Both the end of the animation and each loop repeat move the entrance back to its start
        // state, so an opened entrance closes after one played cycle.
        stepLottie.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animator) {
                motionLayout.transitionToStart();
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                motionLayout.transitionToStart();
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationStart(Animator animator) {
            }
        });
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int delta = scrollY - oldScrollY;
                // Threshold of 10 dp per callback. Example at density 3: scrolling down 40 px in
                // one step (more than 30 px) collapses the entrance, and scrolling up 40 px
                // expands it.
                if (delta > ScreenUtils.dp2px(getActivity(), 10.0F)) {
                    motionLayout.transitionToStart();
                } else if (delta < ScreenUtils.dp2px(getActivity(), -10.0F)) {
                    motionLayout.transitionToEnd();
                }
            }
        });
        EventTracker.track("newPageShow", "pageEnter", "walkTabPage");
    }

    /**
     * Runs at the end of showTaskList. It replays the click on the first task with id 17 (type 1)
     * or 18 (type 2), in group order, through taskClick, which still applies its network,
     * visibility and limit checks.
     */
    public final void resumePendingTask() {
        // 如果存在未完成的任务（点击了引导）
        if ((pendingTaskType == 1 || pendingTaskType == 2) && !taskResponses.isEmpty()) {
            for (int j = 0; j < taskResponses.size(); j++) {
                List<Task> taskChildList = taskResponses.get(j).getTaskItemList();
                if (taskChildList == null || taskChildList.isEmpty()) {
                    continue;
                }
                for (int i = 0; i < taskChildList.size(); i++) {
                    if (pendingTaskType == 1 && taskChildList.get(i).getTaskId() == 17) {
                        // 触发任务点击事件
                        taskClick(new TaskEvent(taskChildList.get(i)));
                        pendingTaskType = 0;
                        return;
                    }
                    if (pendingTaskType == 2 && taskChildList.get(i).getTaskId() == 18) {
                        // 触发任务点击事件
                        taskClick(new TaskEvent(taskChildList.get(i)));
                        pendingTaskType = 0;
                        return;
                    }
                }
            }
        }
        // Reached when no matching task was found or no type was pending. The type is cleared
        // either way, so one EntranceEvent triggers at most one replay.
        pendingTaskType = 0;
    }

    /**
     * Starts the bobbing animation on the three luck red bag views and the looping wheel animation
     * on the fourth entrance.
     */
    public final void startRedbagAnimation() {
        fadeOutAndLoop(rlRedbagView1, 500);
        fadeOutAndLoop(rlRedbagView2, 500);
        fadeOutAndLoop(rlRedbagView3, 500);
        if (ivRedbagIcon4 != null) {
            // 转盘动画
            ivRedbagIcon4.setImageAssetsFolder("turntable2");
            ivRedbagIcon4.setAnimation("wheel.json");
            ivRedbagIcon4.loop(true);
            ivRedbagIcon4.useHardwareAcceleration(true);
            ivRedbagIcon4.playAnimation();
        }
    }

    public void requestDailySign() {
        // Runs only when the stored sign time differs from today's "yyyy-MM-dd" string, so at most
        // one sign request goes out per day from here. The reply comes back through
        // showSignDetail.
        if (!DateFormatter.formatNow("yyyy-MM-dd").equals(AppPreferences.getSignTime()) && makeMoneyPresenter != null) {
            UserSignRequest signRequest = new UserSignRequest();
            UserInfo userInfo = UserManager.getInstance().getUserInfo();
            if (userInfo != null) {
                signRequest.setUserUuid(userInfo.getUserUuid());
            }
            signRequest.setAppname(AppInfo.getAppName());
            makeMoneyPresenter.querySignDetail2(signRequest, true);
        }
    }

    public void startBreatheText() {
        breatheText.startBreathing();
    }

    /**
     * Type 119 gift dialog. Closing it reaches onCloseRequested, which dismisses the step coin and
     * reward dialogs.
     */
    public void showStepBubble() {
        showGiftDialog(119, "stepBubble");
    }

    /**
     * The first check comes 5 s after subscription, then one every 3 s on the main thread.
     */
    public void startStepPolling() {
        // 每3秒检查步数变化并刷新任务列表
        pollingDisposable = Observable.interval(5L, 3L, TimeUnit.SECONDS)
                .observeOn(SchedulerProvider.getInstance().mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long time) throws Exception {
                        // syncedStep is only updated while the tab is visible. A step change made
                        // while it is hidden therefore triggers one adapter refresh on the first
                        // visible tick.
                        if (taskAdapter != null && fragmentVisible) {
                            if (syncedStep != stepCount) {
                                taskAdapter.notifyDataSetChanged();
                            }
                            syncedStep = stepCount;
                        }
                    }
                });
    }

    /**
     * On the first visit to the tab the entrance is hidden and the flag is cleared before any
     * measuring. On later visits a one-shot layout listener places the entrance just below the
     * claim button.
     */
    public final void initEntranceLayout() {
        initialFlag = AppPreferences.isFirstInTab();
        // The value read here also becomes initialFlag, which makes the next scheduleStepRefresh
        // post the bottom ad task without delay.
        if (initialFlag) {
            motionLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(motionLayout, View.GONE);
            AppPreferences.clearFirstInTab();
            return;
        }
        breatheText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int[] location = new int[2];
                breatheText.getLocationOnScreen(location);
                breatheTextHeight = breatheText.getMeasuredHeight();
                // Screen y of the button's bottom edge. Example: top at 600 px with height 120 px
                // gives 720, and the entrance margin becomes 720 minus 15 dp (45 px at density 3)
                // = 675.
                int topY = breatheTextHeight + location[1];
                if (motionLayout != null && drawEntrance != null) {
                    ((RelativeLayout.LayoutParams) motionLayout.getLayoutParams()).topMargin = topY
                            - ScreenUtils.dp2px(15.0F);
                    if (NewUserManager.getInstance().getNewUserReward() == null) {
                        motionLayout.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(motionLayout, View.GONE);
                        return;
                    }
                    motionLayout.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(motionLayout, View.GONE);
                }
                // The early return above skips this removal. While getNewUserReward() is null the
                // listener stays registered and runs again on each layout pass.
                breatheText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * Posts the bottom ad loader. The delay is the time interval of the ad info cached under slot
     * 120 and flag 65536, or 0 when there is none or on the first call after initEntranceLayout
     * found a first visit.
     */
    public final void scheduleStepRefresh() {
        long interval = 0L;
        if (!initialFlag) {
            AdConfig.AdInfo adInfo = AdCacheManager.getInstance().getAdInfo(120, 65536L);
            if (adInfo != null) {
                interval = adInfo.getTimeIntervalMillis();
            }
        } else {
            initialFlag = false;
        }
        ThreadPool.runUITask(stepRefreshTask, interval);
    }

    /**
     * Called by pull-to-refresh and dateChanged. It redraws the step view, sends a non-forced step
     * bubble request when user info exists, and always asks for the task list.
     */
    public void refreshStepData() {
        refreshStepView();
        if (UserManager.getInstance().getUserInfo() != null) {
            stepBubbleRequest = new StepBubbleRequest();
            stepBubbleRequest.setAppname(AppInfo.getAppName());
            stepBubbleRequest.setStepNum(stepCount);
            if (UserManager.getInstance().getUserInfo() != null) {
                stepBubbleRequest.setUserUuid(UserManager.getInstance().getUserInfo().getUserUuid());
                walkPresenter.requestStepBubble(stepBubbleRequest, false);
                MoneyFormatter.format(walkPresenter.getCurrentCoin());
            }
            UserManager.getInstance().getUserInfo().getTargetStepNumber();
            onStepRequestSent();
        }
        refreshTaskList(true);
    }

    public final void cancelStepRefresh() {
        ThreadPool.removeUITaskCallbacks(stepRefreshTask);
    }

    /**
     * Setting progress to 1 before cancelling leaves the Lottie icon on its last frame. The
     * transition listener is removed before collapsing, so the completion callback cannot restart
     * the animation.
     */
    public final void stopAnimations() {
        if (stepLottie != null && stepLottie.isAnimating()) {
            stepLottie.loop(false);
            stepLottie.setProgress(1.0F);
            stepLottie.cancelAnimation();
        }
        if (motionLayout != null) {
            motionLayout.setTransitionListener(null);
            motionLayout.transitionToStart();
        }
    }

    /**
     * Resends the step bubble request and asks for the step target. It then offers the new-user
     * reward while no server step value has arrived and the red bag has not been received.
     */
    public void requestStepReward() {
        if (UserManager.getInstance().getUserInfo() != null) {
            stepBubbleRequest = new StepBubbleRequest();
            stepBubbleRequest.setAppname(AppInfo.getAppName());
            stepBubbleRequest.setStepNum(stepCount);
            stepBubbleRequest.setUserUuid(UserManager.getInstance().getUserInfo().getUserUuid());
            walkPresenter.requestStepBubble(stepBubbleRequest, false);
            MoneyFormatter.format(walkPresenter.getCurrentCoin());
            UserManager.getInstance().getUserInfo().getTargetStepNumber();
            onStepRequestSent();
            walkPresenter.requestStepTarget();
        }
        // 如果没有步数目标再请求: a user who has not received the new-user reward gets its dialog,
        // which claims it after its ad.
        if (serverStepTarget == -1 && !AppPreferences.isReceiveRedBag() && newRewardFragment == null) {
            // newRewardFragment is never reset, so this dialog is created and shown at most once
            // per fragment instance.
            newRewardFragment = new NewRewardFragment();
            newRewardFragment.show(getFragmentManager(), "NewRewardFragment");
        }
    }

    /**
     * Start-up hook: schedules the bottom ad, requests the task list, checks permissions and
     * preloads the in-app splash ad.
     */
    @Override
    public void setupListeners() {
        pendingTaskType = 0;
        UserManager.getInstance().getUserInfo().getTargetStepNumber();
        savedDate = walkPresenter.getSavedDate();
        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        scheduleStepRefresh();
        makeMoneyPresenter.requestTaskList(true);
        PermissionUtil.checkPermissions(getActivity());
        splashAdPresenter.preload(getActivity());
    }

    /**
     * Only the in-memory values are set here. initView restores them from AppPreferences, and
     * dateChanged and updateServerStep reset them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addStepEvent(AddStepEvent event) {
        stepReady = true;
        sensorBase = event.getStepCount();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkSignAfterNewUserReward(showNewGuideEvent event) {
        Logger2.debug("showNewGuideEvent", "dfs");
        // The first showNewGuideEvent of a day only stores the current time. A later event on the
        // same day requests the daily sign, which requestDailySign further limits to once a day.
        if (!DateUtils.isToday(AppPreferences.getRedRainShowTime())) {
            AppPreferences.setRedRainShowTime(System.currentTimeMillis());
        } else {
            // 弹签到
            requestDailySign();
        }
    }

    /**
     * Requests bubble 4 with multiple 1 and coin 1 and no bubble info. This is the path taken when
     * onMessageEvent(StepEvent2) asked the user to watch an ad first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clickAgreeLookAd(WatchAdEvent event) {
        GetBubbleCoinRequest bubbleCoinRequest = new GetBubbleCoinRequest();
        bubbleCoinRequest.setAppname(AppInfo.getAppName());
        bubbleCoinRequest.setUserUuid(UserManager.getInstance().getUserInfo().getUserUuid());
        bubbleCoinRequest.setMultiple(1);
        bubbleCoinRequest.setBubbleId(4);
        walkPresenter.requestBubbleCoin(bubbleCoinRequest, 1, null);
    }

    /**
     * New day: clears the persisted add-step and add-dif state and the treasure index, zeroes the
     * local counters, then redraws with stepCount 0 and reloads the step target and tasks.
     * initView calls it directly when the saved date is stale.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dateChanged(DateChangedEvent event) {
        AppPreferences.setAddStep(false);
        AppPreferences.setAddStepNum(0);
        AppPreferences.setAddDifNum(0);
        AppPreferences.setAddDif(false);
        AppPreferences.setPreShowTreasureIndex(0);
        stepReady = false;
        sensorBase = 0;
        stepCount = 0;
        refreshStepData();
        walkPresenter.requestStepTarget();
        if (makeMoneyPresenter != null) {
            makeMoneyPresenter.requestTaskList(true);
        }
    }

    /**
     * The stored type is consumed when the requested task list arrives: showTaskList calls
     * resumePendingTask, which replays the click.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void entrancePlay(EntranceEvent event) {
        pendingTaskType = event.getType();
        refreshTaskList(true);
    }

    @Override
    public ViewGroup getAdContainerView() {
        return adContainer;
    }

    /**
     * Copies non-zero configured ratios into the cooldowns of the step and luck red bags. A zero
     * or missing config keeps the defaults of 3 and 6. Example: ratio 4.5 becomes a cooldown of
     * Math.round(4.5) = 5 minutes at the click.
     */
    public final void loadRedRatios() {
        if (stepRedScene != null) {
            RedBagConfig.RedBagSwitch cfg = stepRedScene.getRedBagSwitch();
            if (cfg != null) {
                if (cfg.getRatio() != 0.0 && cfg.getRatio() != 0.0) {
                    stepRedRatio = cfg.getRatio();
                }
                if (cfg.getCount() != 0) {
                    cfg.getCount();
                }
            }
        }
        if (luckRedScene != null) {
            RedBagConfig.RedBagSwitch cfg = luckRedScene.getRedBagSwitch();
            if (cfg != null) {
                if (cfg.getRatio() != 0.0 && cfg.getRatio() != 0.0) {
                    luckRedRatio = cfg.getRatio();
                }
                if (cfg.getCount() != 0) {
                    cfg.getCount();
                }
            }
        }
        if (suspendedRedScene != null) {
            RedBagConfig.RedBagSwitch cfg = suspendedRedScene.getRedBagSwitch();
            if (cfg != null) {
                if (cfg.getRatio() != 0.0 && cfg.getRatio() != 0.0) {
                    cfg.getRatio();
                }
                if (cfg.getCount() != 0) {
                    cfg.getCount();
                }
            }
        }
    }

    /**
     * The pattern must stay in step with values already stored through walkPresenter.saveDate. A
     * different pattern would make initView see a new day on every start and reset the steps.
     */
    public void updateSavedDate() {
        dateText = new SimpleDateFormat("yyyy年MM月dd日 ").format(new Date(System.currentTimeMillis()));
    }

    public void stopBreathe() {
        breatheText.stopBreathing();
    }

    @Override
    public void onAdClose() {
        if (adFrame != null) {
            adFrame.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(adFrame, View.GONE);
        }
    }

    /**
     * Click handler of the MotionLayout, set in initView. It only acts when hasSetStepTarget() is
     * true, opening the login page.
     */
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (userPresenter.hasSetStepTarget()) {
            LoginActivity.start(getActivity());
            EventTracker.trackParams("userLoginShow", new String[]{"pageEnter", "walkTabPage"});
        }
    }

    /**
     * refreshStepView draws nothing until the config is ready. This event therefore redraws the
     * step view after reloading the reward state and the task list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConfigChanged(ConfigChangedEvent event) {
        Logger2.info("bbbbb", "989898");
        onConfigUpdated();
        requestStepReward();
        refreshStepView();
        if (makeMoneyPresenter != null) {
            makeMoneyPresenter.requestTaskList(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDelayTaskGet(DelayTaskEvent event) {
        if (pendingTask != null && event.taskId == pendingTask.getTaskId() && pendingTask.getTaskCoin() > 0) {
            // With a delay configured, the reward is only claimed once the reported duration
            // reaches it. Example: delay 15000 with duration 12000 returns, duration 15000 claims.
            if (pendingTask.getTaskDelayIssuance() > 0L && event.duration < pendingTask.getTaskDelayIssuance()) {
                return;
            }
            makeMoneyPresenter.requestUrlTask(event.taskId);
        }
    }

    /**
     * Releases the dialogs and destroys the ad controllers created lazily by the show methods;
     * each is null-checked because it may never have been built.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (pollingDisposable != null) {
            pollingDisposable.dispose();
        }
        if (stepCoinDialog != null) {
            stepCoinDialog.release();
        }
        if (coinResultDialog != null) {
            coinResultDialog.release();
        }
        if (bubbleDialog != null) {
            bubbleDialog.release();
        }
        if (giftDialog != null) {
            giftDialog.release();
        }
        if (stepExchangeAd != null) {
            stepExchangeAd.destroy();
        }
        if (coinVideoAd != null) {
            coinVideoAd.destroy();
        }
        if (stepExchangeDialog != null) {
            stepExchangeDialog.release();
        }
        if (taskVideoAd != null) {
            taskVideoAd.destroy();
        }
    }

    /**
     * Stops everything tied to the view: the wheel animation, the sensor listener, the step
     * subscription, the three timers, the polling loop, the service binding, the ad task, the tip
     * animation and the bobbing animators. super runs last.
     */
    @Override
    public void onDestroyView() {
        firstPageFlag = true;
        if (ivRedbagIcon4 != null) {
            ivRedbagIcon4.cancelAnimation();
        }
        if (sensorManager != null && sensorListener != null) {
            sensorManager.unregisterListener(sensorListener);
        }
        if (stepSubscription != null && !stepSubscription.isDisposed()) {
            stepSubscription.dispose();
        }
        if (redbagTimer != null) {
            redbagTimer.cancel();
        }
        if (srbTimer != null) {
            srbTimer.cancel();
        }
        if (srbCountdown != null) {
            srbCountdown.cancel();
        }
        // Each handled message 0 re-posts itself, so removing the pending message is what ends the
        // polling loop.
        if (handler != null) {
            handler.removeMessages(0);
        }
        if (stepConnection != null && getActivity() != null) {
            getActivity().unbindService(stepConnection);
            stepConnection = null;
        }
        cancelStepRefresh();
        if (tipAnimation != null) {
            tipAnimation.stop();
        }
        if (animators != null && animators.size() != 0) {
            for (ValueAnimator animator : animators) {
                animator.removeAllUpdateListeners();
                animator.removeAllListeners();
                animator.cancel();
            }
            animators.clear();
        }
        super.onDestroyView();
    }

    /**
     * The failure code is ignored; every failure shows the same toast.
     */
    @Override
    public void onFailed(int val) {
        showToastMessage("请求失败！");
    }

    @Override
    public void onRequestFailed() {
        onFailed(0);
    }

    @Override
    public void showDoubleSignReward(int coin) {
        updateCurrentCoin(coin);
    }

    /**
     * The result is stored first, so it survives until the tab is visible. handlePendingInstall
     * does nothing while getUserVisibleHint() is false.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInstallTaskSuccess(PendingInstallEvent event) {
        this.pendingInstall = event;
        handlePendingInstall();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogout(LogoutEvent event) {
        refreshStepView();
        if (makeMoneyPresenter != null) {
            makeMoneyPresenter.requestTaskList(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StepEvent2 event2) {
        Log.e("获取当前步数11111111", String.valueOf(stepCount));
        // At 2000 steps or more, bubble 4 first asks the user to watch an ad, and the claim then
        // comes through clickAgreeLookAd. Example: 1999 steps sends the claim at once with the
        // event's multiple and coin.
        if (stepCount >= 2000 && event2.getBubbleId() == 4) {
            //需要先看视频
            DialogFragment fragment = LookAdFirstDialogFragment.newInstance();
            fragment.setCancelable(false);
            FragmentManager fragmentManager = getFragmentManager();
            fragment.show(fragmentManager, "LookAdFirstDialog");
            VdsAgent.showDialogFragment(fragment, fragmentManager, "LookAdFirstDialog");
        } else {
            // 走步金币结算
            GetBubbleCoinRequest bubbleCoinRequest = new GetBubbleCoinRequest();
            bubbleCoinRequest.setAppname(AppInfo.getAppName());
            bubbleCoinRequest.setUserUuid(UserManager.getInstance().getUserInfo().getUserUuid());
            bubbleCoinRequest.setMultiple(event2.getMultiple());
            bubbleCoinRequest.setBubbleId(event2.getBubbleId());
            walkPresenter.requestBubbleCoin(bubbleCoinRequest, event2.getCoin(), event2.getBubbleInfo());
        }
        // 发送打点
        int type = event2.getClickType();
        // Only click types 10 to 13 and 99 are tracked; other types send no click event.
        switch (type) {
            case 10:
            case 11:
            case 12:
                EventTracker.trackParams("walkPlayClick", new String[]{"walkPlay", "stepBubble"});
                break;
            case 13:
                EventTracker.trackParams("walkPlayClick", new String[]{"walkPlay", "stepExchange"});
                EventTracker.track("testStepExchangeClick");
                break;
            case 99:
                EventTracker.trackParams("walkPlayClick", new String[]{"walkPlay", "give1000step"});
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent2(EventChangeStepTarget event2) {
        if (taskAdapter != null) {
            taskAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPause() {
        stopAnimations();
        super.onPause();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRedBagEvent(RedBagEvent2 event) {
        // Types 2 to 4 restart the matching clock with a fixed end 6 * 60 * 1000 = 360000 ms from
        // now.
        long time = System.currentTimeMillis() + 6 * 60 * 1000;
        switch (event.getType()) {
            case 2:
                tvRedbagText1.setEndTime(time);
                break;
            case 3:
                tvRedbagText2.setEndTime(time);
                break;
            case 4:
                tvRedbagText3.setEndTime(time);
                break;
            case 5:
                //悬浮红包
                redbagDuration = 5 * 60 * 1000;
                // The suspended red bag is hidden and its suspend mode turned off until
                // startSrbCountdown shows it again after redbagDuration.
                srbView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(srbView, View.GONE);
                srbView.setSuspend(false);
                startSrbCountdown(redbagDuration);
                break;
            default:
        }
    }

    /**
     * Marks the task with the event's id as used up by setting its count to the max, so taskClick
     * refuses it afterwards.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshList(MakeMoneyListRrefreshEvent event) {
        // Task 14 is not in taskResponses (see showTaskList), so only task16 is updated and the
        // adapter is not refreshed.
        if (event.getTaskId() == 14) {
            task16.setCurrentCount(task16.getTaskMaxCount());
            return;
        }
        if (taskResponses == null || taskResponses.size() == 0) {
            return;
        }
        for (TaskResponse taskResponse : taskResponses) {
            List<Task> taskChildList = taskResponse.getTaskItemList();
            if (taskChildList != null && taskChildList.size() != 0) {
                for (Task task : taskChildList) {
                    if (event.getTaskId() == task.getTaskId()) {
                        task.setCurrentCount(task.getTaskMaxCount());
                    }
                }
            }
        }
        taskAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back to the tab stops any ad view that a result dialog left running.
        if (stepCoinDialog != null) {
            stepCoinDialog.stopAdView();
        }
        if (stepExchangeDialog != null) {
            stepExchangeDialog.stopAdView();
        }
        if (coinResultDialog != null) {
            coinResultDialog.stopAdView();
        }
        if (bubbleDialog != null) {
            bubbleDialog.stopAdView();
        }
        if (giftDialog != null) {
            giftDialog.stopAdView();
        }
        // 首次加载，重发请求
        if (walkPresenter.getStepTarget() == -1 && PermissionChecker.hasStepPermission()) {
            walkPresenter.requestStepTarget();
        }
        onVisibilityChanged(true);
        // Replays the play guide when a guided play or task was opened from this tab and the tab
        // is the visible one.
        if (getUserVisibleHint() && (PlayGuideStrategyBeanManager.sceneType == PlayGuideStrategyBeanManager.SceneBType.WHEEL
                || PlayGuideStrategyBeanManager.sceneType == PlayGuideStrategyBeanManager.SceneBType.QUIZ
                || PlayGuideStrategyBeanManager.sceneType == PlayGuideStrategyBeanManager.SceneBType.TASK_ID17
                || PlayGuideStrategyBeanManager.sceneType == PlayGuideStrategyBeanManager.SceneBType.TASK_ID18
                || PlayGuideStrategyBeanManager.sceneType == PlayGuideStrategyBeanManager.SceneBType.CARD)) {
            showPlayGuide();
        }
    }

    /**
     * A new user level can change both the task list and the step bubble, so both are requested
     * again; the bubble request is non-forced.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLevelChangeEvent(UserLevelChangeEvent event) {
        makeMoneyPresenter.requestTaskList(true);
        if (UserManager.getInstance().getUserInfo() != null) {
            stepBubbleRequest = new StepBubbleRequest();
            stepBubbleRequest.setAppname(AppInfo.getAppName());
            stepBubbleRequest.setStepNum(stepCount);
            stepBubbleRequest.setUserUuid(UserManager.getInstance().getUserInfo().getUserUuid());
            walkPresenter.requestStepBubble(stepBubbleRequest, false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoTaskCountTimerFinish(RedBagRefreshEvent event) {
        if (taskAdapter != null) {
            taskAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The ids 2131297548 and 2131297788 to 2131297791 are the ones bound above to mLlGetMoneyTip
     * and rlRedbagView1 to rlRedbagView4.
     */
    @OnClick({2131297716, 2131296851, 2131297806, 2131297548, 2131297788, 2131297789, 2131297790, 2131297791})
    public void onViewClicked(View view) {
        if (view == null) {
            return;
        }
        switch (view.getId()) {
            // Opens the shake red envelope page, or the login page when hasSetStepTarget() is
            // true.
            case 2131296851:
                if (userPresenter.hasSetStepTarget()) {
                    LoginActivity.start(getContext());
                    break;
                }
                ((BaseMvpActivity) getActivity()).startFragment(this, ShakeRedEnvelopeFragment.newInstance());
                break;
            case 2131297548: {
                // Under 1000 coins earned today, the tip opens the turntable; otherwise
                // MainActivity switches to tab 2.
                if (CoinRecorder.with(getActivity()).getTodayCoins() < 1000) {
                    FragmentActivity activity = getActivity();
                    if (activity instanceof BaseMvpActivity) {
                        ((BaseMvpActivity) activity).startFragment(this, TurntableFragment.newInstance());
                    }
                    break;
                }
                FragmentActivity activity = getActivity();
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).selectTab(2);
                }
                break;
            }
            // Step red bag claim. It needs a network, then passes the login gate. It opens the bag
            // when none was claimed before or the stepRedRatio cooldown has passed, and otherwise
            // shows a toast.
            case 2131297716:
                if (!NetworkChangeReceiver.isNetworkAvailable) {
                    showToastMessage("当前无网络连接，请检查网络设置");
                    return;
                }
                if (userPresenter.hasSetStepTarget()) {
                    LoginActivity.start(getActivity());
                    EventTracker.trackParams("userLoginShow", new String[]{"pageEnter", "walkTabPage"});
                    EventTracker.trackParams("stepButtonClick", new String[]{"getStepCoinStatus", "loginStatus"});
                } else if (AppPreferences.getSportRedBag() == null) {
                    RedBagDialog.startActivity(getContext(), 1);
                } else if (RedBagCooldown.isCooledDown(AppPreferences.getSportRedBag(), (int) Math.round(stepRedRatio))) {
                    // 冷却结束才能领取
                    RedBagDialog.startActivity(getContext(), 1);
                } else {
                    ToastUtils.show("您刚兑换了金币，请再积累步数后来领取。");
                }
                // Any click on this button clears the pending play guide scene, whatever branch
                // ran above.
                PlayGuideStrategyBeanManager.sceneType = PlayGuideStrategyBeanManager.SceneBType.NONE;
                break;
            // rlRedbagView1 to rlRedbagView3 open luck red bags of types 2, 3 and 4. Each one
            // refuses while its own last claim is within the luckRedRatio cooldown.
            case 2131297788:
                if (AppPreferences.getLuckRedBag(2) != null
                        && !RedBagCooldown.isCooledDown(AppPreferences.getLuckRedBag(2), (int) Math.round(luckRedRatio))) {
                    ToastUtils.show("红包冷却中，请稍后再来");
                    break;
                }
                RedBagDialog.startActivity(getContext(), 2);
                break;
            case 2131297789:
                if (AppPreferences.getLuckRedBag(3) != null
                        && !RedBagCooldown.isCooledDown(AppPreferences.getLuckRedBag(3), (int) Math.round(luckRedRatio))) {
                    ToastUtils.show("红包冷却中，请稍后再来");
                    break;
                }
                RedBagDialog.startActivity(getContext(), 3);
                break;
            case 2131297790:
                if (AppPreferences.getLuckRedBag(4) != null
                        && !RedBagCooldown.isCooledDown(AppPreferences.getLuckRedBag(4), (int) Math.round(luckRedRatio))) {
                    ToastUtils.show("红包冷却中，请稍后再来");
                    break;
                }
                RedBagDialog.startActivity(getContext(), 4);
                break;
            // The wheel entrance hides the turntable guide and sets the WHEEL scene, so the play
            // guide can be shown on return.
            case 2131297791:
                ((BaseMvpActivity) getActivity()).startFragment(this, TurntableFragment.newInstance());
                AppPreferences.setHideTurntableGuide(true);
                PlayGuideStrategyBeanManager.sceneType = PlayGuideStrategyBeanManager.SceneBType.WHEEL;
                break;
            // Opens the withdrawal page; this is the only case here without a login or network
            // check.
            case 2131297806:
                EventTracker.trackParams("checkIneckInEntranceClick", new String[]{"chechInEntranceTypes", "homePage"});
                AccountWithdrawalActivity.startActivity(getContext());
                break;
            default:
                break;
        }
    }

    /**
     * The initialized flag set by dispatchPlayTarget for play_quiz swallows one recommendation and
     * is cleared doing so; otherwise the wheel recommendation is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void playRecommend2(PlayRecommendEvent event) {
        ((MainActivity) getActivity()).onPlayRecommend();
        if (PlayGuideStrategyBeanManager.getInstance().initialized) {
            PlayGuideStrategyBeanManager.getInstance().initialized = false;
            return;
        }
        PlayGuideStrategyBeanManager.getInstance().showRecommendedPlay(getActivity(), "playback", "play_wheel", null);
    }

    /**
     * Shows the recommended play for the pending scene at most once. It returns early with no
     * scene, when another tab is current, or to consume the initialized flag.
     */
    public final void showPlayGuide() {
        if (PlayGuideStrategyBeanManager.sceneType == PlayGuideStrategyBeanManager.SceneBType.NONE) {
            return;
        }
        // 不在当前页面时不显示
        if (!(((MainActivity) getActivity()).getCurrentFragment() instanceof WalkPageFragment)) {
            return;
        }
        if (PlayGuideStrategyBeanManager.getInstance().initialized) {
            PlayGuideStrategyBeanManager.getInstance().initialized = false;
            return;
        }
        // Only WHEEL, QUIZ and CARD map to a scene name. TASK_ID17, TASK_ID18 and VIDEO reach
        // showRecommendedPlay with a null scene.
        String scene = null;
        if (PlayGuideStrategyBeanManager.sceneType == PlayGuideStrategyBeanManager.SceneBType.WHEEL) {
            scene = "play_wheel";
        } else if (PlayGuideStrategyBeanManager.sceneType == PlayGuideStrategyBeanManager.SceneBType.QUIZ) {
            scene = "play_quiz";
        } else if (PlayGuideStrategyBeanManager.sceneType == PlayGuideStrategyBeanManager.SceneBType.CARD) {
            scene = "play_card";
        }
        PlayGuideStrategyBeanManager.getInstance().showRecommendedPlay(getActivity(), "playback", scene, null);
        // Cleared after showing, so later resumes do not show it again until a new play sets a
        // scene.
        PlayGuideStrategyBeanManager.sceneType = PlayGuideStrategyBeanManager.SceneBType.NONE;
    }

    /**
     * Labels the three luck red bag clocks. For each bag still cooling down it sets the end time
     * to now plus the remaining cooldown.
     */
    public final void initRedbagTexts() {
        tvRedbagText1.setType(ClockView.TYPE_MIN_SEC);
        tvRedbagText1.setContent("手气红包");
        tvRedbagText2.setType(ClockView.TYPE_MIN_SEC);
        tvRedbagText2.setContent("手气红包");
        tvRedbagText3.setType(ClockView.TYPE_MIN_SEC);
        tvRedbagText3.setContent("手气红包");
        // 冷却中则显示倒计时
        if (AppPreferences.getLuckRedBag(2) != null
                && !RedBagCooldown.isCooledDown(AppPreferences.getLuckRedBag(2), (int) Math.round(luckRedRatio))) {
            // Example: luckRedRatio 6 gives 360000 ms, and 100000 ms since the claim leaves 260000
            // ms, so the clock ends 260000 ms from now.
            long between2 = (int) Math.round(luckRedRatio) * 60 * 1000
                    - RedBagCooldown.elapsedSince(AppPreferences.getLuckRedBag(2));
            long time = System.currentTimeMillis() + between2;
            tvRedbagText1.setEndTime(time);
        }
        if (AppPreferences.getLuckRedBag(3) != null
                && !RedBagCooldown.isCooledDown(AppPreferences.getLuckRedBag(3), (int) Math.round(luckRedRatio))) {
            long between3 = (int) Math.round(luckRedRatio) * 60 * 1000
                    - RedBagCooldown.elapsedSince(AppPreferences.getLuckRedBag(3));
            long time = System.currentTimeMillis() + between3;
            tvRedbagText2.setEndTime(time);
        }
        if (AppPreferences.getLuckRedBag(4) != null
                && !RedBagCooldown.isCooledDown(AppPreferences.getLuckRedBag(4), (int) Math.round(luckRedRatio))) {
            long between4 = (int) Math.round(luckRedRatio) * 60 * 1000
                    - RedBagCooldown.elapsedSince(AppPreferences.getLuckRedBag(4));
            long time = System.currentTimeMillis() + between4;
            tvRedbagText3.setEndTime(time);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stored before the view check, so visibility is tracked even when the hint arrives before
        // the view exists.
        fragmentVisible = isVisibleToUser;
        if (getView() == null) {
            return;
        }
        Logger2.debug("DLog", "setUserVisibleHint=====" + isVisibleToUser);
        if (motionLayout != null) {
            motionLayout.transitionToStart();
        }
        // The visible work runs 100 ms later on the UI thread: coin text, the one-time task list
        // request, a held install result, the play guide, the coin count and finally the new-guide
        // event.
        if (isVisibleToUser) {
            ThreadPool.runUITask(new Runnable() {
                @Override
                public void run() {
                    if (walkPresenter != null) {
                        MoneyFormatter.format(walkPresenter.getCurrentCoin());
                    }
                    if (makeMoneyPresenter != null && firstVisible) {
                        firstVisible = false;
                        makeMoneyPresenter.requestTaskList(true);
                    }
                    handlePendingInstall();
                    if (!firstVisible && (PlayGuideStrategyBeanManager.sceneType == PlayGuideStrategyBeanManager.SceneBType.WHEEL
                            || PlayGuideStrategyBeanManager.sceneType == PlayGuideStrategyBeanManager.SceneBType.QUIZ
                            || PlayGuideStrategyBeanManager.sceneType == PlayGuideStrategyBeanManager.SceneBType.TASK_ID17
                            || PlayGuideStrategyBeanManager.sceneType == PlayGuideStrategyBeanManager.SceneBType.TASK_ID18
                            || PlayGuideStrategyBeanManager.sceneType == PlayGuideStrategyBeanManager.SceneBType.CARD)) {
                        showPlayGuide();
                    }
                    updateSignCount(true);
                    // The new-guide event, which leads to the daily sign check, is held back while
                    // the new-user reward or the permission dialog is on screen.
                    if ((newRewardFragment != null && newRewardFragment.isVisible())
                            || (permissionDialog != null && permissionDialog.isShowing())) {
                        Logger2.info("bbbbb", "5555555");
                        return;
                    }
                    EventBus.getDefault().post(new showNewGuideEvent());
                }
            }, 100L);
            bottomAdPresenter.refreshAd();
            scheduleStepRefresh();
            if (playGuideKey != null) {
                onVisibilityChanged(false);
            }
        } else {
            // Hiding the tab cancels the pending bottom ad load and stops the entrance animations.
            cancelStepRefresh();
            stopAnimations();
            if (walkPresenter != null) {
                walkPresenter.getCurrentCoin();
            }
        }
        IMakeMoneyPresenter.doNothing(isVisibleToUser);
    }

    /**
     * Opens the step target picker, preset with the user's current target number.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showStepTargetDialog(StepTargetEmptyEvent emptyEvent) {
        DialogFragment stepTargetFragment = SetStepTargetFragment.newInstance(
                userPresenter.getUserInfo().getTargetStepNumber());
        FragmentManager fragmentManager = getFragmentManager();
        stepTargetFragment.show(fragmentManager, "SetStepTargetFragment");
        VdsAgent.showDialogFragment(stepTargetFragment, fragmentManager, "SetStepTargetFragment");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showToast(ToastEvent event) {
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            ToastUtils.show(event.getMessage());
        }
    }

    /**
     * Finishing the step target marks task 6 as used up and tells walkPresenter the target is
     * done.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void stopStepTargetAnim(StepFinishedEvent finishedEvent) {
        onRefreshList(new MakeMoneyListRrefreshEvent(6));
        walkPresenter.finishStepTarget();
    }

    /**
     * Checks run in order: network, tab visibility and the daily count limit. Only then is the
     * task remembered in pendingTask and dispatched, first by URL and then by task id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void taskClick(TaskEvent event) {
        if (!NetworkChangeReceiver.isNetworkAvailable) {
            showToastMessage("当前无网络连接，请检查网络设置");
            return;
        }
        if (!fragmentVisible) {
            return;
        }
        Task task = event.getTask();
        //埋点，点击
        EventTracker.trackParams("taskClick",
                new String[]{"entrance", "tab", "taskSite", String.valueOf(task.getTaskOrder()), "taskContent",
                        event.getTask().getTaskName(), "taskID", String.valueOf(task.getTaskId())});
        if (task.getCurrentCount() >= task.getTaskMaxCount()) {
            showToastMessage("次数达到上限，明日再来！");
            return;
        }
        pendingTask = task;
        if (!TextUtils.isEmpty(task.getTaskUrl())) {
            // With a delay configured, taskNameTag is kept so showUrlTaskReward can later use it
            // as the reward banner text.
            if (task.getTaskDelayIssuance() > 0L) {
                taskNameTag = task.getTaskId() + task.getTaskName();
                BrowserActivity.startWithDelay(getContext(), task.getTaskUrl(), pendingTask.getTaskId(),
                        task.getTaskDelayIssuance(), task.getTaskName());
            } else {
                BrowserActivity.start(getContext(), task.getTaskUrl(), pendingTask.getTaskId(), task.getTaskName());
            }
            // Tasks 17 and 18 also set their guide scene and bump their own open counters in
            // SpHelper.
            if (task.getTaskId() == 17) {
                PlayGuideStrategyBeanManager.sceneType = PlayGuideStrategyBeanManager.SceneBType.TASK_ID17;
                SpHelper.getInstance().putInt("task_id17_count", SpHelper.getInstance().getInt("task_id17_count", 0) + 1);
            } else if (task.getTaskId() == 18) {
                PlayGuideStrategyBeanManager.sceneType = PlayGuideStrategyBeanManager.SceneBType.TASK_ID18;
                SpHelper.getInstance().putInt("task_id18_count", SpHelper.getInstance().getInt("task_id18_count", 0) + 1);
            }
            return;
        }
        switch (task.getTaskId()) {
            case 1: {
                // 看视频任务，间隔时间内不可再看
                long time = System.currentTimeMillis() - SpHelper.getInstance().getLong("sp_w_r_v_t");
                // The video can only be watched again once more than the task period has passed
                // since the time stored under "sp_w_r_v_t". Example: period 300000 ms with 200000
                // ms elapsed does nothing.
                if (time > 0L && time > task.getTaskPeriod()) {
                    videoTaskName = task.getTaskId() + "_" + task.getTaskName();
                    showVideoRewardAd(task.getTaskCoin());
                    PlayGuideStrategyBeanManager.sceneType = PlayGuideStrategyBeanManager.SceneBType.VIDEO;
                }
                break;
            }
            // These ids are listed so they reach no other branch; clicking them has no effect
            // here.
            case 4:
            case 5:
            case 7:
            case 8:
                break;
            // The step target task is handed to makeMoneyPresenter to finish.
            case 6:
                makeMoneyPresenter.finishTargetStep(task);
                break;
            case 14:
                // 转盘入口
                ((BaseMvpActivity) getActivity()).startFragment(this, TurntableFragment.newInstance());
                AppPreferences.setHideTurntableGuide(true);
                taskAdapter.notifyDataSetChanged();
                PlayGuideStrategyBeanManager.sceneType = PlayGuideStrategyBeanManager.SceneBType.WHEEL;
                if (task.isShowBreatheAnim()) {
                    EventTracker.trackParams("breathBtnShow", new String[]{"breathBtnClick", "playWheel"});
                }
                updateTaskBreath(14, false);
                break;
            case 15:
                openQuiz();
                if (task.isShowBreatheAnim()) {
                    EventTracker.trackParams("breathBtnShow", new String[]{"breathBtnClick", "playQuiz"});
                }
                updateTaskBreath(15, false);
                break;
            case 16:
                break;
            case 24:
                // 刮刮卡
                ((BaseMvpActivity) getActivity()).startFragment(this, ScrapCardListFragment.newInstance());
                AppPreferences.setHideTurntableGuide(true);
                taskAdapter.notifyDataSetChanged();
                PlayGuideStrategyBeanManager.sceneType = PlayGuideStrategyBeanManager.SceneBType.CARD;
                if (task.isShowBreatheAnim()) {
                    EventTracker.trackParams("breathBtnShow", new String[]{"breathBtnClick", "scratchCards"});
                }
                updateTaskBreath(24, false);
                break;
            // Nothing happens once the permission reward was given. Otherwise the permission flow
            // starts, and the reward later comes through onMessageEvent(PermissionEvent) and
            // showPermissionToCoin.
            case 26:
                // 权限任务，已奖励则不再处理
                if (AppPreferences.isPermissionRewarded()) {
                    return;
                }
                permissionTaskName = task.getTaskId() + "_" + task.getTaskName();
                PermissionUtil.launch(getActivity(), "permissiontask", "frompermissiontask");
                break;
            case 27:
                // 碎片收集
                ((BaseMvpActivity) getActivity()).startFragment(this, DebrisCollectionFragment.newInstance());
                break;
            // Opens the permission guide for the clicked task id. The log lines that follow record
            // the permission state read by PermissionHelper.
            case 1001:
            case 1002:
            case 1003:
                PermissionHelper.checkAllPermissions(getActivity());
                PermissionGuideActivity.start(task.getTaskId(), getActivity());
                Logger2.debug("PermissionUtil:", String.valueOf(PermissionHelper.isPermissionGranted(getActivity())));
                Logger2.debug("canShowLockView:", String.valueOf(PermissionHelper.canShowLockView(getActivity())));
                Logger2.debug("getAppOps:", String.valueOf(PermissionHelper.getAppOps(getActivity())));
                Logger2.debug("getvivoBgStartActivityPermissionStatus:",
                        String.valueOf(PermissionHelper.getVivoBgStartActivityPermissionStatus(getActivity())));
                Logger2.debug("getVivoApplistPermissionStatus:",
                        String.valueOf(PermissionHelper.getVivoApplistPermissionStatus(getActivity())));
                break;
            // With calendar access granted, the sign reminder dialog opens unless it is already
            // showing or a reminder time is already saved; a refusal shows a toast.
            case 1004:
                // 签到提醒需要日历读写权限
                new PermissionRequester(this)
                        .request("android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR")
                        .subscribe((Consumer<Boolean>) granted -> {
                            if (granted) {
                                if (signRemideFragment != null && signRemideFragment.isVisible()) {
                                    return;
                                }
                                if (!TextUtils.isEmpty(AppPreferences.getSignRemindTime())) {
                                    return;
                                }
                                signRemideFragment = SignRemideFragment.newInstance();
                                signRemideFragment.setCancelable(false);
                                DialogFragment dialogFragment = signRemideFragment;
                                FragmentManager fragmentManager = getFragmentManager();
                                dialogFragment.show(fragmentManager, "SignRemideFragment");
                                VdsAgent.showDialogFragment(dialogFragment, fragmentManager, "SignRemideFragment");
                            } else {
                                showToastMessage("签到提醒需要开启日历读写权限！");
                            }
                        });
                break;
            default:
                break;
        }
    }

    public final void handlePendingInstall() {
        if (pendingInstall != null && getUserVisibleHint()) {
            PendingInstallEvent event = this.pendingInstall;
            // The field is cleared before dispatching, so each install result is claimed or
            // re-requested only once.
            pendingInstall = null;
            if (event.success) {
                appTaskPresenter.claimInstallTasks(event.taskId, event.taskType, event.taskPosition);
            } else {
                makeMoneyPresenter.requestInstallAppTask();
            }
        }
    }

    /**
     * Maps playGuideKey to the event that opens that play. Unknown keys post nothing.
     */
    public final void dispatchPlayTarget() {
        // 分发打开入口
        if (playGuideKey == null) {
            return;
        }
        switch (playGuideKey) {
            case "play_card":
                EventBus.getDefault().post(new PlayEvent(3));
                break;
            case "play_quiz":
                EventBus.getDefault().post(new PlayEvent(2));
                // Setting initialized makes the next showPlayGuide or playRecommend2 call consume
                // the flag instead of showing a recommendation.
                PlayGuideStrategyBeanManager.getInstance().initialized = true;
                break;
            // Task 17 and 18 entrances post an EntranceEvent, which entrancePlay turns into
            // pendingTaskType, then refresh the current MainActivity fragment 500 ms later.
            case "task_id17":
                EventBus.getDefault().post(new EntranceEvent(1));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((MainActivity) getActivity()).refreshCurrentFragment();
                    }
                }, 500L);
                break;
            case "task_id18":
                EventBus.getDefault().post(new EntranceEvent(2));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((MainActivity) getActivity()).refreshCurrentFragment();
                    }
                }, 500L);
                break;
            case "zhuanzhuan_tab":
                EventBus.getDefault().post(new PlayEvent(6));
                break;
            case "play_wheel":
                EventBus.getDefault().post(new PlayEvent(1));
                break;
            default:
                break;
        }
    }

    /**
     * Step target reward uses result type 112 with no banner text.
     */
    @Override
    public void showTargetStepReward(int obtainCoin) {
        showStepCoinResult(112, obtainCoin, "", "stepTarget");
        updateSignCount(false);
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2F).init();
    }

    public void showPermissionReward(int obtainCoin) {
        showStepCoinResult(125, obtainCoin, permissionTaskName, "task_1");
    }

    /**
     * Plays the task reward video. The result arrives in onSuccess with type 1, which records the
     * view and requests the coins.
     */
    public void showVideoRewardAd(int coinCount) {
        // The controller is built once, so the videoTaskName passed here is the one current at the
        // first video watched.
        if (taskVideoAd == null) {
            taskVideoAd = new AdDisplayController(getActivity(), SdkLauncher.getInstance().getConfig().getRewardVideoCodeId(),
                    256L, AdConfig.class, null, "tapvideoad", videoTaskName);
            taskVideoAd.setServiceInfo("task", "task_1");
            taskVideoAd.setCallback(this);
        }
        // In review mode the controller is switched to callback-only.
        taskVideoAd.setCallbackOnly(AppConfig.isReviewMode());
        taskVideoAd.showAdWithParams(1, coinCount, makeMoneyPresenter.getFirstTaskCoin(), makeMoneyPresenter.getThirdTaskCoin());
    }

    /**
     * Sets the claim button to one of three states, stored in its tag: 0 for login, 1 for
     * claimable and 2 for keep walking. It also pushes the matching tip text to StepNotifier.
     */
    @Override
    public void refreshStepView() {
        // Drawn from the step reward levels: until a ready config has come (ConfigChangedEvent
        // draws it then), there is nothing to draw.
        if (!configPresenter.configRepository.getConfig().isConfigReady()) return;
        // buildStepTips reads the step reward levels, the target and the current count, and gives
        // the next reward step, the messages and the top reward step.
        WalkStepTipsBean bean = dashboardArc.buildStepTips(configPresenter.getStepRewardCfg(),
                walkPresenter.getStepTarget(), this.stepCount);
        this.rewardStep = bean.getRewardStep();
        bean.getMessage();
        bean.getButtonMsg();
        currentStepTarget = walkPresenter.getStepTarget();
        String tip;
        if (userPresenter.hasSetStepTarget()) {
            // 未登录
            startBreatheText();
            ivBreatheIcon.setVisibility(View.GONE);
            breatheText.setText("请登录");
            breatheText.setEnabled(true);
            breatheText.setTag(2131689550, 0);
            EventTracker.trackParams("stepButtonShow", new String[]{"getStepCoinStatus", "loginStatus"});
            tip = "亲爱的用户，快去登录参加活动吧！";
        } else {
            ivBreatheIcon.setVisibility(View.VISIBLE);
            breatheText.setText("领取红包奖励");
            // Claimable only when the count has reached both the reward step and the target, and
            // the reward step is not below the target. Example: 3200 steps, reward step 3000 and
            // target 3000 is claimable; target 5000 is not.
            if (stepCount >= rewardStep && stepCount >= currentStepTarget && rewardStep >= currentStepTarget) {
                EventTracker.track("stepGetButtonShow");
                startBreatheText();
                breatheText.setEnabled(true);
                // At or past the top reward step the config message is shown; otherwise the tip
                // names the last step level reached.
                tip = stepCount >= bean.getMaxRewardStep() ? bean.getMessage()
                        : "已达成" + bean.getLastStep() + "步，快去领金币吧！";
                breatheText.setTag(2131689550, 1);
                EventTracker.trackParams("walkPlayShow", new String[]{"walkPlay", "stepReach"});
                // The tracking bucket follows 1500-step bands. Example: 3200 steps falls below
                // 4500 and reports get3000StepRewardStatus.
                EventTracker.trackParams("stepButtonShow",
                        new String[]{"getStepCoinStatus",
                                stepCount < 1500 ? "get1StepRewardStatus"
                                        : stepCount < 3000 ? "get1500StepRewardStatus"
                                        : stepCount < 4500 ? "get3000StepRewardStatus"
                                        : stepCount < 6000 ? "get4500StepRewardStatus" : "get6000StepRewardStatus"});
            } else {
                stopBreathe();
                breatheText.setTag(2131689550, 2);
                // Once the target is at or past the top reward step, every level is used and the
                // tip suggests other plays.
                tip = currentStepTarget >= bean.getMaxRewardStep()
                        ? "步数奖励已领完，试试其他玩法吧"
                        : bean.getMessage();
                EventTracker.trackParams("stepButtonShow", new String[]{"getStepCoinStatus", "keepMovingStatus"});
            }
        }
        showStepText(tip);
        // The dashboard arc is set from here only on the first draw.
        if (firstLoad) {
            updateStepProgress(this.stepCount);
            firstLoad = false;
        }
    }

    @Override
    public void showInstallAppTaskReward(int obtainCoins) {
        showStepCoinResult(114, obtainCoins, installTaskName, "task_16");
    }

    /**
     * Takes the server's step value. When it is ahead of the local count, the difference is
     * persisted as the add-dif offset, the local base is dropped and the displayed count is
     * recomputed from the server value.
     */
    @Override
    public int updateServerStep(int step) {
        serverStepTarget = step;
        // Example: server 5000 and local 3200 give stepDiff 1800. A server value at or below the
        // local count only triggers a redraw.
        if (serverStepTarget > stepCount) {
            stepDiff = serverStepTarget - stepCount;
            guideShown = true;
            sensorBase = 0;
            stepReady = false;
            AppPreferences.setAddDifNum(stepDiff);
            AppPreferences.setAddDif(true);
            AppPreferences.setAddStep(false);
            AppPreferences.setAddStepNum(0);
            stepCount = walkPresenter.calculateStep(serverStepTarget, "FROMSERVICER", 0, false, 0, false);
        }
        refreshStepView();
        return serverStepTarget;
    }

    @Override
    public void updateStepProgress(int value) {
        dashboardArc.setStepCount(value, true);
    }

    /**
     * Creates the presenters and the three red bag ad controllers and registers each in the base
     * class list. The view code and the polling loop dereference walkPresenter and
     * makeMoneyPresenter from here.
     */
    @Override
    public void initPresenters(List list) {
        walkPresenter = new WalkPresenter(getActivity());
        userPresenter = new IUserInfoPresenter(getActivity());
        configPresenter = new IConfigPresenter(getActivity());
        doubleCoinPresenter = new IDoubleCoinPresenter(getActivity());
        makeMoneyPresenter = new IMakeMoneyPresenter(getActivity());
        stepRedScene = AdLoader.getInstance().createController(16L, "STEP_RED_SCENE", "STEP_RED_ENTRANCE");
        luckRedScene = AdLoader.getInstance().createController(32L, "LUCK_RED_SCENE", "LUCK_RED_ENTRANCE");
        suspendedRedScene = AdLoader.getInstance().createController(64L, "SUSPENDED_RED_SCENE", "SUSPENDED_RED_ENTRANCE");
        list.add(walkPresenter);
        list.add(userPresenter);
        list.add(configPresenter);
        list.add(doubleCoinPresenter);
        // Bottom ad presenter for slot 120 with flag 65536, the same pair scheduleStepRefresh
        // reads the refresh interval from.
        list.add(bottomAdPresenter = new BottomAdPresenter(getActivity(), 120, 65536L, "walkbottomad", null, null,
                "pageBottom", "walkTab"));
        list.add(appTaskPresenter = new AppTaskPresenter(getContext()));
        list.add(makeMoneyPresenter);
        list.add(stepRedScene);
        list.add(luckRedScene);
        list.add(suspendedRedScene);
        splashAdPresenter = new RewardAdHelper(this, AdManager.IN_APP_FLAG, "homeTabIn", "homeTabIn", "homeTabSplash",
                "homeTabSplash");
        list.add(splashAdPresenter);
    }

    public void openScratchCard() {
        ((BaseMvpActivity) getActivity()).startFragment(this, ScrapCardListFragment.newInstance());
    }

    /**
     * Pushes the tip text together with the current stepCount to StepNotifier.
     */
    public final void showStepText(String stepMessage) {
        StepCountNotityBean bean = new StepCountNotityBean();
        bean.setMessage(stepMessage);
        bean.setOnOff(true);
        bean.setStepCount(stepCount);
        StepNotifier.getInstance().notifyStep(bean);
    }

    /**
     * Adds the coins to walkPresenter's total and rewrites the coin text from it.
     */
    public void updateCurrentCoin(int coin) {
        Logger2.debug("currentCoin:", String.valueOf(coin));
        walkPresenter.addCoin(coin);
        updateSignCount(false);
    }

    /**
     * Routes a dialog close by its result type. Every close also refreshes the bottom ad, and
     * false is always returned.
     */
    @Override
    public boolean onCloseRequested(int type) {
        if (type == 0) {
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).showNextPopup();
            }
        } else if (type == 108 || type == 1) {
            if (bubbleResultPending) {
                bubbleResultPending = false;
                showStepBubble();
            }
        } else if (type == 119 || type == 118) {
            // Closing a gift dialog also dismisses the step coin and reward dialogs if they are
            // showing.
            if (stepCoinDialog != null && stepCoinDialog.isShowing()) {
                stepCoinDialog.dismiss();
            }
            if (rewardDialog != null && rewardDialog.isShowing()) {
                rewardDialog.dismiss();
            }
        } else if (type == 120) {
            // The new-user red bag close posts showNewGuideEvent, which leads to the daily sign
            // check.
            Logger2.debug("SCENE_NEW_USER", "新人红包领取完毕");
            EventBus.getDefault().post(new showNewGuideEvent());
        } else if (type == 107) {
            Logger2.debug("SCENE_SIGN_IN", "签到成功领取完毕");
            if (!firstPageFlag) {
                onConfigUpdated();
            }
        } else if (type == 125) {
            updateSignCount(false);
        }
        bottomAdPresenter.refreshAd();
        return false;
    }

    @Override
    public void showWatchVideoReward(int obtainCoin) {
        showStepCoinResult(110, obtainCoin, videoTaskName, "task_1");
    }

    /**
     * Rebuilds taskResponses from the server groups. The video task is filtered by its daily
     * count, task 14 is kept aside in task16, and every other task is copied in its server order.
     */
    @Override
    public void showTaskList(List<TaskResponse> taskResponseList) {
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
        }
        // Both lists are emptied first, so a null reply leaves the adapter with no tasks.
        taskResponses.clear();
        allTasks.clear();
        if (taskResponseList == null) {
            onTaskListEmpty();
            return;
        }
        for (TaskResponse response : taskResponseList) {
            TaskResponse mTaskResponse = new TaskResponse();
            List<Task> mTaskList = new ArrayList<>();
            List<Task> taskChildList = response.getTaskItemList();
            // A group without an item list is skipped entirely and adds no group to either list.
            if (taskChildList == null) {
                continue;
            }
            for (Task task : taskChildList) {
                if (1 == task.getTaskId()) {
                    // 看视频任务：本地次数与服务端次数取较大值
                    if (!AppConfig.isReviewMode()) {
                        // The count is kept per day under a key ending in today's "yyyy-MM-dd".
                        // The larger of the local and server counts wins. Example: server 2 and
                        // local 3 shows 3; server 4 and local 3 stores 4.
                        int closeTime = SpHelper.getInstance().getInt("KEY_TASK_VIDEO_TIME" + DateFormatter.formatNow("yyyy-MM-dd"));
                        if (task.getCurrentCount() <= closeTime) {
                            task.setCurrentCount(closeTime);
                        } else {
                            SpHelper.getInstance().putInt("KEY_TASK_VIDEO_TIME" + DateFormatter.formatNow("yyyy-MM-dd"),
                                    task.getCurrentCount());
                        }
                        // The video task is listed only while below its max count, and in review
                        // mode it is never listed.
                        if (task.getCurrentCount() < task.getTaskMaxCount()) {
                            mTaskList.add(task);
                        }
                    }
                    continue;
                }
                if (14 != task.getTaskId()) {
                    mTaskList.add(task);
                    continue;
                }
                task16 = task;
            }
            mTaskResponse.setTaskItemList(mTaskList);
            mTaskResponse.setTaskTypeId(response.getTaskTypeId());
            mTaskResponse.setTaskTypeName(response.getTaskTypeName());
            // The filtered group is added even when every task in it was filtered out.
            taskResponses.add(mTaskResponse);
            // allTasks takes the unfiltered server items, followed by one empty Task after each
            // group that has an item list.
            allTasks.addAll(taskChildList);
            Task mTask = new Task();
            allTasks.add(mTask);
        }
        taskAdapter.notifyDataSetChanged();
        reportTaskShow(task16);
        // Runs after the list has been rebuilt, so a pending entrance replay can find task 17 or
        // 18.
        resumePendingTask();
        updateSignCount(false);
    }

    /**
     * The first call builds the dialog with this fragment as callback; later calls refill the same
     * dialog through update, keeping the callback set at build time.
     */
    @Override
    public void showBubbleVideoDialog(int coinCount) {
        if (coinResultDialog == null) {
            coinResultDialog = new DialogAdBuilder(getActivity(), 116)
                    .setCoinCount(coinCount)
                    .setCallback(this)
                    .setAdSlotAndPlacement("coinResultBottom", "stepBubbleVideo")
                    .build();
            coinResultDialog.show();
        } else {
            new DialogAdBuilder(getActivity(), 116)
                    .setCoinCount(coinCount)
                    .setAdSlotAndPlacement("coinResultBottom", "stepBubbleVideo")
                    .update(coinResultDialog)
                    .show();
        }
    }

    /**
     * needAnim is not read. The text shows walkPresenter's current coin, and only while the tab is
     * visible.
     */
    @Override
    public void updateSignCount(boolean needAnim) {
        if (!fragmentVisible) {
            return;
        }
        if (walkPresenter == null) {
            return;
        }
        tvSignCount.setText(String.valueOf(walkPresenter.getCurrentCoin()));
    }

    public void openTurntable() {
        ((BaseMvpActivity) getActivity()).startFragment(this, TurntableFragment.newInstance());
    }

    /**
     * Shows the sign reward using the returned sign count, coins and layout settings, then
     * refreshes the coin text.
     */
    @Override
    public void showSignSuccess(UserSignResponse userSignResponse) {
        signCount = userSignResponse.getSignCount();
        CoinLayoutParams coinLayoutParam = userSignResponse.getCoinLayoutParam();
        showSignReward(signCount, userSignResponse.getObtainCoin(), coinLayoutParam.isDisplayIncentiveVideo(),
                coinLayoutParam.getMultiple(), coinLayoutParam.getActiveCoin(), coinLayoutParam.getActiveCoinPage());
        updateSignCount(false);
    }

    public void openQuiz() {
        EventBus.getDefault().post(new PlayResultEvent(true, 2));
        PlayGuideStrategyBeanManager.sceneType = PlayGuideStrategyBeanManager.SceneBType.QUIZ;
    }

    @Override
    public void showTimeBoxReward(int obtainCoin, int samplingPoint, boolean coinControl, int obtainNum,
                                  int obtainMode, int activeCoinPage) {
        showRewardDialog(117, "timeBox", obtainCoin, samplingPoint, coinControl, obtainNum, obtainMode, activeCoinPage);
    }

    /**
     * Argument order matters here: interestNum fills the coin count and obtainCoin the target
     * count. Example: showSignReward(5, 100, ...) sets coin count 100 and target count 5.
     */
    public void showRewardDialog(int showType, String placementId, int obtainCoin, int interestNum, boolean multiple,
                                 int obtainNum, int obtainMode, int activeCoinPage) {
        if (rewardDialog == null) {
            rewardDialog = new DialogAdBuilder(getActivity(), showType)
                    .setCoinCount(interestNum)
                    .setNewUser(multiple)
                    .setRewardAmount(obtainNum)
                    .setTargetCount(obtainCoin)
                    .setShowCount(obtainMode)
                    .setDisplayStyle(activeCoinPage)
                    .setAdSlotAndPlacement("coinResultBottom", placementId)
                    .setCallback(this)
                    .build();
            rewardDialog.show();
        } else {
            new DialogAdBuilder(getActivity(), showType)
                    .setCoinCount(interestNum)
                    .setNewUser(multiple)
                    .setRewardAmount(obtainNum)
                    .setTargetCount(obtainCoin)
                    .setShowCount(obtainMode)
                    .setDisplayStyle(activeCoinPage)
                    .setAdSlotAndPlacement("coinResultBottom", placementId)
                    .update(rewardDialog)
                    .show();
        }
    }

    /**
     * Sign-in reward dialog, type 107 with placement "checkin". Its close reaches onCloseRequested
     * type 107.
     */
    public void showSignReward(int coinValue, int obtainCoin, boolean isNewUser, int multiple, int activeCoin,
                               int style) {
        showRewardDialog(107, "checkin", coinValue, obtainCoin, isNewUser, multiple, activeCoin, style);
    }

    /**
     * Finds the views, starts the red bag animations, restores the persisted step state, starts
     * and binds the step service, checks for a new day, attaches the task adapter and starts the
     * polling interval.
     */
    @Override
    public void initView(View view) {
        dashboardArc = (DashboardArcView) view.findViewById(2131296462);
        swipeRefresh = (SwipeRefreshLayout) view.findViewById(2131297927);
        breatheText = (BreatheTextView) view.findViewById(2131296364);
        breatheText.setTag(2131689550, 0);
        adContainer = (FrameLayout) view.findViewById(2131297708);
        adFrame = (FrameLayout) view.findViewById(2131296550);
        RippleTextView checkInTV = (RippleTextView) view.findViewById(2131297916);
        motionLayout = (MotionLayout) view.findViewById(2131297832);
        motionLayout.setOnClickListener(this);
        stepLottie = (LottieAnimationView) view.findViewById(2131296886);
        drawEntrance = (DrawEntranceView) view.findViewById(2131297737);
        TextView firstComeWalk = (TextView) view.findViewById(2131298152);
        marqueeText = (TextView) view.findViewById(2131298154);
        TextView take = (TextView) view.findViewById(2131298153);
        scrollView = (NestedScrollView) view.findViewById(R.id.scrollView);
        GoldTextUtils.applyStyle(marqueeText);
        startRedbagAnimation();
        // The ratios must be loaded before initRedbagTexts, which computes the remaining cooldown
        // from luckRedRatio.
        loadRedRatios();
        initRedbagTexts();
        // 悬浮红包: a tap opens the red bag of type 5, whose opening hides it for 5 minutes (onRedBagEvent).
        srbView.setResourceId(R.drawable.lt_gr_packet);
        srbView.setOnRedBagClickListener(() -> RedBagDialog.startActivity(getContext(), 5));
        srbView.setSuspend(true);
        // Both need motionLayout, drawEntrance and stepLottie found above.
        initEntranceLayout();
        initSlideListeners();
        swipeRefresh.setColorSchemeColors(AppInfo.getContext().getResources().getColor(2131099735));
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshStepData();
                swipeRefresh.setRefreshing(false);
            }
        });
        // These four values must be restored before bindService, because onServiceConnected passes
        // them straight to calculateStep.
        stepReady = AppPreferences.isAddStep();
        sensorBase = AppPreferences.getAddStepNum();
        guideShown = AppPreferences.isAddDif();
        stepDiff = AppPreferences.getAddDifNum();
        Intent intent = new Intent(getActivity(), TodayStepService.class);
        // 启动计步service
        getActivity().startService(intent);
        // The connection is kept in stepConnection so onDestroyView can unbind it.
        getActivity().bindService(intent, stepConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                stepService = StepService.StepServiceStub.asInterface(service);
                try {
                    int currentStep = stepService.getCurrentStep();
                    // First count right after connecting, computed with the restored base, offset
                    // and flags.
                    stepCount = walkPresenter.calculateStep(currentStep, "FROMSENSORCHANGE", sensorBase, stepReady,
                            stepDiff, guideShown);
                    refreshStepView();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                // Removing any queued message 0 before sending keeps a single polling loop if the
                // service connects again.
                handler.removeMessages(0);
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        }, Context.BIND_AUTO_CREATE);
        updateSavedDate();
        savedDate = walkPresenter.getSavedDate();
        if (savedDate != null) {
            // A stored date that differs from today is replaced and triggers the full dateChanged
            // reset. With no stored date, today's is simply saved.
            if (!savedDate.equals(dateText)) {
                savedDate = dateText;
                walkPresenter.saveDate(savedDate);
                dateChanged(new DateChangedEvent());
            }
        } else {
            walkPresenter.saveDate(dateText);
        }
        recyclerTask.bringToFront();
        recyclerTask.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The adapter gets the same taskResponses list that showTaskList refills.
        taskAdapter = new DailyTaskAdapter(taskResponses, getActivity());
        recyclerTask.setAdapter(taskAdapter);
        startStepPolling();
        initImmersionBar();
        rlCoinClick.bringToFront();
        if (!DateFormatter.formatNow("yyyy-MM-dd").equals(AppPreferences.getFirstComeWalk())) {
            openTurntableFirstTime(true);
        }
        // A stored grant time with permissions now missing means they were revoked. The record is
        // cleared and the number of whole days since the grant is reported.
        boolean granted = PermissionUtil.isAllGranted();
        long previousGrantedTime = AppPreferences.getPermissionGrantedTimeMs();
        if (!granted && previousGrantedTime > 0L) {
            // 权限已经关闭，清除记录值
            AppPreferences.setPermissionGrantedTimeMs(-1L);
            // Example: a grant 3.5 days ago gives 302400000 / 86400000 = 3, reported as "day3"; a
            // grant time in the future gives "unknown".
            long passedDay = (System.currentTimeMillis() - previousGrantedTime) / 86400000L;
            String timeStr = "day" + (passedDay >= 0L ? passedDay : "unknown");
            EventTracker.trackParams("permissionTurnOffLater",
                    new String[]{"phoneBrand", Build.MANUFACTURER, "permissionName", PermissionUtil.getPermissionNames(),
                            "openAppafterPermit", timeStr});
        }
        firstIn = ensureLazyLoaded();
        EventTracker.trackParams("newPageShow",
                new String[]{"ifFirst", firstIn ? "Firstin" : "UnFirstin", "pageEnter", "moneyTabPage"});
    }

    public final void refreshTaskList(boolean needOpt) {
        if (makeMoneyPresenter != null) {
            makeMoneyPresenter.requestTaskList(needOpt);
        }
    }

    /**
     * Adds the coins in every case. The new-user red bag dialog (type 120) is only shown when the
     * event says it has not been shown yet.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CoinChangeEvent event2) {
        int interestNum = event2.getCoin();
        if (!event2.isShown()) {
            showPermissionResult(120, "newUserRedBag", true, false, 1, interestNum, 0, 0, -1, event2.isShown());
        }
        walkPresenter.addCoin(interestNum);
        updateSignCount(false);
    }

    /**
     * Tracks the task finger guide for task16 unless it is used up. newMotionShown records whether
     * the money motion flag was seen, so later calls report UnFirstin.
     */
    public void onTaskGuideShow() {
        if (task16 != null) {
            if (task16.getCurrentCount() >= task16.getTaskMaxCount()) {
                return;
            }
            EventTracker.track("taskfingershow");
            AppPreferences.markTaskFingerShown();
            // A first call with the flag unset reports UnFirstin and leaves newMotionShown null,
            // so the stored flag is read again next time.
            Boolean shown = newMotionShown;
            if (shown == null) {
                if (AppPreferences.isMoneyMotionShown()) {
                    EventTracker.trackParams("newMoneyMotionShow", new String[]{"ifFirst", "Firstin"});
                    newMotionShown = true;
                } else {
                    EventTracker.trackParams("newMoneyMotionShow", new String[]{"ifFirst", "UnFirstin"});
                }
            } else if (shown) {
                EventTracker.trackParams("newMoneyMotionShow", new String[]{"ifFirst", "UnFirstin"});
            }
        }
    }

    /**
     * Turns on the breathing hint for the task matching the play name: wheel 14, quiz 15, card 24.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TaskBreathEvent event) {
        switch (event.getTaskName()) {
            case "play_wheel":
                updateTaskBreath(14, true);
                break;
            case "play_quiz":
                updateTaskBreath(15, true);
                break;
            case "play_card":
                updateTaskBreath(24, true);
                break;
            default:
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PermissionEvent eventMsg) {
        Logger2.debug("EventMsg ddd", String.valueOf(eventMsg.getType()));
        // Only permission events of type 1 with every permission granted and no reward given yet
        // request coins. The grant time stored here is what initView checks for a later
        // revocation.
        if (1 == eventMsg.getType() && PermissionUtil.isAllGranted() && !AppPreferences.isPermissionRewarded()) {
            // 发起任务请求
            makeMoneyPresenter.requestPermissionToCoin();
            AppPreferences.setPermissionGrantedTimeMs(System.currentTimeMillis());
            EventTracker.trackParams("permissionGot",
                    new String[]{"permissionguideEntrance", PermissionUtil.getContent(), "phoneBrand",
                            Build.MANUFACTURER, "permissionName", PermissionUtil.getPermissionNames()});
        }
    }

    /**
     * The sign period counts both ends, so days between the start and today plus one is the number
     * of days that should be signed. More than the sign count means today is unsigned.
     */
    @Override
    public void showSignDetail(UserSignResponse userSignResponse) throws ParseException {
        // Example: a start four days ago gives 4 + 1 = 5 days; a sign count of 4 is less, so the
        // sign is requested if the tab is visible.
        signCount = userSignResponse.getSignCount();
        // 从开始签到到今天的天数大于已签到次数时，说明今天未签到
        if (DateFormatter.daysBetween(DateFormatter.parseDate(userSignResponse.getSignStartDate(), "yyyy-MM-dd"),
                DateFormatter.currentDate("yyyy-MM-dd")) + 1 > userSignResponse.getSignCount() && fragmentVisible) {
            makeMoneyPresenter.requestUserSign();
            onSignStateUpdated(false);
        }
    }

    @Override
    public int[] getAdMargins() {
        return new int[]{85, 0, 30, 0, 4};
    }

    /**
     * Shared dialog for task and step rewards. It is built with the given type the first time, and
     * refilled later with type 110 whatever showType is.
     */
    public final void showStepCoinResult(int showType, int coinCount, String text, String placementId) {
        if (stepExchangeDialog == null) {
            stepExchangeDialog = new DialogAdBuilder(getActivity(), showType)
                    .setCoinCount(coinCount)
                    .setNewUser(false)
                    .setBannerText(text)
                    .setAdSlotAndPlacement("coinResultBottom", placementId)
                    .setCallback(this)
                    .build();
            stepExchangeDialog.show();
        } else {
            new DialogAdBuilder(getActivity(), 110)
                    .setCoinCount(coinCount)
                    .setNewUser(false)
                    .setBannerText(text)
                    .setAdSlotAndPlacement("coinResultBottom", placementId)
                    .update(stepExchangeDialog)
                    .show();
        }
        // The dismiss listener is replaced on each call. It shows the play guide only for scenes
        // not listed here, such as CARD and VIDEO.
        stepExchangeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (PlayGuideStrategyBeanManager.sceneType != PlayGuideStrategyBeanManager.SceneBType.NONE
                        && PlayGuideStrategyBeanManager.sceneType != PlayGuideStrategyBeanManager.SceneBType.WHEEL
                        && PlayGuideStrategyBeanManager.sceneType != PlayGuideStrategyBeanManager.SceneBType.QUIZ
                        && PlayGuideStrategyBeanManager.sceneType != PlayGuideStrategyBeanManager.SceneBType.TASK_ID17
                        && PlayGuideStrategyBeanManager.sceneType != PlayGuideStrategyBeanManager.SceneBType.TASK_ID18) {
                    showPlayGuide();
                }
            }
        });
    }

    /**
     * Banner text is the id-plus-name tag saved by taskClick for delayed URL tasks.
     */
    @Override
    public void showUrlTaskReward(int obtainCoin, int taskId) {
        showStepCoinResult(115, obtainCoin, taskNameTag, "task_" + String.valueOf(taskId));
    }

    /**
     * Rewarded video result: type 1 is the task video, type 2 doubles the sign reward. A positive
     * coinControl also claims the video bonus.
     */
    @Override
    public void onSuccess(int type, int coinControl, boolean waiting) {
        // This per-day count is what showTaskList compares with the server count, so a watched
        // video counts even before the server reply.
        if (type == 1) {
            // 记录当天看视频次数
            SpHelper.getInstance().putInt("KEY_TASK_VIDEO_TIME" + DateFormatter.formatNow("yyyy-MM-dd"),
                    SpHelper.getInstance().getInt("KEY_TASK_VIDEO_TIME" + DateFormatter.formatNow("yyyy-MM-dd")) + 1);
            makeMoneyPresenter.requestWatchVideo(coinControl);
            if (coinControl > 0) {
                appTaskPresenter.claimVideoBonus(waiting);
            }
        } else if (type == 2) {
            makeMoneyPresenter.doubleRewardSign(true, coinControl);
            if (coinControl > 0) {
                appTaskPresenter.claimVideoBonusWithDelay(waiting);
            }
        }
    }

    /**
     * Plays the step exchange video. Its success callback shows stepCoinDialog, which
     * showStepResultDialog must have built before.
     */
    @Override
    public void showStepExchangeCoin(int targetStep, int coinCount, int activeCoin) {
        // Built once; later calls reuse the same controller and callback.
        if (stepExchangeAd == null) {
            stepExchangeAd = new AdDisplayController(getActivity(), SdkLauncher.getInstance().getConfig().getRewardVideoCodeId(),
                    4096L, AdConfig.class, null, "tapvideoad", "stepExchange");
            stepExchangeAd.setServiceInfo("coinGet", "stepExchange");
            stepExchangeAd.setCallback(new AdDisplayController.AdShowCallback() {
                @Override
                public void onSuccess(int type, int obtainCoin, boolean reward) {
                    stepCoinDialog.show();
                    EventTracker.track("stepExchangeCoinResultPageShow");
                    if (obtainCoin > 0) {
                        appTaskPresenter.claimVideoBonusWithDelay(reward);
                    }
                }

                @Override
                public void onFailed(int errorCode) {
                }
            });
        }
        stepExchangeAd.setCallbackOnly(AppConfig.isReviewMode());
        stepExchangeAd.showAdWithParams(0, targetStep, coinCount, activeCoin);
        Toast toast = Toast.makeText(getContext(), 2131689956, Toast.LENGTH_LONG);
        toast.show();
        VdsAgent.showToast(toast);
    }

    /**
     * Shows the suspended red bag again with suspend mode on after the given duration; ticks are
     * ignored.
     */
    public final void startSrbCountdown(long duration) {
        srbCountdown = new CountDownTimer(duration, 1000L) {
            @Override
            public void onFinish() {
                srbView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(srbView, View.VISIBLE);
                srbView.setSuspend(true);
                cancel();
            }

            @Override
            public void onTick(long millisUntilFinished) {
            }
        }.start();
    }

    /**
     * Moves the view from -4 px to 4 px and back to -4 px in one cycle. Each repeat therefore
     * starts where the last ended, and a 500 ms duration gives one full bob every half second.
     */
    @SuppressLint("WrongConstant")
    public final void fadeOutAndLoop(View v, int duration) {
        // 上下循环移动动画
        ObjectAnimator oa = ObjectAnimator.ofFloat(v, "translationY", -4.0F, 4.0F, -4.0F);
        oa.setDuration(duration);
        //设置动画重复次数，这里-1代表无限
        oa.setRepeatCount(-1);
        oa.setRepeatMode(-1);
        // Registered so onDestroyView cancels it, since it repeats without end.
        animators.add(oa);
        oa.start();
    }

    /**
     * A new dialog is built on every call and replaces the giftDialog reference.
     */
    public void showGiftDialog(int showType, String placement) {
        giftDialog = new DialogAdBuilder(getActivity(), showType)
                .setAdSlotAndPlacement("gift", placement)
                .setCallback(this)
                .build();
        giftDialog.show();
    }

    @Override
    public void initData(View view) {
        taskAdapter.setOnItemClickListener(new DailyTaskAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Position 0 opens the quiz and position 1 the task tab of MainActivity; other
                // positions do nothing.
                if (position == 0) {
                    openQuiz();
                } else if (position == 1 && getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).openTaskTab();
                }
            }
        });
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                float y = scrollY;
                float topY = recyclerTopY;
                int index = 0;
                // Above the list top, it works out how many 75 dp rows fit between the list top
                // and the bottom of the visible screen. Below it, it works out how many rows have
                // been scrolled past the list top.
                if (y < topY) {
                    float rows = (ScreenUtils.getScreenHeight() - recyclerTopY + y) / ScreenUtils.dp2px(75.0F);
                    // Scale 0 with rounding mode 2 rounds up. Example at density 3: (2000 - 1200 +
                    // 100) / 225 = 4.0 gives 4, so lastIndex is 3; 4.1 would give 5 and lastIndex
                    // 4.
                    int lastIndex = new BigDecimal(Double.toString(rows)).setScale(0, 2).intValue() - 1;
                    if (lastIndex == scrollIndex) {
                        return;
                    }
                    for (; index <= lastIndex; index++) {
                    }
                    scrollIndex = lastIndex;
                } else {
                    // Example: y 1650 with the list top at 1200 gives 450 / 225 = 2.0, so the
                    // offset is 2.
                    float rows = (y - topY) / ScreenUtils.dp2px(75.0F);
                    int offset = new BigDecimal(Double.toString(rows)).setScale(0, 2).intValue();
                    if (scrollOffset == offset) {
                        return;
                    }
                    for (; index <= scrollIndex + offset; index++) {
                    }
                    scrollOffset = offset;
                }
            }
        });
        recyclerTask.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Measured once after the first layout; the listener removes itself right after.
                recyclerTopY = recyclerTask.getY() + 58.0F;
                Log.d("recyclerTask y:", String.valueOf(recyclerTask.getY()));
                screenHeight = ScreenUtils.getScreenHeight();
                Log.d("recyclerTask screen", String.valueOf(screenHeight));
                recyclerTask.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    @Override
    public void showCoins(int coin, int obtainCoin) {
        updateCurrentCoin(coin);
    }

    @Override
    public void showNetworkError() {
        showToastMessage("请求失败！");
    }

    /**
     * Toasts only while the activity exists and is not finishing.
     */
    public void showToastMessage(String message) {
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            ToastUtils.show(message);
        }
    }

    /**
     * Sets the breathing hint on every listed task with the id and refreshes the list.
     */
    public void updateTaskBreath(int taskId, boolean show) {
        // Task 14 is kept out of taskResponses (see showTaskList), so it goes to
        // openTurntableFirstTime instead of being searched for.
        if (taskId == 14) {
            openTurntableFirstTime(true);
            return;
        }
        if (taskResponses == null || taskResponses.size() == 0) {
            return;
        }
        for (TaskResponse taskResponse : taskResponses) {
            List<Task> taskChildList = taskResponse.getTaskItemList();
            if (taskChildList != null && taskChildList.size() != 0) {
                for (Task task : taskChildList) {
                    if (taskId == task.getTaskId()) {
                        task.setShowBreatheAnim(show);
                    }
                }
            }
        }
        taskAdapter.notifyDataSetChanged();
    }

    /**
     * Marks a result as pending, so closing this dialog without claiming opens the gift dialog
     * (see onCloseRequested type 108).
     */
    @Override
    public void showStepBubbleDialog(boolean isShow, boolean isNewUser, int interestNum, int interestRate,
                                     int unused, int obtainCoin, int obtainMode, int bubbleId) {
        bubbleResultPending = true;
        showStepResultDialog(108, "stepBubble", isShow, isNewUser, interestNum, interestRate, obtainCoin, obtainMode,
                bubbleId);
    }

    @Override
    public void showStepExchangeResult(boolean isShow, boolean multiple, int coin, int part, int obtainCoin,
                                       int obtainMode) {
        showStepResultDialog(111, "stepExchange", isShow, multiple, coin, part, obtainCoin, obtainMode, -1);
        if (isShow) {
            EventTracker.track("stepExchangeCoinResultPageShow");
        }
    }

    /**
     * Builds or refills stepCoinDialog. It is only shown when isShow is set, so a hidden result
     * can wait for the step exchange video callback to show it.
     */
    public final void showStepResultDialog(int showType, String placementId, boolean isShow, boolean isNewUser,
                                           int rewardAmount, int coin, int showCount, int displayStyle, int slotType) {
        if (stepCoinDialog == null) {
            stepCoinDialog = new DialogAdBuilder(getActivity(), showType)
                    .setSlotType(slotType)
                    .setCoinCount(coin)
                    .setNewUser(isNewUser)
                    .setRewardAmount(rewardAmount)
                    .setShowCount(showCount)
                    .setDisplayStyle(displayStyle)
                    .setAdSlotAndPlacement("coinResultBottom", placementId)
                    .setCallback(this)
                    .build();
        } else {
            new DialogAdBuilder(getActivity(), showType)
                    .setSlotType(slotType)
                    .setCoinCount(coin)
                    .setNewUser(isNewUser)
                    .setRewardAmount(rewardAmount)
                    .setShowCount(showCount)
                    .setDisplayStyle(displayStyle)
                    .setAdSlotAndPlacement("coinResultBottom", placementId)
                    .update(stepCoinDialog);
        }
        if (isShow) {
            stepCoinDialog.show();
        }
    }

    /**
     * Same build-or-refill pattern as showStepResultDialog, on permissionDialog and with the
     * reward multiplier flag. setUserVisibleHint checks this dialog before posting the new-guide
     * event.
     */
    public final void showPermissionResult(int showType, String placementId, boolean isShow, boolean isNewUser,
                                           int rewardAmount, int coin, int showCount, int displayStyle, int slotType,
                                           boolean rewardMultiplier) {
        if (permissionDialog == null) {
            permissionDialog = new DialogAdBuilder(getActivity(), showType)
                    .setSlotType(slotType)
                    .setCoinCount(coin)
                    .setNewUser(isNewUser)
                    .setRewardAmount(rewardAmount)
                    .setRewardMultiplier(rewardMultiplier)
                    .setShowCount(showCount)
                    .setDisplayStyle(displayStyle)
                    .setAdSlotAndPlacement("coinResultBottom", placementId)
                    .setCallback(this)
                    .build();
        } else {
            new DialogAdBuilder(getActivity(), showType)
                    .setSlotType(slotType)
                    .setCoinCount(coin)
                    .setNewUser(isNewUser)
                    .setRewardAmount(rewardAmount)
                    .setRewardMultiplier(rewardMultiplier)
                    .setShowCount(showCount)
                    .setDisplayStyle(displayStyle)
                    .setAdSlotAndPlacement("coinResultBottom", placementId)
                    .update(permissionDialog);
        }
        if (isShow) {
            permissionDialog.show();
        }
    }

    @Override
    public void onBubbleInfoShow(int obtainNum, BubbleInfoBean bubbleInfoBean) {
        // Kept for onRewardResult, which sends it with the type 124 video claim.
        bubbleInfo = bubbleInfoBean;
        if (bubbleDialog == null) {
            bubbleDialog = new DialogAdBuilder(getActivity(), 124)
                    .setCoinCount(obtainNum)
                    .setCallback(this)
                    .setAdSlotAndPlacement("coinResultBottom", "stepBubbleVideo")
                    .build();
            bubbleDialog.show();
        } else {
            new DialogAdBuilder(getActivity(), 124)
                    .setCoinCount(obtainNum)
                    .setAdSlotAndPlacement("coinResultBottom", "stepBubbleVideo")
                    .update(bubbleDialog)
                    .show();
        }
    }

    /**
     * Type 124 closes the bubble dialog and claims bubble 6 with the stored bubble info. Every
     * other type requests doubled coins and, when coins were granted, the delayed video bonus.
     */
    @Override
    public void onRewardResult(int type, int showType, int obtainNum, boolean waiting) {
        if (showType == 124) {
            bubbleDialog.dismiss();
            GetBubbleCoinRequest bubbleCoinRequest = new GetBubbleCoinRequest();
            bubbleCoinRequest.setAppname(AppInfo.getAppName());
            bubbleCoinRequest.setUserUuid(UserManager.getInstance().getUserInfo().getUserUuid());
            bubbleCoinRequest.setMultiple(1);
            bubbleCoinRequest.setBubbleId(6);
            walkPresenter.requestBubbleCoinWithVideo(bubbleCoinRequest, -1, bubbleInfo, true);
        } else {
            doubleCoinPresenter.requestDoubleCoin(type, "观看视频翻倍", obtainNum);
            if (obtainNum > 0) {
                appTaskPresenter.claimVideoBonusWithDelay(waiting);
            }
        }
        // A claimed bubble reward clears the pending flag, so the close handler does not open the
        // gift dialog.
        if (showType == 108 || showType == 1) {
            // 领取成功
            bubbleResultPending = false;
        }
    }

    /**
     * Reports a task impression with its order, name and id; null tasks send nothing.
     */
    public void reportTaskShow(Task task) {
        if (task == null) {
            return;
        }
        //埋点，展示
        EventTracker.trackParams("taskShow",
                new String[]{"entrance", "tab", "taskSite", String.valueOf(task.getTaskOrder()), "taskContent",
                        task.getTaskName(), "taskID", String.valueOf(task.getTaskId())});
    }

    public void showAdFrame(boolean initiative, boolean hasCustomAdContent) {
        if (adFrame != null) {
            adFrame.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(adFrame, View.VISIBLE);
            // A user-started ad gets a background resource; otherwise the background is removed.
            if (initiative) {
                adFrame.setBackgroundResource(2131230939);
            } else {
                adFrame.setBackground(null);
            }
        }
    }

    /**
     * The install reward result updates the stored coin total first, then shows the reward and
     * updates the progress of task 16.
     */
    @Override
    public void onAppTaskLoaded(AppTaskResponse response) {
        // 更新当前金币
        makeMoneyPresenter.setCurrentCoin(response.getCurrentCoin());
        showInstallAppTaskReward(response.getObtainCoin());
        makeMoneyPresenter.updateTaskProgress(16);
    }

    @Override
    public void showPermissionToCoin(PermissionToCoinResponse response) {
        // 展示获取金币弹窗
        showPermissionReward(response.getObtainCoin());
        refreshTaskList(true);
    }

    public void onStepRequestSent() {
    }

    public void onConfigUpdated() {
    }

    public void onImageLoaded() {
    }

    public void onTaskListEmpty() {
    }

    @Override
    public void onTimeTick(Long aLong) {
    }

    /**
     * Only the first bubble is used. MainActivity keeps it and shows its coin value in its bubble
     * guide layout.
     */
    @Override
    public void onBubbleListLoaded(List<BubbleInfoBean> bubbleInfoBeans, boolean signState) {
        // The first bubble goes to MainActivity's bubble, whose tap claims its coins.
        if (!bubbleInfoBeans.isEmpty() && getActivity() instanceof MainActivity) {
            MainActivity main = (MainActivity) getActivity();
            main.bubbleInfo = bubbleInfoBeans.get(0);
            main.bubbleTextView.setText(String.valueOf(main.bubbleInfo.getCoin()));
            main.bubbleGuideLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(main.bubbleGuideLayout, View.VISIBLE);
        }
    }

    @Override
    public void onBubbleGroupLoaded(List<BubbleInfoBean> bubbleInfoBeans, boolean signState, int stepCount) {
    }

    @Override
    public void showSignDetailResult(boolean isVisible) {
    }

    @Override
    public void onRedbagUpdated() {
    }

    @Override
    public void onCoinBalance(int coins) {
    }

    public final void onVisibilityChanged(boolean visible) {
    }

    @Override
    public void updateCoinDisplay(boolean visible) {
    }

    public void onSignStateUpdated(boolean auto) {
    }

    @Override
    public void taskTimeClosed() {
    }

    public int getLayoutId4() {
        return 2131492934;
    }

    @Override
    public int getLayoutId() {
        return 2131493104;
    }

    @Override
    public void onBubbleListRefreshed(List<BubbleInfoBean> bubbleInfoBeans) {
    }

    public void openTurntableFirstTime(boolean show) {
    }

    /**
     * Body of the step polling loop run on the main thread through handler message 0.
     */
    public class StepPollCallback implements Handler.Callback {
        /**
         * False until the first step bubble request is sent. That first request goes out with
         * false and later ones with true.
         */
        public boolean requestSent;

        @Override
        public boolean handleMessage(Message message) {
            if (message.what == 0) {
                if (stepService != null) {
                    int stepAdded;
                    // 获取系统步数
                    try {
                        stepAdded = stepService.getCurrentStep();
                    } catch (RemoteException e) {
                        e.printStackTrace();
                        // A failed remote read counts as 0 steps for this tick.
                        stepAdded = 0;
                    }
                    // The tick is skipped when the count matches the service count directly, after
                    // removing sensorBase, or after adding stepDiff, but only once a request was
                    // sent and the count is non-zero. Example: count 3200 with base 200 and
                    // service 3000 is unchanged.
                    boolean unchanged = (stepCount == stepAdded
                            || stepCount - sensorBase == stepAdded
                            || stepDiff + stepAdded == stepCount)
                            && requestSent
                            && stepCount != 0;
                    if (!unchanged) {
                        // The raw service count is replaced at once by the calculateStep result,
                        // so stepCount always holds the adjusted value.
                        stepCount = stepAdded;
                        stepCount = walkPresenter.calculateStep(stepCount, "FROMSENSORCHANGE", sensorBase, stepReady,
                                stepDiff, guideShown);
                        stepBubbleRequest = new StepBubbleRequest();
                        stepBubbleRequest.setAppname(AppInfo.getAppName());
                        stepBubbleRequest.setStepNum(stepCount);
                        // The first request is sent even with 0 steps; later requests need a
                        // non-zero count.
                        if (UserManager.getInstance().getUserInfo() != null && (stepCount != 0 || !requestSent)) {
                            stepBubbleRequest.setUserUuid(UserManager.getInstance().getUserInfo().getUserUuid());
                            walkPresenter.requestStepBubble(stepBubbleRequest, requestSent);
                            requestSent = true;
                        }
                        // 检测权限，请求步数目标
                        if (walkPresenter.getStepTarget() == -1 && PermissionChecker.hasStepPermission()
                                && !stepStateChanged) {
                            // Asked at most once per fragment instance from the loop;
                            // stepStateChanged blocks later attempts.
                            walkPresenter.requestStepTarget();
                            stepStateChanged = true;
                        } else if (stepCount != 0) {
                            // Redraws on every changed tick, except the one that asked for the
                            // step target.
                            refreshStepView();
                        }
                    }
                }
                // Re-posted on every message 0, even while stepService is not yet connected, so
                // polling resumes as soon as it is.
                handler.sendEmptyMessageDelayed(0, refreshInterval);
            }
            // Returning false lets the Handler's own handleMessage run as well.
            return false;
        }
    }
}
