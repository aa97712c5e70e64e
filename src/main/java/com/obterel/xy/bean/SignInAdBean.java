/*
 * A sign-in reward bean with seven int fields, each with a getter and a setter. They are written
 * to a Parcel right after the data that CoinResultAdBean writes.
 */
package com.obterel.xy.bean;

import android.annotation.SuppressLint;
import android.os.Parcel;

/**
 * Seven ints after the superclass data.
 */
@SuppressLint("ParcelCreator")
public class SignInAdBean extends CoinResultAdBean {
    /**
     * The fields are declared in the same order they are written, and a reader of the Parcel must
     * follow that order.
     */
    public int coins;
    public int bonusCoins;
    public int doubleCoins;
    public int times;
    public int rate;
    public int multiplier;
    public int extra;

    public int getCoins() {
        return coins;
    }

    public int getBonusCoins() {
        return bonusCoins;
    }

    public int getDoubleCoins() {
        return doubleCoins;
    }

    public int getTimes() {
        return times;
    }

    public int getRate() {
        return rate;
    }

    public int getMultiplier() {
        return multiplier;
    }

    public int getExtra() {
        return extra;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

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

    public void setExtra(int extra) {
        this.extra = extra;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // super is called first and the seven ints follow it, so removing this call would shift
        // every value that a reader expects.
        super.writeToParcel(dest, flags);
        // The write order is coins, bonusCoins, doubleCoins, times, rate, multiplier, extra. Each
        // writeInt takes four bytes, so the seven ints add 28 bytes after the superclass data.
        dest.writeInt(this.coins);
        dest.writeInt(this.bonusCoins);
        dest.writeInt(this.doubleCoins);
        dest.writeInt(this.times);
        dest.writeInt(this.rate);
        dest.writeInt(this.multiplier);
        dest.writeInt(this.extra);
    }
}
