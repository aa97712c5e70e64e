/*
 * Drives the earn-coins tab: the coin balance, a seven-column sign-in grid and a grouped daily
 * task list. Lifecycle hooks, pull-to-refresh and the @Subscribe handlers mostly funnel into
 * refreshSignAndTasks and updateCoinDisplay; the presenters answer through the MakeMoneyView
 * callbacks, which refill signCoinsList, taskResponses and taskList in place and notify the
 * adapters. Coins gained since the last pause are animated through showFlyCoinReward,
 * FlyCoinEndRunnable, FlyCoinStepRunnable, flyCoinToTop and playCoinBounce, with live animators
 * and frame drawables tracked in coinAnimators and frameAnimations for onDestroy. Scroll offsets
 * are turned into task row indices to report task impressions.
 */
package com.daltezo.ahead.mvp.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.components.BaseMvpActivity;
import com.components.NetworkChangeReceiver;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.kwad.sdk.R;
import com.money.common.util.SceneStatistics;
import com.money.common.utils.thread.ThreadPool;
import com.daltezo.ahead.AppConfig;
import com.daltezo.ahead.DateFormatter;
import com.daltezo.ahead.SdkLauncher;
import com.daltezo.ahead.EventTracker;
import com.daltezo.ahead.AdConfig;
import com.daltezo.ahead.InAppAdDialog;
import com.daltezo.ahead.DialogAdBuilder;
import com.daltezo.ahead.AnimationHelper;
import com.daltezo.ahead.AppPreferences;
import org.greenrobot.eventbus.Subscribe;
import io.reactivex.Observable;
import com.daltezo.ahead.MakeMoneyView;
import com.daltezo.ahead.ScreenUtils;
import com.daltezo.ahead.EntranceEvent;
import com.daltezo.ahead.Logger2;
import com.daltezo.ahead.DateChangedEvent;
import com.daltezo.ahead.AdDisplayController;
import com.daltezo.ahead.DailyTaskAdapter;
import io.reactivex.disposables.Disposable;
import com.daltezo.ahead.GoldTextUtils;
import com.daltezo.ahead.AppTaskCallback;
import com.daltezo.ahead.SchedulerProvider;
import com.daltezo.ahead.bean.PlayGuideStrategyBeanManager;
import com.daltezo.ahead.bean.event.EventChangeStepTarget;
import com.daltezo.ahead.bean.event.LogoutEvent;
import com.daltezo.ahead.bean.event.MakeMoneyListRrefreshEvent;
import com.daltezo.ahead.bean.event.ShowMakeMoneyFiggerGuideEvent;
import com.daltezo.ahead.bean.event.TaskEvent;
import com.daltezo.ahead.bean.event.UpdateLeastMoneyEvent;
import com.daltezo.ahead.bean.request.UserSignRequest;
import com.daltezo.ahead.bean.response.AppTaskResponse;
import com.daltezo.ahead.bean.response.CoinLayoutParams;
import com.daltezo.ahead.bean.response.PermissionToCoinResponse;
import com.daltezo.ahead.bean.response.SignCoinsInfoBean;
import com.daltezo.ahead.bean.response.Task;
import com.daltezo.ahead.bean.response.TaskResponse;
import com.daltezo.ahead.bean.response.UserInfo;
import com.daltezo.ahead.bean.response.UserSignResponse;
import com.daltezo.ahead.PlayRecommendEvent;
import io.reactivex.functions.Consumer;
import com.daltezo.ahead.UserManager;
import com.daltezo.ahead.mvp.presenter.AppTaskPresenter;
import com.daltezo.ahead.mvp.presenter.IMakeMoneyPresenter;
import com.daltezo.ahead.mvp.presenter.IUserInfoPresenter;
import com.daltezo.ahead.mvp.view.activity.LoginActivity;
import com.daltezo.ahead.mvp.view.activity.MainActivity;
import com.daltezo.ahead.mvp.view.adapter.SignListAdapter;
import com.daltezo.ahead.PendingInstallEvent;
import com.daltezo.ahead.StepFinishedEvent;
import com.daltezo.ahead.RedBagRefreshEvent;
import com.daltezo.ahead.UserLevelChangeEvent;
import com.daltezo.ahead.ConfigChangedEvent;
import com.daltezo.ahead.AppInfo;
import com.daltezo.ahead.MoneyFormatter;
import com.daltezo.ahead.DelayTaskEvent;
import com.daltezo.ahead.ItemClickHelper;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the view, click, dialog and ad callbacks itself, so DialogAdBuilder dialogs,
 * AdDisplayController and the presenters report back through the overriding methods below, such as
 * onCloseRequested, onSuccess, onRewardResult and onAppTaskLoaded.
 */
public class MakeMoneyPageFragment extends BaseMvpFragment implements
        MakeMoneyView, View.OnClickListener, InAppAdDialog.DialogCallback, AdDisplayController.AdShowCallback,
        AppTaskCallback {
    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;
    @BindView(2131298499)
    public LinearLayout viewNoData;
    @BindView(2131297925)
    public SwipeRefreshLayout swipeMakeMoney;
    @BindView(2131297597)
    public LottieAnimationView lottieFiggerGuide;
    @BindView(2131298483)
    public ImageView ivTopBg;
    @BindView(2131298093)
    public TextView tvCoinDialogValue;
    @BindView(2131297805)
    public RelativeLayout rlSign;
    @BindView(2131298321)
    public TextView tvSignTips;
    @BindView(2131298313)
    public TextView tvSignCount;
    @BindView(2131297693)
    public RecyclerView recyclerSign;
    @BindView(2131297694)
    public RecyclerView recyclerTask;
    public IUserInfoPresenter userInfoPresenter;
    public String taskPage;
    public String taskSource;
    public String coinSource;
    /**
     * Handed to SignListAdapter in initView; showSignDetail and showSignSuccess clear and refill
     * this same instance instead of replacing it.
     */
    public List<SignCoinsInfoBean> signCoinsList = new ArrayList<>();
    /**
     * Backs DailyTaskAdapter. showTaskList refills it in place, and onRefreshList and
     * handlePendingEntrance walk its groups.
     */
    public List<TaskResponse> taskResponses = new ArrayList<>();
    /**
     * Flattened list of every group's tasks with one blank Task appended after each group, indexed
     * by reportTaskShow. Groups of 3 and 2 tasks give 7 entries, with blanks at positions 3 and 6.
     */
    public List<Task> taskList = new ArrayList<>();
    public SignListAdapter signAdapter;
    public AdDisplayController checkinDialog;
    public DailyTaskAdapter taskAdapter;
    /**
     * Kept so onDestroy can unregister it from taskAdapter.
     */
    public RecyclerView.AdapterDataObserver adapterObserver;
    /**
     * The coin poll started by observeCoinCount; disposed in onDestroy.
     */
    public Disposable taskDisposable;
    /**
     * Starts true so the first delayed visibility task in setUserVisibleHint reloads sign and task
     * data; cleared there, so later visibility changes skip that reload.
     */
    public boolean refreshPending = true;
    @BindView(2131297913)
    public View statusBarView;
    @BindView(2131296806)
    public ImageView ivMyCoin;
    @BindView(2131296751)
    public ImageView ivCoinLab;

    @BindView(2131298235)
    public TextView tvMyCoinValue;
    @BindView(2131298234)
    public TextView tvMyCoinToMoney;
    @BindView(2131298232)
    public TextView tvMyCoinName;
    @BindView(2131297728)
    public RelativeLayout rlContainer;
    @BindView(2131297827)
    public RelativeLayout rlUseInfo;
    public InAppAdDialog resultDialog;

    public SignRemideFragment signRemindFragment;

    // Y position of the task list inside the scroll view, used to work out which tasks are on screen
    public float taskListOffset = 0;

    /**
     * Set once by the global layout listener in initData. Until then it is 0, which makes the
     * estimate in showTaskList negative, so no rows are reported.
     */
    public int screenHeight;

    /**
     * Index of the last task row counted as on screen while the list top is still below the scroll
     * position; set by showTaskList and the first branch of the scroll listener, and used by the
     * second branch as the number of rows in view.
     */
    public int lastSignStep = 0;

    /**
     * Number of 84 dp rows scrolled past the list top at the last scroll event; a repeat of the
     * same value is skipped.
     */
    public int lastScrollStep = 0;

    /**
     * Coin total seen at the last visible tick of the poll in observeCoinCount.
     */
    public int lastCoinCount = 0;
    @BindView(2131297742)
    public RelativeLayout rlFlyCoin;
    /**
     * Two-element buffer that getPosTan writes the current x and y into; each update listener
     * reads it back right after writing, on the main thread.
     */
    public float[] flyCoinPosition = new float[2];
    /**
     * Set by showFlyCoinReward and cleared by FlyCoinEndRunnable; while true, further
     * showFlyCoinReward calls return without showing anything.
     */
    public boolean coinFlyRunning = false;
    /**
     * Replaced by each flyCoinToTop call; the update listeners read the path through this field
     * via getPathMeasure.
     */
    public PathMeasure pathMeasure;
    /**
     * When true the next onResume skips updateCoinDisplay; onResume resets it to false either way.
     */
    public boolean skipNextResumeRefresh = false;
    /**
     * Task compared against incoming DelayTaskEvents in onDelayTaskGet; while null those events
     * are ignored.
     */
    public Task delayTask;

    /**
     * Creates the presenters and adds them to the list the base fragment supplies. Methods such as
     * onPause and updateCoinDisplay dereference makeMoneyPresenter without a null check, so this
     * has to run before them.
     */
    @Override
    public void initPresenters(List<BasePresenter> presenters) {
        userInfoPresenter = new IUserInfoPresenter(getActivity());
        makeMoneyPresenter = new IMakeMoneyPresenter(getActivity());
        presenters.add(makeMoneyPresenter);
        presenters.add(userInfoPresenter);
        appTaskPresenter = new AppTaskPresenter(getActivity());
        presenters.add(appTaskPresenter);
    }


    @Override
    public int getLayoutId() {
        return 2131493069;
    }

    /**
     * Coin count captured when the page pauses or is hidden; -1 means no snapshot yet, and
     * updateCoinDisplay then skips the fly-coin animation.
     */
    public int lastPauseCoin = -1;

    @Override
    public void onPause() {
        super.onPause();
        // Snapshot for updateCoinDisplay, which flies in the difference when the page comes back.
        lastPauseCoin = makeMoneyPresenter.getCurrentCoin();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the coin poll so it no longer fires after the page is gone.
        if (taskDisposable != null) {
            taskDisposable.dispose();
        }
        if (coinResultDialog != null) {
            coinResultDialog.release();
        }
        if (resultDialog != null) {
            resultDialog.release();
        }
        if (videoRewardDialog != null) {
            videoRewardDialog.destroy();
        }
        if (checkinDialog != null) {
            checkinDialog.destroy();
        }
        if (taskAdapter != null && adapterObserver != null) {
            taskAdapter.unregisterAdapterDataObserver(adapterObserver);
        }
        // Frame drawables still running for flying coins and bursts are stopped here; ones that
        // had finished were already removed from the list.
        if (frameAnimations != null && frameAnimations.size() != 0) {
            for (AnimationDrawable drawable : frameAnimations) {
                AnimationHelper.stopDrawable(drawable);
            }
        }
        // Listeners come off before cancel: cancelling a running animator ends it, and the end
        // listener from flyCoinToTop would then remove it from coinAnimators during this loop and
        // touch views of a destroyed page.
        if (coinAnimators != null && coinAnimators.size() != 0) {
            for (ValueAnimator animator : coinAnimators) {
                animator.removeAllUpdateListeners();
                animator.removeAllListeners();
                animator.cancel();
            }
        }
    }

    @Override
    public void initView(View view) {
        ViewGroup.LayoutParams layoutParams = ivTopBg.getLayoutParams();
        // The top background spans 173 dp plus the status bar height, so it reaches under the bar.
        layoutParams.height = ScreenUtils.dp2px(173.0F) + ImmersionBar.getStatusBarHeight(this);
        ivTopBg.setLayoutParams(layoutParams);


        // Seven columns, so each row of the sign grid holds one week.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 7);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerSign.setLayoutManager(layoutManager);
        // signDays is passed as it stands now; showSignDetail and showSignSuccess later push the
        // real count through setSignedDays.
        signAdapter = new SignListAdapter(getActivity(), signDays, signCoinsList);
        recyclerSign.setAdapter(signAdapter);
        recyclerSign.setNestedScrollingEnabled(false);
        recyclerSign.setHasFixedSize(true);

        recyclerTask.bringToFront();
        recyclerTask.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        taskAdapter = new DailyTaskAdapter(taskResponses, getActivity());

        // Only onChanged is overridden, so the empty state follows full notifyDataSetChanged
        // calls, not item-range updates.
        adapterObserver = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                if (taskAdapter.getItemCount() > 0) {
                    hideNoDataView();
                } else {
                    showNoDataOrNetworkState();
                }
            }
        };
        taskAdapter.registerAdapterDataObserver(adapterObserver);
        recyclerTask.setAdapter(taskAdapter);
        recyclerTask.setNestedScrollingEnabled(false);
        recyclerTask.setHasFixedSize(true);

        // Negative gap so that the task groups overlap
        final int gap = ScreenUtils.dp2px(getContext(), -16f);
        recyclerTask.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.onDraw(c, parent, state);
            }

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                // Every row except the first gets the negative gap as its top offset, pulling it
                // up over the row above; at 3x density dp2px(-16) is about -48 px.
                if (position != 0) {
                    outRect.top = gap;
                }
            }
        });

        swipeMakeMoney.setColorSchemeColors(AppInfo.getContext().getResources().getColor(2131099735));
        GoldTextUtils.applyStyle(tvMyCoinValue, tvMyCoinToMoney, tvCoinDialogValue);
        // Starts the periodic coin poll; its Disposable is kept for onDestroy.
        observeCoinCount();

        if (getUserVisibleHint()) {
            navigateTo("moneyTabPage");
        }

    }

    public void observeCoinCount() {
        // First tick after 5 s, then every 3 s, delivered on the main thread. A tick does nothing
        // while the adapter is missing or the page is hidden.
        taskDisposable = Observable.interval(5L, 3L, TimeUnit.SECONDS)
                .observeOn(SchedulerProvider.getDefault().mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (taskAdapter == null || !isUserVisible(MakeMoneyPageFragment.this)) {
                            return;
                        }

                        int userCurrentCoin = UserManager.getInstance().getCurrentCoin();
                        // Rows are redrawn only when UserManager's coin total differs from the
                        // previous visible tick: 300 then 340 redraws, 340 then 340 does not. The
                        // first visible tick compares against the initial 0.
                        if ((userCurrentCoin != lastCoinCount) ) {
                            taskAdapter.notifyDataSetChanged();
                        }
                        lastCoinCount = userCurrentCoin;
                    }
                });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Ad views in both result dialogs are stopped when the page returns to the foreground.
        if (coinResultDialog != null) {
            coinResultDialog.stopAdView();
        }
        if (resultDialog != null) {
            resultDialog.stopAdView();
        }

        // Returning from one of these guided play scenes offers the play guide again;
        // showPlayGuide applies its own checks.
        if (PlayGuideStrategyBeanManager.sceneType == PlayGuideStrategyBeanManager.SceneBType.WHEEL
                || PlayGuideStrategyBeanManager.sceneType == PlayGuideStrategyBeanManager.SceneBType.QUIZ
                || PlayGuideStrategyBeanManager.sceneType == PlayGuideStrategyBeanManager.SceneBType.CARD
                || PlayGuideStrategyBeanManager.sceneType == PlayGuideStrategyBeanManager.SceneBType.TASK_ID17
                || PlayGuideStrategyBeanManager.sceneType == PlayGuideStrategyBeanManager.SceneBType.TASK_ID18) {
            showPlayGuide();
        }

        // Animated refresh so a gain since onPause flies in, unless the skip flag was set; the
        // flag lasts for one resume only.
        if (!skipNextResumeRefresh) {
            updateCoinDisplay(true);
        }
        skipNextResumeRefresh = false;


        // If the stored sign date is not today's yyyy-MM-dd, sign and task data are reloaded,
        // which covers the page coming back on a new day.
        if (!DateFormatter.formatNow("yyyy-MM-dd").equals(AppPreferences.getSignTime())) {
            refreshSignAndTasks(true);
        }
    }

    /**
     * Keeps the entrance type (1 opens task 17, 2 opens task 18 in handlePendingEntrance) and
     * reloads; showTaskList runs handlePendingEntrance once the tasks arrive.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void entrancePlay(EntranceEvent event) {
        entranceType = event.getType();
        refreshSignAndTasks(true);
    }

    /**
     * Handles a stored install result only while the tab is visible, so one that arrives while
     * hidden waits for setUserVisibleHint. The field is cleared before use, so each event is acted
     * on once.
     */
    public final void playPendingInstall() {
        if (pendingInstallEvent == null || !getUserVisibleHint()) {
            return;
        }
        PendingInstallEvent event = pendingInstallEvent;
        pendingInstallEvent = null;
        // A successful install claims the task reward; otherwise the presenter's failure handling
        // runs.
        if (event.success) {
            appTaskPresenter.claimInstallTasks(event.taskId, event.taskType, event.taskPosition);
        } else {
            makeMoneyPresenter.onInstallTaskFailed();
        }
    }


    /**
     * Stores any install result, success or not, then tries to handle it at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInstallTaskSuccess(PendingInstallEvent event) {
        pendingInstallEvent = event;
        playPendingInstall();
    }

    public final void showPlayGuide() {
        // Skipped when no guide scene is pending, when another tab is current (the host has to be
        // a MainActivity), or when the manager's initialized flag is set, which is then cleared,
        // so exactly one call is skipped.
        if (PlayGuideStrategyBeanManager.sceneType == PlayGuideStrategyBeanManager.SceneBType.NONE) {
            return;
        }
        if (!(((MainActivity) getActivity()).getCurrentFragment() instanceof MakeMoneyPageFragment)) {
            return;
        }
        if (PlayGuideStrategyBeanManager.getInstance().initialized) {
            PlayGuideStrategyBeanManager.getInstance().initialized = false;
            return;
        }
        // Only the wheel and quiz scenes carry an action name; other scenes pass null.
        String sceneAction = null;
        if (PlayGuideStrategyBeanManager.sceneType == PlayGuideStrategyBeanManager.SceneBType.WHEEL) {
            sceneAction = "play_wheel";
        } else if (PlayGuideStrategyBeanManager.sceneType == PlayGuideStrategyBeanManager.SceneBType.QUIZ) {
            sceneAction = "play_quiz";
        }
        PlayGuideStrategyBeanManager.getInstance().showRecommendedPlay(getActivity(), "playback", sceneAction, null);
    }

    @Override
    public void initData(View view) {
        ItemClickHelper.attach(recyclerSign).setOnItemClickListener(new ItemClickHelper.ItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View v, int position, long id) throws ParseException {
                // Offline taps only show a toast.
                if (!NetworkChangeReceiver.isNetworkAvailable) {
                    showToast("\u5f53\u524d\u65e0\u7f51\u7edc\u8fde\u63a5\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8bbe\u7f6e");
                    return;
                }
                // When hasSetStepTarget() returns true the tap opens the login screen instead,
                // tracking the login-show event if the tab is visible.
                if (getUserInfoPresenter(MakeMoneyPageFragment.this).hasSetStepTarget()) {
                    LoginActivity.start(getActivity());
                    if (getUserVisibleHint()) {
                        EventTracker.trackWithParams("userLoginShow", new String[]{"pageEnter", "moneyTabPage"});
                    }
                    return;
                }
                SignCoinsInfoBean item = MakeMoneyPageFragment.getSignAdapter(MakeMoneyPageFragment.this).getItem(position);
                if (item != null) {
                    // Only days whose reward can be doubled react; the tap opens the
                    // rewarded-video dialog for that day's coin.
                    if (item.isRewardDouble()) {
                        showCheckinDoubleDialog(item.getCoin());
                        if (getUserVisibleHint()) {
                            EventTracker.track("videoDoubleButtonClick");
                            EventTracker.track("checkinCoinDoubleCLick");
                        }
                    }
                }
            }
        });


        swipeMakeMoney.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshSignAndTasks(true);
                updateCoinDisplay(false);
            }
        });

        recyclerTask.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Recorded once after the first layout: the list's Y plus 58, and the screen
                // height. The listener removes itself so later layouts keep these values.
                taskListOffset = recyclerTask.getY() + 58;
                screenHeight = ScreenUtils.getScreenHeight();
                recyclerTask.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // Report tasks that scroll into view
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // List top still below the scroll position: estimate the last visible row from how
                // far the list reaches into the screen, less a 100 dp bottom margin, in 84 dp
                // rows. With screen 2000 px, offset 1000, 100 dp = 300 px, 84 dp = 252 px and
                // scrollY 200: 900 / 252 = 3.57, ceiling 4, index 3.
                if (scrollY < taskListOffset) {
                    float currentStep = (ScreenUtils.getScreenHeight() - taskListOffset - ScreenUtils.dp2px(100.0F) + scrollY) /
                            ScreenUtils.dp2px(84.0F);
                    // Double.toString into BigDecimal with ROUND_CEILING takes the ceiling, so
                    // 3.57 becomes 4 and -0.5 becomes 0.
                    BigDecimal bigDecimal = new BigDecimal(Double.toString(currentStep));
                    bigDecimal = bigDecimal.setScale(0, BigDecimal.ROUND_CEILING);
                    int index = bigDecimal.intValue() - 1;
                    if (index == lastSignStep) {
                        return;
                    }
                    // Rows 0 to index are all reported on each change, including rows reported
                    // before; only an index equal to the last one is skipped.
                    for (int i = 0; i <= index; i++) {
                        reportTaskShow(i);
                    }
                    lastSignStep = index;
                } else {
                    // List top scrolled past: count rows gone above the screen top, rounded up.
                    // scrollY 1500 with offset 1000 and 84 dp = 252 px gives 500 / 252 = 1.98, so
                    // index 2.
                    float currentStep = (scrollY - taskListOffset) / ScreenUtils.dp2px(84.0F);
                    BigDecimal bigDecimal = new BigDecimal(Double.toString(currentStep));
                    bigDecimal = bigDecimal.setScale(0, BigDecimal.ROUND_CEILING);
                    int index = bigDecimal.intValue();
                    if (lastScrollStep == index) {
                        return;
                    }
                    // Reports rows index + 1 through lastSignStep + index, the rows taken to enter
                    // at the bottom as index rows leave at the top; with lastSignStep 3 and index
                    // 2 that is rows 3, 4 and 5.
                    for (int i = 0; i <= lastSignStep + index; i++) {
                        if (!(i <= index || i > lastSignStep + index)) {
                            reportTaskShow(i);
                        }
                    }
                    lastScrollStep = index;
                }
            }
        });

        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // Pull-to-refresh is enabled only at scroll position 0, so the gesture does not
                // fight normal scrolling.
                swipeMakeMoney.setEnabled(scrollView.getScrollY() <= 0);
            }
        });

    }

    @Override
    public void setupListeners() {
        // Resets frame, entrance and guide state each time listeners are set up.
        if (frameAnimations != null) {
            frameAnimations.clear();
        }
        entranceType = 0;
        PlayGuideStrategyBeanManager.sceneType = PlayGuideStrategyBeanManager.SceneBType.NONE;
        if (makeMoneyPresenter == null) {
            return;
        }
        // A logged-in user outside delayed-sign mode gets the sign details queried right away,
        // with the loading indicator.
        if (!AppPreferences.isDelayedSign() && userInfoPresenter.isLoggedIn()) {
            UserSignRequest request2 = new UserSignRequest();
            UserInfo userInfo = UserManager.getInstance().getUserInfo();
            if (userInfo != null) {
                request2.setUserUuid(userInfo.getUserUuid());
            }
            request2.setAppname(AppInfo.getAppName());
            makeMoneyPresenter.querySignDetail2(request2, true);
        }
    }


    @Override
    public void onClick(View v) {
        // Same login gate as the sign grid: when hasSetStepTarget() returns true, both buttons
        // open login instead.
        if (userInfoPresenter.hasSetStepTarget()) {
            LoginActivity.start(getActivity());
            if (getUserVisibleHint()) {
                EventTracker.trackWithParams("userLoginShow", new String[]{"pageEnter", "moneyTabPage"});
            }
            return;
        }

        switch (v.getId()) {
            case 2131297744:
                onCashClick(userInfoPresenter);
                if (getUserVisibleHint()) {
                    EventTracker.trackWithParams("cashClick", new String[]{"pageEnter", "moneyTabPage"});
                }
                break;
            case 2131297770:
                openCoinDetail();
                if (getUserVisibleHint()) {
                    EventTracker.trackWithParams("coinClick", new String[]{"pageEnter", "moneyTabPage"});
                }
                break;
            default:
                break;
        }
    }

    public void openCoinDetail() {
        ((BaseMvpActivity) getActivity()).startFragment(this, MyCoinDetailFragment.newInstance());
    }


    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Mirrored into userVisible, which the coin poll and showSignDetail read.
        this.userVisible = isVisibleToUser;
        if (isVisibleToUser) {
            // Work is deferred 100 ms on the UI thread: animated balance refresh, the one-time
            // first reload guarded by refreshPending, then any stored install result.
            ThreadPool.runUITask(new Runnable() {
                @Override
                public void run() {
                    if (makeMoneyPresenter != null) {
                        updateCoinDisplay(true);
                    }
                    if (refreshPending) {
                        refreshPending = false;
                        refreshSignAndTasks(true);
                    }
                    playPendingInstall();
                }
            }, 100);
            AppPreferences.markMakeMoneyClicked();
            // Stores today's date as the page-open date.
            if (AppPreferences.getOpenMakeMoneyPageTime() == null) {
                AppPreferences.setOpenMakeMoneyPageTime(DateFormatter.formatNow("yyyy-MM-dd"));
            } else if (DateFormatter.formatNow("yyyy-MM-dd") != AppPreferences.getOpenMakeMoneyPageTime()) {
                AppPreferences.setOpenMakeMoneyPageTime(DateFormatter.formatNow("yyyy-MM-dd"));
            }
            Log.e("\u8fdb\u5165\u591a\u8d5a\u8d5a\u7684\u65f6\u95f4page", AppPreferences.getOpenMakeMoneyPageTime());

        } else {
            // Hiding the tab snapshots the coin count, as onPause does, for the next animated
            // refresh.
            if (makeMoneyPresenter != null) {
                lastPauseCoin = makeMoneyPresenter.getCurrentCoin();
            }
        }
        IMakeMoneyPresenter.doNothing(isVisibleToUser);
    }


    /**
     * User level, date change, step finish, config change and logout events each reload both
     * lists; config change and logout also set the balance without animation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLevelChangeEvent(UserLevelChangeEvent event) {
        refreshSignAndTasks(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDateChangeRequest(DateChangedEvent event) {
        refreshSignAndTasks(true);
    }

    /**
     * Marks every task whose id matches the event as finished by setting its current count to its
     * max, across all groups, then redraws; an empty list returns before the redraw.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshList(MakeMoneyListRrefreshEvent event) {
        if (taskResponses == null || taskResponses.size() == 0) {
            return;
        }
        for (TaskResponse response : taskResponses) {
            List<Task> taskList = response.getTaskItemList();
            if (taskList != null && taskList.size() != 0) {
                for (Task task : taskList) {
                    if (event.getTaskId() == task.getTaskId()) {
                        task.setCurrentCount(task.getTaskMaxCount());
                    }
                }
            }
        }
        taskAdapter.notifyDataSetChanged();
    }

    /**
     * These events only redraw the task rows from the data already held; nothing is reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoTaskCountTimerFinish(RedBagRefreshEvent event) {
        if (taskAdapter != null) {
            taskAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventChangeStepTarget event) {
        if (taskAdapter != null) {
            taskAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showSignDetail(UserSignResponse userSignResponse) throws ParseException {
        signDays = userSignResponse.getSignCount();
        List<SignCoinsInfoBean> signCoinsInfo = userSignResponse.getSignCoinsInfo();
        signResponse = userSignResponse;
        // Refilled in place; the grid is updated only when the response carries coin info, while
        // the text is updated either way.
        signCoinsList.clear();
        if (signCoinsInfo != null) {
            signCoinsList.addAll(signCoinsInfo);
            signAdapter.setSignedDays(signDays);
            signAdapter.notifyDataSetChanged();
        }
        updateSignText(signResponse);

        // Days since the sign start, counting the start day: a start three days ago gives 3 + 1 =
        // 4, and a sign count of 3 then triggers a sign request. A date that fails to parse throws
        // out of this method, as declared.
        int days = DateFormatter.daysBetween(DateFormatter.parseDate(signResponse.getSignStartDate(), "yyyy-MM-dd"),
                DateFormatter.currentDate("yyyy-MM-dd")) + 1;
        // Not signed in today yet
        if (days > signResponse.getSignCount()) {
            // In delayed-sign mode the automatic sign waits until the tab is visible; otherwise it
            // is sent at once.
            if (AppPreferences.isDelayedSign()) {
                if (userVisible) {
                    makeMoneyPresenter.requestUserSign();
                }
            } else {
                makeMoneyPresenter.requestUserSign();
            }
        }

    }

    public UserSignResponse signResponse;


    /**
     * Missing views and guest users short-circuit; for a logged-in user the count text and
     * tomorrow's tip come from the response.
     */
    public void updateSignText(UserSignResponse signResponse) {
        if (tvSignCount == null) {
            return;
        }
        // Guests get a zero-day count and a login prompt, whatever the response holds.
        if (UserManager.getInstance().isGuest()) {
            tvSignCount.setText(Html.fromHtml("\u5df2\u7b7e\u5230<b><font color=#FF3703>0</b><font/>\u5929"));
            tvSignTips.setText("\u8bf7\u767b\u5f55\uff0c\u7b7e\u5230\u9886\u91d1\u5e01\uff01");
            return;
        }
        if (signResponse == null) {
            return;
        }
        int signCount = signResponse.getSignCount();
        List<SignCoinsInfoBean> signCoinsInfo = signResponse.getSignCoinsInfo();
        if (signCoinsInfo == null) {
            return;
        } else {
            String signStartDate = signResponse.getSignStartDate();
            Date startDate = null;
            Date currentDate = null;
            try {
                startDate = DateFormatter.parseDate(signStartDate, "yyyy-MM-dd");
                currentDate = DateFormatter.currentDate("yyyy-MM-dd");
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // The streak counts as continuous when the inclusive day span equals the sign count,
            // e.g. a start two days ago with a count of 3.
            boolean isSignContinuous = DateFormatter.daysBetween(startDate, currentDate) + 1 == signCount;
            // The doubling hint appears only on a continuous streak whose latest signed day, entry
            // signCount - 1, can be doubled.
            if (isSignContinuous && signCoinsInfo.get(signCount - 1).isRewardDouble()) {
                tvSignCount.setText(Html.fromHtml("\u5df2\u8fde\u7eed\u7b7e\u5230<b><font color=#FF3703>" + signCount + "</b><font/>\u5929,\u4eca\u65e5\u53ef\u7ffb\u500d"));
            } else {
                tvSignCount.setText(Html.fromHtml("\u5df2\u8fde\u7eed\u7b7e\u5230<b><font color=#FF3703>" + signCount + "</b><font/>\u5929"));
            }
            // For counts 0 to 5 the tip shows twice the coin of entry signCount, the next day in
            // the zero-based list: a count of 2 with entry 2 worth 30 shows 60. Counts 6 and 7 get
            // fixed messages; higher counts leave the tip unchanged.
            if (signCount >= 0 && signCount <= 5) {
                tvSignTips.setText(Html.fromHtml("\u660e\u65e5\u7b7e\u5230\u83b7\u5f97<b><font color=#FF3703>" + signCoinsInfo.get(signCount).getCoin() * 2 + "</b><font/>\u91d1\u5e01"));
            } else if (signCount == 6) {
                tvSignTips.setText("\u660e\u65e5\u7b7e\u5230\u5f00\u795e\u79d8\u5b9d\u7bb1");
            } else if (signCount == 7) {
                tvSignTips.setText("\u660e\u65e5\u5f00\u542f\u65b0\u4e00\u8f6e\u7b7e\u5230");
            }
        }
    }


    /**
     * Sign count from the latest response, also passed to the sign result dialog as its target
     * count.
     */
    public int signDays;


    /**
     * Dialog 107 is the sign result dialog from showCoinResultDialog; closing it reloads without
     * the loading indicator and may offer the sign reminder. Any close sets the balance without
     * animation.
     */
    @Override
    public boolean onCloseRequested(int dialogId) {
        if (dialogId == 107) {
            refreshSignAndTasks(false);
            showSignRemindDialog();
        }
        updateCoinDisplay(false);
        return false;
    }

    /**
     * Does nothing until the presenters exist. The request carries the user uuid when user info is
     * present, and the sign and task queries share the loading flag.
     */
    public final void refreshSignAndTasks(boolean showLoading) {
        if (makeMoneyPresenter == null) {
            return;
        }
        UserSignRequest signRequest = new UserSignRequest();
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo != null) {
            signRequest.setUserUuid(userInfo.getUserUuid());
        }
        signRequest.setAppname(AppInfo.getAppName());
        makeMoneyPresenter.querySignDetail2(signRequest, showLoading);
        makeMoneyPresenter.requestTaskList(showLoading);
    }

    /**
     * Sign-in succeeded with a reward: shows the result dialog first, then updates the grid and
     * text like showSignDetail.
     */
    @Override
    public void showSignSuccess(UserSignResponse userSignResponse) {
        signDays = userSignResponse.getSignCount();
        List<SignCoinsInfoBean> signCoinsInfo = userSignResponse.getSignCoinsInfo();
        // The layout params feed the dialog's video option, multiplier and active-coin extras; the
        // dialog is shown before the grid and text are refilled.
        CoinLayoutParams params = userSignResponse.getCoinLayoutParam();
        showCoinResultDialog(signDays, userSignResponse.getObtainCoin(),
                params.isDisplayIncentiveVideo(), params.getMultiple(),
                params.getActiveCoin(),
                params.getActiveCoinPage());
        signResponse = userSignResponse;
        signCoinsList.clear();
        if (signCoinsInfo != null) {
            signCoinsList.addAll(signCoinsInfo);
            signAdapter.setSignedDays(signDays);
            signAdapter.notifyDataSetChanged();
        }
        updateSignText(signResponse);
    }

    /**
     * Reuses the sign result dialog for the doubled amount, with no video offer and zeroed extras.
     */
    @Override
    public void showDoubleSignReward(int coin) {
        showCoinResultDialog(signDays, coin,
                false, 0, 0, 0);
    }

    @Override
    public void onRequestFailed() {
        onFailed(0);
    }

    /**
     * Every failure code shows the same toast; onRequestFailed forwards code 0.
     */
    @Override
    public void onFailed(int errorCode) {
        showToast("\u8bf7\u6c42\u5931\u8d25\uff01");
    }

    @Override
    public void showSignDetailResult(boolean visible) {
        if (rlSign != null) {
            if (visible) {
                rlSign.setVisibility(View.VISIBLE);
            } else {
                rlSign.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showTaskList(List<TaskResponse> taskResponses) {
        // Stops the refresh spinner first so any outcome, null included, ends the pull gesture.
        if (swipeMakeMoney != null) {
            swipeMakeMoney.setRefreshing(false);
        }
        MakeMoneyPageFragment.this.taskResponses.clear();
        taskList.clear();
        // A null result leaves both lists empty and shows the empty or offline state directly.
        if (taskResponses == null) {
            showNoDataOrNetworkState();
            return;
        }
        MakeMoneyPageFragment.this.taskResponses.addAll(taskResponses);
        taskAdapter.notifyDataSetChanged();
        for (TaskResponse response : taskResponses) {
            List<Task> tasks = response.getTaskItemList();
            if (tasks != null) {
                taskList.addAll(tasks);
            }
            // A blank Task after each group gives each group its item count plus one position in
            // taskList.
            Task task = new Task();
            taskList.add(task);
        }

        // First impression report, using 89 dp and 81 dp where the scroll listener uses 100 dp and
        // 84 dp. Screen 2000 px, offset 1000, 89 dp = 267 px, 81 dp = 243 px: 733 / 243 = 3.02,
        // ceiling 4, index 3, so rows 0 to 3 are reported and lastSignStep becomes 3.
        float currentStep = (screenHeight - taskListOffset - ScreenUtils.dp2px(89.0F)) / ScreenUtils.dp2px(81.0F);
        BigDecimal bigDecimal = new BigDecimal(Double.toString(currentStep));
        bigDecimal = bigDecimal.setScale(0, BigDecimal.ROUND_CEILING);
        int index = bigDecimal.intValue() - 1;
        lastSignStep = index;
        for (int i = 0; i <= index; i++) {
            reportTaskShow(i);
        }
        // With tasks loaded, a pending entrance from entrancePlay can now open its task.
        handlePendingEntrance();
    }

    public AppTaskPresenter appTaskPresenter;

    public PendingInstallEvent pendingInstallEvent;

    /**
     * Frame drawables of coins and bursts in flight; each is removed when its animation or timer
     * ends, and onDestroy stops the rest.
     */
    public List<AnimationDrawable> frameAnimations = new ArrayList<AnimationDrawable>();
    /**
     * Path animators of coins in flight; removed in their end listener, cancelled in onDestroy.
     */
    public List<ValueAnimator> coinAnimators = new ArrayList<ValueAnimator>();

    @Override
    public void showWatchVideoReward(int taskId) {
        showCoinDialog(110, taskId,
                taskSource, "task_1");
    }

    @Override
    public void showUrlTaskReward(int coin, int taskId) {
        // The scene action names the task, e.g. taskId 5 gives task_5.
        showCoinDialog(115, coin,
                coinSource, "task_" + String.valueOf(taskId));
    }

    @Override
    public void showInstallAppTaskReward(int adType) {
        showCoinDialog(114, adType,
                taskPage, "task_16");
    }

    @Override
    public void updateCoinDisplay(boolean isAnim) {
        // Returns only when both text views are missing.
        if (tvMyCoinToMoney == null && tvMyCoinValue == null) {
            return;
        }

        // Animated refresh with a snapshot: a positive gain flies in as a banner with two coins
        // and the number counts up over 1.5 s. Snapshot 500 and current 620 give a +120 banner;
        // with no gain it just counts up.
        if (isAnim && lastPauseCoin != -1) {
            int coinOffset = makeMoneyPresenter.getCurrentCoin() - lastPauseCoin;
            if (coinOffset > 0) {
                showFlyCoinReward(coinOffset, 2);
            }
            AnimationHelper.showNumber(tvMyCoinValue, makeMoneyPresenter.getCurrentCoin(), 1500L);
        } else {
            AnimationHelper.showNumber(tvMyCoinValue, makeMoneyPresenter.getCurrentCoin());
        }
        // The approximate money text comes from MoneyFormatter.coinsToMoney, with the unit set in
        // bold through Html.
        double coin2Myney = MoneyFormatter.coinsToMoney(makeMoneyPresenter.getCurrentCoin());
        String coinToMoney = "\u2248 " + coin2Myney + "<b>\u5143</b>";
        tvMyCoinToMoney.setText(Html.fromHtml(coinToMoney));
    }


    @Override
    public void showPermissionToCoin(PermissionToCoinResponse response) {

    }

    /**
     * Ad result callback. taskId 1 is the video reward and 2 the sign doubling that
     * showCheckinDoubleDialog starts by passing 2; the extra video bonus is claimed only when coin
     * is positive.
     */
    @Override
    public void onSuccess(int taskId, int coin, boolean delay) {
        if (taskId == 1) {
            makeMoneyPresenter.requestWatchVideo(coin);
            if (coin > 0) {
                appTaskPresenter.claimVideoBonus(delay);
            }
        } else if (taskId == 2) {
            makeMoneyPresenter.doubleRewardSign(true, coin);
            if (coin > 0) {
                appTaskPresenter.claimVideoBonusWithDelay(delay);
            }
        }
    }

    public AdDisplayController videoRewardDialog;
    public InAppAdDialog coinResultDialog;


    public final void showCoinDialog(int dialogId, int coin, String sceneKey, String sceneAction) {
        // The first call builds and keeps resultDialog; later calls refill that same dialog
        // through update() and show it again.
        if (resultDialog == null) {
            resultDialog = new DialogAdBuilder(getActivity(), dialogId)
                    .setCoinCount(coin)
                    .setNewUser(false)
                    .setSceneKey(sceneKey)
                    .setAdSlotAndPlacement("coinResultBottom",
                            sceneAction)
                    .setCallback(MakeMoneyPageFragment.this).build();
            resultDialog.show();
        } else {
            new DialogAdBuilder(getActivity(), 110)
                    .setCoinCount(coin)
                    .setNewUser(false)
                    .setSceneKey(sceneKey)
                    .setAdSlotAndPlacement("coinResultBottom",
                            sceneAction)
                    .update(resultDialog).show();
        }

        // The dismiss listener is replaced on each call. On dismiss the play guide is offered for
        // pending scene types outside this list, e.g. CARD.
        resultDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (PlayGuideStrategyBeanManager.sceneType != PlayGuideStrategyBeanManager.SceneBType.NONE &&
                        PlayGuideStrategyBeanManager.sceneType != PlayGuideStrategyBeanManager.SceneBType.WHEEL &&
                        PlayGuideStrategyBeanManager.sceneType != PlayGuideStrategyBeanManager.SceneBType.QUIZ &&
                        PlayGuideStrategyBeanManager.sceneType != PlayGuideStrategyBeanManager.SceneBType.TASK_ID17 &&
                        PlayGuideStrategyBeanManager.sceneType != PlayGuideStrategyBeanManager.SceneBType.TASK_ID18) {
                    showPlayGuide();
                }
            }
        });
    }

    public final void showCoinResultDialog(int days, int coin, boolean showVideo, int multiple,
                                           int activeCoin, int activeCoinPage) {
        // Same build-once pattern with id 107, the id onCloseRequested and onRewardResult look
        // for.
        if (coinResultDialog == null) {
            coinResultDialog = new DialogAdBuilder(getActivity(), 107)
                    .setCoinCount(coin)
                    .setNewUser(showVideo)
                    .setRewardAmount(multiple)
                    .setTargetCount(days)
                    .setShowCount(activeCoin)
                    .setDisplayStyle(activeCoinPage)
                    .setAdSlotAndPlacement("coinResultBottom", "checkin")
                    .setCallback(this).build();
            coinResultDialog.show();
        } else {
            new DialogAdBuilder(getActivity(), 107)
                    .setCoinCount(coin)
                    .setNewUser(showVideo)
                    .setRewardAmount(multiple)
                    .setTargetCount(days)
                    .setShowCount(activeCoin)
                    .setDisplayStyle(activeCoinPage)
                    .setAdSlotAndPlacement("coinResultBottom", "checkin")
                    .update(coinResultDialog).show();
        }
    }

    public void showCheckinDoubleDialog(int coin) {
        // The rewarded-video controller is created on first use and reused; it reports back to
        // this fragment.
        if (checkinDialog == null) {
            checkinDialog = new AdDisplayController(getActivity(),
                    SdkLauncher.getInstance().getConfig().getRewardVideoCodeId(),
                    8192L,
                    AdConfig.class, null,
                    SceneStatistics.currentScene, "Checkin");
            checkinDialog.setServiceInfo("coinDouble", "checkin");
            checkinDialog.setCallback(this);
        }

        // Review mode is passed through setCallbackOnly on every show, and each show carries the
        // day's coin along with the second and third task coins.
        checkinDialog.setCallbackOnly(AppConfig.isReviewMode());
        checkinDialog.showAdWithParams(2, coin,
                makeMoneyPresenter.getSecondTaskCoin(),
                makeMoneyPresenter.getThirdTaskCoin());
    }

    @Override
    public void onRewardResult(int result, int dialogId, final int coin, boolean delay) {
        // Only the sign result dialog is handled: its reward is doubled with false as the first
        // argument, where onSuccess passes true, and the video bonus follows when coin is
        // positive.
        if (dialogId == 107) {
            makeMoneyPresenter.doubleRewardSign(false, coin);

            if (coin > 0) {
                appTaskPresenter.claimVideoBonusWithDelay(delay);
            }
        }

    }

    @Override
    public void onAppTaskLoaded(AppTaskResponse response) {
        // Sets the balance from the response, shows the install reward dialog (id 114) and
        // advances task 16, matching the task_16 scene action.
        makeMoneyPresenter.setCurrentCoin(response.getCurrentCoin());
        showInstallAppTaskReward(response.getObtainCoin());
        makeMoneyPresenter.updateTaskProgress(16);
    }

    public final void showFlyCoinReward(int coin, int type) {
        // Drops the call while a banner is running. Otherwise it shows +coin and, 1.5 s later,
        // FlyCoinEndRunnable hides the banner and launches type coins.
        if (coinFlyRunning) {
            return;
        }
        coinFlyRunning = true;
        rlFlyCoin.setVisibility(View.VISIBLE);
        tvCoinDialogValue.setText("+" + coin + "\u91d1\u5e01");
        ThreadPool.runUITask(new FlyCoinEndRunnable(this, type), 1500);
    }

    public void onCashClick(IUserInfoPresenter userInfoPresenter) {
        // Logged-in users go to GetMoneyFragment, others to login.
        if (userInfoPresenter.isLoggedIn()) {
            ((BaseMvpActivity) getActivity()).startFragment(this, GetMoneyFragment.newInstance());
        } else {
            LoginActivity.start(getActivity());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConfigChanged(ConfigChangedEvent event) {
        Log.d("EventConfigChanged", event.toString());
        refreshSignAndTasks(true);
        updateCoinDisplay(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StepFinishedEvent event) {
        refreshSignAndTasks(true);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateLeastMoneyEvent event) {
    }

    /**
     * Static accessor through which the update listener in flyCoinToTop reads pathMeasure.
     */
    public static PathMeasure getPathMeasure(MakeMoneyPageFragment makeMoneyPageFragment) {
        return makeMoneyPageFragment.pathMeasure;
    }


    /**
     * Flies a coin from the coin box to the coin counter along a curved path.
     *
     * @param updateProgress whether the counter plays the burst animation when the coin arrives
     * @param coin           index of the coin, picks one of three scale/rotation variants
     */
    public final void flyCoinToTop(boolean updateProgress, int coin) {
        ImageView iv = new ImageView(getActivity());

        // Each coin gets its own frame drawable, tracked so onDestroy can stop it if the flight is
        // cut short.
        AnimationDrawable animationDrawable = (AnimationDrawable) getResources().
                getDrawable(2131231000);
        frameAnimations.add(animationDrawable);
        iv.setImageDrawable(animationDrawable);

        RelativeLayout.LayoutParams flyParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT
                , ViewGroup.LayoutParams.WRAP_CONTENT);
        rlContainer.addView(iv, flyParams);
        animationDrawable.start();

        // Start and end points are turned into rlContainer coordinates by subtracting the
        // container's window origin: container at (0, 200) and coin box at (100, 900) give a start
        // of (100, 700).
        final int[] origin = new int[2];
        rlContainer.getLocationInWindow(origin);

        int[] startLoc = new int[2];
        ivCoinLab.getLocationInWindow(startLoc);
        float startX = startLoc[0] - origin[0];
        float startY = startLoc[1] - origin[1];

        int[] endLoc = new int[2];
        ivMyCoin.getLocationInWindow(endLoc);

        // The end point sits left of the counter by 80% of its width, 48 px for a 60 px icon.
        float endX = endLoc[0] - origin[0] - (ivMyCoin.getWidth() * 0.8f);
        float endY = endLoc[1] - origin[1];

        Path path = new Path();
        path.moveTo(startX, startY);
        // The control point is level with the start and halfway across, so the curve leaves
        // horizontally and then bends toward the counter.
        float controlX = (startX + endX) / 2;
        float controlY = startY;
        path.quadTo(controlX, controlY, endX, endY);
        pathMeasure = new PathMeasure(path, false);
        // Animates distance along the path from 0 to its length; the update listener turns each
        // distance into x and y through getPosTan and applies them as translation.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, pathMeasure.getLength());
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                getPathMeasure(MakeMoneyPageFragment.this).getPosTan(value, getFlyCoinPosition(MakeMoneyPageFragment.this), null);
                iv.setTranslationX(getFlyCoinPosition(MakeMoneyPageFragment.this)[0]);
                iv.setTranslationY(getFlyCoinPosition(MakeMoneyPageFragment.this)[1]);
            }
        });

        coinAnimators.add(valueAnimator);
        AnimatorSet animatorSet = new AnimatorSet();
        // coin % 3 picks the scale and rotation variant, so the steps 1 and 2 that
        // FlyCoinEndRunnable sends use cases 1 and 2.
        switch (coin % 3) {
            case 0:
                animatorSet.playTogether(
                        ObjectAnimator.ofFloat(iv, "scaleX", new float[]{1F, 0.85F, 0.6F}),
                        ObjectAnimator.ofFloat(iv, "scaleY", new float[]{1F, 0.85F, 0.6F}),
                        ObjectAnimator.ofFloat(iv, "rotation", new float[]{0F, 45F, 90F, 180F}),
                        valueAnimator);
                break;
            case 1:
                animatorSet.playTogether(
                        ObjectAnimator.ofFloat(iv, "scaleX", new float[]{0.85F, 0.7F, 0.5F}),
                        ObjectAnimator.ofFloat(iv, "scaleY", new float[]{0.85F, 0.7F, 0.5F}),
                        ObjectAnimator.ofFloat(iv, "rotation", new float[]{60F, 90F, 120F, 180F}),
                        valueAnimator);
                break;
            case 2:
                animatorSet.playTogether(
                        ObjectAnimator.ofFloat(iv, "scaleX", new float[]{0.8F, 0.7F, 0.6F}),
                        ObjectAnimator.ofFloat(iv, "scaleY", new float[]{0.8F, 0.7F, 0.6F}),
                        ObjectAnimator.ofFloat(iv, "rotation", new float[]{25F, 50F, 75F, 150F}),
                        valueAnimator);
                break;
        }

        // The set's duration applies to every child, so scale, rotation and the path all run 880
        // ms together.
        animatorSet.setDuration(880);
        animatorSet.start();
        // On end the view and its frame animation are removed from the tracking lists and the
        // counter bounces. The listener is on the tracked path animator, so onDestroy, which
        // removes its listeners before cancelling it, skips all of this.
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                getCoinAnimators(MakeMoneyPageFragment.this).remove(valueAnimator);
                AnimationHelper.stopDrawable(animationDrawable);
                getFrameAnimations(MakeMoneyPageFragment.this).remove(animationDrawable);
                rlContainer.removeView(iv);
                Logger2.d("removeView\uff1a", "\u98de\u91d1\u5e01\u4e86\u3002\u3002");
                playCoinBounce(updateProgress);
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
     * Raw list accessor the end listener in flyCoinToTop uses to drop its finished animator.
     */
    public static List getCoinAnimators(MakeMoneyPageFragment makeMoneyPageFragment) {
        return makeMoneyPageFragment.coinAnimators;
    }


    /**
     * Pulses the coin counter; with updateProgress it also plays the burst frame animation.
     *
     * @param updateProgress
     */
    public final void playCoinBounce(boolean updateProgress) {
        if (updateProgress) {
            // Burst variant: grow to 1.35x in 80 ms, then shrink back in 320 ms.
            ObjectAnimator oa1 = ObjectAnimator.ofFloat(ivMyCoin, "scaleX", 1f, 1.35f);
            oa1.setDuration(80);

            ObjectAnimator oa2 = ObjectAnimator.ofFloat(ivMyCoin, "scaleY", 1f, 1.35f);
            oa2.setDuration(80);

            ObjectAnimator oa3 = ObjectAnimator.ofFloat(ivMyCoin, "scaleX", 1.35f, 1f);
            oa3.setDuration(320);

            ObjectAnimator oa4 = ObjectAnimator.ofFloat(ivMyCoin, "scaleY", 1.35f, 1f);
            oa4.setDuration(320);

            AnimatorSet set1 = new AnimatorSet();
            set1.setInterpolator(new LinearInterpolator());
            set1.play(oa1).with(oa2);

            AnimatorSet set2 = new AnimatorSet();
            set2.setInterpolator(new LinearInterpolator());
            // set1 becomes a dependency inside set2, so starting only set2 runs the grow first and
            // the shrink after it, 400 ms in all.
            set2.play(oa3).with(oa4).after(set1);
            set2.start();

            final int[] itemLoc = new int[2];
            ivMyCoin.getLocationInWindow(itemLoc);
            final ImageView iv = new ImageView(getActivity());
            AnimationDrawable animationDrawable = (AnimationDrawable) getResources().getDrawable(2131230999);
            frameAnimations.add(animationDrawable);
            iv.setImageDrawable(animationDrawable);
            RelativeLayout.LayoutParams lps2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The burst is placed 13 dp up and left of the counter's window position.
            lps2.leftMargin = itemLoc[0] - ScreenUtils.dp2px(13.0F);
            lps2.topMargin = itemLoc[1] - ScreenUtils.dp2px(13.0F);
            rlContainer.addView(iv, lps2);
            // Keeps the counter drawn above the burst view just added.
            ivMyCoin.bringToFront();
            animationDrawable.start();
            // Total length of the frame animation
            int time = 0;
            // Sums the frame durations, e.g. 10 frames of 40 ms give 400 ms, so the cleanup below
            // runs as the last frame ends.
            for (int i = 0; i < animationDrawable.getNumberOfFrames(); i++) {
                time += animationDrawable.getDuration(i);
            }

            // Remove the burst view once the frame animation has finished
            ThreadPool.runUITask(new Runnable() {
                @Override
                public void run() {
                    AnimationHelper.stopDrawable(animationDrawable);
                    getFrameAnimations(MakeMoneyPageFragment.this).remove(animationDrawable);
                    rlContainer.removeView(iv);
                }
            }, time);
        } else {
            // Plain variant: one 160 ms pulse from 1 to 1.35 and back, with no burst view.
            ObjectAnimator oa1 = ObjectAnimator.ofFloat(ivMyCoin, "scaleX", 1f, 1.35f, 1f);
            oa1.setDuration(160);

            ObjectAnimator oa2 = ObjectAnimator.ofFloat(ivMyCoin, "scaleY", 1f, 1.35f, 1f);
            oa2.setDuration(160);

            AnimatorSet set = new AnimatorSet();
            set.setInterpolator(new LinearInterpolator());
            set.playTogether(oa1, oa2);
            set.start();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void playRecommend2(PlayRecommendEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogout(LogoutEvent event) {
        refreshSignAndTasks(true);
        updateCoinDisplay(false);
    }

    public int entranceType;

    // Opens task 17 or 18 when the page was entered for one of them
    public final void handlePendingEntrance() {
        // entranceType is reset to 0 on every exit, matched or not, so one entrance opens at most
        // one task. Groups are searched in order and the first matching task is passed to
        // taskClick.
        if (!(entranceType == 1 || entranceType == 2)) {
            entranceType = 0;
            return;
        }
        if (taskResponses.isEmpty()) {
            entranceType = 0;
            return;
        }
        for (int i = 0; i < taskResponses.size(); i++) {
            List<Task> taskList = taskResponses.get(i).getTaskItemList();
            if (taskList == null || taskList.isEmpty()) {
                continue;
            }
            for (int j = 0; j < taskList.size(); j++) {
                if (entranceType == 1 && taskList.get(j).getTaskId() == 17) {
                    taskClick(new TaskEvent(taskList.get(j)));
                    entranceType = 0;
                    return;
                } else if (entranceType == 2 && taskList.get(j).getTaskId() == 18) {
                    taskClick(new TaskEvent(taskList.get(j)));
                    entranceType = 0;
                    return;
                }
            }
        }
        entranceType = 0;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void taskClick(TaskEvent event) {

    }

    public final void showSignRemindDialog() {
        // Shown only when not already visible, when reminders are enabled and when no reminder
        // time is stored yet; the dialog cannot be cancelled.
        if (signRemindFragment != null && signRemindFragment.isVisible()) {
            return;
        }
        if (!AppPreferences.isSignRemindEnabled()) {
            return;
        }
        if (!TextUtils.isEmpty(AppPreferences.getSignRemindTime())) {
            return;
        }
        signRemindFragment = SignRemideFragment.newInstance();
        signRemindFragment.setCancelable(false);
        signRemindFragment.show(getFragmentManager(), "SignRemideFragment");
    }


    public final void reportTaskShow(final int position) {
        // Sent only while the tab is visible. Positions past the end of taskList are ignored, so
        // estimates larger than the list report nothing extra.
        if (!getUserVisibleHint()) {
            return;
        }
        if (taskList == null || position >= taskList.size()) {
            return;
        }
        Task task = taskList.get(position);
        EventTracker.trackWithParams("taskShow", new String[]{
                "entrance", "tab",
                "taskSite", String.valueOf(task.getTaskOrder()),
                "taskContent", task.getTaskName(),
                "taskID", String.valueOf(task.getTaskId())});
    }


    @Override
    public void showTargetStepReward(int target) {
        showCoinDialog(112,
                target, "", "stepTarget");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ShowMakeMoneyFiggerGuideEvent event) {
        if (lottieFiggerGuide == null) {
            return;
        }
        if (!event.isShow()) {
            lottieFiggerGuide.setVisibility(View.GONE);
        } else {
            // A show request while the guide is already visible is ignored, so the looping
            // animation is not restarted.
            if (event.isShow() && lottieFiggerGuide.getVisibility() == View.VISIBLE) {
                return;
            }

            lottieFiggerGuide.setVisibility(View.VISIBLE);
            int xPosition = event.getxPosition();
            int yPosition = event.getyPosition();
            lottieFiggerGuide.bringToFront();
            lottieFiggerGuide.setImageAssetsFolder("make_money_guide");
            lottieFiggerGuide.setAnimation("makeMoneyGuide.json");
            lottieFiggerGuide.loop(true);
            lottieFiggerGuide.playAnimation();
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) lottieFiggerGuide.getLayoutParams();
            // Negative x counts from the right edge, x inside the screen is used as is, and x past
            // the width is moved back by one screen width; each is shifted 20 dp left and 70 dp
            // up. With width 1080, x = -100 gives a left margin of 980 px minus 20 dp.
            if (xPosition < 0) {
                layoutParams.setMargins(ScreenUtils.getScreenWidth() + xPosition - ScreenUtils.dp2px(20.0F),
                        yPosition - ScreenUtils.dp2px(70.0F)
                        , 0, 0);
            } else if (xPosition < ScreenUtils.getScreenWidth()) {
                layoutParams.setMargins(xPosition - ScreenUtils.dp2px(20.0F),
                        yPosition - ScreenUtils.dp2px(70.0F)
                        , 0, 0);
            } else if (xPosition >= ScreenUtils.getScreenWidth()) {
                layoutParams.setMargins(xPosition - ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(20.0F),
                        yPosition - ScreenUtils.dp2px(70.0F)
                        , 0, 0);
            }
            lottieFiggerGuide.setLayoutParams(layoutParams);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDelayTaskGet(DelayTaskEvent event) {
        // Reacts only to the event for the held delayTask, and only when that task pays coins.
        if (delayTask == null || event.taskId != delayTask.getTaskId()) {
            return;
        }
        if (delayTask.getTaskCoin() > 0) {
            // A task with a required delay is claimed only once the reported duration reaches it:
            // delay 15 with duration 10 is ignored, duration 15 is claimed.
            if (delayTask.getTaskDelayIssuance() > 0 && event.duration < delayTask.getTaskDelayIssuance()) {
                return;
            }
            makeMoneyPresenter.requestUrlTask(event.taskId);
        }
    }

    public void showNoDataOrNetworkState() {
        // With a connectivity service, the empty view is shown only when offline; an available
        // network just sets the shared flag and leaves the view as it is. Without the service the
        // view shows alternative texts.
        if (viewNoData != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) getContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo;
            if (connectivityManager != null) {
                networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo != null && networkInfo.isAvailable()) {
                    NetworkChangeReceiver.isNetworkAvailable = true;
                } else {
                    viewNoData.setVisibility(View.VISIBLE);
                    NetworkChangeReceiver.isNetworkAvailable = false;
                }
            } else {
                TextView tv1 = (TextView) viewNoData.findViewById(2131297626);
                TextView tv2 = (TextView) viewNoData.findViewById(2131297627);
                tv1.setText(2131689781);
                tv2.setText(2131689780);
                viewNoData.setVisibility(View.VISIBLE);
            }
        }
    }

    public void hideNoDataView() {
        if (viewNoData != null) {
            viewNoData.setVisibility(View.GONE);
        }
    }

    public IMakeMoneyPresenter makeMoneyPresenter;

    /**
     * Static accessors over fields and methods, used by FlyCoinEndRunnable, FlyCoinStepRunnable
     * and the anonymous listeners; each setter returns the value it assigns.
     */
    public static SignListAdapter getSignAdapter(MakeMoneyPageFragment makeMoneyPageFragment) {
        return makeMoneyPageFragment.signAdapter;
    }


    public static List getFrameAnimations(MakeMoneyPageFragment makeMoneyPageFragment) {
        return makeMoneyPageFragment.frameAnimations;
    }


    public static int getLastCoinCount(MakeMoneyPageFragment makeMoneyPageFragment) {
        return makeMoneyPageFragment.lastCoinCount;
    }

    public static int setLastCoinCount(MakeMoneyPageFragment makeMoneyPageFragment, int lastCoinCount) {
        return makeMoneyPageFragment.lastCoinCount = lastCoinCount;
    }
    public static boolean isUserVisible(MakeMoneyPageFragment makeMoneyPageFragment) {
        return makeMoneyPageFragment.userVisible;
    }
    /**
     * Latest value passed to setUserVisibleHint.
     */
    public boolean userVisible;
    public static boolean isRefreshPending(MakeMoneyPageFragment makeMoneyPageFragment) {
        return makeMoneyPageFragment.refreshPending;
    }
    public static boolean setRefreshPending(MakeMoneyPageFragment makeMoneyPageFragment,boolean t) {
        return makeMoneyPageFragment.refreshPending = t;
    }
    public static int getLastSignStep(MakeMoneyPageFragment makeMoneyPageFragment) {
        return makeMoneyPageFragment.lastSignStep;
    }
    public static int setLastSignStep(MakeMoneyPageFragment makeMoneyPageFragment , int i) {
        return makeMoneyPageFragment.lastSignStep = i;
    }

    public static int getLastScrollStep(MakeMoneyPageFragment makeMoneyPageFragment) {
        return makeMoneyPageFragment.lastScrollStep;
    }
    public static int setLastScrollStep(MakeMoneyPageFragment makeMoneyPageFragment , int i) {
        return makeMoneyPageFragment.lastScrollStep = i;
    }
    public static IUserInfoPresenter getUserInfoPresenter(MakeMoneyPageFragment makeMoneyPageFragment) {
        return makeMoneyPageFragment.userInfoPresenter;
    }

    public static int setScreenHeight(MakeMoneyPageFragment makeMoneyPageFragment,int i) {
        return makeMoneyPageFragment.screenHeight = i;
    }
    public static void refreshSignAndTasks(MakeMoneyPageFragment makeMoneyPageFragment,boolean t) {
        makeMoneyPageFragment.refreshSignAndTasks(t);
    }
    public static void reportTaskShow(MakeMoneyPageFragment makeMoneyPageFragment,int i) {
        makeMoneyPageFragment.reportTaskShow(i);
    }
    public static void runPendingInstall(MakeMoneyPageFragment makeMoneyPageFragment) {
        makeMoneyPageFragment.playPendingInstall();
    }
    public static void showPlayGuide(MakeMoneyPageFragment makeMoneyPageFragment) {
        makeMoneyPageFragment.showPlayGuide();
    }
    public static float[] getFlyCoinPosition(MakeMoneyPageFragment makeMoneyPageFragment) {
        return makeMoneyPageFragment.flyCoinPosition;
    }
    public static boolean setCoinFlyRunning(MakeMoneyPageFragment makeMoneyPageFragment,boolean t) {
        return makeMoneyPageFragment.coinFlyRunning = t;
    }
    public static void flyCoinToTop(MakeMoneyPageFragment makeMoneyPageFragment,boolean updateProgress, int coin) {
        makeMoneyPageFragment.flyCoinToTop(updateProgress,coin);
    }
    public static IMakeMoneyPresenter getMakeMoneyPresenter(MakeMoneyPageFragment makeMoneyPageFragment) {
        return makeMoneyPageFragment.makeMoneyPresenter;
    }
    public static DailyTaskAdapter getTaskAdapter(MakeMoneyPageFragment makeMoneyPageFragment) {
        return makeMoneyPageFragment.taskAdapter;
    }
    public static void playCoinBounce(MakeMoneyPageFragment makeMoneyPageFragment, boolean updateProgress) {
        makeMoneyPageFragment.playCoinBounce(updateProgress);
    }
}
