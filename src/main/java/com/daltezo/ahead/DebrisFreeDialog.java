package com.daltezo.ahead;

import com.obterel.xy.bean.DebrisFreeBean;

/**
 * The free-debris popup: the free draws left, taken by video.
 */
public class DebrisFreeDialog extends CoinMessageScene {
    public DebrisFreeBean bean;

    public DebrisFreeDialog(DebrisFreeBean bean, InAppAdDialog dialog) {
        super(bean, dialog);
        this.bean = bean;
    }

    @Override
    public String getMessage() {
        return dialog.getContext().getString(R.string.in_app_debris_free, bean.getFreeCount());
    }

    @Override
    public int getCoins() {
        return bean.getFreeCount();
    }

    @Override
    public boolean isDoubleAvailable() {
        return bean.getFreeCount() > 0;
    }
}
