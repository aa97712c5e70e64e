/*
 * Asks for confirmation before an account is deleted. The show method toggles the dialog under a
 * fixed tag. On confirm, onViewClick clears the stored preferences, dismisses the dialog and posts
 * an ExitEvent on the default EventBus. Cancel only dismisses.
 */
package com.daltezo.ahead.mvp.view.fragment;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import butterknife.OnClick;

import com.evvemex.base.framework.BaseDialogFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.daltezo.ahead.AppPreferences;
import org.greenrobot.eventbus.EventBus;
import com.daltezo.ahead.ExitEvent;
import com.daltezo.ahead.R;

public class DelAccountFragment extends BaseDialogFragment {
    public static void show(FragmentManager fm) {
        final String tag = "DelAccountFragment";
        // If a dialog with this tag already exists, it is removed and nothing new is shown, so
        // calling show twice closes the first dialog.
        Fragment prev = fm.findFragmentByTag(tag);
        if (prev != null) {
            fm.beginTransaction().remove(prev).commitAllowingStateLoss();
            return;
        }
        DialogFragment f = new DelAccountFragment();
        f.show(fm, tag);
        // The shown dialog is also reported to VdsAgent with the same manager and tag.
        VdsAgent.showDialogFragment(f, fm, tag);
    }

    @Override public int getLayoutId() {
        return 2131493011;
    }

    @Override public void setupListeners() {

    }

    @Override public void initView(View mRoot) {

    }

    @Override public void initData(View mRoot) {

    }

    @OnClick({R.id.tvOk, R.id.tvCancel}) public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tvOk:
                // The preferences are cleared before ExitEvent is posted, so any subscriber
                // reacting to the event finds them already cleared.
                AppPreferences.clearAree();
                dismissAllowingStateLoss();
                EventBus.getDefault().post(new ExitEvent());
                break;
            case R.id.tvCancel:
                // Cancel only closes the dialog and leaves the preferences untouched.
                dismissAllowingStateLoss();
                break;
        }
    }
}
