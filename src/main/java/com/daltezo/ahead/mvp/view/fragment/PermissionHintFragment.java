/*
 * A dialog that cannot be cancelled. It logs a show event when its view is created. A tap on
 * tv_know logs a click event and passes the click on to a listener the caller sets through the
 * public clickListener field. With no listener set, the tap does nothing: no event is logged and
 * the dialog stays open.
 */
package com.daltezo.ahead.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvemex.base.framework.BaseDialogFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.daltezo.ahead.EventTracker;
import com.daltezo.ahead.R;

public class PermissionHintFragment extends BaseDialogFragment {
    /**
     * Set by the caller before showing; this class never closes the dialog itself, so closing it
     * is up to this listener.
     */
    public View.OnClickListener clickListener;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_permission_hint;
    }

    @Override
    public void initView(View view) {
        view.findViewById(R.id.tv_know).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The click event is logged only when a listener exists, so tap counts match
                // forwarded clicks.
                if (clickListener != null) {
                    EventTracker.track("permissionPopClick");
                    clickListener.onClick(v);
                }
            }
        });
    }
    public static View.OnClickListener getClickListener(PermissionHintFragment permissionHintFragment) {
        return permissionHintFragment.clickListener;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // DialogFragment creates its dialog before onCreateView, so getDialog is available here.
        // These two calls stop back presses and outside taps from closing it.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setCancelable(false);
        // Logged each time the view is created, so a recreated dialog counts as another show.
        EventTracker.track("permissionPopShow");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initData(View view) {

    }

    @Override
    public void setupListeners() {

    }

}
