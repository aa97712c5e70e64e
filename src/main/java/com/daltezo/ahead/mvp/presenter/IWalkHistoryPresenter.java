package com.daltezo.ahead.mvp.presenter;

import android.content.Context;

import com.evvemex.base.framework.BasePresenter;
import com.daltezo.ahead.IWalkHistoryContract;
import com.daltezo.ahead.WalkHistoryRecord;

/**
 * Presenter for walk history; the constructor creates a WalkHistoryRecord and keeps no reference
 * to it.
 */
public class IWalkHistoryPresenter extends BasePresenter<Object> implements IWalkHistoryContract {
    public IWalkHistoryPresenter(Context context) {
        super(context);
        new WalkHistoryRecord();
    }
}
