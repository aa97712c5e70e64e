package com.components;

import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.daltezo.ahead.AdCallback;
import com.daltezo.ahead.BaseView;
import com.daltezo.ahead.DelayedTask;
import com.daltezo.ahead.ToastUtils;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.evvemex.base.manager.DefaultFragmentTransaction;
import com.gyf.immersionbar.ImmersionBar;
import com.money.common.utils.thread.ThreadPool;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity base of the MVP screens: sets the layout, binds views, attaches the presenters the
 * subclass adds, applies the immersion bar, registers with the event bus, and opens child
 * fragments over the content with a back stack.
 */
public abstract class BaseMvpActivity extends AppCompatActivity implements BaseView {

    // 一个view可能会对接多个presenter
    public List<BasePresenter> presenters = new ArrayList<>();

    public BaseMvpFragment currentFragment;

    public Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        initPresenters(presenters);
        for (BasePresenter presenter : presenters) {
            presenter.attachView(this);
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initImmersionBar();
        initView();
        initData();
        // A screen whose ad is all it shows (WatchVideoActivity) loads it once it is set up.
        if (this instanceof AdCallback) {
            ((AdCallback) this).loadAd();
        }
    }

    public abstract int getLayoutId();

    public abstract void initPresenters(List<BasePresenter> presenters);

    public void initView() {
    }

    public void initData() {
    }

    public void initImmersionBar() {
        ImmersionBar.with(this).init();
    }

    /**
     * Hides {@code from} (may be null) and shows {@code to} over the whole content, on the back
     * stack, so back returns to {@code from}.
     */
    public void startFragment(Fragment from, BaseMvpFragment to) {
        DefaultFragmentTransaction transaction = new DefaultFragmentTransaction(getSupportFragmentManager());
        transaction.hide(from);
        transaction.addOrShow(android.R.id.content, to);
        transaction.commitWithOptionalBackStack();
        currentFragment = to;
    }

    @Override
    public void showToast(final String msg) {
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
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        for (BasePresenter presenter : presenters) {
            presenter.clearDisposables();
            presenter.detachView();
        }
        presenters.clear();
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    @Subscribe
    public void onEventMainThread(String onEvent) {

    }
}
