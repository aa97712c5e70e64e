package com.daltezo.ahead.mvp.view.activity;

import com.evvemex.base.framework.BaseMvpFragment;
import com.daltezo.ahead.mvp.view.fragment.NewUserRedBagFragment;

/**
 * The new user's red bag: hosts NewUserRedBagFragment under red-bag id 2, the id its result page
 * pays as the new-user red bag (type 1); any result closes it and back cannot exit.
 */
public class NewUserRedBagActivity extends BaseRedBagActivity {

    @Override
    public long getRedBagId() {
        return 2L;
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
        return NewUserRedBagFragment.newInstance();
    }
}
