/*
 * Red-bag screen that fills in the base activity's hooks: it hosts a SurpriseRedBagFragment,
 * reports a fixed red-bag id, finishes on any result, and returns false for exiting on back and
 * for showing a result.
 */
package com.daltezo.ahead.mvp.view.activity;

import android.content.Context;
import android.content.Intent;

import com.evvemex.base.framework.BaseMvpFragment;
import com.daltezo.ahead.mvp.view.fragment.SurpriseRedBagFragment;

public class SurpriseRedBagActivity extends BaseRedBagActivity {

    /**
     * No FLAG_ACTIVITY_NEW_TASK is added, so callers need to pass an Activity context; Android
     * rejects starting an activity from other contexts without that flag.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, SurpriseRedBagActivity.class));
    }

    @Override
    public long getRedBagId() {
        return 8192L;
    }

    @Override
    public void closeOnResult(int result) {
        finish();
    }

    @Override
    public void onResultRedundant() {

    }

    @Override
    public void onRedBagAdClosed() {

    }

    @Override
    public boolean isResultShown() {
        return false;
    }

    @Override
    public boolean canExitOnBack() {
        return false;
    }

    @Override
    public BaseMvpFragment createFragment() {
        return SurpriseRedBagFragment.newInstance();
    }
}
