package com.daltezo.ahead.mvp.presenter;

import android.content.Context;

import com.evvemex.base.framework.BasePresenter;
import com.daltezo.ahead.IStrategyContract;
import com.daltezo.ahead.StrategyHelper;

/**
 * Presenter for the strategy screen; building it runs StrategyHelper.init().
 */
public class IStrategyPresenter extends BasePresenter<Object> implements IStrategyContract {

    /**
     * StrategyHelper.init() runs each time a presenter is created, not once per process.
     */
    public IStrategyPresenter(Context context) {
        super(context);
        StrategyHelper.init();
    }
}
