package com.daltezo.ahead.mvp.view.fragment;

import android.support.v4.app.DialogFragment;

/**
 * TEMPORARY (issue 6): minimal version so that LoginPresenter/SettingFragment build; take the owner's version on merge.
 */
public class SetStepTargetFragment extends DialogFragment {
    public void dismissDialog() {
        dismissAllowingStateLoss();
    }
}
