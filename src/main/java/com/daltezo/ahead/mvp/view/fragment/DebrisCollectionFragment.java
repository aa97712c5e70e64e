/*
 * Runs a piece-collecting lottery screen. Setup asks the presenter for the user's collected total,
 * the task list and the prizes, and the answers come back through the view callbacks that fill the
 * progress bar, the task list and the lottery wheel. Pressing start either shows a rewarded ad
 * that adds a chance or sends a draw request, sometimes after a privilege card that offers a
 * video. The draw result picks a wheel slot, spends one chance and spins, and onWinning then reads
 * the stored luckResponse to show a piece, gift-ad or coin result. Every change to the chance
 * count is followed by refreshFrame, updateItemStatus and an adapter refresh, so the wheel and the
 * list stay in step.
 */
package com.daltezo.ahead.mvp.view.fragment;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.components.BaseMvpActivity;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.gyf.immersionbar.ImmersionBar;
import com.money.common.utils.thread.ThreadPool;
import com.daltezo.ahead.R;
import com.daltezo.ahead.DebrisCollectionView;
import com.daltezo.ahead.EventTracker;
import com.daltezo.ahead.InAppAdDialog;
import com.daltezo.ahead.DialogAdBuilder;
import com.daltezo.ahead.AppPreferences;
import com.daltezo.ahead.BitmapHolder;
import com.daltezo.ahead.DebrisAdapter;
import com.daltezo.ahead.RewardAdHelper;
import com.daltezo.ahead.bean.enumlation.CoinRecordFromWhere;
import com.daltezo.ahead.bean.request.FindFragmentRequest;
import com.daltezo.ahead.bean.request.LuckRequest;
import com.daltezo.ahead.bean.response.ConfigResponse;
import com.daltezo.ahead.bean.response.FindFragmentResponse;
import com.daltezo.ahead.bean.response.LuckResponse;
import com.daltezo.ahead.CoinRecorder;
import com.daltezo.ahead.UserManager;
import com.daltezo.ahead.mvp.presenter.DebrisCollectionPresenter;
import com.daltezo.ahead.ConfigEvent;
import com.daltezo.ahead.AdHostCallbacks;
import com.daltezo.ahead.AppInfo;
import com.daltezo.ahead.ConfigApi;
import com.daltezo.ahead.DelayedTask;
import com.daltezo.ahead.widget.LotteryView;
import com.daltezo.ahead.ItemClickHelper;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Serves as the view for DebrisCollectionPresenter and as the callback target of its own ad
 * dialogs, which report close and reward events back by dialog id through onCloseRequested and
 * onRewardResult.
 */
public class DebrisCollectionFragment extends BaseMvpFragment
        implements DebrisCollectionView, InAppAdDialog.DialogCallback, AdHostCallbacks {

    @BindView(R.id.nestedScrollVew)
    public NestedScrollView mNestedScrollVew;
    @BindView(R.id.lotteryView)
    public LotteryView mLotteryView;
    @BindView(R.id.recycler_times)
    public RecyclerView mRecyclerTimes;
    @BindView(R.id.iv_center_top)
    public ImageView mIvCenterTop;
    @BindView(R.id.pb_big)
    public ProgressBar mProgressBar;
    @BindView(R.id.tv_progress)
    public TextView mTvProgress;
    public DebrisCollectionPresenter presenter;
    /**
     * Collected total from the server, counted in pieces out of ten; updateProgressText turns 3.5
     * into a bar value of 35.
     */
    public double totalSize;
    /**
     * Task rows handed to the adapter in initView, filled by onDebrisConfigLoaded and read by
     * position in the item click handler.
     */
    public List<ConfigResponse.DebrisCfgBean.DebrisConfigBean> debrisConfigs = new ArrayList<>();
    public DebrisAdapter adapter;
    /**
     * Size of the piece won by the latest draw, parsed in onLuckResult and passed to the piece
     * result dialog.
     */
    public double pieceSize;
    /**
     * Latest draw result, stored by onLuckResult and read again in onWinning when the wheel stops;
     * it stays null until the first draw returns.
     */
    public LuckResponse luckResponse;
    public RewardAdHelper piecesGiftAd;
    public RewardAdHelper privilegeVideoAd;
    public RewardAdHelper luckyDrawAd;
    /**
     * Set by bindFindResponse; the rules dialog will not open while it is empty.
     */
    public String endDate;
    /**
     * False until the first onVisible, so that first call skips the refresh that later returns to
     * the screen need.
     */
    public boolean resumed;
    /**
     * Result dialogs are kept so later results can update and reuse them; the ids given to their
     * builders (127 to 130) are what the callbacks below match on.
     */
    public InAppAdDialog coinResultDialog;
    public InAppAdDialog debrisResultDialog;
    public InAppAdDialog collectPiecesDialog;
    public InAppAdDialog debrisFreeDialog;

    public static DebrisCollectionFragment newInstance() {
        return new DebrisCollectionFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_debris_collection;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarView(R.id.viewStatusBarPlaceHolder).init();
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {
        // The main presenter and the three reward ad helpers all join the presenters list; the
        // helpers differ in their first arguments and share the last two screen names.
        presenter = new DebrisCollectionPresenter(getActivity());
        presenters.add(presenter);

        piecesGiftAd = new RewardAdHelper(getActivity(), 0x08000000L, "piecesGift", "piecesGift", "collectPieces", "pieces");
        presenters.add(piecesGiftAd);

        privilegeVideoAd = new RewardAdHelper(getActivity(), 0x20000000L, "privilegeVideoad", "privilegeVideoad", "collectPieces", "pieces");
        presenters.add(privilegeVideoAd);

        luckyDrawAd = new RewardAdHelper(getActivity(), 0x40000000L, "getLuckyDraw", "getLuckyDraw", "collectPieces", "pieces");
        presenters.add(luckyDrawAd);
    }

    @Override
    public void initView(View root) {
        mRecyclerTimes.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new DebrisAdapter(debrisConfigs, getActivity());
        mRecyclerTimes.setAdapter(adapter);

        // Offered only until the free chance is claimed; closing it grants the chance in
        // onCloseRequested.
        showDebrisFreeDialog();
        EventTracker.track("playShow", new String[] { "playMode", "pieces", "playEntrance", "taskList" });
    }

    @Override
    public void initData(View root) {
        //添加item点击事件
        ItemClickHelper.attach(mRecyclerTimes).setOnItemClickListener(new ItemClickHelper.ItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position, long id) throws ParseException {
                // Clicks past the loaded rows are ignored; while the config is still loading the
                // list is empty, size minus one is -1, and every click returns here.
                if (position > debrisConfigs.size() - 1) return;
                ConfigResponse.DebrisCfgBean.DebrisConfigBean bean = debrisConfigs.get(position);
                int status = bean.getStatus();
                // Status 1 sends the user to play, 0 claims the chances the task has earned, and 2
                // only records the click, matching the tracked labels goToPlay, get and
                // comeNextDay.
                switch (status) {
                    case 1:
                        if (1001 == bean.getItem_id()) {
                        } else if (1002 == bean.getItem_id()) {
                            ((BaseMvpActivity) getActivity()).startFragment(DebrisCollectionFragment.this, TurntableFragment.newInstance());
                        } else if (1003 == bean.getItem_id()) {
                            ((BaseMvpActivity) getActivity()).startFragment(DebrisCollectionFragment.this, TurntableFragment.newInstance());
                        } else if (1004 == bean.getItem_id()) {
                            //开始成语接龙
                            IdiomFragment idiomFragment = IdiomFragment.newInstance();
                            idiomFragment.setEntranceType(3);
                            ((BaseMvpActivity) getActivity()).startFragment(DebrisCollectionFragment.this, idiomFragment);
                        }
                        // Hides the wheel 300 ms after leaving for a game; onVisible makes it
                        // visible again when the user comes back.
                        ThreadPool.runUITask(new Runnable() {
                            @Override
                            public void run() {
                                //开始游戏，碎片框消失
                                if (mLotteryView != null) {
                                    mLotteryView.setVisibility(View.INVISIBLE);
                                }
                            }
                        }, 300L);
                        EventTracker.track("MoreChancesButtonClick",
                                new String[] { "buttonStatus", "goToPlay", "exchangeTask", adapter.getTaskName(bean.getItem_id()) });
                        break;
                    case 0:
                        // Task 1001 earns its chance through the rewarded ad in startLuckyDraw
                        // instead of adding addGameTime directly.
                        if (1001 == bean.getItem_id()) {
                            startLuckyDraw();
                        } else if (1002 == bean.getItem_id()) {
                            // Each claim adds the task's addGameTime chances and updates that
                            // task's stored counters, then redraws the wheel count and recomputes
                            // the row statuses before the list is refreshed.
                            presenter.updateDebrisCount(bean.getAddGameTime());
                            AppPreferences.resetDebrisAddTurntableTimes();
                            AppPreferences.incrementEachTurntableTimes();
                            mLotteryView.refreshFrame(presenter.getDebrisCount());
                            presenter.updateItemStatus(debrisConfigs);
                            adapter.notifyDataSetChanged();
                        } else if (1003 == bean.getItem_id()) {
                            presenter.updateDebrisCount(bean.getAddGameTime());
                            AppPreferences.incrementAllTurntableTimes();
                            mLotteryView.refreshFrame(presenter.getDebrisCount());
                            presenter.updateItemStatus(debrisConfigs);
                            adapter.notifyDataSetChanged();
                        } else if (1004 == bean.getItem_id()) {
                            presenter.updateDebrisCount(bean.getAddGameTime());
                            AppPreferences.markDebrisIdiomTimesAdded();
                            AppPreferences.incrementAllIdiomTimes();
                            mLotteryView.refreshFrame(presenter.getDebrisCount());
                            presenter.updateItemStatus(debrisConfigs);
                            adapter.notifyDataSetChanged();
                        }
                        EventTracker.track("MoreChancesButtonClick",
                                new String[] { "buttonStatus", "get", "exchangeTask", adapter.getTaskName(bean.getItem_id()) });
                        break;
                    case 2:
                        EventTracker.track("MoreChancesButtonClick",
                                new String[] { "buttonStatus", "comeNextDay", "exchangeTask", adapter.getTaskName(bean.getItem_id()) });
                        break;
                }
            }
        });

        mLotteryView.setOnStartClickListener(new LotteryView.OnStartClickListener() {
            @Override
            public void onStartClick() {
                // LotteryView states: 0 earns a chance through an ad, 1 runs a draw, and 2 and 3
                // only tell the user why no draw happens.
                switch (mLotteryView.getState()) {
                    case 0:
                        startLuckyDraw();
                        break;
                    case 1:
                        int privilegeRate = ConfigApi.getInstance().getConfig().getPrivilegeRate();
                        // A rate of exactly 100 always goes to the privilege card and skips the
                        // random roll.
                        if (privilegeRate == 100) {
                            openPrivilegeCard();
                            return;
                        }
                        // nextInt(100) gives 0 to 99, so with a rate of 30 the values 0 to 29 (30
                        // in 100) send a draw with last argument 0 and the other 70 open the
                        // privilege card; a rate of 0 always opens the card.
                        if (new Random().nextInt(100) < privilegeRate) {
                            LuckRequest luckRequest = new LuckRequest(UserManager.getSession().getUserInfo().getUserUuid(), AppInfo.getDeviceId(), 0);
                            presenter.drawLuck(luckRequest);
                        } else {
                            openPrivilegeCard();
                        }
                        break;
//                    今日任务次数已满
                    case 3:
                        showToast("今天任务次数已满，明日再来");
                        break;
//                    次数不够
                    case 2:
                        showToast("做任务获取更多的抽奖机会吧");
                        mLotteryView.setStartFlags(false);
                        // Posted so the scroll runs on a later pass of the UI message queue, using
                        // the scroll view's laid-out bottom.
                        mNestedScrollVew.post(new Runnable() {
                            @Override
                            public void run() {
//                                滚动到底部
                                mNestedScrollVew.scrollTo(0, mNestedScrollVew.getBottom());
                            }
                        });
                        break;
                }
            }
        });
        mLotteryView.setOnTransferWinningListener(new LotteryView.OnTransferWinningListener() {
            @Override
            public void onWinning(int position) {
                // totalSize was already updated by onLuckResult for piece wins, so the bar moves
                // when the wheel lands and not when the request returns.
                updateProgressText();
                // Branches on the result stored by onLuckResult before startLottery, so the dialog
                // matches the slot the wheel was told to land on.
                switch (luckResponse.getType()) {
                    case 10000:
                        showDebrisResult(pieceSize, totalSize);
                        break;
                    case 10001:
                    case 10004:
                        // The time is taken before the ad is requested; if the helper runs the
                        // task 120 ms later the collect-pieces dialog opens, but at 5 s the
                        // elapsed time is over 300 and onEmptyResult runs instead.
                        final long startTime = System.currentTimeMillis();
                        DelayedTask task = new DelayedTask(1) {
                            @Override
                            public void run() {
                                long now = System.currentTimeMillis();
                                if (now - startTime < 300) {
                                    showCollectPiecesDialog();
                                } else {
                                    onEmptyResult();
                                }
                            }
                        };
                        piecesGiftAd.showAd(getActivity(), task);
                        break;
                    case 10002:
                        // The coin amount comes from the size string; a non-integer such as 0.5,
                        // an empty string or null throws NumberFormatException and leaves 0, which
                        // is still added, recorded and shown.
                        int rewardAmount = 0;
                        try {
                            rewardAmount = Integer.valueOf(luckResponse.getSize());
                        } catch (NumberFormatException e) {
                        }
                        // The local coin balance is raised directly and the gain is logged under
                        // the FROM_DEBRIS source before the dialog shows it.
                        UserManager.getSession().setCoin(UserManager.getSession().getCoin() + rewardAmount);
                        FragmentActivity activity = getActivity();
                        CoinRecorder.of(activity).record(CoinRecordFromWhere.FROM_DEBRIS.name, rewardAmount);
                        showCoinResultDialog(rewardAmount, false, 1, false, 0, 0, 1);
                        break;
                    default:
                        break;
                }
            }

        });
    }

    /**
     * Both choices end in a draw request: the video path dismisses the card and sends last
     * argument 1 only when privilegeVideoAd runs its task, while skip sends 0 at once.
     */
    public final void openPrivilegeCard() {
        final PrivilegeCardFragment privilegeCardFragment = PrivilegeCardFragment.newInstance();
        privilegeCardFragment.setOnActionListener(new PrivilegeCardFragment.OnActionListener() {
            @Override
            public void onWatchVideo() {
                privilegeCardFragment.dismissAllowingStateLoss();
                DelayedTask task = new DelayedTask(1) {
                    @Override
                    public void run() {
                        LuckRequest luckRequest = new LuckRequest(UserManager.getSession().getUserInfo().getUserUuid(), AppInfo.getDeviceId(), 1);
                        presenter.drawLuck(luckRequest);
                    }
                };
                privilegeVideoAd.showAd(getActivity(), task);
            }

            @Override
            public void onSkip() {
                LuckRequest luckRequest = new LuckRequest(UserManager.getSession().getUserInfo().getUserUuid(), AppInfo.getDeviceId(), 0);
                presenter.drawLuck(luckRequest);
            }
        });
        FragmentManager fragmentManager = getFragmentManager();
        privilegeCardFragment.show(fragmentManager, "PrivilegeCardFragment");
        // Repeats the show just made, with the same manager and tag, for the VdsAgent
        // instrumentation.
        VdsAgent.showDialogFragment(privilegeCardFragment, fragmentManager, "PrivilegeCardFragment");
    }

    /**
     * The chance is granted inside the ad task, so nothing changes unless luckyDrawAd runs it; the
     * task adds one chance, counts the watch and refreshes the wheel and list the same way task
     * claims do.
     */
    public final void startLuckyDraw() {
        DelayedTask task = new DelayedTask(1) {
            @Override
            public void run() {
                mLotteryView.setStartFlags(false);
                presenter.updateDebrisCount(1);
                AppPreferences.incrementDebrisWatchTimes();
                mLotteryView.refreshFrame(presenter.getDebrisCount());
                presenter.updateItemStatus(debrisConfigs);
                adapter.notifyDataSetChanged();
            }
        };
        luckyDrawAd.showAd(getActivity(), task);
    }

    public void showCollectPiecesDialog() {
        // Builds a new dialog with id 129 on each call and replaces the field that onResume and
        // onDestroyView use.
        collectPiecesDialog = new DialogAdBuilder(getActivity(), 129)
                .setSlotType(129)
                .setAdSlotAndPlacement("gift", "collectPieces")
                .build();
        collectPiecesDialog.show();
    }

    public final void onEmptyResult() {
    }

    @Override
    public void setupListeners() {
        // Starts the three loads that fill this screen; the find request carries the session
        // user's uuid and the device id, and the results come back through the view callbacks
        // below.
        FindFragmentRequest request = new FindFragmentRequest(UserManager.getSession().getUserInfo().getUserUuid(), AppInfo.getDeviceId());
        presenter.loadFindFragment(request);
        presenter.loadDebrisConfig();
        presenter.loadDebrisItems(true);
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // The first call is skipped through resumed; on later returns this undoes the wheel hiding
        // done when a game was started, and it recomputes the row statuses, since counters may
        // have changed while away.
        if (resumed && presenter != null && adapter != null) {
            mLotteryView.setVisibility(View.VISIBLE);
            presenter.updateItemStatus(debrisConfigs);
            adapter.notifyDataSetChanged();
        }
        resumed = true;
    }

    public final void showDebrisFreeDialog() {
        // Nothing is shown once the free chance is marked as obtained.
        if (AppPreferences.hasObtainedDebrisFree()) {
            return;
        }
        if (debrisFreeDialog == null) {
            debrisFreeDialog = new DialogAdBuilder(getActivity(), 128)
                    .setSlotType(128)
                    .setAdSlotAndPlacement("coinResultBottom", "debris_free")
                    .setCallback(this)
                    .build();
        } else {
            // A dialog kept from an earlier call is refreshed through a new builder's update
            // rather than rebuilt, so the callback set on first build is not set again here.
            new DialogAdBuilder(getActivity(), 127).update(debrisFreeDialog);
        }
        debrisFreeDialog.show();
    }

    public final void updateProgressText() {
        // The bar gets ten times the total, so 3.5 pieces gives 35; the text prints the double
        // with %s, so 0 shows as 0.0 and 3.5 as 3.5.
        mProgressBar.setProgress((int) (totalSize * 10));
        mTvProgress.setText(String.format("P40手机碎片*%s/10", totalSize));
    }

    @OnClick({ R.id.tvGift, R.id.iv_tips })
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
//            点击玩法提示
            case R.id.tvGift:
                showToast("集齐10个碎片即可兑换手机");
                break;
            case R.id.iv_tips:
                // endDate arrives with bindFindResponse; if that has not run or sent an empty
                // date, a toast asks the user to retry instead of opening the rules.
                if (TextUtils.isEmpty(endDate)) {
                    showToast("初始化数据有误，请退出游戏重试");
                    return;
                }
                DialogFragment debrisRuleDialogFragment = DebrisRuleDialogFragment.newInstance(endDate);
                FragmentManager fragmentManager = getFragmentManager();
                debrisRuleDialogFragment.show(fragmentManager, "DebrisRuleDialogFragment");
                // Repeats the show just made, with the same manager and tag, for the VdsAgent
                // instrumentation.
                VdsAgent.showDialogFragment(debrisRuleDialogFragment, fragmentManager, "DebrisRuleDialogFragment");
                break;
        }
    }

    @Override
    public void onDestroyView() {
        if (mLotteryView != null) {
            // The wheel's surface is torn down before super destroys the view, and the three
            // result dialogs are released after it.
            mLotteryView.surfaceDestroyed(mLotteryView.getHolder());
        }
        super.onDestroyView();
        if (coinResultDialog != null) {
            coinResultDialog.release();
        }
        if (debrisResultDialog != null) {
            debrisResultDialog.release();
        }
        if (collectPiecesDialog != null) {
            collectPiecesDialog.release();
        }
    }

    @Override
    public boolean onCloseRequested(int dialogId) {
        // Closing the collect-pieces dialog (id 129) goes to onEmptyResult.
        if (129 == dialogId) {
            onEmptyResult();
        }
        // Closing the free-chance dialog (id 128) marks the free chance as obtained, grants its
        // one chance and redraws the wheel count.
        if (dialogId == 128) {
            AppPreferences.markDebrisFreeObtained();
            presenter.updateDebrisCount(1);
            mLotteryView.refreshFrame(presenter.getDebrisCount());
        }
        return false;
    }

    @Override
    public void onAdLoad(String requestSerialNo) {
    }

    @Override
    public void onAdClicked(String requestSerialNo) {
    }

    public void onAdClose(String requestSerialNo) {
    }

    @Override
    public void onRewardResult(int rewardAmount, int dialogId, int dialogPosition, boolean isDouble) {
        // 127 is the id used for the piece result dialog; its reward grants one chance with the
        // same steps as startLuckyDraw's ad task.
        if (dialogId == 127) {
            mLotteryView.setStartFlags(false);
            presenter.updateDebrisCount(1);
            AppPreferences.incrementDebrisWatchTimes();
            mLotteryView.refreshFrame(presenter.getDebrisCount());
            presenter.updateItemStatus(debrisConfigs);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Stops the ad view of each result dialog that is showing when the fragment resumes.
        if (coinResultDialog != null && coinResultDialog.isShowing()) {
            coinResultDialog.stopAdView();
        }
        if (debrisResultDialog != null && debrisResultDialog.isShowing()) {
            debrisResultDialog.stopAdView();
        }
        if (collectPiecesDialog != null && collectPiecesDialog.isShowing()) {
            collectPiecesDialog.stopAdView();
        }
    }

    public void showCoinResultDialog(int coins, boolean doubled, int multiple, boolean unusedFlag, int additionalCoins, int rewardType, int slotType) {
        // The first call builds and shows the dialog with this fragment as callback; later calls
        // push the same settings into the existing dialog through update and show it again.
        if (coinResultDialog == null) {
            coinResultDialog = new DialogAdBuilder(getActivity(), 130)
                    .setSlotType(slotType)
                    .setCoinCount(coins)
                    .setRewardMultiplier(doubled)
                    .setRewardAmount(multiple)
                    .setCustomResId(2131689768)
                    .setGiftCount(additionalCoins)
                    .setMaxShowCount(rewardType)
                    .setAdSlotAndPlacement("coinResultBottom", "collectPieces")
                    .setCallback(this)
                    .build();
            coinResultDialog.show();
        } else {
            new DialogAdBuilder(getActivity(), 130)
                    .setSlotType(slotType)
                    .setCoinCount(coins)
                    .setRewardMultiplier(doubled)
                    .setRewardAmount(multiple)
                    .setCustomResId(2131689768)
                    .setGiftCount(additionalCoins)
                    .setMaxShowCount(rewardType)
                    .setAdSlotAndPlacement("coinResultBottom", "collectPieces")
                    .update(coinResultDialog)
                    .show();
        }
    }

    @Override
    public void setLotteryPrizes(List<BitmapHolder> list, boolean canLottery) {
        // The wheel gets the prizes and the current chance count, its surface is set up by calling
        // surfaceCreated directly, and only then is it made visible.
        mLotteryView.setPrizes(list);
        mLotteryView.setLotteryTime(presenter.getDebrisCount());
        mLotteryView.surfaceCreated(mLotteryView.getHolder());
        mLotteryView.setVisibility(View.VISIBLE);
    }

    @Override
    public void bindFindResponse(FindFragmentResponse response) {
        // A null response keeps the old end date and total, but the progress text is still
        // refreshed; an empty total counts as 0.
        if (response != null) {
            endDate = response.getEndDate();
            if (TextUtils.isEmpty(response.getTotal_size())) {
                totalSize = 0;
            } else {
                totalSize = Double.parseDouble(response.getTotal_size());
            }
        }
        updateProgressText();
    }

    @Override
    public void onLuckResult(LuckResponse luckResponse) {
        // Slots: pieces of size 1, 0.5 and 0.2 land on 1, 6 and 2, any other piece size such as
        // 0.1 on 7, type 10001 on 3, coins on 5, 10004 on 8, unknown types on 7, and 10003 keeps
        // slot 0.
        int position = 0;
        if (luckResponse != null) {
            this.luckResponse = luckResponse;
            switch (luckResponse.getType()) {
//                抽中碎片
                case 10000:
                    String size = luckResponse.getSize();
                    String total_size = luckResponse.getTotal_size();
                    if (TextUtils.isEmpty(total_size)) {
                        totalSize = 0;
                    } else {
                        totalSize = Double.parseDouble(total_size);
                    }
                    if (TextUtils.isEmpty(size)) {
                        pieceSize = 0;
                    } else {
                        pieceSize = Double.parseDouble(size);
                    }
                    // Exact comparison works because parseDouble of "0.5" or "0.2" yields the same
                    // double as the literal, so "0.50" also matches slot 6.
                    if (pieceSize == 1) {
                        position = 1;
                    } else if (pieceSize == 0.5) {
                        position = 6;
                    } else if (pieceSize == 0.2) {
                        position = 2;
                    } else {
                        position = 7;
                    }
                    break;
                case 10001:
                    position = 3;
                    break;
//                金币
                case 10002:
                    position = 5;
                    break;
                case 10003:
                    break;
                case 10004:
                    position = 8;
                    break;
                default:
                    position = 7;
                    break;
            }
            // One chance is spent only when a result arrives; the wheel then gets the new count
            // and target slot and starts spinning, and the listener set in initData handles where
            // it lands.
            presenter.updateDebrisCount(-1);
            mLotteryView.setLotteryTime(presenter.getDebrisCount());
            mLotteryView.setLottery(position);
            mLotteryView.startLottery();
        } else {
            // A null result only resets the start flag, so no chance is spent and no spin starts.
            mLotteryView.setStartFlags(false);
        }
    }

    public void showError(ConfigEvent configEvent) {
        // Passes the config event on to the base fragment's handler.
        super.onConfigEvent(configEvent);
    }

    @Override
    public void onDebrisConfigLoaded(ConfigResponse.DebrisCfgBean debrisCfg) {
        if (debrisCfg != null) {
            List<ConfigResponse.DebrisCfgBean.DebrisConfigBean> cfgList = debrisCfg.getCfgList();
            // Rows are appended to debrisConfigs, the list handed to the adapter in initView; a
            // null or empty list adds nothing but still triggers the refresh.
            if (cfgList != null && cfgList.size() != 0) {
                debrisConfigs.addAll(cfgList);
            }
            adapter.notifyDataSetChanged();
        }
    }

    public final void showDebrisResult(double pieceSize, double totalSize) {
        // The first call builds the dialog with id 127 and this fragment as callback; later calls
        // pass only the new piece size and total to update before showing it again.
        if (debrisResultDialog == null) {
            debrisResultDialog = new DialogAdBuilder(getActivity(), 127)
                    .setPieceRatio(pieceSize)
                    .setRewardRate(totalSize)
                    .setAdSlotAndPlacement("coinResultBottom", "debris_result")
                    .setCallback(this)
                    .build();
        } else {
            new DialogAdBuilder(getActivity(), 127)
                    .setPieceRatio(pieceSize)
                    .setRewardRate(totalSize)
                    .update(debrisResultDialog);
        }
        debrisResultDialog.show();
    }

}
