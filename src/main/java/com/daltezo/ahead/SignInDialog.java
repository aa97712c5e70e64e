package com.daltezo.ahead;

import com.obterel.xy.bean.SignInAdBean;

/**
 * The sign-in popup: the day reached and its coins, doubled by video.
 */
public class SignInDialog extends CoinMessageScene {
    public SignInAdBean bean;

    public SignInDialog(SignInAdBean bean, InAppAdDialog dialog) {
        super(bean, dialog);
        this.bean = bean;
    }

    @Override
    public String getMessage() {
        return dialog.getContext().getString(R.string.in_app_sign_in_days, bean.getTimes(), bean.getCoins());
    }

    @Override
    public int getCoins() {
        return bean.getCoins();
    }

    @Override
    public boolean isDoubleAvailable() {
        return bean.getDoubleCoins() > 1;
    }
}
