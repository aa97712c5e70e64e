/*
 * Shows a full-screen reward dialog with a styled +count label and two buttons. The buttons tell a
 * RewardListener whether the user closed the dialog or claimed the reward. newInstance stores the
 * count in a static field that initView reads, and onResume widens the dialog window to fill the
 * screen. Each button notifies the listener if one was set and then dismisses the dialog.
 */
package com.daltezo.ahead.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;
import com.daltezo.ahead.GoldTextUtils;
import com.daltezo.ahead.R;

import java.util.List;

public class TreasureVideoDialogFragment extends BaseMvpDialogFragment {
    @BindView(2131298175)
    public TextView tvGetReward;


    @BindView(2131298291)
    public TextView tvRewardCount;


    @BindView(2131297729)
    public RelativeLayout rlContent;


    @BindView(2131296748)
    public ImageView ivClose;


    /**
     * Static, so all instances share it: the count from the latest newInstance call is what any
     * dialog shows when initView runs.
     */
    public static int rewardCount;
    public RewardListener listener;

    public static TreasureVideoDialogFragment newInstance(int count) {
        rewardCount = count;
        return new TreasureVideoDialogFragment();
    }

    @Override
    public int getLayoutId() {
        return 2131493105;
    }

    @Override
    public void initView(View view) {
        GoldTextUtils.applyStyle(tvRewardCount);
        // For a count of 50 the label reads +50.
        tvRewardCount.setText("+" + rewardCount);
    }

    @Override
    public void initData(View view) {
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {

    }

    @Override
    public void setupListeners() {

    }

    public void setListener(RewardListener rewardListener) {
        this.listener = rewardListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs in onResume, after the dialog window exists, so its layout params can be changed to
        // fill the screen.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }

    @OnClick({R.id.tv_get_reward, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                if (listener != null) {
                    listener.close();
                }
                // dismissAllowingStateLoss avoids the exception a plain dismiss throws after state
                // has been saved, and the dialog closes even when no listener was set.
                dismissAllowingStateLoss();
                break;
            case R.id.tv_get_reward:
                if (listener != null) {
                    listener.onRewardClaimed();
                }
                dismissAllowingStateLoss();
                break;
            default:
                break;
        }
    }

    public interface RewardListener {
        void close();

        void onRewardClaimed();
    }
}
