package com.daltezo.ahead.mvp.view.activity;

import com.evvemex.base.framework.BaseMvpFragment;
import com.daltezo.ahead.mvp.view.fragment.NewUserRedBagFragment;

/**
 * The new user's red bag: hosts NewUserRedBagFragment under red-bag id 2, the id its result page
 * pays as the new-user red bag (type 1); as the surprise bag, any result closes it and back cannot exit.
 */
public class NewUserRedBagActivity extends SurpriseRedBagActivity {

    @Override
    public long getRedBagId() {
        return 2L;
    }

    @Override
    public BaseMvpFragment createFragment() {
        return NewUserRedBagFragment.newInstance();
    }
}
