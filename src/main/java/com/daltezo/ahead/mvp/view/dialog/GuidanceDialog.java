package com.daltezo.ahead.mvp.view.dialog;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.evvemex.base.framework.BaseDialogFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.daltezo.ahead.R;

/**
 * Shown once after the first big envelope: tells how to shake for more; closes on its button.
 */
public class GuidanceDialog extends BaseDialogFragment {

    public static void show(FragmentActivity activity) {
        GuidanceDialog dialog = new GuidanceDialog();
        dialog.setArguments(new Bundle());
        FragmentManager fm = activity.getSupportFragmentManager();
        dialog.show(fm, "Guidance");
        VdsAgent.showDialogFragment(dialog, fm, "Guidance");
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_guidance;
    }

    @Override
    public void initView(View view) {
        view.findViewById(R.id.guidance_ok).setOnClickListener(v -> dismiss());
    }

    @Override
    public void initData(View view) {
    }

    @Override
    public void setupListeners() {
    }
}
