package com.daltezo.ahead.mvp.view.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltezo.ahead.ConfigApi;
import com.daltezo.ahead.R;
import com.daltezo.ahead.bean.response.ConfigResponse;
import com.evvemex.base.framework.BaseDialogFragment;

/**
 * The privilege card offer of the debris lottery: watching a video makes the next draw a privileged
 * one (the config's privilegeRate is the chance of a debris piece); closing draws as usual.
 */
public class PrivilegeCardFragment extends BaseDialogFragment {
    @BindView(R.id.tv_Probability)
    public TextView mTvProbability;
    public OnActionListener onActionListener;

    public static PrivilegeCardFragment newInstance() {
        return new PrivilegeCardFragment();
    }

    public void setOnActionListener(OnActionListener onActionListener) {
        this.onActionListener = onActionListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_privilege_card;
    }

    @Override
    public void initView(View view) {
        ConfigResponse config = ConfigApi.getInstance().getConfig();
        mTvProbability.setText((config == null ? 0 : config.getPrivilegeRate()) + "%");
    }

    @Override
    public void initData(View view) {
    }

    @Override
    public void setupListeners() {
    }

    @OnClick({R.id.close, R.id.finish})
    public void onClick(View view) {
        if (view.getId() == R.id.finish) {
            if (onActionListener != null) onActionListener.onWatchVideo();
        } else {
            dismissAllowingStateLoss();
            if (onActionListener != null) onActionListener.onSkip();
        }
    }

    public interface OnActionListener {
        void onWatchVideo();

        void onSkip();
    }
}
