package com.daltezo.ahead;

import com.obterel.xy.bean.GiftDialogAdBean;

/**
 * The gift popup in its default style.
 */
public class GiftDefaultDialog extends AdDialogBase {

    public GiftDefaultDialog(GiftDialogAdBean bean, InAppAdDialog dialog) {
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
        return "inapp1";
    }

    @Override
    public void scheduleDismiss() {
        dialog.dismiss();
    }
}
