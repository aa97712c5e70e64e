package com.daltezo.ahead.mvp.view.fragment;

import android.os.Bundle;
import android.view.View;

import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;
import com.daltezo.ahead.UserInfoView;
import com.daltezo.ahead.ConfigApi;
import com.daltezo.ahead.R;
import com.daltezo.ahead.bean.response.ConfigResponse;
import com.daltezo.ahead.mvp.presenter.IUserInfoPresenter;
import com.daltezo.ahead.widget.PickerScrollView;
import com.daltezo.ahead.widget.Pickers;

import java.util.ArrayList;
import java.util.List;

/**
 * The step-target dialog: the user picks one of the config's step levels and the presenter saves
 * it on the server, then closes the dialog through dismissDialog.
 */
public class SetStepTargetFragment extends BaseMvpDialogFragment implements UserInfoView {
    public static final String KEY_TARGET = "target";
    public IUserInfoPresenter userInfoPresenter;
    public PickerScrollView picker;
    public int selectedTarget;

    public static SetStepTargetFragment newInstance(int target) {
        Bundle args = new Bundle();
        args.putInt(KEY_TARGET, target);
        SetStepTargetFragment fragment = new SetStepTargetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {
        userInfoPresenter = new IUserInfoPresenter(getActivity());
        presenters.add(userInfoPresenter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_set_step_target;
    }

    @Override
    public void initView(View view) {
        picker = view.findViewById(R.id.step_target_picker);
        view.findViewById(R.id.tv_step_target_confirm).setOnClickListener(v -> {
            if (!picker.data.isEmpty()) {
                userInfoPresenter.updateStepTarget(picker.data.get(picker.selectedIndex).getShowConetnt());
            }
        });
        view.findViewById(R.id.iv_step_target_close).setOnClickListener(v -> dismissDialog());
    }

    @Override
    public void initData(View view) {
        selectedTarget = getArguments() == null ? 0 : getArguments().getInt(KEY_TARGET);
        List<Pickers> items = new ArrayList<>();
        ConfigResponse config = ConfigApi.getInstance().getConfig();
        if (config != null && config.getStepRewardCfg() != null && config.getStepRewardCfg().getCfgList() != null) {
            for (ConfigResponse.StepRewardCfgBean.CfgListBean level : config.getStepRewardCfg().getCfgList()) {
                items.add(new Pickers(level.getStepNum(), String.valueOf(level.getStepNum()), 0, level.getRewardCoin()));
            }
        }
        picker.setData(items);
        if (selectedTarget > 0) {
            picker.setSelected(String.valueOf(selectedTarget));
        }
    }

    @Override
    public void setupListeners() {
    }

    public void dismissDialog() {
        dismissAllowingStateLoss();
    }
}
