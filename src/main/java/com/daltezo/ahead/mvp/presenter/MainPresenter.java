/*
 * Binds a MainView to BasePresenter under IMainContract and adds nothing but its constructor.
 */
package com.daltezo.ahead.mvp.presenter;

import android.content.Context;

import com.evvemex.base.framework.BasePresenter;
import com.daltezo.ahead.MainView;
import com.daltezo.ahead.IMainContract;

public class MainPresenter extends BasePresenter<MainView> implements IMainContract {

    public MainPresenter(Context context) {
        super(context);
    }
}
