/*
 * Shows a static guide page with a back button, and loads no data and registers no presenters or
 * listeners of its own. Its view fields are filled in by MakeMoneyStrategyFragment_ViewBinding.
 * Its only behaviour is setting the title text and status bar style, and going back when the back
 * icon is clicked.
 */
package com.daltezo.ahead.mvp.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.daltezo.ahead.R;

import java.util.List;

public class MakeMoneyStrategyFragment extends BaseMvpFragment {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.rl_title_icon)
    public RelativeLayout rlTitleIcon;
    @BindView(R.id.tv_title_1)
    public TextView tvTitle1;
    @BindView(R.id.rl_step1_title)
    public RelativeLayout rlStep1Title;
    @BindView(R.id.tv_content_1)
    public TextView tvContent1;
    @BindView(R.id.rl_title_icon_2)
    public RelativeLayout rlTitleIcon2;
    @BindView(R.id.tv_title_2)
    public TextView tvTitle2;
    @BindView(R.id.rl_step2_title)
    public RelativeLayout rlStep2Title;
    @BindView(R.id.iv_little_1)
    public ImageView ivLittle1;
    @BindView(R.id.rl_little_title)
    public RelativeLayout rlLittleTitle;
    @BindView(R.id.iv_item_1)
    public ImageView ivItem1;
    @BindView(R.id.rl_little_item_1)
    public RelativeLayout rlLittleItem1;
    @BindView(R.id.iv_item_2)
    public ImageView ivItem2;
    @BindView(R.id.rl_little_item_2)
    public RelativeLayout rlLittleItem2;

    /**
     * The arguments bundle is empty, but it is attached so getArguments returns a bundle rather
     * than null.
     */
    public static MakeMoneyStrategyFragment newInstance() {
        Bundle args = new Bundle();

        MakeMoneyStrategyFragment fragment = new MakeMoneyStrategyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Runs after super, so this dark status-bar font setting is the last one applied to the
        // bar.
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    public void initView(View view) {
        // Reads tvTitle, so it depends on the view binding having already run before initView is
        // called.
        tvTitle.setText("赚钱攻略");
    }

    @Override
    public void setupListeners() {

    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {

    }

    @Override
    public void initData(View view) {

    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_makemoney_strategy;
    }

    /**
     * Reached through the click listener that the binding class sets on iv_back, not through
     * setupListeners, which is empty.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        goBack();
    }
}
