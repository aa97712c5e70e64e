package com.daltezo.ahead.mvp.presenter;

import android.content.Context;

import com.evvemex.base.framework.BasePresenter;
import com.daltezo.ahead.BaseView;
import com.daltezo.ahead.IWalkHistoryContract;
import com.daltezo.ahead.StepRecord;

/**
 * Presenter for walk history; the constructor creates a StepRecord (one day of walk history) and keeps no reference
 * to it.
 */
public class IWalkHistoryPresenter extends BasePresenter<BaseView> implements IWalkHistoryContract {
    public IWalkHistoryPresenter(Context context) {
        super(context);
        new StepRecord();
    }
}
