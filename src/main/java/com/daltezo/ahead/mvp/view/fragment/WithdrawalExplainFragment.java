/*
 * Shows the withdrawal explanation layout as a dialog with the ThemeDialog style, and taps outside
 * it do not dismiss it. One static instance is created on the first show and reused by later
 * calls. The show call is mirrored to VdsAgent with the same tag.
 */
package com.daltezo.ahead.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.evvemex.base.framework.BaseDialogFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.daltezo.ahead.R;

public class WithdrawalExplainFragment extends BaseDialogFragment {

    /**
     * Created lazily by show and never reset in this class, so it outlives individual showings.
     */
    public static WithdrawalExplainFragment instance;

    /**
     * Reuses the static instance; calling show while it is already attached to a manager does
     * nothing, otherwise the arguments are replaced by an empty Bundle.
     */
    public static void show(FragmentManager fragmentManager) {
        Bundle b = new Bundle();
        if (instance == null) {
            instance = new WithdrawalExplainFragment();
        }
        if (instance.getFragmentManager() != null) {
            return;
        }
        instance.setArguments(b);
        // The simple class name serves as the fragment tag for both the manager and VdsAgent.
        String tag = WithdrawalExplainFragment.class.getSimpleName();
        instance.show(fragmentManager, tag);
        VdsAgent.showDialogFragment(instance, fragmentManager, tag);
    }

    @Override
    public void setupListeners() {

    }

    @Override
    public void initView(View view) {
        // Taps outside the dialog do not dismiss it; the cancelable flag itself is left unchanged.
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is created, which is why it sits in
        // onCreate after super.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.ThemeDialog);
    }

    @Override
    public void initData(View view) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_withdrawal_explain;
    }
}
