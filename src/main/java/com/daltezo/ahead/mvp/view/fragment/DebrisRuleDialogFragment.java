/*
 * Shows a full-screen rule dialog whose two text blocks include an end date passed in by the
 * caller. newInstance stores the date in the arguments bundle, and initView reads it back into two
 * formatted string resources. initData wires the tvRule view to dismiss the dialog. Each onResume
 * resizes the window and sets how the dialog may be cancelled.
 */
package com.daltezo.ahead.mvp.view.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.daltezo.ahead.R;

import java.util.List;

public class DebrisRuleDialogFragment extends BaseMvpDialogFragment {
    /**
     * The date goes into the arguments bundle rather than a field, so it is still there if the
     * fragment is recreated.
     */
    public static DebrisRuleDialogFragment newInstance(String endDate) {
        DebrisRuleDialogFragment fragment = new DebrisRuleDialogFragment();
        Bundle args = new Bundle();
        args.putString("debris_end_date", endDate);
        fragment.setArguments(args);
        return fragment;
    }

    @Override public int getLayoutId() {
        return 2131493010;
    }

    @Override public void initView(View mRoot) {
        TextView tv1 = mRoot.findViewById(R.id.tvContent1);
        TextView tv2 = mRoot.findViewById(R.id.tvContent2);
        Bundle args = getArguments();
        // Without arguments, both text views keep whatever text the layout gives them.
        if (args != null) {
            // A fixed fallback string is used when the key is absent from the bundle.
            String endDate = args.getString("debris_end_date", "2022-01-01");
            // endDate fills the format argument of each of the two string resources.
            tv1.setText(getString(2131689589, endDate));
            tv2.setText(getString(2131689590, endDate));
        }
    }

    @Override public void initPresenters(List<BasePresenter> presenters) {

    }

    @Override public void initData(View mRoot) {
        View tvRule = mRoot.findViewById(R.id.tvRule);
        tvRule.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // dismissAllowingStateLoss does not throw if the click arrives after the host
                // state was saved.
                dismissAllowingStateLoss();
            }
        });
    }

    @Override public void setupListeners() {

    }

    @Override public void onDestroyView() {
        super.onDestroyView();
    }

    @Override public void onResume() {
        super.onResume();
        // The layout params are set on every resume, so the window is full-screen and centred each
        // time it returns to the foreground.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }
        // Taps outside the dialog are ignored, while the back key can still cancel it.
        getDialog().setCanceledOnTouchOutside(false);
        setCancelable(true);
    }
}
