/*
 * Presenter for the about-us screen that passes the Context to the base presenter and creates an
 * AboutUsHelper during construction. It has no other members.
 */
package com.daltezo.ahead.mvp.presenter;

import android.content.Context;

import com.evvemex.base.framework.BasePresenter;
import com.daltezo.ahead.AboutUsContract;
import com.daltezo.ahead.AboutUsHelper;
import com.daltezo.ahead.AboutUsView;

public class IAboutUsPresenter extends BasePresenter<AboutUsView>
        implements AboutUsContract {

    public IAboutUsPresenter(Context context) {
        super(context);
        new AboutUsHelper();
    }
}
