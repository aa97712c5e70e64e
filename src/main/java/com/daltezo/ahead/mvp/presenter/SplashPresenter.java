package com.daltezo.ahead.mvp.presenter;

import android.content.Context;

import com.evvemex.base.framework.BasePresenter;
import com.daltezo.ahead.BaseView;
import com.daltezo.ahead.ConfigApi;
import com.daltezo.ahead.LoginRepository;
import com.daltezo.ahead.SplashContract;

/**
 * Creates the config and login repositories when the presenter is built; the presenter keeps no reference to
 * either.
 */
public class SplashPresenter extends BasePresenter<BaseView> implements SplashContract {

    public SplashPresenter(Context context) {
        super(context);
        new ConfigApi();
        new LoginRepository();
    }

}
