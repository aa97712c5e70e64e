/*
 * Shows the withdrawal success layout as a dialog with the ThemeDialog style, pinned to the bottom
 * of the screen at full width, and ignores taps outside it. show reuses one static instance, gives
 * it fresh empty arguments, shows it and reports the show to VdsAgent. Setting up listeners
 * records tracking action 82 and increments the UsageTracker attempt count.
 */
package com.daltezo.ahead.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.evvemex.base.framework.BaseDialogFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.daltezo.ahead.ActionTracker;
import com.daltezo.ahead.R;
import com.daltezo.ahead.UsageTracker;

public class WithdrawalSuccessFragment extends BaseDialogFragment {

    public static WithdrawalSuccessFragment instance;

    /**
     * Each call sets an empty Bundle as the arguments and shows the shared instance, tagged with
     * the class's simple name.
     */
    public static void show(FragmentManager fragmentManager) {
        Bundle b = new Bundle();
        if (instance == null) {
            instance = new WithdrawalSuccessFragment();
        }
        instance.setArguments(b);
        String tag = WithdrawalSuccessFragment.class.getSimpleName();
        instance.show(fragmentManager, tag);
        VdsAgent.showDialogFragment(instance, fragmentManager, tag);
    }

    @Override
    public void setupListeners() {
        // Each call reports action 82 once and adds one to the attempt count, wherever the base
        // class invokes setupListeners.
        ActionTracker.getInstance().track(82);
        UsageTracker.getInstance().incrementAttemptCount();
    }

    @Override
    public void initView(View view) {
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set before the dialog is created, so it goes in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.ThemeDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is adjusted after super.onStart, once the dialog has one. getWindow can
        // return null, hence the check.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // BOTTOM gravity combined with MATCH_PARENT width pins the dialog to the bottom edge
            // across the full width; the height is left as the window already has it.
            params.gravity = Gravity.BOTTOM;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
    }

    @Override
    public void initData(View view) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_withdrawal_success;
    }
}
