/*
 * Red-bag screen whose content fragment is chosen by the "type" extra. Its hooks for
 * BaseRedBagActivity finish the screen on a close request, always report that no result is shown,
 * and let the back key finish it.
 */
package com.daltezo.ahead.mvp.view.activity;

import android.content.Context;
import android.content.Intent;

import com.evvemex.base.framework.BaseMvpFragment;
import com.daltezo.ahead.mvp.view.fragment.AnswerRedBagFragment;
import com.daltezo.ahead.mvp.view.fragment.RetailStyleOneFragment;

public class AnswerQuestionRedBagActivity extends BaseRedBagActivity {
    public static void startActivity(Context ctx, int type) {
        Intent intent = new Intent(ctx, AnswerQuestionRedBagActivity.class);
        intent.putExtra("type", type);
        ctx.startActivity(intent);
    }

    @Override
    public BaseMvpFragment createFragment() {
        // A missing extra reads as 0. The value 1 gives RetailStyleOneFragment; 0 and every other
        // value give AnswerRedBagFragment.
        int type = getIntent().getIntExtra("type", 0);
        switch (type) {
            case 0:
                return AnswerRedBagFragment.newInstance();
            case 1:
                return RetailStyleOneFragment.newInstance();
            default:
                return AnswerRedBagFragment.newInstance();
        }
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
        // Returning false makes showRedBagResult add the result fragment every time, so
        // onResultRedundant is not reached from there.
        return false;
    }

    @Override
    public long getRedBagId() {
        return 0;
    }

    @Override
    public boolean canExitOnBack() {
        return true;
    }
}
