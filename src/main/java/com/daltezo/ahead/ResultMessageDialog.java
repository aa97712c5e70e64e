package com.daltezo.ahead;

import com.obterel.xy.bean.ResultMessageAdBean;

/**
 * The result popup: the coins won, doubled by video when a bonus is offered.
 */
public class ResultMessageDialog extends CoinMessageScene {
    public ResultMessageAdBean bean;

    public ResultMessageDialog(ResultMessageAdBean bean, InAppAdDialog dialog) {
        super(bean, dialog);
        this.bean = bean;
    }

    @Override
    public String getMessage() {
        return dialog.getContext().getString(R.string.in_app_coin_amount, bean.getCoins());
    }

    @Override
    public int getCoins() {
        return bean.getCoins();
    }

    @Override
    public boolean isDoubleAvailable() {
        return bean.getBonusCoins() > 0;
    }
}
