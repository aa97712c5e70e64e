/*
 * A dialog ad bean holding coins and adReward, both parcelled after the superclass data.
 */
package com.obterel.xy.bean;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.money.common.ad.scene.inapp.base.IDialogAdBean;

/**
 * No CREATOR is declared and the lint check for it is suppressed.
 */
@SuppressLint("ParcelCreator")
public class WatchVideoDialogBean extends IDialogAdBean {
    public int coins;
    public int adReward;


    public int getCoins() {
        return coins;
    }

    public int getAdReward() {
        return adReward;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public void setAdReward(int adReward) {
        this.adReward = adReward;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // adReward is written before coins, which is the reverse of the field order, so a reader
        // must take adReward first.
        dest.writeInt(this.adReward);
        dest.writeInt(this.coins);
    }
}
