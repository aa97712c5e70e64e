/*
 * Runs the daily check-in page: it asks the presenter for the user's check-in details, shows them
 * in a seven-column grid with a check-in count, and shows a coin result dialog after a check-in.
 * initPresenters creates the presenters, then initData calls requestSignInfo and loads the bottom
 * ad. showSignDetail takes the details and may call requestUserSign when the server's count lags
 * behind the calendar, and showSignSuccess takes a completed check-in. Both result methods refill
 * signCoinsList in place, because the grid adapter keeps that list. Closing the result dialog can
 * open the reminder dialog, and the reminder switch image follows whether AppPreferences holds a
 * remind time.
 */
package com.daltezo.ahead.mvp.view.fragment;

import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.daltezo.ahead.BottomAdPresenter;
import com.daltezo.ahead.CoinView;
import com.daltezo.ahead.DateFormatter;
import com.daltezo.ahead.DialogAdBuilder;
import com.daltezo.ahead.EventTracker;
import com.daltezo.ahead.InAppAdDialog;
import com.daltezo.ahead.AppPreferences;
import com.daltezo.ahead.MakeMoneyView;
import com.daltezo.ahead.R;
import com.daltezo.ahead.ScreenUtils;
import com.daltezo.ahead.AppInfo;
import com.daltezo.ahead.UserManager;
import com.daltezo.ahead.bean.request.UserSignRequest;
import com.daltezo.ahead.bean.response.CoinLayoutParams;
import com.daltezo.ahead.bean.response.PermissionToCoinResponse;
import com.daltezo.ahead.bean.response.SignCoinsInfoBean;
import com.daltezo.ahead.bean.response.TaskResponse;
import com.daltezo.ahead.bean.response.UserSignResponse;
import com.daltezo.ahead.mvp.presenter.IMakeMoneyPresenter;
import com.daltezo.ahead.mvp.view.activity.BrowserActivity;
import com.daltezo.ahead.mvp.view.adapter.SignListAdapter;
import com.ui.RoundImageView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SignDetailFragment extends BaseMvpFragment
        implements MakeMoneyView, CoinView, InAppAdDialog.DialogCallback {
    public IMakeMoneyPresenter makeMoneyPresenter;
    public BottomAdPresenter adHelper;

    @BindView(R.id.status_bar)
    public View statusBarView;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.rl_title)
    public RelativeLayout rlTitle;
    @BindView(R.id.tv_tips1)
    public TextView tvTips1;
    @BindView(R.id.tv_tips2)
    public TextView tvTips2;
    @BindView(R.id.tv_tips3)
    public TextView tvTips3;
    @BindView(R.id.tv_sign1)
    public TextView tvSign1;
    @BindView(R.id.tv_sign_count)
    public TextView tvSignCount;
    @BindView(R.id.tv_sign2)
    public TextView tvSign2;
    @BindView(R.id.recycler_view_sign)
    public RecyclerView recyclerSign;
    @BindView(R.id.switch_remind_me)
    public ImageView switchRemindMe;
    @BindView(R.id.rl_sign)
    public RelativeLayout rlSign;
    @BindView(R.id.banner_ad)
    public RoundImageView bannerAd;
    @BindView(R.id.ad_container)
    public FrameLayout mAdContainer;
    @BindView(R.id.ad_parent)
    public FrameLayout mAdParent;
    @BindView(R.id.ad_tab_view)
    public View mAdTabView;

    /**
     * This is the same list object handed to SignListAdapter in initView. Assigning a new list
     * here would leave the grid showing the old one, so it is only ever cleared and refilled.
     */
    public List<SignCoinsInfoBean> signCoinsList = new ArrayList<>();
    public SignListAdapter signAdapter;
    /**
     * Starts at 0. Later values reach the adapter through setSignedDays, not through the adapter's
     * constructor argument.
     */
    public int signCount;
    public UserSignResponse signResponse;
    /**
     * Created on the first successful check-in, reused for later ones, and released in
     * onDestroyView.
     */
    public InAppAdDialog resultDialog;
    public SignRemideFragment remindFragment;

    public int getLayoutId2() {
        return 2131492934;
    }

    @Override
    public void initData(View view) {
        if (makeMoneyPresenter != null) {
            requestSignInfo(true);
        }
        // Example: a screen width of 1080 gives 1048 and 1040 as the two sizes passed to loadAd.
        // adHelper is used without a null check, so initPresenters must have run before this.
        int w = ScreenUtils.getScreenWidth() - 32;
        adHelper.loadAd(getActivity(), w, w - 8);
    }

    @Override
    public void setupListeners() {
    }

    @Override
    public void initView(View mContentView) {
        // Seven columns, so fourteen items fill two rows. GridLayoutManager extends
        // LinearLayoutManager, which is why it fits this variable.
        LinearLayoutManager mRecyclerManger = new GridLayoutManager(getActivity(), 7);
        mRecyclerManger.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerSign.setLayoutManager(mRecyclerManger);
        // Built with the current signCount and the shared list; the signed-day count is pushed
        // again through setSignedDays whenever results arrive.
        signAdapter = new SignListAdapter(getActivity(),signCount,signCoinsList);
        recyclerSign.setAdapter(signAdapter);
        // With nested scrolling off, the grid takes no part in a surrounding container's nested
        // scroll. The fixed-size flag lets RecyclerView skip re-measuring itself when items
        // change.
        recyclerSign.setNestedScrollingEnabled(false);
        recyclerSign.setHasFixedSize(true);
        // An empty stored remind time means no reminder is set, and the switch image is chosen
        // from that.
        if(TextUtils.isEmpty(AppPreferences.getSignRemindTime())) {
            switchRemindMe.setImageResource(2131231415);
        } else {
            switchRemindMe.setImageResource(2131232266);
        }
        EventTracker.onEvent("checkInPageShow");
        EventTracker.onEvent("checkinPageh5BannerShow");
    }

    /**
     * Builds the request from the current user's uuid and the app name. getUserInfo() is
     * dereferenced directly, so user info must be present. autoSign is passed to querySignDetail2
     * unchanged.
     */
    public final void requestSignInfo(boolean autoSign) {
        UserSignRequest request = new UserSignRequest();
        request.setUserUuid(UserManager.getInstance().getUserInfo().getUserUuid());
        request.setAppname(AppInfo.getAppName());
        makeMoneyPresenter.querySignDetail2(request, autoSign);
    }

    @Override
    public int getLayoutId() {
        return 2131493096;
    }

    @Override
    public void initPresenters(List<BasePresenter> mPresenterList) {
        makeMoneyPresenter = new IMakeMoneyPresenter(getActivity());
        mPresenterList.add(makeMoneyPresenter);
        adHelper = new BottomAdPresenter(getActivity(),120,16, "checkinPagead",null,null,
                                         "checkinPage", "checkin");
        mPresenterList.add(adHelper);
    }

    @Override
    public ViewGroup getAdContainerView() {
        return mAdContainer;
    }

    @Override
    public int[] getAdMargins() {
        return new int[]{85,0,30,0,4} ;
    }

    @Override
    public void showSignDetail(UserSignResponse response) throws ParseException {
        // The sort runs in place on the response's own list before it is copied, so signCoinsList
        // ends up ordered by days.
        signCount = response.getSignCount();
        List<SignCoinsInfoBean> signCoinsInfo = response.getSignCoinsInfo();
        if (signCoinsInfo != null) {
            // Sorts ascending by getDays(), so days 3, 1, 2 become 1, 2, 3. Equal days compare as
            // 0, and because Collections.sort is stable they keep the order the server sent.
            Collections.sort(signCoinsInfo, new Comparator<SignCoinsInfoBean>() {
                @Override
                public int compare(SignCoinsInfoBean o1, SignCoinsInfoBean o2) {
                    if (o1.getDays() > o2.getDays()) {
                        return 1;
                    } else if (o1.getDays() == o2.getDays()) {
                        return 0;
                    }
                    return -1;
                }
            });
        }
        this.signResponse = response;
        // The list is cleared even when the response has none. Only a non-null list is copied in
        // and the adapter notified.
        signCoinsList.clear();
        if (signCoinsInfo != null) {
            signCoinsList.addAll(signCoinsInfo);
            signAdapter.setSignedDays(signCount);
            signAdapter.notifyDataSetChanged();
        }
        updateSignCount(response);
        // Counts the days from the start date to today, including both ends. If daysBetween gives
        // 3 for a start three days back, continuousDays is 4, and any server count below 4
        // triggers the call below. parseDate can throw ParseException, which this method passes up
        // to its caller.
        int continuousDays = DateFormatter.daysBetween(
                DateFormatter.parseDate(signResponse.getSignStartDate(), "yyyy-MM-dd"),
                DateFormatter.currentDate("yyyy-MM-dd")) + 1;
        if (continuousDays > signResponse.getSignCount()) {
            // 从开始签到至今的天数大于后台返回的签到天数时, 调用一次签到接口.
            makeMoneyPresenter.requestUserSign();
        }
    }

    /**
     * 设置签到天数
     * @param signResponse 签到信息
     */
    public void updateSignCount(UserSignResponse signResponse) {
        // tvSignCount is null once the view binding has been cleared, so a result that arrives
        // after that is dropped here.
        if (tvSignCount == null) return;
        // A logged-out user always sees 0, whatever the response says. When logged in, a null
        // response leaves the shown count unchanged.
        if (UserManager.getInstance().isLoggedOut()) {
            tvSignCount.setText("0");
        } else {
            if (signResponse == null) {
                return;
            }
            int signCount = signResponse.getSignCount();
            tvSignCount.setText(String.valueOf(signCount));
        }
    }

    /**
     * When disableBehavior is true, the dialog opens only if no remind time is stored yet; when
     * false, it opens regardless. In both cases it is skipped while an earlier copy is still
     * visible.
     */
    public final void showRemindDialog(boolean disableBehavior) {
        if(remindFragment != null && remindFragment.isVisible()) return;
        if(disableBehavior && !TextUtils.isEmpty(AppPreferences.getSignRemindTime())) return;
        remindFragment = SignRemideFragment.newInstance();
        remindFragment.setCancelable(false);
        FragmentManager fragmentManager = getFragmentManager();
        remindFragment.show(fragmentManager,"SignRemideFragment");
        // VdsAgent is told of the same show, with the same fragment manager and tag as the show
        // call above.
        VdsAgent.showDialogFragment(remindFragment, fragmentManager, "SignRemideFragment");
    }

    @OnClick(R.id.banner_ad)
    public void onBannerAdClick() {
        // Logs two click events, then opens the activity page in BrowserActivity with the code
        // -10001 and a title string from resources.
        EventTracker.onEvent("checkinPageh5BannerClick");
        EventTracker.onEvent("checkInAD2Click");
        String url = "https://i.iwanbei.cn/activities?appKey=YOUR_APP_KEY&appEntrance=3&business=money";
        BrowserActivity.start(getActivity(), url, -10001,getString(2131689592));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The remind time is read again on every resume, so a time stored or cleared elsewhere
        // shows when the page comes back.
        if(TextUtils.isEmpty(AppPreferences.getSignRemindTime())) {
            switchRemindMe.setImageResource(2131231415);
        } else {
            switchRemindMe.setImageResource(2131231416);
        }
        if(resultDialog != null && resultDialog.isShowing()) {
            resultDialog.stopAdView();
        }
    }

    @Override
    public void onDestroyView() {
        // The dialog is released before super.onDestroyView(), while the fragment's views still
        // exist.
        if (resultDialog != null) {
            resultDialog.release();
        }
        super.onDestroyView();
    }

    @OnClick({R.id.iv_back, R.id.switch_remind_me})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                goBack();

                break;
            case R.id.switch_remind_me:
                // The switch opens the dialog only while no remind time is stored; once one is
                // set, a tap does nothing here.
                if(TextUtils.isEmpty(AppPreferences.getSignRemindTime())) {
                    showRemindDialog(false);
                }

                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Logs the banner-show event each time the page becomes visible, in addition to the one
        // logged in initView.
        if (isVisibleToUser) {
            EventTracker.onEvent("checkinPageh5BannerShow");
        }
    }

    @Override
    public void showDoubleSignReward(int reward) {

    }

    @Override
    public void showWatchVideoReward(int reward) {
        // 广告奖励回调.
    }

    @Override
    public void showSignDetailResult(boolean prepared) {
        // 广告状态回调.
    }

    public void onAdViewCreated(View view) {

    }

    @Override
    public boolean onCloseRequested(int method) {
        // 107 为签到结果弹窗, 关闭时提示开启签到提醒.
        if (method == 107) {
            showRemindDialog(true);
        }
        // The bottom ad is refreshed on every close, whichever method value the dialog reports,
        // and the method always returns false.
        adHelper.refreshAd();
        return false;
    }
    @Override
    public void onRequestFailed() {
        // A failed request leaves the page as it is.
    }

    @Override
    public void showSignSuccess(UserSignResponse response) {
        // getCoinLayoutParam() is read without a null check, so a success response must carry it.
        // The dialog is shown before the list and the count are refreshed.
        signCount = response.getSignCount();
        List<SignCoinsInfoBean> signCoinsInfo = response.getSignCoinsInfo();
        CoinLayoutParams layout = response.getCoinLayoutParam();
        showCoinResultDialog(signCount,
                response.getObtainCoin(),
                layout.isDisplayIncentiveVideo(),
                layout.getMultiple(),
                layout.getActiveCoin(),
                layout.getActiveCoinPage());
        this.signResponse = response;
        signCoinsList.clear();
        if (signCoinsInfo != null) {
            signCoinsList.addAll(signCoinsInfo);
            signAdapter.setSignedDays(signCount);
            signAdapter.notifyDataSetChanged();
        }

        updateSignCount(response);
    }

    /**
     * Both ad views are always made visible; the visible flag only chooses between the fixed
     * background and no background.
     */
    public void setAdVisible(boolean visible, boolean waitTab) {
        if (mAdParent != null) {
            mAdTabView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mAdTabView, View.VISIBLE);
            mAdParent.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mAdParent, View.VISIBLE);
            if (visible) {
                mAdParent.setBackgroundResource(2131230939);
            } else {
                mAdParent.setBackground(null);
            }
        }
    }

    public final void showCoinResultDialog(int signCount,
                                      int coinNum,
                                      boolean isDoubleCoin,
                                      int multiple,
                                      int activeCoin,
                                      int activeCoinPage) {
        // The dialog is built once with type 107, the value onCloseRequested checks. Later
        // successes build a fresh DialogAdBuilder with the same settings, apply it to the existing
        // dialog through update, and show it again.
        if(resultDialog == null) {
            DialogAdBuilder builder = new DialogAdBuilder(getActivity(), 107);
            resultDialog = builder
                    .setCoinCount(coinNum)
                    .setRewardMultiplier(isDoubleCoin).setRewardAmount(multiple)
                    .setTargetCount(signCount)
                    .setShowCount(activeCoin)
                    .setDisplayStyle(activeCoinPage)
                    .setAdSlotAndPlacement("coinResultBottom", "checkin")
                    .setCallback(this).build();
            resultDialog.show();
        } else {
            DialogAdBuilder builder = new DialogAdBuilder(getActivity(), 107);
            builder
                    .setCoinCount(coinNum)
                    .setRewardMultiplier(isDoubleCoin).setRewardAmount(multiple)
                    .setTargetCount(signCount)
                    .setShowCount(activeCoin)
                    .setDisplayStyle(activeCoinPage)
                    .setAdSlotAndPlacement("coinResultBottom", "checkin")
                    .update(resultDialog).show();
        }
    }

    @Override
    public void showInstallAppTaskReward(int taskProgress) {

    }

    @Override
    public void showTargetStepReward(int coins) {

    }

    @Override
    public void showTaskList(List<TaskResponse> tasks) {

    }

    @Override
    public void showPermissionToCoin(PermissionToCoinResponse response) {

    }

    @Override
    public void showUrlTaskReward(int taskEventId, int coinsChanged) {

    }

    @Override
    public void updateCoinDisplay(boolean ready) {

    }

    @Override
    public void onRewardResult(int taskEventId, int coinsChanged, int requestType, boolean rewarded) {

    }

    @Override
    public void onAdClose() {

    }

}
