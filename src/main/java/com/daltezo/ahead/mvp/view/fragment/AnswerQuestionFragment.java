/*
 * Runs the answer-question page, which has an AnswerQuestionView for the questions, a label with
 * the count of correct answers out of 5, and a bottom ad in a frame. initPresenters creates the ad
 * presenter that initView later asks to load, and initView first shows the count stored in
 * AppPreferences. initData then listens to the question view. It updates the label and shows a
 * toast on each correct answer, and opens the red-bag activity when the streak completes.
 */
package com.daltezo.ahead.mvp.view.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.daltezo.ahead.AppPreferences;
import com.daltezo.ahead.BottomAdPresenter;
import com.daltezo.ahead.R;
import com.daltezo.ahead.ScreenUtils;
import com.daltezo.ahead.CoinView;
import com.daltezo.ahead.mvp.view.activity.AnswerQuestionRedBagActivity;
import com.daltezo.ahead.widget.AnswerQuestionView;

import java.util.List;

/**
 * 答题页面
 */

public class AnswerQuestionFragment extends BaseMvpFragment implements CoinView {


    @BindView(R.id.aq_view)
    public AnswerQuestionView mAqView;
    @BindView(R.id.tv_answer_count)
    public TextView mTvAnswerCount;
    @BindView(R.id.fl_ad_container)
    public FrameLayout mFlAdContainer;

    public BottomAdPresenter adPresenter;

    public static AnswerQuestionFragment newInstance() {
        AnswerQuestionFragment fragment = new AnswerQuestionFragment();
        return fragment;
    }

    public int getHeaderLayoutId() {
        return R.layout.head_withdraw_red;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_answer_question;
    }

    @Override
    public void setupListeners() {
    }

    @Override
    public void initView(View view) {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarView(R.id.view_status_bar)
                .init();

        int correct = AppPreferences.getSumCorrectAnswerTime();
        // With 3 stored correct answers the label reads "3/5", where 5 is the fixed goal.
        mTvAnswerCount.setText(String.format("%d/%d", correct, 5));

        int adWidth = ScreenUtils.getScreenWidthDp();
        // Uses the same sizing as the dialog, so a screen 360 dp wide requests an ad of 360 by
        // 344.
        adPresenter.loadAd(getActivity(), adWidth, adWidth - 16);
    }

    @Override
    public void initData(View view) {
        mAqView.setOnAnswerStateListener(new AnswerQuestionView.AnswerStateListener() {
            @Override
            public void onStreakChanged(int streak) {
                // The label follows the correct answers out of 5, as initView shows the stored count.
                mTvAnswerCount.setText(String.format("%d/%d", streak, 5));
                showToast("回答正确");
            }

            @Override
            public void onStreakComplete() {
                // Five right answers: the answer-question red bag.
                AnswerQuestionRedBagActivity.startActivity(getContext(), 0);
            }
        });
    }

    public void onAdVisibilityChanged(boolean hidden, boolean show) {

    }

    @Override
    public ViewGroup getAdContainerView() {
        // Returns the bound frame, so the value is null before binding and after unbind.
        return mFlAdContainer;
    }

    @Override
    public int[] getAdMargins() {
        return new int[]{85, 0, 30, 0, 4};
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {
        // Adds the presenter to the base list; initView depends on this having run first, because
        // it calls loadAd on adPresenter.
        adPresenter = new BottomAdPresenter(getActivity(), 120,
                32768L,
                "mepagebottomad", null, null, "pageBottom","mineTab");
        presenters.add(adPresenter);
    }

    @Override
    public void onAdReady() {
    }

    @Override
    public void onAdClose() {

    }
}
