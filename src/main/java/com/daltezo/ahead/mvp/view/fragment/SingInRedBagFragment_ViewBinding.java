/*
 * Binds a `SingInRedBagFragment` to its layout. The two images, the ad container and the timer
 * text are looked up by id in `source` and stored on the fragment. Each lookup is checked against
 * the expected widget type. Both images get a debouncing listener that calls the same
 * `onViewClicked`, passing the clicked view so the fragment can branch on its id. `unbind` clears
 * the four fields and both listeners once; a second call throws `IllegalStateException`.
 */
package com.daltezo.ahead.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltezo.ahead.R;

public class SingInRedBagFragment_ViewBinding implements Unbinder {
    public SingInRedBagFragment target;

    /**
     * Kept so `unbind` can detach the listeners even after the fragment's own fields are cleared.
     */
    public View viewIvOpen;
    public View viewIvClose;

    @UiThread
    public SingInRedBagFragment_ViewBinding(final SingInRedBagFragment target, View source) {
        this.target = target;

        View view;
        // The lookup fails with this description if the layout has no `iv_open`, naming both the
        // field and the method that depend on it.
        view = Utils.findRequiredView(source, R.id.iv_open, "field 'ivOpen' and method 'onViewClicked'");
        // `castView` throws if the found view is not an `ImageView`, rather than failing later
        // inside the fragment.
        target.ivOpen = Utils.castView(view, R.id.iv_open, "field 'ivOpen'", ImageView.class);
        viewIvOpen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed through so the shared handler can tell open from
                // close.
                target.onViewClicked(v);
            }
        });
        // These two views have no click handling, so a typed lookup alone is enough.
        target.mFlAdContainer = Utils.findRequiredViewAsType(source, R.id.fl_ad_container, "field 'mFlAdContainer'", FrameLayout.class);
        target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        viewIvClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Shares the handler with the open image; only the view's id differs.
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SingInRedBagFragment target = this.target;
        // A cleared `target` marks the bindings as already released, so a repeated `unbind` fails
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivOpen = null;
        target.mFlAdContainer = null;
        target.tvTimer = null;
        target.ivClose = null;

        // Listeners are removed after the fragment fields are cleared; the views themselves are
        // still reachable through these references.
        viewIvOpen.setOnClickListener(null);
        viewIvOpen = null;
        viewIvClose.setOnClickListener(null);
        viewIvClose = null;
    }
}
