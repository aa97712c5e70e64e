/*
 * Holds one weight diary entry: id, type, a long record time and a float weight. All four pass
 * through Parcelable in the order id, type, recordTime, weight, and reading must use readLong and
 * readFloat at the same positions as the writes.
 */
package com.example.movementui.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 体重日记的bean
 */

public class WeightDiaryBean implements Parcelable {

    public int id;

    public int type;//体重日记类型

    /**
     * Kept as a long. The code here never formats or interprets it.
     */
    public long recordTime;//体重 记录时间

    public float weight;//体重记录

    public void setId(int id) {

        this.id = id;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "WeightDiaryBean{" +
                "id=" + id +
                ", mWeightDiaryType=" + type +
                ", recordWeightTime=" + recordTime +
                ", weight=" + weight +
                '}';
    }


    public WeightDiaryBean() {
    }

    public float getWeight() {
        return weight;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeInt(this.id);
        dest.writeInt(this.type);
        // The long and float writes have different widths, so reordering them here without the
        // same change in the constructor misreads every value after them.
        dest.writeLong(this.recordTime);
        dest.writeFloat(this.weight);
    }


    public WeightDiaryBean(Parcel in) {
        this.id = in.readInt();
        this.type = in.readInt();
        this.recordTime = in.readLong();
        this.weight = in.readFloat();

    }

    /**
     * Parcelable requires this field. It delegates to the Parcel constructor, and newArray returns
     * an array of nulls.
     */
    public static final Creator<WeightDiaryBean> CREATOR = new Creator<WeightDiaryBean>() {
        @Override
        public WeightDiaryBean createFromParcel(Parcel source) {
            return new WeightDiaryBean(source);
        }

        @Override
        public WeightDiaryBean[] newArray(int size) {
            return new WeightDiaryBean[size];
        }
    };


    public long getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(long recordTime) {
        this.recordTime = recordTime;
    }


    public void setWeight(float weight) {
        this.weight = weight;
    }
}
