package com.daltezo.ahead.mvp.presenter;

import android.content.Context;

import com.evvemex.base.framework.BasePresenter;
import com.daltezo.ahead.AppInitializer2;
import com.daltezo.ahead.ConfigLoader2;
import com.daltezo.ahead.SplashContract;

/**
 * Creates the two helper objects when the presenter is built; the presenter keeps no reference to
 * either.
 */
public class SplashPresenter extends BasePresenter<Object> implements SplashContract {

    public SplashPresenter(Context context) {
        super(context);
        new AppInitializer2();
        new ConfigLoader2();
    }

}
