/*
 * Red-bag screen that always shows IdiomRedBagFragment. The back key does nothing here, and
 * closeOnResult, which a RedBagCloseEvent triggers, finishes the screen.
 */
package com.daltezo.ahead.mvp.view.activity;

import android.content.Context;
import android.content.Intent;

import com.evvemex.base.framework.BaseMvpFragment;
import com.daltezo.ahead.mvp.view.fragment.IdiomRedBagFragment;

public class IdiomRedBagActivity extends BaseRedBagActivity {

    public static void startIdiomRedBag(Context ctx, int type) {
        Intent intent = new Intent(ctx, IdiomRedBagActivity.class);
        intent.putExtra("type", type);
        ctx.startActivity(intent);
    }

    @Override
    public BaseMvpFragment createFragment() {
        return IdiomRedBagFragment.newInstance();
    }

    @Override
    public void onResultRedundant() {
    }

    @Override
    public void onRedBagAdClosed() {
    }

    @Override
    public void closeOnResult(int reason) {
        finish();
    }

    @Override
    public boolean isResultShown() {
        return false;
    }

    @Override
    public long getRedBagId() {
        return 0;
    }

    @Override
    public boolean canExitOnBack() {
        // Returning false makes BaseRedBagActivity consume the back key without finishing.
        return false;
    }
}
