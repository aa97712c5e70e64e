package com.obterel.xy.bean;

import android.annotation.SuppressLint;

import com.money.common.ad.scene.inapp.base.IDialogAdBean;

/**
 * The gift popups' bean: the common popup fields alone.
 */
@SuppressLint("ParcelCreator")
public class GiftDialogAdBean extends IDialogAdBean {
}
