/*
 * Shows the coin result of a red bag next to an ad, configured by three arguments from
 * newInstance: an entrance id, an ad scene and a statistics entrance, which getRequestId,
 * getPageName and getSlotName read back. initPresenters creates the coin presenter. setupListeners
 * then loads an ad and requests either a new-user bag or a regular coin amount, depending on the
 * entrance id. showNewUserCoin and showRedBagCoin write a received amount into tvCoin. Tapping
 * submit only posts a RedBagCloseEvent on the EventBus, and the countdown hooks do nothing.
 */
package com.daltezo.ahead.mvp.view.fragment;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvemex.base.framework.BasePresenter;
import com.daltezo.ahead.ActionTracker;
import com.daltezo.ahead.AdCallback;
import com.daltezo.ahead.RedBagCoinView;
import com.daltezo.ahead.AdManager;
import com.daltezo.ahead.AppPreferences;
import org.greenrobot.eventbus.EventBus;
import com.daltezo.ahead.R;
import com.daltezo.ahead.RedBagCloseEvent;
import com.daltezo.ahead.RedBagRefreshEvent;
import com.daltezo.ahead.ScreenUtils;
import com.daltezo.ahead.bean.response.NewUserRedBagResponse;
import com.daltezo.ahead.bean.response.RedBagCoinResponse;
import com.daltezo.ahead.mvp.presenter.RedBagCoinPresenter;

import java.util.List;

public class RedBagResultFragment extends BaseRedBagFragment implements AdCallback, RedBagCoinView {

    private static final String EXTRA_ENTRANCE_ID = "EXTRA_ENTRANCE_ID";
    private static final String EXTRA_AD_SCENE = "EXTRA_AD_SCENE";
    private static final String EXTRA_STATISTIC_ENTRANCE = "EXTRA_STATISTIC_ENTRANCE";
    @BindView(R.id.fl_ad_container)
    public FrameLayout mFlAdContainer;
    @BindView(R.id.tv_coin)
    public TextView tvCoin;
    /**
     * Created in initPresenters and also added to the shared presenter list. It is null until
     * then, so setupListeners depends on initPresenters having run first.
     */
    public RedBagCoinPresenter coinPresenter;

    public static RedBagResultFragment newInstance(long id, String adScene, String statisticEntrance) {
        Bundle args = new Bundle();
        RedBagResultFragment fragment = new RedBagResultFragment();
        args.putLong(EXTRA_ENTRANCE_ID, id);
        args.putString(EXTRA_AD_SCENE, adScene);
        args.putString(EXTRA_STATISTIC_ENTRANCE, statisticEntrance);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_red_bag_result;
    }

    @Override
    public String getSlotName() {
        // Without arguments, the slot and page names are null and the request id is 0.
        if (getArguments() == null) {
            return null;
        }
        return getArguments().getString(EXTRA_STATISTIC_ENTRANCE);
    }

    @Override
    public String getPageName() {
        if (getArguments() == null) {
            return null;
        }
        return getArguments().getString(EXTRA_AD_SCENE);
    }

    @Override
    public long getRequestId() {
        if (getArguments() == null) {
            return 0L;
        }
        // An id of 0 matches none of the special ids below, so it leads to the regular coin
        // request.
        return getArguments().getLong(EXTRA_ENTRANCE_ID);
    }

    @Override
    public boolean isCountDownDisabled() {
        // Reports the countdown as disabled; the tick and finish callbacks here do nothing either
        // way.
        return true;
    }

    @Override
    public void onCountDownTick(long remainTime) {
    }

    @Override
    public void setupListeners() {
        super.setupListeners();
        adController.loadAd(getActivity(), 4, true, null);
        // Id 2 requests new-user bag type 1 and reports event 80, and id 4 requests type 2 and
        // reports 81. Any other id, including 0 from missing arguments, requests the regular coin
        // amount.
        if (getRequestId() == 2) {
            coinPresenter.requestNewUserRedBag(1);
            ActionTracker.getInstance().report(80);
        } else if (getRequestId() == 4) {
            coinPresenter.requestNewUserRedBag(2);
            ActionTracker.getInstance().report(81);
        } else {
            coinPresenter.requestRedBagCoin();
        }
    }

    @Override
    public void initData(View root) {

    }

    @Override
    public void initView(View root) {
        adController.reportClick(getRequestId());
        // Only entrance id 256 refreshes the stored task state and posts a RedBagRefreshEvent to
        // other subscribers.
        if (256 == getRequestId()) {
            AppPreferences.refreshTaskState();
            EventBus.getDefault().post(new RedBagRefreshEvent());
        }
        AdManager.getInstance().showAd(getActivity());
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {
        // super runs first, so base-class presenters are in the list before coinPresenter is
        // added.
        super.initPresenters(presenters);
        coinPresenter = new RedBagCoinPresenter(getContext());
        presenters.add(coinPresenter);
    }

    @Override
    public ViewGroup obtainAdContainer() {
        return mFlAdContainer;
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked(View view) {
        // Closing is left to whoever subscribes to RedBagCloseEvent.
        EventBus.getDefault().post(new RedBagCloseEvent());
    }

    @Override
    public void showNewUserCoin(NewUserRedBagResponse response) {
        // A null response leaves tvCoin's previous text unchanged.
        if (response != null) {
            // Worked example: obtainCoin 100 builds "100金币". The suffix starts at index 3 and the
            // string ends at 5, so only the two suffix characters are drawn at 15 dp, while the
            // number keeps the view's own text size.
            Spannable spannable = new SpannableString(response.getObtainCoin() + "金币");
            spannable.setSpan(new AbsoluteSizeSpan((int) ScreenUtils.dp2px(15.0F)), spannable.toString().indexOf("金币"), spannable.toString().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tvCoin.setText(spannable);
        }
    }

    @Override
    public void showRedBagCoin(RedBagCoinResponse response) {
        if (response != null) {
            // Same styling as showNewUserCoin, but the amount comes from getNo().
            Spannable spannable = new SpannableString(response.getNo() + "金币");
            spannable.setSpan(new AbsoluteSizeSpan((int) ScreenUtils.dp2px(15.0F)), spannable.toString().indexOf("金币"), spannable.toString().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tvCoin.setText(spannable);
        }
    }

    @Override
    public void onRequestFailed() {
    }

    @Override
    public boolean hasNextAd() {
        return false;
    }

    @Override
    public void onCountDownFinished() {

    }
}
