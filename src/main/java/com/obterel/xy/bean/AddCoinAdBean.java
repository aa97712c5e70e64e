/*
 * Holds nine int reward fields on top of what CoinResultAdBean carries, with plain getters and
 * setters, and writes them to a Parcel after the superclass data.
 */
package com.obterel.xy.bean;

import android.annotation.SuppressLint;
import android.os.Parcel;

/**
 * No CREATOR is declared here and the lint check for it is suppressed, so any code that reads this
 * bean back must take the superclass data first and then the nine ints in the order written below.
 */
@SuppressLint("ParcelCreator")
public class AddCoinAdBean extends CoinResultAdBean {
    public int coins;
    public int bonusCoins;
    public int doubleCoins;
    public int times;
    public int rate;
    public int multiplier;
    public int extra;
    public int tripled;
    public int rewardType;

    public int getCoins() {
        return coins;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public int getBonusCoins() {
        return bonusCoins;
    }

    public void setBonusCoins(int bonusCoins) {
        this.bonusCoins = bonusCoins;
    }

    public int getDoubleCoins() {
        return doubleCoins;
    }

    public void setDoubleCoins(int doubleCoins) {
        this.doubleCoins = doubleCoins;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public int getMultiplier() {
        return multiplier;
    }

    public void setMultiplier(int multiplier) {
        this.multiplier = multiplier;
    }

    public int getExtra() {
        return extra;
    }

    public void setExtra(int extra) {
        this.extra = extra;
    }

    public int getTripled() {
        return tripled;
    }

    public void setTripled(int tripled) {
        this.tripled = tripled;
    }

    public int getRewardType() {
        return rewardType;
    }

    public void setRewardType(int rewardType) {
        this.rewardType = rewardType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass writes first, so its data comes before these ints in the Parcel.
        super.writeToParcel(dest, flags);
        // The write order is coins, bonusCoins, doubleCoins, times, rate, multiplier, extra,
        // tripled, rewardType. A reader must match it exactly, because Parcel values carry no
        // names.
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
