package com.daltezo.ahead;

import com.obterel.xy.bean.GiftDialogAdBean;

/**
 * The gift popup in its special style.
 */
public class GiftSpecialDialog extends AdDialogBase {

    public GiftSpecialDialog(GiftDialogAdBean bean, InAppAdDialog dialog) {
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
        return "inapp2";
    }

    @Override
    public void scheduleDismiss() {
        dialog.dismiss();
    }
}
