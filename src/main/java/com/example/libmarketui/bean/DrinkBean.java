/*
 * Holds one drink record, a save timestamp plus two int values, and flattens it into a Parcel so
 * it can cross Android component boundaries; the Parcel constructor and writeToParcel must keep
 * the same field order.
 */
package com.example.libmarketui.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DrinkBean implements Parcelable {

    public long saveTime;
    public int drinkValue;
    public int drinkTimer;

    public DrinkBean() {
    }

    /**
     * Order is long, int, int, matching writeToParcel; any mismatch would garble every field read
     * after it.
     */
    public DrinkBean(Parcel in) {
        saveTime = in.readLong();
        drinkValue = in.readInt();
        drinkTimer = in.readInt();
    }

    /**
     * Lets Parcel recreate DrinkBean objects and arrays of them.
     */
    public static final Creator<DrinkBean> CREATOR = new Creator<DrinkBean>() {
        @Override
        public DrinkBean createFromParcel(Parcel in) {
            return new DrinkBean(in);
        }

        @Override
        public DrinkBean[] newArray(int size) {
            return new DrinkBean[size];
        }
    };

    public int getDrinkValue() {
        return drinkValue;
    }

    public void setDrinkValue(int drinkValue) {
        this.drinkValue = drinkValue;
    }

    public void setSaveTime(long saveTime) {
        this.saveTime = saveTime;
    }

    public long getSaveTime() {
        return saveTime;
    }

    public int getDrinkTimer() {
        return drinkTimer;
    }

    public void setDrinkTimer(int drinkTimer) {
        this.drinkTimer = drinkTimer;
    }

    @Override
    public String toString() {
        return "DrinkBean{" +
                "saveTime=" + saveTime +
                ", drinkValue=" + drinkValue +
                ", drinkTimer=" + drinkTimer +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // saveTime goes first as a long, then the two ints in declaration order.
        dest.writeLong(saveTime);
        dest.writeInt(drinkValue);
        dest.writeInt(drinkTimer);
    }

}
