/*
 * A coin result bean holding coins and bonusCoins, written to a Parcel after the superclass data
 * in that order.
 */
package com.obterel.xy.bean;

import android.annotation.SuppressLint;
import android.os.Parcel;

/**
 * No CREATOR is declared here and the lint warning is suppressed, so a reader must take the
 * superclass data, then coins, then bonusCoins.
 */
@SuppressLint("ParcelCreator")
public class ResultMessageAdBean extends CoinResultAdBean {
    public int coins;
    public int bonusCoins;

    public int getCoins() {
        return coins;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public void setBonusCoins(int bonusCoins) {
        this.bonusCoins = bonusCoins;
    }

    public int getBonusCoins() {
        return bonusCoins;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.coins);
        dest.writeInt(this.bonusCoins);
    }
}
