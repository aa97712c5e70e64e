/*
 * Holds one drink-water habit entry (id, type, name, tip, time text and done flag) and flattens it
 * into an Android Parcel so it can be passed between components. writeToParcel and the Parcel
 * constructor must move the six fields in the same order. CREATOR lets the platform rebuild single
 * instances and arrays from that stream.
 */
package com.example.movementui.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 喝水的bean
 */

public class DrinkLotsOfWaterBean implements Parcelable {


    /**
     * Row identifier. It is set through setId and has no getter here, so readers use the public
     * field directly.
     */
    public int id;

    public int type;//喝水习惯类型


    public String name;//喝水习惯名称


    /**
     * 作用：喝水习惯的提示信息
     */
    public String tip;

    /**
     * 作用：记录时间
     */
    public String time;//时间

    public boolean accomplish;//习惯是否已经完成

    public String getTime() {
        return time;
    }

    public void setId(int id) {
        this.id = id;
    }


    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public String toString() {
        // The labels differ from the field names (type prints as mDrinkLotsOfWaterType), so search
        // log output by these labels rather than by the fields.
        return "DrinkLotsOfWaterBean{" +
                "id=" + id +
                ", mDrinkLotsOfWaterType=" + type +
                ", drinkLotsOfWaterName='" + name + '\'' +
                ", drinkLotsOfWaterTip='" + tip + '\'' +
                ", drinkLotsOfWaterTime='" + time + '\'' +
                ", accomplish=" + accomplish +
                '}';
    }


    public DrinkLotsOfWaterBean() {
    }

    public String getTip() {
        return tip;
    }

    public boolean isAccomplish() {
        return accomplish;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // The write order is id, type, name, tip, time, accomplish, and it must mirror the Parcel
        // constructor. Swapping two writes shifts every later read.
        dest.writeInt(this.id);
        dest.writeInt(this.type);
        dest.writeString(this.name);
        dest.writeString(this.tip);
        dest.writeString(this.time);
        // The boolean goes out as a byte: true is 1 and false is 0.
        dest.writeByte((byte) (this.accomplish ? 1 : 0));
    }


    public DrinkLotsOfWaterBean(Parcel in) {
        this.id = in.readInt();
        this.type = in.readInt();
        this.name = in.readString();
        this.tip = in.readString();
        this.time = in.readString();
        // Any non-zero byte reads back as true, matching the 1/0 written in writeToParcel.
        this.accomplish = in.readByte() != 0;
    }

    /**
     * Parcelable requires this field. createFromParcel delegates to the Parcel constructor, and
     * newArray returns an array of nulls of the requested size.
     */
    public static final Creator<DrinkLotsOfWaterBean> CREATOR = new Creator<DrinkLotsOfWaterBean>() {
        @Override
        public DrinkLotsOfWaterBean createFromParcel(Parcel source) {
            return new DrinkLotsOfWaterBean(source);
        }

        @Override
        public DrinkLotsOfWaterBean[] newArray(int size) {
            return new DrinkLotsOfWaterBean[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAccomplish(boolean accomplish) {
        this.accomplish = accomplish;
    }
}
