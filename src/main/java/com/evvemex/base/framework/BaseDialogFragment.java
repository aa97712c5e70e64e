/*
 * Base dialog fragment that inflates the layout from getLayoutId, binds views with ButterKnife and
 * then calls initView, initData and setupListeners in that order, unbinding again in
 * onDestroyView. It also offers one-shot flags kept in ShownFlags, keyed either by the class
 * simple name or by that name plus a view's resource entry name, so a subclass can act only the
 * first time a given dialog or view is met.
 */
package com.evvemex.base.framework;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.daltezo.ahead.ShownFlags;

public abstract class BaseDialogFragment extends DialogFragment {
    public Unbinder unbinder;

    /**
     * Returns true while the flag for this view reads true, which is the default for a key never
     * written, and writes false at once, so only the first call for that key gets true.
     */
    public boolean tryConsumeById(int viewId) {
        boolean consume = ShownFlags.getGlobal().getBoolean(getViewKey(viewId), true);
        if (consume) {
            resetShownById(viewId);
        }
        return consume;
    }

    public boolean tryConsumeByClass() {
        boolean consume = ShownFlags.getGlobal().getBoolean(getClassSimpleName(), true);
        if (consume) {
            resetShownFlag();
        }
        return consume;
    }

    public final void resetShownById(int viewId) {
        String key = getViewKey(viewId);
        ShownFlags.getGlobal().putBoolean2(key, false);
    }

    public final void resetShownFlag() {
        String key = getClassSimpleName();
        ShownFlags.getGlobal().putBoolean2(key, false);
    }

    public String getClassSimpleName() {
        return getClass().getSimpleName();
    }

    /**
     * For a dialog class TipDialog and a view whose id name is btn_ok the key is
     * "TipDialogbtn_ok"; the id must be a real resource id, since getResourceEntryName throws for
     * an unknown one.
     */
    public String getViewKey(int viewId) {
        String name = getResources().getResourceEntryName(viewId);
        return getClassSimpleName() + name;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        //绑定ButterKnife
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        initData(view);
        setupListeners();
        return view;
    }

    public abstract void initView(View view);

    public abstract void initData(View view);

    public abstract int getLayoutId();

    public abstract void setupListeners();


    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // 设置背景为透明
        getDialog().getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        // 去掉边框
        setStyle(DialogFragment.STYLE_NO_FRAME,
                android.R.style.Theme);
        super.onViewCreated(view, savedInstanceState);
    }
}
