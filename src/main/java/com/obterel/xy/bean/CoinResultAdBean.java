package com.obterel.xy.bean;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.money.common.ad.scene.inapp.base.IDialogAdBean;

import java.util.Map;

/**
 * The coin-result popups' bean: a title and the statistics of the scene it was opened in.
 */
@SuppressLint("ParcelCreator")
public class CoinResultAdBean extends IDialogAdBean {
    public int titleRes;

    public CoinResultAdBean() {
    }

    protected CoinResultAdBean(Parcel in) {
        super(in);
        titleRes = in.readInt();
    }

    public void setTitleRes(int titleRes) {
        this.titleRes = titleRes;
    }

    public String getSceneKey() {
        return getSceneName();
    }

    public long getFlags() {
        return getAdScene();
    }

    public Map<String, String> getStatParams() {
        return extras;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(titleRes);
    }
}
