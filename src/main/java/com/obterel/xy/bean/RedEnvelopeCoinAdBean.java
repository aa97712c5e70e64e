/*
 * A coin result bean for a red envelope, with three ints, a redeemed flag and a String id. These
 * are parcelled after the superclass data, and CREATOR rebuilds the bean through the Parcel
 * constructor, which reads them back in the same order.
 */
package com.obterel.xy.bean;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint("ParcelCreator")
public class RedEnvelopeCoinAdBean extends CoinResultAdBean {
    public int coins;
    public int bonusCoins;
    public int rate;
    public boolean redeemed;
    public String envelopeId;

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

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public boolean isRedeemed() {
        return redeemed;
    }

    public void setRedeemed(boolean redeemed) {
        this.redeemed = redeemed;
    }

    public String getEnvelopeId() {
        return envelopeId;
    }

    public void setEnvelopeId(String envelopeId) {
        this.envelopeId = envelopeId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.coins);
        dest.writeInt(this.bonusCoins);
        dest.writeInt(this.rate);
        // The flag is stored as one byte, 1 for true and 0 for false.
        dest.writeByte(this.redeemed ? (byte) 1 : (byte) 0);
        // writeString accepts null and readString then returns null, so an unset envelopeId
        // survives the round trip.
        dest.writeString(this.envelopeId);
    }

    public RedEnvelopeCoinAdBean() {
    }

    /**
     * Reads the superclass fields first, in the same order that writeToParcel writes them.
     */
    public RedEnvelopeCoinAdBean(Parcel in) {
        super(in);
        this.coins = in.readInt();
        this.bonusCoins = in.readInt();
        this.rate = in.readInt();
        // Any nonzero byte reads as true, so a written 1 gives true and a written 0 gives false.
        this.redeemed = in.readByte() != 0;
        // This is the last read and matches the last write. A new field must be appended to both
        // methods in the same position.
        this.envelopeId = in.readString();
    }

    public static final Parcelable.Creator<RedEnvelopeCoinAdBean> CREATOR = new Parcelable.Creator<RedEnvelopeCoinAdBean>() {
        @Override
        public RedEnvelopeCoinAdBean createFromParcel(Parcel source) {
            return new RedEnvelopeCoinAdBean(source);
        }

        @Override
        public RedEnvelopeCoinAdBean[] newArray(int size) {
            // This allocates an array of nulls of the requested length.
            return new RedEnvelopeCoinAdBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
