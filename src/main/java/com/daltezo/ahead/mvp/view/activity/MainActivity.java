/*
 * MainActivity hosts the app's four-tab home screen: a pager whose pages are four fragment fields,
 * and a bottom navigation bar whose tab listener moves the pager, records events and opens the
 * money tab. At start, onCreate registers an app-wide lifecycle watcher, then either starts the
 * SDKs or shows the agreement dialog, checks login and queries config for the stored user. Each
 * onResume reads at most one one-shot "goto…" intent extra to open a page or dialog; without one,
 * it runs the environment check and registers receivers. EventBus handlers let other screens
 * switch tabs, open play pages or close the app. Newbie guide overlays are handled in onClick, and
 * onPause and onDestroy undo the receivers.
 */
package com.daltezo.ahead.mvp.view.activity;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.Manifest;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.content.PermissionChecker;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.components.BaseMvpActivity;
import com.components.NetworkChangeReceiver;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.gyf.immersionbar.ImmersionBar;
import com.money.common.utils.thread.ThreadPool;
import com.daltezo.ahead.R;
import com.daltezo.ahead.AdManager;
import com.daltezo.ahead.AgreementEvent;
import com.daltezo.ahead.MyApplication;
import com.daltezo.ahead.DateFormatter;
import com.daltezo.ahead.EnvCheckView;
import com.daltezo.ahead.EventTracker;
import com.daltezo.ahead.RewardAdHelper;
import com.daltezo.ahead.AppPreferences;
import org.greenrobot.eventbus.Subscribe;
import com.daltezo.ahead.ScreenUtils;
import org.greenrobot.eventbus.EventBus;
import com.daltezo.ahead.Logger2;
import com.daltezo.ahead.DateChangedEvent;
import com.daltezo.ahead.AppExitEvent;
import com.daltezo.ahead.LoginView;
import io.reactivex.disposables.Disposable;
import com.daltezo.ahead.bean.PlayGuideStrategyBeanManager;
import com.daltezo.ahead.bean.event.CloseAppEvent;
import com.daltezo.ahead.bean.event.LoginEvent;
import com.daltezo.ahead.bean.event.OtherDeviceLoginEvent;
import com.daltezo.ahead.bean.request.QueryConfigRequest;
import com.daltezo.ahead.bean.response.BubbleInfoBean;
import com.daltezo.ahead.bean.response.UserInfo;
import com.daltezo.ahead.MainView;
import com.daltezo.ahead.ActionTracker;
import com.daltezo.ahead.UserManager;
import com.daltezo.ahead.StepEvent2;
import com.daltezo.ahead.mvp.presenter.IConfigPresenter;
import com.daltezo.ahead.mvp.presenter.IEnvCheckPresenter;
import com.daltezo.ahead.mvp.presenter.IUserInfoPresenter;
import com.daltezo.ahead.mvp.presenter.LoginPresenter;
import com.daltezo.ahead.mvp.view.fragment.AccountWithdrawFragment;
import com.daltezo.ahead.mvp.view.fragment.AnswerQuestionFragment;
import com.daltezo.ahead.mvp.view.fragment.IdiomFragment;
import com.daltezo.ahead.mvp.view.fragment.MinePageFragment;
import com.daltezo.ahead.mvp.view.fragment.OpenRedPacketFragment;
import com.daltezo.ahead.mvp.view.fragment.OtherDeviceLoginDialogFragment;
import com.daltezo.ahead.mvp.view.fragment.LoadingFragment;
import com.daltezo.ahead.mvp.view.fragment.MakeMoneyPageFragment;
import com.daltezo.ahead.mvp.view.fragment.PermissionGuideFragment;
import com.daltezo.ahead.mvp.view.fragment.PermissionHintFragment;
import com.daltezo.ahead.mvp.view.fragment.PermissionSettingDialogFragment;
import com.daltezo.ahead.mvp.view.fragment.ScrapCardListFragment;
import com.daltezo.ahead.mvp.view.fragment.SettingFragment;
import com.daltezo.ahead.mvp.view.fragment.SignDetailFragment;
import com.daltezo.ahead.mvp.view.fragment.TurntableFragment;
import com.daltezo.ahead.mvp.view.fragment.UserAgreementPrivacyFragment;
import com.daltezo.ahead.mvp.view.fragment.WalkPageFragment;
import com.test.rommatch.util.PermissionUtil;
import com.daltezo.ahead.mvp.view.dialog.RetailUserDialog;
import com.daltezo.ahead.PlayEvent;
import com.daltezo.ahead.AdHostCallbacks;
import com.daltezo.ahead.receiver.HomeWatcherReceiver;
import com.daltezo.ahead.UserLevelChangeEvent;
import com.daltezo.ahead.GuideBubbleEvent;
import com.daltezo.ahead.AppInfo;
import com.daltezo.ahead.DelayedTask;
import com.daltezo.ahead.PlayEvent2;
import com.daltezo.ahead.PlayResultEvent;
import com.daltezo.ahead.widget.ViewBottomNavigation;
import com.daltezo.ahead.widget.ViewPagerSlideForbid;
import com.daltezo.ahead.ShowIdiomTabEvent;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseMvpActivity implements MainView, EnvCheckView, LoginView, View.OnClickListener, AdHostCallbacks {

    /**
     * Static, so it is shared by every instance: registerHomeWatcher stores the receiver it
     * registers here, and unregisterHomeWatcher unregisters it and resets it to null, which marks
     * "not registered".
     */
    public static HomeWatcherReceiver homeWatcherReceiver;

    public IUserInfoPresenter userInfoPresenter;
    public ViewPagerSlideForbid viewPager;
    public ViewBottomNavigation bottomNavigation;

    public RelativeLayout homeLayout;
    public RelativeLayout bubbleGuideLayout;
    public RelativeLayout moneyGuideLayout;
    public TextView moneyEntryText;
    public TextView bubbleTextView;
    public LottieAnimationView lottieAnimationView;
    public ObjectAnimator moneyAnimator;
    public BubbleInfoBean bubbleInfo;

    /**
     * The adapter reads the four page fields below through the static getters, so those fields
     * must be set before the pager asks for a page.
     */
    public ScreenSlidePagerAdapter pagerAdapter;
    public WalkPageFragment walkPageFragment;
    public IdiomFragment idiomFragment;
    public AnswerQuestionFragment answerFragment;
    public SettingFragment settingFragment;

    public IEnvCheckPresenter envCheckPresenter;
    public IConfigPresenter configPresenter;
    public LoginPresenter loginPresenter;

    /**
     * Disposed in onDestroy if it is set and still live.
     */
    public Disposable pendingDisposable;

    /**
     * Set true in initView and consumed by onWindowFocusChanged, so the walk tab is selected on
     * the first focus gain only.
     */
    public boolean firstFocus;
    /**
     * Seeded in initView from AppPreferences.isNewOpenTab and cleared on the first money-tab
     * selection, so "Firstin" for newMoneyTabClick is logged at most once per activity.
     */
    public boolean firstOpenTab = true;

    /**
     * Null means not registered; registerNetworkReceiver checks it, so the receiver is registered
     * once even though onResume calls it repeatedly, and onDestroy unregisters it and resets the
     * field.
     */
    public NetworkChangeReceiver networkReceiver;
    /**
     * Kept so that showOtherDeviceDialog does not stack a second copy while one is visible.
     */
    public OtherDeviceLoginDialogFragment otherDeviceDialog;
    /**
     * Kept so that showNextPopup does not add a second hint and onDestroy can dismiss a visible
     * one.
     */
    public PermissionHintFragment permissionHintFragment;
    public RewardAdHelper rewardHelper;
    /**
     * Set to true each time the walk tab is selected; in this class it is only read for the log
     * line in the tab listener.
     */
    public boolean firstShowTabAd;
    /**
     * Registered in initView and unregistered in onDestroy; on each date-change broadcast it posts
     * a DateChangedEvent.
     */
    public final BroadcastReceiver dateChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent);
            if (intent.getAction().equals(Intent.ACTION_DATE_CHANGED)) {
                // Subscribers receive the event 2000 ms after the broadcast, through the
                // ThreadPool UI task runner, not at once inside onReceive.
                ThreadPool.runUITask(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new DateChangedEvent());
                    }
                }, 2000L);
            }
        }
    };

    /** The app's started screens: coming back to the front from none of them shows the "switch" ad. */
    public final Application.ActivityLifecycleCallbacks foregroundWatcher = new Application.ActivityLifecycleCallbacks() {
        // Holds the activities between their start and stop callbacks; an empty set means no
        // screen of the app is on view.
        final Set<Activity> started = new HashSet<>();
        // Set when the last started activity stops, except during a configuration change; the next
        // start reads it.
        boolean inBackground;

        @Override
        public void onActivityStarted(Activity activity) {
            // Example: only MainActivity is started and Home is pressed, so its stop empties the
            // set and sets the flag; on return its start sees an empty set and the flag, clears
            // the flag, launches SplashSwitchAdActivity and then adds MainActivity. The flag is
            // cleared first, so the ad screen's own start cannot trigger a second launch.
            if (started.isEmpty() && inBackground) {
                inBackground = false;
                startActivity(new Intent(MainActivity.this, SplashSwitchAdActivity.class));
            }
            started.add(activity);
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // remove returns false for an activity that started before this watcher was
            // registered, so such a stop cannot set the flag; on rotation,
            // isChangingConfigurations keeps the flag false and no ad is shown.
            if (started.remove(activity) && started.isEmpty() && !activity.isChangingConfigurations()) {
                inBackground = true;
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    @Override
    public void initImmersionBar() {
        // ImmersionBar is applied with its default settings.
        ImmersionBar.with(this)
                .init();
    }

    @Override
    public void initView() {
        // Finds the home views and wires click listeners for the guide overlays; every guide click
        // is dispatched in onClick.
        homeLayout = findViewById(R.id.layout2);
        viewPager = findViewById(R.id.container);
        bottomNavigation = findViewById(R.id.bottom_navigation);
        bubbleGuideLayout = findViewById(R.id.bubble_guide_layout);
        moneyGuideLayout = findViewById(R.id.money_guide_layout);
        moneyEntryText = findViewById(R.id.tv_money_entry);
        TextView moneyEntryText2 = findViewById(R.id.text_money_entry);
        lottieAnimationView = findViewById(R.id.animation_guide);
        bubbleTextView = findViewById(R.id.tv_bubble);

        //给所有新手引导页面设置背景监听事件
        findViewById(R.id.money_guide_bg_layout).setOnClickListener(this);
        findViewById(R.id.step_guide_bg_layout).setOnClickListener(this);
        findViewById(R.id.bubble_guide_layout).setOnClickListener(this);

        //给新手引导中的多赚赚图标设置点击事件
        moneyEntryText.setOnClickListener(this);

        //给走路气泡所处父布局添加点击事件
        homeLayout.setOnClickListener(this);

        // Logs whether the launch intent came from the notification bar; onNewIntent does the same
        // for later intents.
        trackTabEntry(getIntent());

        firstFocus = true;

        // 实例化ViewPager的适配器
        if (null == walkPageFragment) {
            // Each page is created only while its field is null, so a second initView reuses the
            // same instances and the adapter returns them for the same positions.
            walkPageFragment = WalkPageFragment.newInstance();
        }
        if (null == idiomFragment) {
            idiomFragment = IdiomFragment.newInstance();
        }
        if (null == answerFragment) {
            answerFragment = AnswerQuestionFragment.newInstance();
        }
        if (null == settingFragment) {
            settingFragment = SettingFragment.newInstance();
        }
        pagerAdapter = new ScreenSlidePagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Tab changes below go through setCurrentItem with smoothScroll false, so switching tabs
        // jumps without the slide animation.
        viewPager.setSlide(false);
        // A limit of 4 with only 4 pages keeps every page alive once it has been created, so
        // switching tabs does not rebuild their views.
        viewPager.setOffscreenPageLimit(4);

        // The flag is cleared as soon as it is read true, so only the first run that sees it logs
        // "Firstin"; later runs take the else branch and may show the permission dialog.
        firstOpenTab = AppPreferences.isNewOpenTab();
        if (firstOpenTab) {
            AppPreferences.clearNewOpenTab();
            EventTracker.track("newHomePage", "ifFirst", "Firstin");

        } else {
            EventTracker.track("newHomePage", "ifFirst", "UnFirstin");
            // A later start asks for the ROM permissions still off (nonfirstEnterPermitPopup).
            if (!PermissionUtil.isAllGranted()) {
                new PermissionSettingDialogFragment().show(getSupportFragmentManager(), "permissionSettingDialogFragment");
            }

        }

        // Positions 0 to 3 match the adapter's pages; position 1 also hides the money guide, logs
        // the first money-tab click and may request a reward ad.
        bottomNavigation.setTabChangeListener(new ViewBottomNavigation.OnTabChangeListener() {
            @Override
            public void onTabSelected(int position) {
                Logger2.debug("wsLog", "onTabSelect: " + position + "mIsFirstShowTabAd：" + firstShowTabAd);
                switch (position) {
                    case 0:
                        showWalkTab();
                        firstShowTabAd = true;
                        AppPreferences.clearFirstHomePageShow();
                        EventTracker.track("tabShow", "pageEnter", "walkTabPage");
                        break;
                    case 1:
                        if (moneyGuideLayout != null && moneyGuideLayout.getVisibility() == View.VISIBLE) {
                            moneyGuideLayout.setVisibility(View.GONE);
                            VdsAgent.onSetViewVisibility(moneyGuideLayout, View.GONE);
                        }
                        openMoneyTab();
                        if (firstOpenTab) {
                            firstOpenTab = false;
                            EventTracker.track("newMoneyTabClick", "ifFirst", "Firstin");

                        }
                        EventTracker.track("tabShow", "pageEnter", "moneyTabPage");
                        // When the idiom-guide preference is set, the reward ad is loaded with
                        // immediately = true on each money-tab selection.
                        if (AppPreferences.isIdiomGuide()) {
                            requestRewardAd(true);
                        }
                        break;
                    case 2:
                        viewPager.setCurrentItem(2, false);
                        break;
                    case 3:
                        viewPager.setCurrentItem(3, false);
                        break;
                    default:
                        break;
                }
            }
        });

        // The network receiver registered here is unregistered in onDestroy, and so is the date
        // receiver.
        registerNetworkReceiver();
        registerReceiver(dateChangedReceiver, new IntentFilter(Intent.ACTION_DATE_CHANGED));

        // ActionTracker records event 50 only when consumeFirstMainPageSwitch returns false.
        if (!AppPreferences.consumeFirstMainPageSwitch()) {
            ActionTracker.getInstance().track(50);
        }
    }

    /**
     * Asks the adapter, not the FragmentManager, so the result is the page field for the pager's
     * current position even when another fragment has been pushed over it; the cast needs each
     * page type to be a BaseMvpFragment.
     */
    public BaseMvpFragment getCurrentFragment() {
        return (BaseMvpFragment) pagerAdapter.getItem(viewPager.getCurrentItem());
    }

    /**
     * Only the bar is set here; any pager move depends on the bar calling the tab listener set in
     * initView.
     */
    public void selectTab(int index) {
        bottomNavigation.setCurrentTab(index);
    }

    /** A play recommendation is shown on the walk page: bring it to the front. */
    public void onPlayRecommend() {
        bottomNavigation.setCurrentTab(0);
    }

    /** The task list is the money tab. */
    public void openTaskTab() {
        selectMoneyTab();
    }

    /**
     * Calls onVisible on the page at the pager's current position, as taken from
     * getCurrentFragment.
     */
    public void refreshCurrentFragment() {
        getCurrentFragment().onVisible();
    }

    /**
     * After the walk page's dialogs: the permission hint while the step permission is missing; its
     * button opens the app's settings.
     */
    public void showNextPopup() {
        // Nothing is shown when ACTIVITY_RECOGNITION is already granted or a hint from an earlier
        // call is still added.
        if (PermissionChecker.checkSelfPermission(this, Manifest.permission.ACTIVITY_RECOGNITION) == PermissionChecker.PERMISSION_GRANTED
                || permissionHintFragment != null && permissionHintFragment.isAdded()) {
            return;
        }
        permissionHintFragment = new PermissionHintFragment();
        // Dismissing with state loss allowed lets the click close the hint even after state is
        // saved, before the app-details settings screen for this package opens.
        permissionHintFragment.clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                permissionHintFragment.dismissAllowingStateLoss();
                startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null)));
            }
        };
        permissionHintFragment.show(getSupportFragmentManager(), "permissionHintFragment");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * The presenters and the reward helper are added to the base class's list; userInfoPresenter
     * gets the activity itself, the others the base context.
     */
    @Override
    public void initPresenters(List<BasePresenter> presenter) {
        presenter.add(envCheckPresenter = new IEnvCheckPresenter(getBaseContext()));
        presenter.add(loginPresenter = new LoginPresenter(getBaseContext()));
        presenter.add(configPresenter = new IConfigPresenter(getBaseContext()));
        presenter.add(userInfoPresenter = new IUserInfoPresenter(this));

        // Fields used by checkLogin, onUserInfoLoaded, requestRewardAd and onResume are all set
        // here, so they must exist before onCreate's own code runs.
        rewardHelper = new RewardAdHelper(this, AdManager.IN_APP_FLAG, "homeTabIn", "homeTabIn", "collectPieces", "pieces");
        presenter.add(rewardHelper);
    }

    /**
     * Shows the bar again, then sets the pager and the bar to tab 2 directly.
     */
    public void showThirdTab() {
        bottomNavigation.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(bottomNavigation, View.VISIBLE);
        viewPager.setCurrentItem(2, false);
        bottomNavigation.setCurrentTab(2);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the watcher only sees activity starts
        // and stops while this activity is alive.
        getApplication().registerActivityLifecycleCallbacks(foregroundWatcher);
        // This entry starts as the splash leaves the app: the SDKs once the user has agreed, else the agreement first.
        if (AppPreferences.isAree()) {
            MyApplication.getInstance().initSdks();
        } else {
            DialogFragment agreement = UserAgreementPrivacyFragment.createInstance(false);
            // Not cancelable, so the agreement dialog can't be dismissed with back or an outside
            // touch.
            agreement.setCancelable(false);
            agreement.show(getSupportFragmentManager(), "userAgreementPrivacyFragment");
        }

        checkLogin();
        // The stored user's config is loaded at start too (a login reply loads it again).
        onUserInfoLoaded(UserManager.getInstance().getUserInfo());

    }

    /**
     * A user for whom isWalkPermitted holds skips the login check; anyone else goes through
     * loginPresenter.checkLoginState.
     */
    public final void checkLogin() {
        //已登录走正常流程
        if (userInfoPresenter.isWalkPermitted()) {
            return;
        }
        loginPresenter.checkLoginState();
    }


    /**
     * The flag is set on the helper before load; the DelayedTask passed to load has an empty run,
     * so no extra work follows the load here.
     */
    public final void requestRewardAd(boolean immediately) {

        rewardHelper.setLoadAd(immediately);
        rewardHelper.load(this, new DelayedTask(1) {
            @Override
            public void run() {

            }
        });
    }

    /**
     * Builds a config query from the app name and this user's uuid; onUserLevelChangeEvent builds
     * the same request from UserManager's stored user.
     */
    @Override
    public void onUserInfoLoaded(UserInfo userInfo) {
        QueryConfigRequest qr = new QueryConfigRequest();
        qr.setAppname(AppInfo.getAppName());
        qr.setUserUuid(userInfo.getUserUuid());
        configPresenter.queryConfig(qr);
    }

    /**
     * The ad, request, error and environment callbacks below take no action in this activity.
     */
    @Override
    public void onAdLoad(String adCode) {
    }

    @Override
    public void onRequestFailed(String message) {
    }

    @Override
    public void onError(String message) {
    }

    @Override
    public void onEnvChecked(boolean passed) {
    }

    public void registerNetworkReceiver() {
        if (networkReceiver == null) {
            networkReceiver = new NetworkChangeReceiver();
            registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    /**
     * Moves the pager and the bar to tab 1 without openMoneyTab's entrance type, red-dot or date
     * update.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowIdiomTabEvent(ShowIdiomTabEvent ev) {
        viewPager.setCurrentItem(1, false);
        bottomNavigation.setCurrentTab(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowIdiomTabEvent(PlayResultEvent event) {
        idiomFragment.setEntranceType(event.form);
        if (event.success) {
            bottomNavigation.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(bottomNavigation, View.VISIBLE);
            viewPager.setCurrentItem(1, false);
            bottomNavigation.setCurrentTab(1);
        } else {
            if (event.form == 2) {
                bottomNavigation.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(bottomNavigation, View.VISIBLE);
                viewPager.setCurrentItem(0, false);
            } else {
                bottomNavigation.setCurrentTab(0);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserAgreeEvent(AgreementEvent event) {
        // As on the splash: agreeing starts the SDKs, refusing closes the app.
        if (event.isAgreed()) {
            MyApplication.getInstance().initSdks();
        } else {
            finish();
        }
    }

    /**
     * Shows the not-cancelable other-device login dialog, unless one is already visible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnMessageEvent(OtherDeviceLoginEvent ev) {
        Logger2.info("OtherDeviceLoginEvent", "其他设备登录了");
        showOtherDeviceDialog();
    }

    // 多赚赚
    public void showMoneyGuide() {
        // Stops the Lottie guide and swaps the bubble guide for the money guide.
        lottieAnimationView.cancelAnimation();
        moneyGuideLayout.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(moneyGuideLayout, View.VISIBLE);
        bubbleGuideLayout.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(bubbleGuideLayout, View.GONE);
        //设置多赚赚的动画效果
        PropertyValuesHolder propertyValuesHolder = PropertyValuesHolder.ofFloat("TranslationY", 0f, ScreenUtils.dp2px(10.0F));
        // The entry text moves from 0 to 10 dp down over 1000 ms and back, without end, until
        // onClick cancels the animator.
        moneyAnimator = ObjectAnimator.ofPropertyValuesHolder(moneyEntryText, propertyValuesHolder);
        moneyAnimator.setDuration(1000);
        // 往返无限循环
        moneyAnimator.setRepeatMode(ValueAnimator.REVERSE);
        moneyAnimator.setRepeatCount(ValueAnimator.INFINITE);
        moneyAnimator.start();
        // Both branches clear the preference, so "Firstin" is logged only while the flag is still
        // set, normally once.
        if (AppPreferences.isMoneyMotionShown()) {
            EventTracker.track("moneyMotionShow", "ifFirst", "Firstin");
            AppPreferences.clearMoneyMotionShown();
        } else {
            EventTracker.track("moneyMotionShow", "ifFirst", "UnFirstin");
            AppPreferences.clearMoneyMotionShown();
        }

    }

    // 转盘
    public final void showTurntable() {
        // Pushes the turntable over the pager's current page, then sets the guide preference and
        // refreshes the adapter, and records WHEEL as the play-guide scene.
        startFragment((BaseMvpFragment) pagerAdapter.getItem(viewPager.getCurrentItem()), TurntableFragment.newInstance());
        AppPreferences.setHideTurntableGuide(true);
        pagerAdapter.notifyDataSetChanged();//更新红点
        PlayGuideStrategyBeanManager.sceneType = PlayGuideStrategyBeanManager.SceneBType.WHEEL;
    }

    public final void showScrapCards() {
        // Unlike showTurntable, the host comes from getVisibleFragment, the first fragment that is
        // both visible and hinted user-visible, which can be a page pushed over the tab.
        startFragment((BaseMvpFragment) getVisibleFragment(), ScrapCardListFragment.newInstance());
        PlayGuideStrategyBeanManager.sceneType = PlayGuideStrategyBeanManager.SceneBType.CARD;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void guideBubbleEvent(GuideBubbleEvent event) {
        Logger2.warn("newGuide", "guideBubbleEvent");
        event.getScene();
        throw null;
    }

    /**
     * Without a threadMode, EventBus calls this on the posting thread. Types 1, 2, 3 and 6 open
     * the wheel, the money tab with a delayed pop, the card list and the money tab; any other type
     * is ignored.
     */
    @Subscribe
    public void playRecommend(PlayEvent e) {
        switch (e.getType()) {
            case 1:
                showTurntable();
                break;
            case 2:
                selectMoneyTab();
                // new Handler() binds to the calling thread's looper. After 300 ms the pushed page
                // is popped when the play manager's current index is 0, and the money tab is
                // opened again.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PlayGuideStrategyBeanManager playManager = PlayGuideStrategyBeanManager.getInstance();
                        int index = playManager.getCurrentIndex();
                        if (index == 0) {
                            popFragment(MainActivity.this);
                        }
                        openMoneyTab();
                    }
                }, 300);
                break;
            case 3:
                showScrapCards();
                break;
            case 6:
                openMoneyTab();
                break;
            default:
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void startAnimotionMoreStep(PlayEvent2 e) {
        // Dates are compared as "yyyy-MM-dd" strings, so "same day" means an equal string.
        String currentTime = DateFormatter.formatNow("yyyy-MM-dd");
        Log.e("当前时间", currentTime);

        //首页多赚赚打开的时间
        String openMakeMoneyClickdTime = AppPreferences.getOpenMakeMoneyPageTime();

        //首页多赚赚入口ICON的点击时间
        String playMoreClickTime = AppPreferences.getClickPlayEntranceTime();

        // A missing stored time for either the money page or the entry click starts the guide
        // animation, whatever the later checks decide.
        if (openMakeMoneyClickdTime == null || playMoreClickTime == null) {
            Log.e("三者中有空", "启动动画");
            onGuideAnimationStart();
        }


        //查看是否是新用户
        if (AppPreferences.isNewFlashOn()) {

            AppPreferences.clearNewFlash();
            if (e.shouldAnimate()) {
                onGuideAnimationStart();
            }
            Log.e("判断是否是新用户", "我是新用户");
        }

        //判断主页多赚赚的打开时间和当前时间不是同一天
        else if (!AppPreferences.isNewFlashOn() && e.shouldAnimate() && !currentTime.equals(openMakeMoneyClickdTime)) {
            onGuideAnimationStart();
            Log.e("历史没有进入多赚赚", "");
        }
        //判断历史多赚赚入口的点击时间和当前时间不是同一天
        else if (!AppPreferences.isNewFlashOn() && e.shouldAnimate() && !currentTime.equals(playMoreClickTime)) {
            onGuideAnimationStart();
            Log.e("入口ICON的点击", "没有点击入口ICON");
        } else {
            Log.e("全部完成就隐藏", "隐藏动效");

        }


    }

    public final void onGuideAnimationStart() {
    }


    /**
     * Sets only the bar's tab; compare openMoneyTab, which also moves the pager and sets the
     * entrance type.
     */
    public final void selectMoneyTab() {
        bottomNavigation.setCurrentTab(1);
    }

    // 主页
    public void showWalkTab() {
        viewPager.setCurrentItem(0, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRetailEvent(AppExitEvent ev) {
        // exit finishes the activity; otherwise a tabIndex of -1 leaves the tab as it is, and any
        // other value is passed to the bar.
        if (ev.exit) {
            finish();
            return;
        }
        if (-1 != ev.tabIndex) {
            bottomNavigation.setCurrentTab(ev.tabIndex);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CloseAppEvent ev) {
        // Finishes this activity when a CloseAppEvent arrives.
        finish();
    }

    /** Signed in: the sign-in red bag, once (its page marks it shown). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent ev) {
        if (!AppPreferences.isSignInRedBag()) {
            SingInRedBagActivity.startActivity(this);
        }
    }

    /** Leaving the tabs asks the user to stay first (RetailUserDialog, whose answer onRetailEvent takes). */
    @Override
    public void onBackPressed() {
        // Pages pushed over the tabs are popped first; the stay dialog appears only when the back
        // stack is empty.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            super.onBackPressed();
        } else {
            new RetailUserDialog().show(getSupportFragmentManager(), "retailUserDialog");
        }
    }

    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();
        // Records which newbie guide was on screen when the user left; with both visible, both
        // events are logged.
        if (bubbleGuideLayout.getVisibility() == View.VISIBLE || moneyGuideLayout.getVisibility() == View.VISIBLE) {
            if (bubbleGuideLayout.getVisibility() == View.VISIBLE) {
                Logger2.info("gggg:", "气泡引导动效");
                EventTracker.track("homeButtonClick", "backDropOutNewGudie", "气泡引导动效");
            }
            if (moneyGuideLayout.getVisibility() == View.VISIBLE) {
                Logger2.info("gggg:", "多赚赚引导页动效");
                EventTracker.track("homeButtonClick", "backDropOutNewGudie", "多赚赚引导页动效");
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Only the first focus gain after initView selects tab 0; later focus changes leave the
        // tab alone.
        if (firstFocus && hasFocus) {
            firstFocus = false;
            bottomNavigation.setCurrentTab(0);
        }
    }

    @Override
    @Instrumented
    public void onNewIntent(Intent intent) {
        // The VdsAgent hook runs before the framework's own handling.
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        // The new intent replaces the stored one so onResume reads its page flags.
        setIntent(intent);
        trackTabEntry(intent);
    }

    public final void trackTabEntry(Intent intent) {
        // A missing extra reads as 0, so only extra_from == 1 is logged as a notification-bar
        // entry.
        if (intent.getIntExtra("extra_from", 0) == 1) {
            EventTracker.track("tabShow", "pageEnter", "notificationBar");
        } else {
            EventTracker.track("tabShow", "pageEnter", "defaultPage");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with registerHomeWatcher in onResume's last branch; unregisterHomeWatcher does
        // nothing when no receiver is stored.
        unregisterHomeWatcher(this);
    }

    /**
     * Unregisters the stored receiver from the given context and clears the static field, so
     * calling it twice is a no-op.
     */
    public static void unregisterHomeWatcher(Context context) {
        if (homeWatcherReceiver != null) {
            context.unregisterReceiver(homeWatcherReceiver);
            homeWatcherReceiver = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 从转盘或刮卡入口进入时，移除标记，避免重复打开
        if (getIntent().getBooleanExtra("gotoWheel", false)) {
            getIntent().removeExtra("gotoWheel");
            showTurntable();
        } else if (getIntent().getBooleanExtra("gotoCard", false)) {
            getIntent().removeExtra("gotoCard");
            showScrapCards();
        } else if (getIntent().getBooleanExtra("gotoMakeMoney", false)) {
            getIntent().removeExtra("gotoMakeMoney");
            startShownFragment(new MakeMoneyPageFragment());
        } else if (getIntent().getBooleanExtra("gotoSignDetail", false)) {
            getIntent().removeExtra("gotoSignDetail");
            startFragment(getCurrentFragment(), new SignDetailFragment());
        } else if (getIntent().getBooleanExtra("gotoPermissionGuide", false)) {
            getIntent().removeExtra("gotoPermissionGuide");
            new PermissionGuideFragment().show(getSupportFragmentManager(), "permissionGuideFragment");
        } else if (getIntent().getBooleanExtra("gotoLoading", false)) {
            getIntent().removeExtra("gotoLoading");
            new LoadingFragment().show(getSupportFragmentManager(), "loadingFragment");
        } else if (getIntent().getBooleanExtra("gotoMine", false)) {
            getIntent().removeExtra("gotoMine");
            startShownFragment(new MinePageFragment());
        } else if (getIntent().getBooleanExtra("gotoAccountWithdraw", false)) {
            getIntent().removeExtra("gotoAccountWithdraw");
            startFragment(getCurrentFragment(), new AccountWithdrawFragment());
        } else if (getIntent().getBooleanExtra("gotoRetailStyle", false)) {
            getIntent().removeExtra("gotoRetailStyle");
            AnswerQuestionRedBagActivity.startActivity(this, 1);
        } else if (getIntent().getBooleanExtra("gotoOpenRedPacket", false)) {
            getIntent().removeExtra("gotoOpenRedPacket");
            OpenRedPacketFragment openRedPacket = new OpenRedPacketFragment();
            openRedPacket.setArguments(new Bundle());
            openRedPacket.show(getSupportFragmentManager(), "openRedPacketFragment");
        } else if (!envCheckPresenter.checkEnvironment(getApplicationContext())) {
            finish();
        } else {
            registerNetworkReceiver();
            registerHomeWatcher(this);

        }
    }

    /** Shows the page over the current one and tells it that it is shown, as the pager tells a tab. */
    public void startShownFragment(BaseMvpFragment page) {
        startFragment(getCurrentFragment(), page);
        // The pending transaction is run at once so the page is added before it gets the visible
        // hint.
        getSupportFragmentManager().executePendingTransactions();
        page.setUserVisibleHint(true);
    }

    /**
     * Each call creates and registers a new receiver for ACTION_CLOSE_SYSTEM_DIALOGS and stores it
     * in the static field that unregisterHomeWatcher reads.
     */
    public static void registerHomeWatcher(Context context) {
        homeWatcherReceiver = new HomeWatcherReceiver();
        context.registerReceiver(homeWatcherReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }

    @Override
    public void onDestroy() {
        // Releases EventBus, the lifecycle watcher, a visible hint dialog, the pending disposable
        // and both receivers before the framework's own teardown in super.onDestroy.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        getApplication().unregisterActivityLifecycleCallbacks(foregroundWatcher);
        if (null != permissionHintFragment && permissionHintFragment.isVisible()) {
            permissionHintFragment.dismissAllowingStateLoss();
        }

        if (pendingDisposable != null && !pendingDisposable.isDisposed()) {
            pendingDisposable.dispose();
        }

        if (dateChangedReceiver != null) {
            unregisterReceiver(dateChangedReceiver);
        }

        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
            networkReceiver = null;
        }

        super.onDestroy();
    }

    public final Fragment getVisibleFragment() {
        FragmentManager fm = getSupportFragmentManager();
        // Returns the first fragment in the manager's list that is both visible and hinted
        // user-visible, or null when none is.
        List<Fragment> fragmentList = fm.getFragments();
        for (Fragment fragment : fragmentList) {
            if (fragment != null && fragment.isVisible()) {
                if (fragment.getUserVisibleHint())
                    return fragment;
            }
        }
        return null;
    }

    /**
     * Static entry point used by playRecommend's delayed task, which has no direct MainActivity
     * reference.
     */
    public static void popFragment(MainActivity activity) {
        activity.popCurrentFragment();
    }

    public final void popCurrentFragment() {
        // Marks the play-guide manager initialized, then pops the top back-stack entry of the
        // current page's fragment manager at once, if it has any.
        PlayGuideStrategyBeanManager.getInstance().initialized = true;
        Fragment origin = getCurrentFragment();
        FragmentManager fragmentManager = origin.getFragmentManager();
        if (fragmentManager != null) {
            if (fragmentManager.getBackStackEntryCount() > 0) {
                fragmentManager.popBackStackImmediate();
            }
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Every branch hides the guide overlays, except the bubble branch when the bubble text
        // isn't "?".
        switch (v.getId()) {
            case R.id.step_guide_bg_layout:
                moneyGuideLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(moneyGuideLayout, View.GONE);
                bubbleGuideLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(bubbleGuideLayout, View.GONE);
                // The bubble guide can show before the money guide has made its animator.
                if (moneyAnimator != null) {
                    moneyAnimator.cancel();
                }
                EventTracker.track("newPageShow", "pageEnter", "walkTabPage");
                break;

            case R.id.tv_money_entry:
                moneyGuideLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(moneyGuideLayout, View.GONE);
                bubbleGuideLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(bubbleGuideLayout, View.GONE);
                bottomNavigation.setCurrentTab(1);
                moneyAnimator.cancel();
                EventTracker.track("newPageShow", "pageEnter", "moneyTabPage");
                if (AppPreferences.isMoneyMotionClicked()) {
                    EventTracker.track("moneyMotionClick", "ifFirst", "Firstin");
                    AppPreferences.clearMoneyMotionClicked();

                } else {
                    EventTracker.track("moneyMotionClick", "ifFirst", "UnFirstin");
                    AppPreferences.clearMoneyMotionClicked();

                }
                break;

            case R.id.layout2:
            case R.id.text_money_entry:
                // When the bubble shows anything but "?", a StepEvent2 for it is posted with
                // position 2; when it shows "?", the bubble guide is replaced by the money guide.
                if (!bubbleTextView.getText().toString().equals("?")) {
                    //走一步气泡
                    bubbleInfo.setPosition(2);
                    EventBus.getDefault().post(new StepEvent2(bubbleInfo.getBubbleId(), bubbleInfo.getBubbleTypeId(), 1, 0, bubbleInfo));
                    bubbleGuideLayout.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(bubbleGuideLayout, View.GONE);
                } else {
                    bubbleGuideLayout.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(bubbleGuideLayout, View.GONE);
                    showMoneyGuide();
                }

                EventTracker.track("newMoneyTabGuide");
                // Both branches clear the preference, so "Firstin" is logged at most once for the
                // bubble click.
                if (AppPreferences.isBubbleMotionClicked()) {
                    EventTracker.track("bubbleMotionClick", "ifFirst", "Firstin");
                    AppPreferences.clearBubbleMotionClicked();
                } else {
                    EventTracker.track("bubbleMotionClick", "ifFirst", "UnFirstin");
                    AppPreferences.clearBubbleMotionClicked();
                }
                break;
            case R.id.money_guide_bg_layout:
                // Same as the money-entry click except that the money-motion click events are not
                // logged.
                moneyGuideLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(moneyGuideLayout, View.GONE);
                bubbleGuideLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(bubbleGuideLayout, View.GONE);
                bottomNavigation.setCurrentTab(1);
                moneyAnimator.cancel();
                EventTracker.track("newPageShow", "pageEnter", "moneyTabPage");
                break;
            default:
                break;
        }
    }


    public void showOtherDeviceDialog() {
        // A dialog that exists but is hidden is replaced by a new instance.
        if (otherDeviceDialog != null && otherDeviceDialog.isVisible()) {
            return;
        }
        otherDeviceDialog = OtherDeviceLoginDialogFragment.newInstance();
        otherDeviceDialog.setCancelable(false);
        FragmentManager fragmentManager = getSupportFragmentManager();
        otherDeviceDialog.show(fragmentManager, "otherDeviceLoginDialogFragment");
        // The VdsAgent hook is given the same manager and tag as the show call above.
        VdsAgent.showDialogFragment(otherDeviceDialog, fragmentManager, "otherDeviceLoginDialogFragment");
    }


    /**
     * Maps positions 0 to 3 onto the activity's page fields; any other position falls back to the
     * walk page.
     */
    public class ScreenSlidePagerAdapter extends FragmentPagerAdapter {
        public ScreenSlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return getWalkFragment(MainActivity.this);
                case 1:
                    return getIdiomFragment(MainActivity.this);
                case 2:
                    return getAnswerFragment(MainActivity.this);
                case 3:
                    return getSettingFragment(MainActivity.this);
                default:
                    break;
            }
            return getWalkFragment(MainActivity.this);
        }

        @Override
        public int getCount() {
            return 4;
        }
    }

    public void openMoneyTab() {
        // Sets entrance type 1, moves pager and bar to tab 1 and hides the money red dot. The
        // stored date is written only when it differs from today's "yyyy-MM-dd" string, at most
        // once a day.
        idiomFragment.setEntranceType(1);
        viewPager.setCurrentItem(1, false);
        bottomNavigation.setCurrentTab(1);
        bottomNavigation.setDzzRedDotVisible(false);
        if (!DateFormatter.formatNow("yyyy-MM-dd").equals(AppPreferences.getTimeOpenDzz()))
            AppPreferences.setTimeOpenDzz(DateFormatter.formatNow("yyyy-MM-dd"));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLevelChangeEvent(UserLevelChangeEvent ev) {
        // 用户等级变化
        QueryConfigRequest qr = new QueryConfigRequest();
        qr.setAppname(AppInfo.getAppName());
        qr.setUserUuid(UserManager.getInstance().getUserInfo().getUserUuid());
        configPresenter.queryConfig(qr);
    }

    /**
     * The static helpers below read or set the instance's fields for callers that hold a
     * MainActivity; setFirstOpenTab returns the value it stored.
     */
    public static WalkPageFragment getWalkFragment(MainActivity mainActivity) {
        return mainActivity.walkPageFragment;
    }

    public static IdiomFragment getIdiomFragment(MainActivity mainActivity) {
        return mainActivity.idiomFragment;
    }

    public static AnswerQuestionFragment getAnswerFragment(MainActivity mainActivity) {
        return mainActivity.answerFragment;
    }

    public static SettingFragment getSettingFragment(MainActivity mainActivity) {
        return mainActivity.settingFragment;
    }

    public static boolean isFirstOpenTab(MainActivity mainActivity) {
        return mainActivity.firstOpenTab;
    }

    public static boolean setFirstOpenTab(MainActivity mainActivity, boolean first) {
        return mainActivity.firstOpenTab = first;
    }

    public static void startRewardAd(MainActivity mainActivity, boolean immediately) {
        mainActivity.requestRewardAd(immediately);
    }

    public static ViewPagerSlideForbid getViewPager(MainActivity mainActivity) {
        return mainActivity.viewPager;
    }


    public static RelativeLayout getMoneyGuideLayout(MainActivity mainActivity) {
        return mainActivity.moneyGuideLayout;
    }

}
