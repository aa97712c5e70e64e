package com.daltezo.ahead;

import android.view.View;
import android.widget.TextView;

import com.money.common.ad.scene.inapp.base.IDialogAdBean;

/**
 * A coin popup whose content is one message and a double button (result, sign-in, red
 * envelope and debris popups).
 */
public abstract class CoinMessageScene extends BaseAdScene {
    public TextView messageText;
    public View doubleButton;

    public CoinMessageScene(IDialogAdBean adBean, InAppAdDialog dialog) {
        super(adBean, dialog);
    }

    public abstract String getMessage();

    /** The coins the popup counts up to. */
    public abstract int getCoins();

    @Override
    public View createView() {
        View content = View.inflate(dialog.getContext(), R.layout.in_app_coin_message, null);
        messageText = (TextView) content.findViewById(R.id.txt_message);
        doubleButton = content.findViewById(R.id.btn_double);
        doubleButton.setOnClickListener(this);
        content.findViewById(R.id.btn_close).setOnClickListener(this);
        return content;
    }

    @Override
    public void bindContent() {
        super.bindContent();
        messageText.setText(getMessage());
        doubleButton.setVisibility(isDoubleAvailable() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRefresh() {
        showCoinRange(Math.max(getCoins() - 10, 0), getCoins());
    }
}
