/*
 * Holds one record made of a long saveTime, two int values and four boolean flags, and lets it
 * cross Android component boundaries as a Parcelable. The four flags are written as single bytes,
 * 1 or 0, because the Parcel calls used here have no boolean form; the Parcel constructor turns
 * them back into booleans. The field order in writeToParcel and in the constructor must stay the
 * same.
 */
package com.example.exerciseui.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RecordDrinkBean implements Parcelable {

    public long saveTime;

    public int drinkValue;

    public int drinkTimer;

    /**
     * These four flags are independent of each other; nothing in this class ties them to
     * drinkValue or drinkTimer.
     */
    public boolean recordBreakfast;
    public boolean recordLunch;
    public boolean recordFruits;
    public boolean recordDinner;

    public RecordDrinkBean() {
    }

    public int getDrinkValue() {
        return drinkValue;
    }

    public boolean isRecordDinner() {
        return recordDinner;
    }

    public void setSaveTime(long saveTime) {
        this.saveTime = saveTime;
    }

    public long getSaveTime() {
        return saveTime;
    }

    public boolean isRecordFruits() {
        return recordFruits;
    }

    public boolean isRecordBreakfast() {
        return recordBreakfast;
    }

    public boolean isRecordLunch() {
        return recordLunch;
    }

    @Override
    public String toString() {
        return "RecordDrinkBean{" +
                "saveTime=" + saveTime +
                ", drinkValue=" + drinkValue +
                ", drinkTimer=" + drinkTimer +
                ", recordBreakfast=" + recordBreakfast +
                ", recordLunch=" + recordLunch +
                ", recordFruits=" + recordFruits +
                ", recordDinner=" + recordDinner +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written order: saveTime as long, drinkValue and drinkTimer as ints, then the breakfast,
        // lunch, fruits and dinner flags as bytes.
        dest.writeLong(this.saveTime);
        dest.writeInt(this.drinkValue);
        dest.writeInt(this.drinkTimer);
        // Each boolean is stored as one byte, so true becomes 1 and false becomes 0.
        dest.writeByte(this.recordBreakfast ? (byte) 1 : (byte) 0);
        dest.writeByte(this.recordLunch ? (byte) 1 : (byte) 0);
        dest.writeByte(this.recordFruits ? (byte) 1 : (byte) 0);
        dest.writeByte(this.recordDinner ? (byte) 1 : (byte) 0);
    }

    /**
     * Must consume the Parcel in exactly the order writeToParcel produced, or the long and int
     * reads would pick up the wrong bytes.
     */
    public RecordDrinkBean(Parcel in) {
        this.saveTime = in.readLong();
        this.drinkValue = in.readInt();
        this.drinkTimer = in.readInt();
        // Any nonzero byte counts as true, so a read of 1 restores true and 0 restores false.
        this.recordBreakfast = in.readByte() != 0;
        this.recordLunch = in.readByte() != 0;
        this.recordFruits = in.readByte() != 0;
        this.recordDinner = in.readByte() != 0;
    }

    public static final Parcelable.Creator<RecordDrinkBean> CREATOR = new Parcelable.Creator<RecordDrinkBean>() {
        @Override
        public RecordDrinkBean createFromParcel(Parcel source) {
            return new RecordDrinkBean(source);
        }

        @Override
        public RecordDrinkBean[] newArray(int size) {
            return new RecordDrinkBean[size];
        }
    };

    public void setDrinkValue(int drinkValue) {
        this.drinkValue = drinkValue;
    }

    public int getDrinkTimer() {
        return drinkTimer;
    }

    public void setRecordFruits(boolean recordFruits) {
        this.recordFruits = recordFruits;
    }

    public void setRecordLunch(boolean recordLunch) {
        this.recordLunch = recordLunch;
    }

    public void setRecordDinner(boolean recordDinner) {
        this.recordDinner = recordDinner;
    }

    public void setDrinkTimer(int drinkTimer) {
        this.drinkTimer = drinkTimer;
    }

    public void setRecordBreakfast(boolean recordBreakfast) {
        this.recordBreakfast = recordBreakfast;
    }
}
