/*
 * Binds TreasureVideoDialogFragment's reward button, count label, content layout and close button
 * from the inflated layout. Both buttons get a DebouncingOnClickListener that forwards to
 * onViewClicked, which tells them apart by id. Their views are kept in fields so unbind can detach
 * those listeners. unbind clears the fragment fields first, then the listeners, and throws if
 * called a second time.
 */
package com.daltezo.ahead.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltezo.ahead.R;

public class TreasureVideoDialogFragment_ViewBinding implements Unbinder {
    public TreasureVideoDialogFragment target;

    public View tvGetRewardView;

    public View ivCloseView;

    @UiThread
    public TreasureVideoDialogFragment_ViewBinding(TreasureVideoDialogFragment target, View source) {
        this.target = target;

        View view;
        // The reward button is looked up once, cast for the field, and reused for the listener and
        // for tvGetRewardView.
        view = Utils.findRequiredView(source, R.id.tv_get_reward, "field 'tvGetReward' and method 'onViewClicked'");
        target.tvGetReward = Utils.castView(view, R.id.tv_get_reward, "field 'tvGetReward'", TextView.class);
        tvGetRewardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p2) {
                target.onViewClicked(p2);
            }
        });
        // The count label and content layout are fields only, with no click handling.
        target.tvRewardCount = Utils.findRequiredViewAsType(source, R.id.tv_reward_count, "field 'tvRewardCount'", TextView.class);
        target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
        // view is reused for the close button. Its old value is already stored in tvGetRewardView,
        // so nothing is lost.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p2) {
                target.onViewClicked(p2);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TreasureVideoDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvGetReward = null;
        target.tvRewardCount = null;
        target.rlContent = null;
        target.ivClose = null;

        tvGetRewardView.setOnClickListener(null);
        tvGetRewardView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
    }
}
