package com.daltezo.ahead;

import com.obterel.xy.bean.RedEnvelopeCoinAdBean;

/**
 * The red-envelope popup: the coins in the envelope, doubled by video.
 */
public class RedEnvelopeCoinDialog extends CoinMessageScene {
    public RedEnvelopeCoinAdBean bean;

    public RedEnvelopeCoinDialog(RedEnvelopeCoinAdBean bean, InAppAdDialog dialog) {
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
