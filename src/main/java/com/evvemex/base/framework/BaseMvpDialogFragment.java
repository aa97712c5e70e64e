/*
 * Dialog base that connects its view to one or more presenters: attachPresenters runs before the
 * parent's onCreateView, so presenters are attached before initView and initData run, and
 * detachPresenters runs before the parent unbinds the views.
 */
package com.evvemex.base.framework;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltezo.ahead.ToastUtils;
import com.daltezo.ahead.BaseView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMvpDialogFragment extends BaseDialogFragment implements BaseView {

    // 一个view可能会对接多个presenter
    public List<BasePresenter> presenters;

    public final void attachPresenters() {
        // The list survives detachPresenters as an empty list, so each new view creation fills it
        // again through initPresenters instead of stacking old entries.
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
            // Each presenter has its disposables cleared before its view is detached, then is
            // removed from the front until the list is empty.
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
    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        attachPresenters();
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public void onDestroyView() {
        detachPresenters();
        super.onDestroyView();
    }
}
