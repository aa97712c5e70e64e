/*
 * Presenter whose environment check accepts every environment.
 */
package com.daltezo.ahead.mvp.presenter;

import android.content.Context;

import com.evvemex.base.framework.BasePresenter;
import com.daltezo.ahead.EnvCheckContract;
import com.daltezo.ahead.EnvCheckView;

public class IEnvCheckPresenter extends BasePresenter<EnvCheckView> implements EnvCheckContract {

    public IEnvCheckPresenter(Context context) {
        super(context);
    }

    /**
     * Ignores the given context and always returns true, so callers never see a failed check.
     */
    @Override
    public boolean checkEnvironment(Context context) {
        return true;
    }
}
