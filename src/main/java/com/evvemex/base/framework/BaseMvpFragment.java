/*
 * Presenter-backed fragment base with the same attach-before-create and detach-before-destroy
 * presenter handling as the dialog base, plus toasts that can be requested from any thread, a
 * network check and navigation over the fragment back stack. popToPreviousFragment and popToRoot
 * also point the hosting BaseMvpActivity's currentFragment at a fragment from the manager's list
 * before popping.
 */
package com.evvemex.base.framework;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.components.BaseMvpActivity;
import com.evvemex.base.R;
import com.money.common.utils.thread.ThreadPool;
import org.greenrobot.eventbus.Subscribe;
import com.daltezo.ahead.ToastUtils;
import com.daltezo.ahead.BaseView;
import com.daltezo.ahead.DelayedTask;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMvpFragment extends BaseFragment implements BaseView {

    // 一个view可能会对接多个presenter
    public List<BasePresenter> presenters;

    public final void attachPresenters() {
        if (presenters == null) {
            presenters = new ArrayList<>();
        }
        initPresenters(presenters);
        if (presenters != null) {
            for (BasePresenter presenter : presenters) {
                presenter.attachView(this);
            }
        }
    }

    public final void detachPresenters() {
        if (presenters != null) {
            while (!presenters.isEmpty()) {
                BasePresenter presenter = presenters.get(0);
                presenter.clearDisposables();
                presenter.detachView();
                presenters.remove(0);
            }
        }
    }

    public abstract void initPresenters(List<BasePresenter> presenters);

    @Override
    public void showToast(final String msg) {
        // On the main thread the toast is shown directly; from any other thread it is posted to
        // the UI thread through ThreadPool.runUITask, because toasts need the main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastUtils.show(msg);
        } else {
            ThreadPool.runUITask(new DelayedTask(1) {
                @Override
                public void run() {
                    ToastUtils.show(msg);
                }
            });
        }
    }

    @Override
    public void checkNetwork() {
        Activity activity = getActivity();
        // With no connectivity service the API error string is shown; with the service but no
        // active or available network a no-connection message is shown instead.
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager != null) {
            NetworkInfo networkInfo = manager.getActiveNetworkInfo();
            if (networkInfo == null || !networkInfo.isAvailable()) {
                showToast("当前无网络连接，请检查网络设置");
            }
        } else {
            showToast(getString(R.string.toast_api_error));
        }
    }

    /**
     * 返回上一个fragment
     */
    public void goBack() {
        // getBackStackCount reports 0 when the fragment manager cannot be read, so in that case
        // the activity is finished rather than popped.
        int bcc = getBackStackCount();
        if (bcc > 0) {
            popToPreviousFragment();
        } else {
            Activity activity = getActivity();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public void popToPreviousFragment() {
        FragmentManager fm = getFragmentManager();
        if (fm == null) {
            return;
        }

        // Any failure while updating currentFragment, such as a fragment that is not a
        // BaseMvpFragment, is ignored so the pop below still happens.
        try {
            FragmentActivity activity = getActivity();
            if (activity instanceof BaseMvpActivity) {
                List<Fragment> fragments = fm.getFragments();
                int size = fragments.size();
                // With fragments [A, B, C] the size is 3 and index 1, B, becomes currentFragment
                // before the top entry is popped.
                if (size >= 2) {
                    ((BaseMvpActivity) activity).currentFragment = (BaseMvpFragment) fragments.get(size - 2);
                }
            }
        } catch (Exception e) {
        }

        fm.popBackStackImmediate();

    }

    public void popToRoot() {
        FragmentManager fm = getFragmentManager();
        if (fm == null) {
            return;
        }

        try {
            FragmentActivity activity = getActivity();
            if (activity instanceof BaseMvpActivity) {
                List<Fragment> fragments = fm.getFragments();
                if (fragments.size() >= 1) {
                    ((BaseMvpActivity) activity).currentFragment = (BaseMvpFragment) fragments.get(0);
                }
            }
        } catch (Exception e) {
        }

        // popBackStackImmediate runs once per entry until the count reaches 0; currentFragment was
        // already set to the first fragment in the manager's list.
        while (fm.getBackStackEntryCount() != 0) {
            fm.popBackStackImmediate();
        }
    }

    public int getBackStackCount() {
        try {
            FragmentManager fm = getFragmentManager();
            return fm.getBackStackEntryCount();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        attachPresenters();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onRetry() {

    }

    public void onRefresh() {
    }

    @Override
    public void onDestroyView() {
        detachPresenters();
        super.onDestroyView();
    }

    /**
     * String events posted to EventBus reach this empty handler for subclasses to override; it
     * also gives the class a subscriber method for the registration done in BaseFragment.
     */
    @Subscribe
    public void onEventMainThread(String onEvent) {

    }
}
