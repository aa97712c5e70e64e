package com.daltezo.ahead;

import com.obterel.xy.bean.GiftDialogAdBean;

/**
 * The gift popup as a red envelope.
 */
public class GiftRedEnvelopeDialog extends AdDialogBase {

    public GiftRedEnvelopeDialog(GiftDialogAdBean bean, InAppAdDialog dialog) {
        super(bean, dialog);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_gift_dialog;
    }

    @Override
    public int getAltLayoutResId() {
        return R.layout.layout_alt_ad_dialog;
    }

    @Override
    public String getPlacement() {
        return "inapp3";
    }

    @Override
    public void scheduleDismiss() {
        dialog.dismiss();
    }
}
