/*
 * Stores one record of a sport done on a given day: id, type, name, image index and day number.
 * Like the list bean, it exposes type as its item type. It serialises its five fields through
 * Parcelable with no boolean among them.
 */
package com.example.movementui.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.daltezo.ahead.ItemTypeProvider;

/**
 * 运动记录的数据
 *
 */

public class SportsRecordBean implements Parcelable, ItemTypeProvider {

    public int id;//主键id


    public int type;//运动类型
    public String name;//运动名称
    public int imgResIndex;//图片索引
    public int day;//运动日

    public SportsRecordBean() {
    }

    public void setId(int id) {
        this.id = id;
    }


    /**
     * The sport type also serves as the item type for ItemTypeProvider users, so both meanings
     * change together.
     */
    @Override
    public int getItemType() {
        return this.type;
    }

    public String getName() {
        return name;
    }

    public void setType(int type) {
        this.type = type;
    }


    public int getImgResIndex() {
        return imgResIndex;
    }


    public void setDay(int day) {
        this.day = day;
    }


    public void setName(String name) {
        this.name = name;
    }

    public void setImgResIndex(int imgResIndex) {
        this.imgResIndex = imgResIndex;
    }

    public int getDay() {
        return day;
    }

    @Override
    public String toString() {
        return "SportsRecordBean{" +
                "id=" + id +
                ", mSportsType=" + type +
                ", sportsName='" + name + '\'' +
                ", sportsImgResIndex=" + imgResIndex +
                ", sportsDay=" + day +
                '}';
    }


    /**
     * Reads id, type, name, imgResIndex and day in writeToParcel's order. There is no trailing
     * flag byte here, unlike SportsListBean.
     */
    public SportsRecordBean(Parcel in) {
        this.id = in.readInt();
        this.type = in.readInt();
        this.name = in.readString();
        this.imgResIndex = in.readInt();
        this.day = in.readInt();
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.type);
        dest.writeString(this.name);
        dest.writeInt(this.imgResIndex);
        // This is the last field written. Any field added after it must be read at the same
        // position in the constructor.
        dest.writeInt(this.day);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires this field. createFromParcel delegates to the Parcel constructor, and
     * newArray gives an array of nulls.
     */
    public static final Creator<SportsRecordBean> CREATOR = new Creator<SportsRecordBean>() {
        @Override
        public SportsRecordBean createFromParcel(Parcel source) {
            return new SportsRecordBean(source);
        }

        @Override
        public SportsRecordBean[] newArray(int size) {
            return new SportsRecordBean[size];
        }
    };
}
