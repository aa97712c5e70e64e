/*
 * A coin result bean that adds a single coins count. It is written to and read from a Parcel after
 * the superclass data, and CREATOR rebuilds instances through the Parcel constructor.
 */
package com.obterel.xy.bean;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint("ParcelCreator")
public class CashRedBagBean extends CoinResultAdBean {
    public int coins;

    public int getCoins() {
        return coins;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // This must stay the last write, to match the single readInt in the Parcel constructor.
        dest.writeInt(this.coins);
    }

    public CashRedBagBean() {
    }

    /**
     * Like writeToParcel, this reads the superclass fields first, then coins.
     */
    public CashRedBagBean(Parcel in) {
        super(in);
        this.coins = in.readInt();
    }

    public static final Parcelable.Creator<CashRedBagBean> CREATOR = new Parcelable.Creator<CashRedBagBean>() {
        @Override
        public CashRedBagBean createFromParcel(Parcel source) {
            return new CashRedBagBean(source);
        }

        @Override
        public CashRedBagBean[] newArray(int size) {
            // This only allocates the array, and its elements start as null.
            return new CashRedBagBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means none of the written values are file descriptors.
        return 0;
    }
}
