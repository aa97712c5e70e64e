package com.daltezo.ahead.mvp.presenter;

import android.content.Context;

import com.evvemex.base.framework.BasePresenter;
import com.daltezo.ahead.BaseView;
import com.daltezo.ahead.IStrategyContract;
import com.daltezo.ahead.bean.PlayGuideStrategyBeanManager;

/**
 * Presenter for the strategy screen; building it runs the play-guide strategy's init().
 */
public class IStrategyPresenter extends BasePresenter<BaseView> implements IStrategyContract {

    /**
     * The strategy's init() runs each time a presenter is created, not once per process.
     */
    public IStrategyPresenter(Context context) {
        super(context);
        PlayGuideStrategyBeanManager.getInstance().init();
    }
}
