/*
 * Drives the "mine" tab page, which shows the coin balance and its money value, a grid of
 * withdrawal amounts, a new-user withdrawal entry, login text, a bottom ad and a timed coin
 * packet. Data comes in through presenter callbacks such as showWithdrawList, showRemainingTime,
 * showCurrentCoin and showExchangedCoin, and through EventBus subscribers. These update shared
 * fields such as withdrawItems, hasNewUserReward, limitCoinReady and pendingCoin, which click
 * handling then reads. When the tab becomes visible, setUserVisibleHint refreshes the balance, may
 * fetch packet details and schedules the bottom ad; when hidden, it saves the balance so the next
 * showing can animate the gain. That animation runs as startCoinFly, then CoinFlyRunnable after
 * 600 ms, then one CoinStepRunnable per round, each calling flyCoinAnimation 200 ms apart.
 */
package com.daltezo.ahead.mvp.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.drawable.AnimationDrawable;
import android.os.CountDownTimer;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.components.BaseMvpActivity;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.money.common.utils.thread.ThreadPool;
import com.daltezo.ahead.NotificationSettings;
import com.daltezo.ahead.AdCacheManager;
import com.daltezo.ahead.AdConfig;
import com.daltezo.ahead.UserInfoView;
import com.daltezo.ahead.AdDisplayController;
import com.daltezo.ahead.AnimationHelper;
import com.daltezo.ahead.AppConfig;
import com.daltezo.ahead.AppInfo;
import com.daltezo.ahead.AppPreferences;
import com.daltezo.ahead.BaseRecyclerAdapter;
import com.daltezo.ahead.BottomAdPresenter;
import com.daltezo.ahead.CoinRecorder;
import com.daltezo.ahead.CoinView;
import com.daltezo.ahead.ConfigChangedEvent;
import com.daltezo.ahead.DialogAdBuilder;
import org.greenrobot.eventbus.EventBus;
import com.daltezo.ahead.EventTracker;
import com.daltezo.ahead.GoldTextUtils;
import com.daltezo.ahead.InAppAdDialog;
import com.daltezo.ahead.Logger2;
import com.daltezo.ahead.MineView;
import com.daltezo.ahead.MoneyFormatter;
import com.daltezo.ahead.MoneyValueAdapter;
import com.daltezo.ahead.R;
import com.daltezo.ahead.ScreenUtils;
import com.daltezo.ahead.SdkLauncher;
import com.daltezo.ahead.StepTargetEmptyEvent;
import org.greenrobot.eventbus.Subscribe;
import com.daltezo.ahead.ToastUtils;
import com.daltezo.ahead.UserLevelChangeEvent;
import com.daltezo.ahead.UserManager;
import com.daltezo.ahead.bean.event.LogoutEvent;
import com.daltezo.ahead.bean.event.UpdateLeastMoneyEvent;
import com.daltezo.ahead.bean.event.UpdateUserInfoEvent;
import com.daltezo.ahead.bean.request.GetNewRewardRequest;
import com.daltezo.ahead.bean.request.MinePacketDetailRequest;
import com.daltezo.ahead.bean.response.GetListBean;
import com.daltezo.ahead.bean.response.GetMoneyListBean;
import com.daltezo.ahead.bean.response.UserInfo;
import com.daltezo.ahead.mvp.presenter.IMinePresenter;
import com.daltezo.ahead.mvp.presenter.IUserInfoPresenter;
import com.daltezo.ahead.mvp.view.activity.LoginActivity;
import com.daltezo.ahead.widget.ViewBottomNavigation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class MinePageFragment extends BaseMvpFragment implements MineView, UserInfoView, CoinView, View.OnClickListener, InAppAdDialog.DialogCallback {
    /**
     * Countdown for the timed packet. showRemainingTime cancels any previous instance before
     * replacing it, and onDestroyView cancels the current one.
     */
    public CountDownTimer limitTimer;
    /**
     * Set in initPresenters, like userInfoPresenter below. Methods that dereference either
     * presenter rely on that call having already happened.
     */
    public IMinePresenter minePresenter;
    public IUserInfoPresenter userInfoPresenter;
    @BindView(R.id.tv_value_money)
    public TextView tvValueMoney;
    @BindView(R.id.tv_value_my_gold)
    public TextView tvValueMyGold;
    @BindView(R.id.rv_get_money_value)
    public RecyclerView mRvGetMoneyValue;
    @BindView(R.id.rl_get_money)
    public RelativeLayout mRlGetMoney;
    @BindView(R.id.tv_get_money_explanation)
    public TextView mTvGetMoneyExplanation;
    @BindView(R.id.rl_money_strategy)
    public RelativeLayout mRlMoneyStrategy;
    @BindView(R.id.rl_setting)
    public RelativeLayout mRlSetting;
    @BindView(R.id.rl_user_info)
    public RelativeLayout mRlUserInfo;
    @BindView(R.id.constraint_new_money)
    public ConstraintLayout mConstraintNewMoney;
    @BindView(R.id.iv_btn_money)
    public ImageView mIvBtnMoney;
    @BindView(R.id.tv_login_desc)
    public TextView mTvLoginDesc;
    @BindView(R.id.adParent)
    public FrameLayout mAdParent;
    @BindView(R.id.ad_container)
    public FrameLayout mAdContainer;
    @BindView(R.id.tv_to_login)
    public TextView mTvToLogin;
    @BindView(R.id.rl_target_step)
    public RelativeLayout mRlTargetStep;
    @BindView(R.id.rl_limit_packet)
    public RelativeLayout mRlLimitPacket;
    @BindView(R.id.tv_limit_packet_desc)
    public TextView mTvLimitPacketDesc;
    @BindView(R.id.rl_my_coin)
    public RelativeLayout mRlMyCoin;
    @BindView(R.id.check_in_notice)
    public RelativeLayout mCheckInNotice;


    /**
     * Balance dialog opened by showCoinDialog; only the delayed task posted there dismisses it.
     */
    public AlertDialog coinDialog;
    /**
     * Rewarded-video controller built in setupListeners; a successful view sends the packet
     * exchange request.
     */
    public AdDisplayController limitCoinAd;
    /**
     * Kept so that a dialog that is already visible is not shown a second time.
     */
    public NotificationPermissionDialogFragment notificationDialog;
    // 首次加载标志
    public boolean firstLoad = true;
    // 是否需要直接刷新金币（首次刷新后设为false）
    public boolean needsGoldRefresh = true;
    // 限时金币是否可领取
    public boolean limitCoinReady;
    // 倒计时是否已启动
    public boolean countdownStarted;
    // 待领取金币值
    public int pendingCoin;
    // 视频金币数量
    public int videoCoinCount;

    /**
     * Backed directly by withdrawItems, so edits to that list show only after
     * notifyDataSetChanged.
     */
    public MoneyValueAdapter moneyAdapter;
    /**
     * Path animators of coins still in flight. Each is removed when its set ends, and
     * onDestroyView cancels any left over.
     */
    public List<ValueAnimator> animators = new ArrayList<>();
    /**
     * Holds only items whose isNew is not 1. When it is empty, the page requests the list again
     * each time it becomes visible.
     */
    public List<GetListBean> withdrawItems = new ArrayList<>();

    /**
     * showWithdrawList sets this to true but never clears it; only an UpdateLeastMoneyEvent that
     * matches no grid item sets it back to false.
     */
    public boolean hasNewUserReward;

    // 底部广告
    public BottomAdPresenter bottomAd;
    /**
     * Created on the first showCoinResult call and reused by later calls.
     */
    public InAppAdDialog coinResultDialog;

    @BindView(R.id.tv_coin_title)
    public TextView tvCoinTitle;
    @BindView(R.id.tv_coin_dialog_value)
    public TextView tvCoinDialogValue;
    @BindView(R.id.iv_my_gold)
    public ImageView ivMyGold;
    @BindView(R.id.iv_coin_lab)
    public ImageView ivCoinLab;
    @BindView(R.id.rl_container)
    public RelativeLayout rlContainer;
    @BindView(R.id.rl_fly_coin)
    public RelativeLayout rlFlyCoin;

    /**
     * 广告加载延迟任务
     */
    public Runnable adLoadTask = () -> {
        // Skips the load when the ad presenter has not been created yet. Width is the screen width
        // minus 32 and height is 8 less than that, so a 1080-wide screen requests 1048 by 1040.
        if (bottomAd != null) {
            int adW = ScreenUtils.getScreenWidth() - 32;
            bottomAd.loadAd(getActivity(), adW, adW - 8);
        }
    };

    /**
     * 金币飞行动画是否正在进行
     */
    public boolean coinFlyInProgress = false;

    /**
     * 页面隐藏时的金币数，用于计算新增金币
     */
    public int goldBeforeFly;

    /**
     * Reassigned by every flyCoinAnimation call; the update listener reads this field on each
     * frame.
     */
    public PathMeasure pathMeasure;
    /**
     * Frame animations of coins in flight, each removed and stopped when its coin's set ends.
     */
    public List<AnimationDrawable> coinAnimations = new ArrayList<>();
    /**
     * Reused two-element buffer that getPosTan fills with the x and y of the current point on the
     * path.
     */
    public float[] posTan = new float[2];

    @Override
    public int getLayoutId() {
        return R.layout.mine_page_fragment;
    }

    public int getLayoutId2() {
        return R.layout.mine_template_include_fragment_ad_fullscreen;
    }

    /**
     * Makes this fragment the click listener for every tappable section, builds a three-column
     * withdrawal grid, and records a page-show event tagged with whether this is the first visit.
     */
    @Override
    public void initView(View view) {
        mRlLimitPacket.setOnClickListener(this);
        rlFlyCoin.setOnClickListener(this);
        mRlMyCoin.setOnClickListener(this);
        mRlGetMoney.setOnClickListener(this);
        mRlMoneyStrategy.setOnClickListener(this);
        mCheckInNotice.setOnClickListener(this);
        mRlTargetStep.setOnClickListener(this);
        mRlSetting.setOnClickListener(this);
        mRlUserInfo.setOnClickListener(this);
        mConstraintNewMoney.setOnClickListener(this);
        mTvGetMoneyExplanation.setOnClickListener(this);
        refreshLoginState();
        GoldTextUtils.applyStyle(tvValueMyGold, tvValueMoney);
        navigateTo("myTabPage");
        moneyAdapter = new MoneyValueAdapter(
                R.layout.item_get_money_value, withdrawItems);
        mRvGetMoneyValue.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mRvGetMoneyValue.setAdapter(moneyAdapter);
        moneyAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
                // Only items with status 1 respond to a tap; any other status does nothing, and
                // the selection is left unchanged.
                GetListBean item = (GetListBean) adapter.getItem(position);
                if (1 == item.getStatus()) {
                    // If the balance is below the price, an error dialog offers a way back to the
                    // home tab; otherwise the withdrawal flow starts. The tapped item is marked as
                    // selected in both cases.
                    if (minePresenter.getCoinCount() < item.getPrice()) {
                        GetMoneyErrorDialog dialog = new GetMoneyErrorDialog(getActivity(), new GetMoneyErrorDialog.ResultListener() {
                            @Override
                            public void onResultDone() {
                                selectHomeTab();
                            }
                        });
                        dialog.show();
                        VdsAgent.showDialog(dialog);
                    } else {
                        goToGetMoney(userInfoPresenter);
                    }
                    moneyAdapter.setSelectedId(item.getId());
                    moneyAdapter.notifyDataSetChanged();
                }
            }
        });

        // Also kept in isFirstVisit, which picks the tracking label "Firstin" or "UnFirstin".
        isFirstVisit = ensureLazyLoaded();
        EventTracker.track(
                "newPageShow",
                "ifFirst", isFirstVisit ? "Firstin" : "UnFirstin",
                "pageEnter", "myTabPage"
        );
    }

    public boolean isFirstVisit;

    @Override
    public void initData(View view) {
    }

    /**
     * Requests the withdrawal list first, then builds the rewarded-video controller for the timed
     * packet and registers its success and failure callbacks.
     */
    @Override
    public void setupListeners() {
        requestNewReward();

        limitCoinAd = new AdDisplayController(
                getActivity(), SdkLauncher.getInstance().getConfig().getRewardVideoCodeId(), 16777216L,
                AdConfig.class, null, "limitCoinVideoad", null);
        limitCoinAd.setServiceInfo("coinGet", "limitTimeCoin");
        limitCoinAd.setCallbackOnly(AppConfig.isReviewMode());
        limitCoinAd.setCallback(new AdDisplayController.AdShowCallback() {
            @Override
            public void onSuccess(int amount, int delay, boolean isRandom) {
                MinePacketDetailRequest request = new MinePacketDetailRequest();
                request.setAppname(AppInfo.getAppName());
                request.setUserUuid(UserManager.getInstance().getCurrentUser().getUserUuid());
                minePresenter.exchangePacket(request);

            }

            @Override
            public void onFailed(int error) {
                // Any ad error code leads to the same load-failure toast.
                ToastUtils.show(R.string.fail_load_ad);
            }
        });
    }



    /**
     * Repeats the new-user entry and button icon logic from showWithdrawList, so a state change
     * made elsewhere takes effect when the page comes back into view.
     */
    @Override
    public void onVisible() {
        super.onVisible();

        // Skips all updates while the views are not bound yet.
        if (mConstraintNewMoney != null) {
            int visibility = hasNewUserReward && !AppPreferences.isGetMoney() ? View.VISIBLE : View.GONE;
            mConstraintNewMoney.setVisibility(visibility);
            VdsAgent.onSetViewVisibility(mConstraintNewMoney, visibility);
            // The icon switches when today's coins reach 1000: 999 shows ic_get_coin, and 1000
            // shows ic_to_get_coin.
            if (CoinRecorder.getInstance(getActivity()).getTodayCoins() < 1000) {
                mIvBtnMoney.setImageResource(R.drawable.ic_get_coin);
            } else {
                mIvBtnMoney.setImageResource(R.drawable.ic_to_get_coin);
            }
        }
    }


    @Override
    public void initPresenters(List<BasePresenter> presenters) {
        presenters.add(userInfoPresenter = new IUserInfoPresenter(getActivity()));
        presenters.add(minePresenter = new IMinePresenter(getActivity()));
        // The ad presenter uses slot 120 and type 32768, the same pair that scheduleAdLoad looks
        // up in AdCacheManager to find its delay.
        presenters.add(
                bottomAd = new BottomAdPresenter(getActivity(), 120, 32768L, "mepagebottomad", null, null, "pageBottom", "mineTab"));
    }

    @Override
    public ViewGroup getAdContainerView() {
        return mAdContainer;
    }


    /**
     * Returns early when the fragment has no view, because the list it asks for is shown in views.
     * Otherwise it asks the presenter to load the withdrawal list for the current user.
     */
    public final void requestNewReward() {
        if (getView() == null) {
            return;
        }
        GetNewRewardRequest request = new GetNewRewardRequest();
        request.setAppname(AppInfo.getAppName());
        request.setUserUuid(UserManager.getInstance().getCurrentUser().getUserUuid());
        minePresenter.loadWithdrawList(request);
    }

    @Override
    public void showWithdrawList(GetMoneyListBean bean) {
        List<GetListBean> allItems = bean.getWithdrawLists();
        withdrawItems.clear();
        for (GetListBean item : allItems) {
            if (item.getIsNew() == 1) {
                hasNewUserReward = true;
            } else {
                withdrawItems.add(item);
            }
        }
        int visibility = hasNewUserReward && !AppPreferences.isGetMoney() ? View.VISIBLE : View.GONE;
        mConstraintNewMoney.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(mConstraintNewMoney, visibility);
        // The same 1000-coin threshold picks both the button icon and the tracking label reported
        // for the new-user entry.
        if (CoinRecorder.getInstance(getActivity()).getTodayCoins() < 1000) {
            mIvBtnMoney.setImageResource(R.drawable.ic_get_coin);
            if (hasNewUserReward) {
                EventTracker.track("CashNewUseronlyShow", "buttonStatus", "goToGetCoins");
            }
        } else {
            mIvBtnMoney.setImageResource(R.drawable.ic_to_get_coin);
            if (hasNewUserReward) {
                EventTracker.track("CashNewUseronlyShow", "buttonStatus", "cash0.3");
            }
        }
        // The adapter is null until initView has run.
        if (moneyAdapter != null) {
            moneyAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 移除与事件金额相同的提现项，没有匹配项时隐藏新用户提现入口
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateLeastMoneyEvent event) {
        // Amounts of zero or less are ignored.
        if (event.amount <= 0) {
            return;
        }
        boolean removedAny = false;
        if (withdrawItems != null) {
            // Removes only the first item with a matching amount, because of the break. An amount
            // of 5 with items 1, 5, 5 leaves 1, 5.
            for (Iterator<GetListBean> iter = withdrawItems.iterator(); iter.hasNext(); ) {
                GetListBean item = iter.next();
                if (event.amount == item.getAmount()) {
                    iter.remove();
                    removedAny = true;
                    break;
                }
            }
        }
        // When a grid item is removed, hasNewUserReward keeps its value and the entry's visibility
        // is unchanged.
        if (removedAny) {
            if (moneyAdapter != null) {
                moneyAdapter.notifyDataSetChanged();
            }
        } else {
            hasNewUserReward = false;
            mConstraintNewMoney.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mConstraintNewMoney, View.GONE);
        }
    }

    public void onAdLoaded() {
    }

    @Override
    public boolean onCloseRequested(int method) {
        // Closing the ad refreshes the bottom ad before returning false.
        bottomAd.refreshAd();
        return false;
    }


    public int[] getBottomAdPosition() {
        return new int[]{85, 0, 30, 0, 4};
    }

    @Override
    public void onAdReady() {
    }

    public void onAdViewAdded(View view) {
    }

    /**
     * Hides the whole ad parent, not just the inner container.
     */
    @Override
    public void onAdClose() {
        if (mAdParent != null) {
            mAdParent.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mAdParent, View.GONE);
        }
    }


    /**
     * Shows the ad parent. It uses the rounded corner_mine background when hasBackground is true
     * and clears the background otherwise.
     */
    public void showAdContainer(boolean hasBackground, boolean bgLoadFromServer) {
        if (mAdParent != null) {
            mAdParent.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mAdParent, View.VISIBLE);
            if (hasBackground) {
                mAdParent.setBackgroundResource(R.drawable.corner_mine);
            } else {
                mAdParent.setBackground(null);
            }
        }
    }

    /**
     * 刷新登录状态显示
     */

    public void refreshLoginState() {
        // Returns early before the text views are bound.
        if (mTvToLogin == null || mTvLoginDesc == null) {
            return;
        }
        // Branches are checked in order. No user shows the login prompts. Role id 2 shows the name
        // with a login prompt. isNotificationEnabled being true shows the name and invitation
        // code. Any other user falls back to the login prompts.
        UserInfo user = userInfoPresenter.getUserInfo();
        if (user == null) {
            mTvToLogin.setText(getString(R.string.to_login));
            mTvLoginDesc.setText(getString(R.string.to_login_desc));
        } else if (user.getRoleId() == 2) {
            mTvToLogin.setText(user.getName());
            mTvLoginDesc.setText(getString(R.string.to_login));
        } else if (userInfoPresenter.isNotificationEnabled()) {
            mTvToLogin.setText(user.getName());
            mTvLoginDesc.setText("我的账号: " + user.getInvatitionCode());
        } else {
            mTvToLogin.setText(getString(R.string.to_login));
            mTvLoginDesc.setText(getString(R.string.to_login_desc));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateUserInfoEvent event) {
        // Events without user info leave the login text as it is.
        if (event.getUserInfo() == null) {
            return;
        }
        refreshLoginState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConfigChanged(ConfigChangedEvent event) {
        // A config change and a logout do the same three things: redraw the login text, set the
        // balance text without animation, and reload the withdrawal list.
        refreshLoginState();
        refreshGoldText(false);
        requestNewReward();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogout(LogoutEvent event) {
        refreshLoginState();
        refreshGoldText(false);
        requestNewReward();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLevelChangeEvent(UserLevelChangeEvent event) {
        // A level change fetches the timed-packet details again for the current user.
        MinePacketDetailRequest request = new MinePacketDetailRequest();
        request.setAppname(AppInfo.getAppName());
        request.setUserUuid(UserManager.getInstance().getCurrentUser().getUserUuid());
        minePresenter.loadPacketDetail(request);
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger2.i("minePageFragment", "onResume");
        // Calls stopAdView on the result dialog's ad each time the page resumes, if the dialog
        // exists.
        if (coinResultDialog != null) {
            coinResultDialog.stopAdView();
        }
    }

    @Override
    public void onDestroyView() {
        // Removes the pending ad load, stops the countdown, releases the result dialog and cancels
        // in-flight path animators before the base class tears down views. Otherwise timer ticks
        // and frame updates would keep setting text and translations on this page's views.
        cancelCoinTask();
        if (limitTimer != null) {
            limitTimer.cancel();
        }
        if (coinResultDialog != null) {
            coinResultDialog.release();
        }
        // Listeners are removed before cancel, so cancelling fires no further callbacks from these
        // animators.
        if (animators != null && animators.size() != 0) {
            for (ValueAnimator animator : animators) {
                animator.removeAllUpdateListeners();
                animator.removeAllListeners();
                animator.cancel();
            }
        }
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Does nothing while the view does not exist, since every branch touches views or
        // presenters.
        if (getView() == null) {
            return;
        }
        Logger2.i("minePageFragment", "setUserVisibleHint" + String.valueOf(isVisibleToUser));
        if (isVisibleToUser) {
            // The list is requested again only if the last response left the grid empty.
            if (withdrawItems.isEmpty()) {
                requestNewReward();
            }
            showNotificationPermissionDialog();
            // Deferred by 100 ms on the UI thread. It refreshes the balance and login text and may
            // fetch the packet details.
            ThreadPool.runUITask(new Runnable() {
                @Override
                public void run() {
                    if (minePresenter != null && tvValueMyGold != null) {
                        // The first showing sets the balance text directly. Later showings compare
                        // against goldBeforeFly and animate any gain: hidden at 500 and shown at
                        // 620 starts a fly of 120.
                        if (needsGoldRefresh) {
                            refreshGoldText(false);
                        } else {
                            refreshGoldText(true);
                        }
                        needsGoldRefresh = false;
                    }
                    refreshLoginState();
                    // 倒计时未启动时拉取限时金币数据
                    if (!countdownStarted) {
                        {
                            MinePacketDetailRequest request = new MinePacketDetailRequest();
                            request.setAppname(AppInfo.getAppName());
                            request.setUserUuid(UserManager.getInstance().getCurrentUser().getUserUuid());
                            minePresenter.loadPacketDetail(request);
                        }
                    }
                }
            }, 100);
            // Refreshes the current bottom ad, then schedules the next load through adLoadTask.
            bottomAd.refreshAd();
            scheduleAdLoad();
        } else {
            if (minePresenter != null) {
                // Baseline that refreshGoldText subtracts from the balance to size the next fly
                // animation.
                goldBeforeFly = minePresenter.getCoinCount();
            }
            cancelCoinTask();
        }
    }

    /**
     * 取消广告加载延迟任务
     */
    public final void cancelCoinTask() {
        ThreadPool.removeUITaskCallbacks(adLoadTask);
    }

    /**
     * 安排广告加载：首次立即加载，之后按缓存广告的间隔延迟加载
     */

    public final void scheduleAdLoad() {
        long delay;
        // firstLoad flips only once, so only the first scheduled load runs without delay.
        if (firstLoad) {
            firstLoad = false;
            delay = 0;
        } else {
            AdConfig.AdInfo ad = AdCacheManager.getInstance().getAdInfo(120, 32768L);
            // With no cached ad info for slot 120 and type 32768, the delay falls back to 0.
            delay = ad != null ? ad.getTimeIntervalMillis() : 0;
        }

        ThreadPool.runUITask(adLoadTask, delay);
    }

    /**
     * 刷新金币数量显示
     */
    @Override
    public void refreshGoldText(boolean needFly) {
        if (needFly) {
            int diff = minePresenter.getCoinCount() - goldBeforeFly;
            if (diff > 0) {
                // Always runs two coin rounds, whatever the size of the gain.
                startCoinFly(diff, 2);
            } else {
                tvValueMyGold.setText(String.valueOf(minePresenter.getCoinCount()));
                double totalMoney = MoneyFormatter.coinsToMoney(minePresenter.getCoinCount());
                tvValueMoney.setText(String.format("¥ %s", totalMoney));
            }
        } else {
            tvValueMyGold.setText(String.valueOf(minePresenter.getCoinCount()));
            double totalMoney = MoneyFormatter.coinsToMoney(minePresenter.getCoinCount());
            tvValueMoney.setText(String.format("¥ %s", totalMoney));
        }
    }

    /**
     * 显示金币余额弹窗
     */
    public void showCoinDialog(int getAmount, int videoAmount) {
        // Asks the ad controller to reload before the dialog appears; the video itself is shown
        // 2000 ms later by the delayed task below.
        limitCoinAd.reloadAndShow();

        View view = View.inflate(getActivity(), R.layout.dialog_video_coin, null);
        ((TextView) view.findViewById(R.id.tv_get_gold_payload)).setText(String.valueOf(getAmount));
        ((TextView) view.findViewById(R.id.tv_balance_after)).setText(String.valueOf(minePresenter.getCoinCount()));
        ((TextView) view.findViewById(R.id.tv_money_amount)).setText(String.valueOf(MoneyFormatter.coinsToMoney(minePresenter.getCoinCount())));
        coinDialog = new AlertDialog.Builder(getActivity(), R.style.transparentDialog)
                .setView(view)
                .show();
        // Neither touching outside nor pressing back closes the dialog, so the delayed task is the
        // only thing that dismisses it.
        coinDialog.setCanceledOnTouchOutside(false);
        coinDialog.setCancelable(false);

        ThreadPool.runUITask(new Runnable() {
            @Override
            public void run() {
                // After 2000 ms, the dialog is dismissed and the rewarded video is shown with the
                // parameters 1, 0, 0, 0.
                coinDialog.dismiss();
                limitCoinAd.showAdWithParams(1, 0, 0, 0);
                EventTracker.track("videoCoinVideoPlay");
            }
        }, 2000);
    }

    // ===== 限时礼包 =====

    @Override
    public void showObtainCoin(int count) {
        // Stored for the packet tap, which reads it through getVideoCoinCount.
        this.videoCoinCount = count;
    }

    @Override
    public void showCurrentCoin(int coin) {
        // Stored for the packet tap, which reads it through getPendingCoin to show the amount in
        // the balance dialog.
        this.pendingCoin = coin;
    }

    public int getPendingCoin() { return pendingCoin; }
    public int getVideoCoinCount() { return videoCoinCount; }

    @Override
    public void setPacketVisible(boolean hasCoin) {
        if (hasCoin) {
            mRlLimitPacket.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mRlLimitPacket, View.VISIBLE);
        } else {
            mRlLimitPacket.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mRlLimitPacket, View.GONE);
        }
    }

    @Override
    public void showRemainingTime(Long countDownToLimit) {
        // A positive remaining time means the packet is not ready yet and a persisted counting
        // flag is set. Zero or less makes it ready at once.
        countdownStarted = true;
        // countDownToLimit > 0 表示还在倒计时，否则金币可直接领取
        if (countDownToLimit > 0) {
            limitCoinReady = false;
            AppPreferences.setLimitCoinCounting(true);
        } else {
            limitCoinReady = true;
        }
        // Cancelling first keeps a single timer ticking when details arrive again, for example
        // after a level change.
        if (limitTimer != null) {
            limitTimer.cancel();
        }
        limitTimer = new CountDownTimer(countDownToLimit, 1000L) {
            @Override
            public void onFinish() {
                // On finish, the entrance-show event is tracked only when the video entrance is
                // enabled. The packet then becomes tappable and the persisted counting flag is
                // cleared.
                if (AppPreferences.isVideoCoinEntranceEnabled()) {
                    EventTracker.track("videoCoinEntranceShow");
                    Logger2.i("giomaidian", "videoCoinEntranceShow");
                }
                limitCoinReady = true;
                mTvLimitPacketDesc.setText("去领取");
                AppPreferences.setLimitCoinCounting(false);
            }

            @Override
            public void onTick(long countDownToLimit2) {
                // Ticks while the page is hidden skip the text, and the next visible tick brings
                // it up to date.
                if (getUserVisibleHint()) {
                    mTvLimitPacketDesc.setText(formatCountdown(countDownToLimit2));
                }
            }
        };
        limitTimer.start();
    }

    /**
     * Formats milliseconds as MM:SS by splitting minutes and seconds into tens and ones digits.
     * 125000 becomes 125 s, which is 2 min 5 s, giving "02:05". Leftover milliseconds are dropped,
     * so 999 gives "00:00". At 100 minutes or more, the tens part grows: 6000000 gives "100:00".
     */
    public final String formatCountdown(long countDownToLimit) {
        long totalSeconds = countDownToLimit / 1000;
        long minutes = totalSeconds / 60;
        long minuteTens = minutes / 10;
        long minuteOnes = minutes % 10;
        long seconds = totalSeconds % 60;
        return "" + minuteTens + minuteOnes + ":" + (seconds / 10) + (seconds % 10);
    }

    /**
     * 视频奖励完成：展示金币奖励弹窗
     */
    @Override
    public void showExchangedCoin(int rewardAmount) {
        // Shows the result dialog with type 123 and placement "limitTimeCoin", then tracks the
        // video result.
        showCoinResult(123, rewardAmount, "limitTimeCoin");
        EventTracker.track("videoCoinVideoResult");
    }

    /**
     * 显示奖励对话框
     */

    public final void showCoinResult(int dialogType, int coinAmount, String placement) {
        // The first call builds and shows a dialog of the given type. Every later call refills the
        // existing dialog with type 110, whatever dialogType was passed.
        if (coinResultDialog == null) {
            coinResultDialog = new DialogAdBuilder(getActivity(), dialogType)
                    .setCoinCount(coinAmount)
                    .setRewardMultiplier(false)
                    .setAdSlotAndPlacement("coinResultBottom", placement)
                    .setCallback(this)
                    .build();
            coinResultDialog.show();
        } else {
            new DialogAdBuilder(getActivity(), 110)
                    .setCoinCount(coinAmount)
                    .setRewardMultiplier(false)
                    .setAdSlotAndPlacement("coinResultBottom", placement)
                    .update(coinResultDialog)
                    .show();
        }
    }


    public void showNotificationPermissionDialog() {
        // Returns when the dialog has been shown before, when notifications are already enabled,
        // or when an earlier instance is still visible.
        if (AppPreferences.isNotificationDialogShown() || NotificationSettings.isNotificationEnabled(getActivity())) {
            return;
        }
        if (notificationDialog != null && notificationDialog.isVisible()) {
            return;
        }
        notificationDialog = NotificationPermissionDialogFragment.newInstance();
        // Cannot be cancelled by the user, so it stays until its own controls close it.
        notificationDialog.setCancelable(false);
        FragmentManager fragmentManager = getFragmentManager();
        notificationDialog.show(fragmentManager, "NotificationPermissionDialogFragment");
        VdsAgent.showDialogFragment(notificationDialog, fragmentManager, "NotificationPermissionDialogFragment");
    }


    public void goToGetMoney(IUserInfoPresenter userInfoPresenter) {
        // isNotificationEnabled here is the same check that chooses the account text in
        // refreshLoginState and the target of the user-info tap.
        if (userInfoPresenter.isNotificationEnabled()) {
            ((BaseMvpActivity) getActivity()).startFragment(this, GetMoneyFragment.newInstance());
        } else {
            LoginActivity.start(getActivity());
        }
    }

    public final void selectHomeTab() {
        Activity activity = getActivity();
        // Skips the tab switch when the activity is gone or finishing. Otherwise it selects tab 0
        // of the bottom navigation, if that view is found.
        if (activity != null && !activity.isFinishing()) {
            ViewBottomNavigation viewBottomNavigation = (ViewBottomNavigation) activity.findViewById(R.id.bottom_navigation);
            if (viewBottomNavigation != null) {
                viewBottomNavigation.setCurrentTab(0);
            }
        }
    }


    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The withdraw, coin, target-step and check-in sections first check hasSetStepTarget. When
        // it is true, they open LoginActivity and track a login-show event instead of their own
        // action.
        switch (v.getId()) {
            case R.id.rl_get_money:
                if (userInfoPresenter.hasSetStepTarget()) {
                    LoginActivity.start(getActivity());
                    EventTracker.track("userLoginShow", "pageEnter", "myTabPage");
                } else if (CoinRecorder.getInstance(getActivity()).getTodayCoins() < 1000) {
                    showToast("今天赚够1000金币才可提现");
                } else {
                    goToGetMoney(userInfoPresenter);
                    EventTracker.track("cashClick", "pageEnter", "myTabPage");
                }
                break;
            case R.id.rl_my_coin:
                if (userInfoPresenter.hasSetStepTarget()) {
                    LoginActivity.start(getActivity());
                    EventTracker.track("userLoginShow", "pageEnter", "myTabPage");
                } else {
                    openCoinDetail();
                    EventTracker.track("coinClick", "pageEnter", "myTabPage");
                }
                break;
            case R.id.rl_target_step:
                if (userInfoPresenter.hasSetStepTarget()) {
                    LoginActivity.start(getActivity());
                    EventTracker.track("userLoginShow", "pageEnter", "myTabPage");
                } else {
                    EventBus.getDefault().post(new StepTargetEmptyEvent(0));
                }
                break;
            case R.id.rl_money_strategy:
                ((BaseMvpActivity) getActivity()).startFragment(this, MakeMoneyStrategyFragment.newInstance());
                break;
            case R.id.rl_check_in_notice:
                if (userInfoPresenter.hasSetStepTarget()) {
                    LoginActivity.start(getActivity());
                    EventTracker.track("userLoginShow", "pageEnter", "myTabPage");
                }
                break;
            case R.id.rl_setting:
                ((BaseMvpActivity) getActivity()).startFragment(this, SettingFragment.newInstance());
                break;
            case R.id.constraintNewMoney:
                // The new-user entry sends the user to the home tab below 1000 coins today, and to
                // withdrawal at 1000 or more.
                if (CoinRecorder.getInstance(getActivity()).getTodayCoins() < 1000) {
                    selectHomeTab();
                    EventTracker.track("CashNewUseronlyClick", "buttonStatus", "goToGetCoins");
                } else {
                    goToGetMoney(userInfoPresenter);
                    EventTracker.track("CashNewUseronlyClick", "buttonStatus", "cash0.3");
                }
                break;
            case R.id.rl_user_info:
                if (userInfoPresenter.isNotificationEnabled()) {
                    ((BaseMvpActivity) getActivity()).startFragment(this, PersonPageFragment.newInstance());
                } else {
                    LoginActivity.start(getActivity());
                    EventTracker.track("userLoginShow", "pageEnter", "myTabPage");
                }
                break;
            case R.id.tv_get_money_explanation:
                WithdrawalExplainFragment.show(getActivity().getSupportFragmentManager());
                break;
            case R.id.rl_limit_packet:
                // Opens the balance dialog only after the countdown has finished. The entrance
                // click is tracked whether or not it opens.
                if (limitCoinReady) {
                    showCoinDialog(getPendingCoin(), getVideoCoinCount());
                }
                EventTracker.track("videoCoinEntranceClick");
                break;
            default:
                break;
        }
    }

    /**
     * 打开金币明细
     */
    public void openCoinDetail() {
        ((BaseMvpActivity) getActivity()).startFragment(this, MyCoinDetailFragment.newInstance());
    }

    @Override
    public void onRewardResult(int coinAmount, int videoAmount, int getAmount, boolean hasNewFormat) {
    }

    /**
     * Ignored while a fly is pending. Otherwise it shows the overlay brought to the front with
     * "+N金币", and 600 ms later CoinFlyRunnable takes over.
     */
    public final void startCoinFly(int coinCount, int flyRounds) {
        if (coinFlyInProgress) {
            return;
        }
        coinFlyInProgress = true;
        rlFlyCoin.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(rlFlyCoin, View.VISIBLE);
        rlFlyCoin.bringToFront();
        tvCoinDialogValue.setText("+" + coinCount + "金币");
        // flyRounds becomes the number of coins launched, one CoinStepRunnable each.
        final int steps = flyRounds;
        ThreadPool.runUITask(new CoinFlyRunnable(this, steps), 600);
    }

    /**
     * 沿二次贝塞尔曲线把一枚金币从金币图标飞到我的金币处
     */

    public final void flyCoinAnimation(final boolean isLast, final int seg) {
        final ImageView coinImageView = new ImageView(getActivity());
        final AnimationDrawable animationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.anim_coin);
        coinAnimations.add(animationDrawable);
        coinImageView.setImageDrawable(animationDrawable);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rlContainer.addView(coinImageView, layoutParams);
        animationDrawable.start();

        // Window locations of the start icon and the target icon are made relative to rlContainer
        // by subtracting the container's own window location.
        int[] startPT = new int[2];
        rlContainer.getLocationInWindow(startPT);

        int[] start = new int[2];
        ivCoinLab.getLocationInWindow(start);
        int[] end = new int[2];
        ivMyGold.getLocationInWindow(end);
        float toX = start[0] - startPT[0];
        float toY = start[1] - startPT[1];
        float eX = end[0] - startPT[0];
        float eY = end[1] - startPT[1];
        Path path = new Path();
        path.moveTo(toX, toY);
        // The control point sits at the horizontal midpoint, at the start height. From start (100,
        // 800) to end (500, 200) it is (300, 800), so the coin first moves sideways and then
        // curves toward the target.
        path.quadTo((toX + eX) / 2, toY, eX, eY);
        pathMeasure = new PathMeasure(path, false);

        // Animates the distance travelled along the path, from 0 to its full length. On each
        // frame, the position at that distance is copied into the coin's translation.
        final ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, pathMeasure.getLength());
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                pathMeasure.getPosTan(value, posTan, null);
                coinImageView.setTranslationX(posTan[0]);
                coinImageView.setTranslationY(posTan[1]);
            }
        });
        animators.add(valueAnimator);

        AnimatorSet animatorSet = new AnimatorSet();
        // seg mod 3 picks one of three scale and rotation presets, so coins in a row look
        // different: seg 1 uses case 1 and seg 2 uses case 2.
        switch (seg % 3) {
            case 0:
                animatorSet.playTogether(
                        ObjectAnimator.ofFloat(coinImageView, "scaleX", 1.0f, 0.85f, 0.6f),
                        ObjectAnimator.ofFloat(coinImageView, "scaleY", 1.0f, 0.85f, 0.6f),
                        ObjectAnimator.ofFloat(coinImageView, "rotation", 0f, 45f, 90f, 180f),
                        valueAnimator
                );
                break;
            case 1:
                animatorSet.playTogether(
                        ObjectAnimator.ofFloat(coinImageView, "scaleX", 0.85f, 0.7f, 0.5f),
                        ObjectAnimator.ofFloat(coinImageView, "scaleY", 0.85f, 0.7f, 0.5f),
                        ObjectAnimator.ofFloat(coinImageView, "rotation", 60f, 90f, 120f, 180f),
                        valueAnimator
                );
                break;
            case 2:
                animatorSet.playTogether(
                        ObjectAnimator.ofFloat(coinImageView, "scaleX", 0.8f, 0.7f, 0.6f),
                        ObjectAnimator.ofFloat(coinImageView, "scaleY", 0.8f, 0.7f, 0.6f),
                        ObjectAnimator.ofFloat(coinImageView, "rotation", 25f, 50f, 75f, 150f),
                        valueAnimator
                );
                break;
        }

        // Scale, rotation and path movement all run together over 880 ms.
        animatorSet.setDuration(880);
        animatorSet.start();
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                    animators.remove(valueAnimator);
                    AnimationHelper.stopDrawable(animationDrawable);
                    coinAnimations.remove(animationDrawable);
                    rlContainer.removeView(coinImageView);
                    Logger2.d("removeView：", "飞金币了。。");

                    // 每段动画结束时更新金额
                    AnimationHelper.showNumber(tvValueMyGold, minePresenter.getCoinCount(), 0, new AnimationHelper.AnimationEndCallback() {
                        @Override
                        public void onEnd() {
                            double gold = MoneyFormatter.coinsToMoney(
                                     minePresenter.getCoinCount());
                            tvValueMoney.setText("¥ " + gold);
                        }
                    });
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
     * Launches one coin. isLast is true only when this run's step equals the parent's total number
     * of steps.
     */
    private static class CoinStepRunnable implements Runnable {
        private final CoinFlyRunnable parent;
        private final int step;
        CoinStepRunnable(CoinFlyRunnable parent, int step) {
            this.parent = parent;
            this.step = step;
        }
        @Override
        public void run() {
            if (step == parent.steps) {
                parent.fragment.flyCoinAnimation(true, step);
            } else {
                parent.fragment.flyCoinAnimation(false, step);
            }
        }
    }

    /**
     * Hides the overlay, clears coinFlyInProgress so another fly may start, and plays the blink
     * animation on the overlay. It then queues one coin per step, starting at once and 200 ms
     * apart, so 2 steps launch coins at 0 ms and 200 ms.
     */
    private static class CoinFlyRunnable implements Runnable {
        final MinePageFragment fragment;
        final int steps;
        CoinFlyRunnable(MinePageFragment fragment, int steps) {
            this.fragment = fragment;
            this.steps = steps;
        }
        @Override
        public void run() {
            fragment.rlFlyCoin.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(fragment.rlFlyCoin, View.GONE);
            fragment.coinFlyInProgress = false;
            Animation blinkAnim = AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.blink_anim);
            fragment.rlFlyCoin.startAnimation(blinkAnim);
            for (int i = 1; i <= steps; i++) {
                ThreadPool.runUITask(new CoinStepRunnable(this, i), (long) (i - 1) * 200);
            }
        }
    }

}
