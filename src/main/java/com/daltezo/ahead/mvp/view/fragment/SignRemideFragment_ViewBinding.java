/*
 * Connects a `SignRemideFragment` to its inflated layout. The constructor looks up the status bar
 * view and two clickable views in `source` and stores the status bar view on the fragment. It
 * routes clicks on the close and open views to `onIvCloseClicked` and `onTvOpenClicked`. `unbind`
 * undoes this only once; a second call throws `IllegalStateException`.
 */
package com.daltezo.ahead.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltezo.ahead.R;

public class SignRemideFragment_ViewBinding implements Unbinder {
    public SignRemideFragment target;

    /**
     * These references are kept only so `unbind` can remove the click listeners.
     */
    public View viewIvClose;
    public View viewTvOpen;

    @UiThread
    public SignRemideFragment_ViewBinding(final SignRemideFragment target, View source) {
        this.target = target;

        View view;
        // The description string only appears in the exception message if the id is missing from
        // the layout.
        target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onIvCloseClicked'");
        viewIvClose = view;
        // The debouncing listener suppresses rapid repeat clicks, so a double tap on close
        // triggers one dismissal.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onIvCloseClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_open, "method 'onTvOpenClicked'");
        viewTvOpen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTvOpenClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SignRemideFragment target = this.target;
        // `target` works as the bound flag: clearing it first means any later call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusBarView = null;

        viewIvClose.setOnClickListener(null);
        viewIvClose = null;
        viewTvOpen.setOnClickListener(null);
        viewTvOpen = null;
    }
}
