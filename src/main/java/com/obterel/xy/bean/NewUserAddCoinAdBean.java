/*
 * A reward bean for new users with a claimed flag and nine int fields. It parcels the superclass
 * data followed by the nine ints.
 */
package com.obterel.xy.bean;

import android.annotation.SuppressLint;
import android.os.Parcel;

/**
 * No CREATOR is declared and the lint check for it is suppressed, so a reader must take the
 * superclass data first and then the nine ints in the order they are written.
 */
@SuppressLint("ParcelCreator")
public class NewUserAddCoinAdBean extends CoinResultAdBean {
    public boolean claimed;
    public int coins;
    public int bonusCoins;
    public int doubleCoins;
    public int times;
    public int rate;
    public int multiplier;
    public int extra;
    public int tripled;
    public int rewardType;

    public boolean isClaimed() {
        return claimed;
    }

    public void setClaimed(boolean claimed) {
        this.claimed = claimed;
    }

    public int getCoins() {
        return coins;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    /**
     * bonusCoins through multiplier have setters but no getters. extra, tripled and rewardType
     * have neither, so they are reached only through the public fields.
     */
    public void setBonusCoins(int bonusCoins) {
        this.bonusCoins = bonusCoins;
    }

    public void setDoubleCoins(int doubleCoins) {
        this.doubleCoins = doubleCoins;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public void setMultiplier(int multiplier) {
        this.multiplier = multiplier;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.coins);
        dest.writeInt(this.bonusCoins);
        dest.writeInt(this.doubleCoins);
        dest.writeInt(this.times);
        dest.writeInt(this.rate);
        dest.writeInt(this.multiplier);
        dest.writeInt(this.extra);
        dest.writeInt(this.tripled);
        dest.writeInt(this.rewardType);
    }
}
