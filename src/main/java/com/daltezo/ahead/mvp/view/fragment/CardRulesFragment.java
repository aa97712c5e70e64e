/*
 * Small dialog that shows the card rules layout and closes from a single confirm view. The static
 * show method builds it, makes it cancelable, shows it under the tag "rules" and reports it to the
 * VdsAgent hook. initView gives the confirm view a click listener that dismisses the dialog.
 */
package com.daltezo.ahead.mvp.view.fragment;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.evvemex.base.framework.BaseDialogFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.daltezo.ahead.R;

public class CardRulesFragment extends BaseDialogFragment {

    public static void show(FragmentManager fragmentManager) {
        DialogFragment fragment = new CardRulesFragment();
        fragment.setCancelable(true);
        fragment.show(fragmentManager, "rules");
        // Reports the shown dialog to the VdsAgent hook with the same manager and tag used to show
        // it.
        VdsAgent.showDialogFragment(fragment,fragmentManager,"rules");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_card_rules;
    }

    @Override
    public void setupListeners() {
    }

    @Override
    public void initView(View view) {
        // findViewById returns null when the layout lacks tv_dialog_confirm, and the next line
        // would then throw, so the layout must contain it.
        final View confirm = view.findViewById(R.id.tv_dialog_confirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // dismissAllowingStateLoss closes the dialog even after the activity has saved its
                // state.
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void initData(View view) {

    }
}
