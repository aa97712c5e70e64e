package com.daltezo.ahead.mvp.view.dialog;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.evvemex.base.framework.BaseDialogFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.daltezo.ahead.R;

/**
 * The day's shake envelopes are used up; the dialog says so and closes on its button.
 */
public class RedEnvelopeCeilingDialog extends BaseDialogFragment {

    public static void show(FragmentActivity activity) {
        RedEnvelopeCeilingDialog dialog = new RedEnvelopeCeilingDialog();
        dialog.setArguments(new Bundle());
        FragmentManager fm = activity.getSupportFragmentManager();
        dialog.show(fm, "RedEnvelopeCeiling");
        VdsAgent.showDialogFragment(dialog, fm, "RedEnvelopeCeiling");
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_red_envelope_ceiling;
    }

    @Override
    public void initView(View view) {
        view.findViewById(R.id.ceiling_close).setOnClickListener(v -> dismiss());
    }

    @Override
    public void initData(View view) {
    }

    @Override
    public void setupListeners() {
    }
}
