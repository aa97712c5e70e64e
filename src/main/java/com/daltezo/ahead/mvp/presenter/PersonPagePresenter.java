/*
 * Presenter for the person page that adds nothing to BasePresenter beyond handing the context to
 * its constructor and declaring PersonPageContract.
 */
package com.daltezo.ahead.mvp.presenter;

import android.content.Context;

import com.evvemex.base.framework.BasePresenter;
import com.daltezo.ahead.PageCallback;
import com.daltezo.ahead.PersonPageContract;

public class PersonPagePresenter extends BasePresenter<PageCallback> implements PersonPageContract {
    public PersonPagePresenter(Context context) {
        super(context);
    }
}
