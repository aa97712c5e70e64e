/*
 * Base fragment for ImmersionBar-managed screens: onCreateView inflates getLayoutId, binds
 * ButterKnife, registers with the default EventBus and runs initView, setupListeners and initData
 * before attaching the optional status_bar_view to ImmersionBar. Visibility changes from onResume,
 * setUserVisibleHint and onHiddenChanged all go through dispatchThrottled, which calls onVisible
 * at most once per 200 ms and only once a view exists. ensureLazyLoaded gives a per-class
 * first-time check backed by ShownFlags. onDestroyView undoes the EventBus registration and the
 * view binding.
 */
package com.evvemex.base.framework;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evvemex.base.R;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.SimpleImmersionFragment;
import com.daltezo.ahead.ConfigEventListener;
import com.daltezo.ahead.ActivityTracker;
import org.greenrobot.eventbus.EventBus;
import com.daltezo.ahead.FragmentNavigator;
import com.daltezo.ahead.ConfigEvent;
import com.daltezo.ahead.ShownFlags;

/**
 * Base fragment that inflates getLayoutId, binds views, registers with EventBus and wires an
 * optional status bar view into ImmersionBar.
 */
public abstract class BaseFragment extends SimpleImmersionFragment implements ConfigEventListener {

    /**
     * Time in milliseconds of the last onVisible dispatch; starting at 0 makes the first dispatch
     * always pass the throttle.
     */
    public long lastClickTime;

    /**
     * Null until ensureLazyLoaded first runs; after that it holds the cached answer for this
     * instance.
     */
    public Boolean lazyLoaded;

    public Unbinder unbinder;
    public View statusBarView;

    public final String getSimpleClassName() {
        return getClass().getSimpleName();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            dispatchThrottled();
        }
        ActivityTracker.getInstance().trackResume();
    }

    public final void dispatchThrottled() {
        // Before onCreateView has returned a view, as when setUserVisibleHint arrives early,
        // nothing is dispatched and the throttle mark stays unchanged.
        if (getView() == null) {
            return;
        }

        // 可见回调的节流
        final long lastClickTime = this.lastClickTime;
        final long currentTime = System.currentTimeMillis();
        // Example: a dispatch at 1000 ms followed by onResume at 1150 ms is dropped, since 150 is
        // under 200, while one at 1250 ms calls onVisible and moves the mark to 1250.
        boolean needRespond = currentTime - lastClickTime >= 200;
        if (needRespond) {
            this.lastClickTime = currentTime;
            onVisible();
        }
    }

    public void onVisible() {
    }

    public boolean ensureLazyLoaded() {
        // Reads the class flag once per instance, true by default for an unset key, and clears it
        // on a true read, so only the first instance of a class gets true; later calls on the same
        // instance return the cached value.
        if (lazyLoaded == null) {
            String simpleClassName = getSimpleClassName();
            lazyLoaded = ShownFlags.getGlobal().getBoolean(simpleClassName, true);
            if (lazyLoaded) {
                clearShownFlag();
            }
        }
        return lazyLoaded;
    }

    public final void clearShownFlag() {
        String simpleClassName = getSimpleClassName();
        ShownFlags.getGlobal().putBoolean2(simpleClassName, false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            dispatchThrottled();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A page shown again after an inner screen (startFragment's hide/show) refreshes too.
        if (!hidden && getUserVisibleHint()) {
            dispatchThrottled();
        }
    }

    @Override
    public void onConfigEvent(ConfigEvent event) {

    }

    public void navigateTo(String uri) {
        new FragmentNavigator(this, uri);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The status bar view is handed to ImmersionBar again after each configuration change, as
        // it was at the end of onCreateView.
        applyStatusBarView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // Null when the layout has no status_bar_view, in which case applyStatusBarView does
        // nothing.
        statusBarView = view.findViewById(R.id.status_bar_view);
        //注册eventbus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initView runs first, then setupListeners, and initData last, so listeners are already in
        // place when data starts loading; BaseDialogFragment uses a different order.
        initView(view);
        setupListeners();
        initData(view);
        applyStatusBarView();
        return view;
    }

    public final void applyStatusBarView() {
        if (statusBarView != null) {
            ImmersionBar.setStatusBarView(this, statusBarView);
        }
    }

    public abstract void initView(View view);

    public abstract void initData(View view);

    public abstract int getLayoutId();

    public abstract void setupListeners();

    @Override
    public void onDestroyView() {
        // EventBus is unregistered before unbinding, so no event reaches fields that have already
        // been unbound.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void initImmersionBar() {
        // keyboardEnable(true) asks ImmersionBar to adjust the layout when the soft keyboard is
        // shown.
        ImmersionBar.with(this)
                .keyboardEnable(true).init();
    }

}
