/*
 * Connects UpdatePersonNameFragment's five layout views to its fields and sends clicks on the back
 * arrow and the confirm button to its onViewClicked, which switches on the view id. unbind
 * reverses this once; calling it again throws.
 */
package com.daltezo.ahead.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltezo.ahead.R;

public class UpdatePersonNameFragment_ViewBinding implements Unbinder {
    public UpdatePersonNameFragment target;

    /**
     * Kept so unbind can still remove the listener after it has nulled the target's ivBack field.
     */
    public View viewIvBack;

    public View viewTvBind;

    @UiThread
    public UpdatePersonNameFragment_ViewBinding(final UpdatePersonNameFragment target, View source) {
        this.target = target;

        View view;
        // Throws with a message naming the field if the layout lacks iv_back or the view is not an
        // ImageView.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvUpdateName = Utils.findRequiredViewAsType(source, R.id.tv_update_name, "field 'tvUpdateName'", EditText.class);
        // bottomLine is fetched as a plain View, so no class check applies.
        target.bottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
        view = Utils.findRequiredView(source, R.id.tv_bind, "field 'tvBind' and method 'onViewClicked'");
        target.tvBind = Utils.castView(view, R.id.tv_bind, "field 'tvBind'", TextView.class);
        viewTvBind = view;
        // Debounced like the back arrow, so a rapid double tap on confirm sends only one update.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UpdatePersonNameFragment target = this.target;
        // One-shot guard: target is nulled just below, so a second unbind stops here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvUpdateName = null;
        target.bottomLine = null;
        target.tvBind = null;

        // Detaching the listeners drops their captured reference to the fragment.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvBind.setOnClickListener(null);
        viewTvBind = null;
    }
}
