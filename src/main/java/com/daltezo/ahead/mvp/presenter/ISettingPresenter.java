/*
 * Binds an ISetUpView to BasePresenter under ISettingContract and adds no members beyond its
 * constructor.
 */
package com.daltezo.ahead.mvp.presenter;

import android.content.Context;

import com.evvemex.base.framework.BasePresenter;
import com.daltezo.ahead.ISetUpView;
import com.daltezo.ahead.ISettingContract;

public class ISettingPresenter extends BasePresenter<ISetUpView> implements ISettingContract {
    public ISettingPresenter(Context context) {
        super(context);
    }
}
