/*
 * Connects the consent dialog's four text buttons and its checkbox to the fragment's fields, and
 * sends clicks on the four buttons to onViewClicked. The checkbox gets no listener here; the
 * fragment sets its own. unbind clears all five fields and the four listeners, and works only
 * once.
 */
package com.daltezo.ahead.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltezo.ahead.R;

public class UserAgreementPrivacyFragment_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, which also uses it as its guard.
     */
    public UserAgreementPrivacyFragment target;

    /**
     * Each of the four view fields is kept so unbind can detach its listener after the target's
     * fields are cleared.
     */
    public View viewTvUserAgreement;

    public View viewTvPrivacy;

    public View viewTvDisAgreement;

    public View viewTvAgreement;

    /**
     * Any missing id or wrong view class throws here, with the field named in the message.
     */
    @UiThread
    public UserAgreementPrivacyFragment_ViewBinding(final UserAgreementPrivacyFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_user_agreement, "field 'tvUserAgreement' and method 'onViewClicked'");
        target.tvUserAgreement = Utils.castView(view, R.id.tv_user_agreement, "field 'tvUserAgreement'", TextView.class);
        viewTvUserAgreement = view;
        // Debounced across all such views, so a click is ignored until the main thread has handled
        // the previous one. For example, tapping agree and disagree in the same instant delivers
        // only one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'tvPrivacy' and method 'onViewClicked'");
        target.tvPrivacy = Utils.castView(view, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
        viewTvPrivacy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_dis_agreement, "field 'tvDisAgreement' and method 'onViewClicked'");
        target.tvDisAgreement = Utils.castView(view, R.id.tv_dis_agreement, "field 'tvDisAgreement'", TextView.class);
        viewTvDisAgreement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
        target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
        viewTvAgreement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Bound without a click handler; its check listener is added by the fragment's initData.
        target.mCbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'mCbCheck'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserAgreementPrivacyFragment target = this.target;
        // A second call throws because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvUserAgreement = null;
        target.tvPrivacy = null;
        target.tvDisAgreement = null;
        target.tvAgreement = null;
        target.mCbCheck = null;

        // The listeners capture the fragment, so removing them lets it be released even if the
        // views remain referenced.
        viewTvUserAgreement.setOnClickListener(null);
        viewTvUserAgreement = null;
        viewTvPrivacy.setOnClickListener(null);
        viewTvPrivacy = null;
        viewTvDisAgreement.setOnClickListener(null);
        viewTvDisAgreement = null;
        viewTvAgreement.setOnClickListener(null);
        viewTvAgreement = null;
    }
}
