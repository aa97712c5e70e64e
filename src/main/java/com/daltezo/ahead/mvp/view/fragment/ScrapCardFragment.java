/*
 * Runs one scratch-card round. The round is described by the CardListBean passed in through the
 * fragment arguments. initView builds the grid: cards in the chosen winning style are mixed with
 * filler cards in other distinct styles, then shuffled. When the mask is fully scratched, the
 * adapter is reset and ScrapCardRunnable is scheduled on the UI thread. The coin result then
 * arrives through showCoinResult and showCoins. Closing the dialogs comes back through
 * onCloseRequested, keyed by dialog code 100 or 101. That either opens the gift dialog or calls
 * reportPlayResult, which leaves the page and posts CardPlayedEvent. cardBean, doubleCoinPending
 * and the two reused dialogs are the state shared along this path.
 */
package com.daltezo.ahead.mvp.view.fragment;

import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.money.common.utils.thread.ThreadPool;
import com.daltezo.ahead.AnimationHelper;
import com.daltezo.ahead.AnswerView;
import com.daltezo.ahead.AppTaskCallback;
import com.daltezo.ahead.UserSession;
import com.daltezo.ahead.ToastUtils;
import com.daltezo.ahead.bean.response.AppTaskResponse;
import com.daltezo.ahead.AppPreferences;
import com.daltezo.ahead.BottomAdPresenter;
import com.daltezo.ahead.ScrapCardView;
import com.daltezo.ahead.CardPlayedEvent;
import com.daltezo.ahead.CardRandomizer;
import com.daltezo.ahead.CoinView;
import com.daltezo.ahead.DialogAdBuilder;
import com.daltezo.ahead.DeviceUtils;
import org.greenrobot.eventbus.EventBus;
import com.daltezo.ahead.EventTracker;
import com.daltezo.ahead.InAppAdDialog;
import com.daltezo.ahead.MoneyFormatter;
import com.daltezo.ahead.R;
import com.daltezo.ahead.ScratchCard;
import com.daltezo.ahead.ScratchCardAdapter;
import com.daltezo.ahead.ScreenUtils;
import com.daltezo.ahead.ScrapCardRunnable;
import com.daltezo.ahead.SpHelper;
import com.daltezo.ahead.bean.response.CardListBean;
import com.daltezo.ahead.mvp.presenter.AppTaskPresenter;
import com.daltezo.ahead.mvp.presenter.IDoubleCoinPresenter;
import com.daltezo.ahead.mvp.presenter.ScrapCardPresenter;
import com.daltezo.ahead.widget.MaskCardView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class ScrapCardFragment extends BaseMvpFragment implements ScrapCardView, CoinView, InAppAdDialog.DialogCallback, AnswerView, AppTaskCallback {

    /**
     * The presenters are assigned in initPresenters, so each field holds the same instance that
     * was added to the presenter list there.
     */
    public ScrapCardPresenter scrapCardPresenter;
    public IDoubleCoinPresenter doubleCoinPresenter;
    public ScratchCardAdapter cardAdapter;

    public InAppAdDialog coinResultDialog;   // 积分结果弹框
    public InAppAdDialog playDialog;
    public AppTaskPresenter appTaskPresenter;
    public boolean doubleCoinPending;       // 关闭积分结果弹框后是否再展示礼包弹框

    @BindView(R.id.parent_view)
    public ViewGroup mParentView;
    @BindView(R.id.tv_total_coin)
    public TextView mTvTotalCoin;
    @BindView(R.id.tv_total_money)
    public TextView mTvTotalMoney;

    @BindView(R.id.gridview)
    public GridView mRvScrapCard;
    @BindView(R.id.mask_card_view)
    public MaskCardView mMaskCardView;

    @BindView(R.id.tv_card_win_text)
    public TextView mTvCardWinText;
    @BindView(R.id.iv_win)
    public ImageView mIvWin;
    @BindView(R.id.tv_reward)
    public TextView mTvReward;
    @BindView(R.id.tv_reward_num)
    public TextView  mTvRewardNum;

    @BindView(R.id.ad_container)
    public ViewGroup adContainerView;

    /**
     * Read from the arguments in initView. Later methods dereference it without null checks, and
     * they rely on initView having returned early when it was missing.
     */
    public CardListBean cardBean;
    public BottomAdPresenter adPresenter;
    /**
     * Picked once per page. The same value drives the winning icon, every matching card and the
     * adapter, so all three agree on which style wins.
     */
    public int cardStyle;
    /**
     * Holds the card name, winning-icon count and play count. It is passed as extras only when the
     * coin-result dialog is first built.
     */
    public Map<String, String> statsParams;

    public static ScrapCardPresenter getScrapCardPresenter(ScrapCardFragment fragment) {
        return fragment.scrapCardPresenter;
    }

    public static CardListBean getCardBean(ScrapCardFragment fragment) {
        return fragment.cardBean;
    }

    public static ScrapCardFragment newInstance(CardListBean cardBean) {
        Bundle bundle = new Bundle();
        // The key must match the one read back in initView, or cardBean is null there and the page
        // closes.
        bundle.putSerializable("ex_card_bean", cardBean);
        ScrapCardFragment fragment = new ScrapCardFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public int getTitleBarLayoutId() {
        return R.layout.titile_bar_transparent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_scratch_card;
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {
        // Each presenter is stored in its field inside the add call, so the field and the list
        // entry are one object.
        presenters.add(scrapCardPresenter = new ScrapCardPresenter(getActivity()));
        presenters.add(doubleCoinPresenter = new IDoubleCoinPresenter(getActivity()));
        presenters.add(appTaskPresenter = new AppTaskPresenter(getContext()));
        presenters.add(adPresenter = new BottomAdPresenter(getActivity(), 120,
                                                    4L, "cardbottomad", "scratchCards",
                                                    "cards", "pageBottom", "playCard"));
    }

    @Override
    public void initView(View rootView) {

        // The bean comes back from the Serializable stored by newInstance.
        cardBean = (CardListBean) getArguments().getSerializable("ex_card_bean");

        // A missing bean leaves the page before any views, listeners or ad load are set up.
        if (cardBean == null) {
            onBackClick();
            return;
        }

        statsParams = new HashMap<>();
        statsParams.put("cardname", cardBean.getTitle());
        statsParams.put("winIconnumber", String.valueOf(cardBean.getWinningCardCount()));
        // The count includes the round now starting, so with 3 plays recorded today the value is
        // "4".
        statsParams.put("playcount", String.valueOf(1 + AppPreferences.getPlayCardCountToday()));

        if (DeviceUtils.isPad(getActivity())) {
            mParentView.setPadding(0, ScreenUtils.dp2px(20.0F), 0, 0);
        }

        // The ad height argument is 8 less than the width argument. For a screen width of 1080,
        // loadAd receives 1060 and 1052.
        int max = ScreenUtils.getScreenWidth() - 20;
        adPresenter.loadAd(getActivity(), max, max - 8);

        // Runs once the mask reports it is complete. It clears the adapter state first, then hands
        // this fragment to ScrapCardRunnable after a 250 ms delay.
        mMaskCardView.setOnCompleteListener(() -> {
            EventTracker.track("playClick", "playMode", "cards",
                                "playEntrance", "taskList");
            if (cardAdapter != null) cardAdapter.reset();
            ThreadPool.runUITask(new ScrapCardRunnable(this), 250);
        });

        cardStyle = CardRandomizer.randomStyle();

        refreshTotalCoin();
        mTvCardWinText.setText(getString(R.string.scrap_card_scrap_win_tip, cardBean.getWinningCardCount()));
        mIvWin.setImageResource(CardRandomizer.imageForStyle(cardStyle));

        // Both branches show the same sub-page title as the amount. Only the label changes: reward
        // type 1 shows the coin label, and any other value shows cash.
        if (cardBean.getRewardType() == 1) {
            mTvReward.setText(R.string.common_coin);
            mTvRewardNum.setText(cardBean.getSubPageTitle());
        } else {
            mTvReward.setText(R.string.common_cash);
            mTvRewardNum.setText(cardBean.getSubPageTitle());
        }

        List<ScratchCard> cardList = new ArrayList<>();
        // A winning card gets exactly getWinningCardCount() cards in cardStyle. A losing card gets
        // one guaranteed match plus up to count minus 2 more, each added with a 50% chance. That
        // keeps losing matches at most one short of the winning count: with count 3 the loop runs
        // once, giving 1 or 2 matches, and with a count of 2 or less it gives exactly 1.
        if (cardBean.isWinning()) {
            for (int i = 0; i < cardBean.getWinningCardCount(); i++) {
                cardList.add(new ScratchCard(cardStyle));
            }
        } else {
            cardList.add(new ScratchCard(cardStyle));   // 未中奖时也至少放一张中奖图案
            Random random = new Random();
            for (int i = 0; i < cardBean.getWinningCardCount() - 2; i++) {
                if (random.nextInt(2) == 1) {
                    cardList.add(new ScratchCard(cardStyle));
                }
            }
        }
        // Fills the grid up to the smaller of 6 and the scratch-card count, with styles not
        // already on the grid. Because cardStyle is already present, no filler can add a match. If
        // the list already reaches the target, nothing is added. Example: winning with 3 matches
        // and a scratch count of 9 gives 3 matches plus 3 distinct other styles.
        while (cardList.size() < Math.min(6, cardBean.getScratchCardCount())) {
            int style = CardRandomizer.nextStyle();
            boolean exists = false;
            for (int i = 0; i < cardList.size(); i++) {
                if (cardList.get(i).getStyle() == style) {
                    exists = true;
                    break;
                }
            }
            if (!exists) {
                cardList.add(new ScratchCard(style));
            }
        }

        // Shuffling spreads the matching cards across random grid positions.
        Collections.shuffle(cardList);
        cardAdapter = new ScratchCardAdapter(getContext(), cardList, cardStyle);
        mRvScrapCard.setAdapter(cardAdapter);

        EventTracker.track("cardPageShow",
                            "cardname", cardBean.getTitle(),
                            "winIconnumber", String.valueOf(cardBean.getWinningCardCount()));
        EventTracker.track("playShow",
                            "playMode", "cards",
                            "playEntrance", "taskList");
    }

    @Override
    public void initData(View rootView) {
        
    }

    @Override
    public void setupListeners() {

    }

    public void onToggleState(boolean becameVisible, boolean becameInvisible) {

    }

    public void onPageReady() {
        
    }

    @OnClick(R.id.back_btn)
    public void onBackClick() {
        goBack();
    }

    @OnClick(R.id.guide_btn)
    public void onGuideClick() {
        CardRulesFragment.show(getFragmentManager());
        EventTracker.track("cardinShow",
                            "cardname", cardBean.getTitle(),
                            "winIconnumber", String.valueOf(cardBean.getWinningCardCount()));
    }

    public void refreshTotalCoin() {
        // The check skips the update once the views are unbound and the field has been set to
        // null.
        if (mTvTotalCoin != null) {
            // Both the animated coin number and the cash text are derived from this one coin
            // count.
            final int preCoin = scrapCardPresenter.getCoinCount();
            AnimationHelper.showNumber(mTvTotalCoin, preCoin);
            mTvTotalMoney.setText(getString(R.string.common_cash_value, String.valueOf(MoneyFormatter.format(preCoin))));
        }
    }

    @Override
    public ViewGroup getAdContainerView() {
        return adContainerView;
    }

    @Override
    public void showCoinResult(int reward, boolean isHeader, int position, boolean double_coin, int awardType, int awardHeaderType) {
        // Remembered until the coin-result dialog closes, where it decides whether the gift dialog
        // follows.
        this.doubleCoinPending = double_coin;

        // Only the first build registers this fragment as callback and passes the stats extras.
        // Later results refresh the existing dialog through update with the same content settings.
        if (coinResultDialog == null) {
            coinResultDialog =  new DialogAdBuilder(getActivity(), 100)
                    .setCoinCount(reward)
                    .setRewardMultiplier(isHeader)
                    .setRewardAmount(position)
                    .setCallback(this)
                    .setCustomResId(!cardBean.isWinning() ? 2131689767 : 2131689772)
                    .setShowCount(awardType)
                    .setDisplayStyle(awardHeaderType)
                    .setAdSlotAndPlacement("coinResultBottom", "playCard")
                    .setExtras(statsParams)
                    .build();

            coinResultDialog.show();
        } else {
            new DialogAdBuilder(getActivity(), 100)
                    .setCoinCount(reward)
                    .setRewardMultiplier(isHeader)
                    .setRewardAmount(position)
                    .setCustomResId(!cardBean.isWinning() ? 2131689767 : 2131689772)
                    .setShowCount(awardType)
                    .setDisplayStyle(awardHeaderType)
                    .setAdSlotAndPlacement("coinResultBottom", "playCard")
                    .update(coinResultDialog)
                    .show();
        }
    }

    @Override
    public void showCoins(int currentCoin, int obtainCoin) {
        // The server's current total is stored in the session before the header is refreshed.
        UserSession.getInstance().setCurrentCoin(currentCoin);
        refreshTotalCoin();
    }

    @Override
    public void showNetworkError() {
        ToastUtils.show(R.string.error_net);
    }

    @Override
    public void onAppTaskLoaded(AppTaskResponse resp) {
    }

    @Override
    public void onRewardResult(int rewardedAmount, int status, int totalExtraAmount, boolean doubleStatus) {
        // The double-coin request is always sent. The video bonus claim follows only when there is
        // a positive extra amount.
        doubleCoinPresenter.requestDoubleCoin(rewardedAmount,
                                                "\u89c2\u770b\u89c6\u9891\u7ffb\u500d",
                                                totalExtraAmount);
        if (totalExtraAmount <= 0) return;
        appTaskPresenter.claimVideoBonusWithDelay(doubleStatus);
    }

    @Override
    public boolean onCloseRequested(int result) {
        // 100：积分结果弹框，101：礼包弹框
        if (result == 100) {
            // The flag is cleared before showing the gift dialog, so the gift dialog appears at
            // most once per pending result. With no gift pending, closing the coin result ends the
            // round.
            if (doubleCoinPending) {
                doubleCoinPending = false;
                showPlayDialog();
            } else {
                reportPlayResult();
            }
        } else if (result == 101){
            // The gift dialog can close while the coin-result dialog is still up, so that dialog
            // is dismissed before the round ends.
            if (coinResultDialog != null && coinResultDialog.isShowing()) {
                coinResultDialog.dismiss();
            }
            reportPlayResult();
        }

        // Runs on every close request, whichever dialog sent it, so a winning round can log this
        // event more than once.
        if (cardBean.isWinning()) {
            EventTracker.track("cardWIn",
                                "cardname", cardBean.getTitle(),
                                "winIconnumber", String.valueOf(cardBean.getWinningCardCount()));
        }
        adPresenter.resetAd();
        return false;
    }

    @Override
    public void onAdClose() {
    }

    public void showPlayDialog() {
        if (playDialog == null) {
            // Code 101 is what routes this dialog's close back to the gift branch of
            // onCloseRequested.
            playDialog = new DialogAdBuilder(getActivity(), 101)
                    .setAdSlotAndPlacement("gift", "playCard")
                    .setCallback(this)
                    .build();
        } else {
            new DialogAdBuilder(getActivity(), 101)
                    .setAdSlotAndPlacement("gift", "playCard")
                    .update(playDialog)
                    .show();
        }
        playDialog.show();
    }

    @Override
    public int[] getAdMargins() {
        return new int[] {85, 0, 30, 0, 4};
    }

    @Override
    public void onResume() {
        super.onResume();
        // Ad views inside dialogs still on screen are stopped whenever the page resumes.
        if (coinResultDialog != null && coinResultDialog.isShowing()) {
            coinResultDialog.stopAdView();
        }
        if (playDialog != null && playDialog.isShowing()) {
            playDialog.stopAdView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Either dialog may never have been built, hence the null checks.
        if (coinResultDialog != null) coinResultDialog.release();
        if (playDialog != null) playDialog.release();
    }

    public final void reportPlayResult() {
        // Leaving the page and posting the played-card event are delayed 200 ms. The tracking
        // below runs right away.
        ThreadPool.runUITask(new Runnable() {
            @Override
            public void run() {
                goBack();
                EventBus.getDefault().post(new CardPlayedEvent(cardBean.getId()));
            }
        }, 200);

        if (cardBean.isWinning()) {
            // The last-win timestamp is stored so that later losing rounds on the same day skip
            // the "notwin" event.
            SpHelper.getInstance().putLong("sp_last_win_time", System.currentTimeMillis());
            EventTracker.track("playcardsifWin", "winner");
        } else {
            // The default of 0 is not today, so a user with no stored win reports "notwin".
            boolean winToday = DateUtils.isToday(SpHelper.getInstance().getLong("sp_last_win_time", 0));
            if (!winToday) {
                EventTracker.track("playcardsifWin", "notwin");
            }
        }

        EventTracker.track("playResult",
                            "playMode", "cards",
                            "rewardType", "coin",
                            "rewardAmount", String.valueOf(cardBean.getRewardNum()),
                            "cardname", cardBean.getTitle(),
                            "winIconnumber", String.valueOf(cardBean.getWinningCardCount()),
                            "playEntrance", "taskList");
    }
}
