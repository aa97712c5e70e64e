package com.daltezo.ahead;

import com.obterel.xy.bean.DebrisCollectionBean;

/**
 * The debris popup: the pieces collected; the video gives more.
 */
public class DebrisCollectionDialog extends CoinMessageScene {
    public DebrisCollectionBean bean;

    public DebrisCollectionDialog(DebrisCollectionBean bean, InAppAdDialog dialog) {
        super(bean, dialog);
        this.bean = bean;
    }

    @Override
    public String getMessage() {
        return dialog.getContext().getString(R.string.in_app_debris_count, bean.getRatio());
    }

    @Override
    public int getCoins() {
        return bean.getCount();
    }

    @Override
    public boolean isDoubleAvailable() {
        return true;
    }
}
