/*
 * Shows a non-cancelable rules dialog whose only exit is the cancel text view, which dismisses it.
 * show() displays the fragment through the given manager under the tag "rules" and reports that
 * display to the GrowingIO tracking agent with the same manager and tag.
 */
package com.daltezo.ahead.mvp.view.fragment;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.evvemex.base.framework.BaseDialogFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.daltezo.ahead.R;

public class QuestionTaskRulesFragment extends BaseDialogFragment {

    public static void show(FragmentManager manager) {
        DialogFragment dialogFragment = new QuestionTaskRulesFragment();
        // With cancelable turned off, Back and outside touches do not close the dialog, so
        // tv_cancel is the way out.
        dialogFragment.setCancelable(false);
        dialogFragment.show(manager, "rules");
        VdsAgent.showDialogFragment(dialogFragment, manager, "rules");
    }

    @Override
    public void initView(View root) {
        root.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // dismissAllowingStateLoss avoids an exception if the click arrives after the
                // host's state has been saved.
                QuestionTaskRulesFragment.this.dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_question_task_rules;
    }

    @Override
    public void initData(View root) {
    }

    @Override
    public void setupListeners() {

    }
}
