package com.daltezo.ahead.mvp.view.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.daltezo.ahead.AdContainerView;
import com.daltezo.ahead.ToastUtils;

/**
 * Step target dialog (minimal: issue 16 gives it its screen); IUserInfoPresenter dismisses it once
 * the new target is saved.
 */
public class SetStepTargetFragment extends DialogFragment implements AdContainerView {

    public static SetStepTargetFragment newInstance(int targetStep) {
        SetStepTargetFragment fragment = new SetStepTargetFragment();
        Bundle args = new Bundle();
        args.putInt("targetStep", targetStep);
        fragment.setArguments(args);
        return fragment;
    }

    public void dismissDialog() {
        dismissAllowingStateLoss();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(msg);
    }
}
