/*
 * Describes one selectable sport in a list: id, type, name, image index, time and whether it was
 * finished today. getItemType hands the type field to ItemTypeProvider callers, so one number
 * serves as both the sport kind and the list item kind. The object is passed between components
 * through Parcelable, and writeToParcel and the Parcel constructor share one field order.
 */
package com.example.movementui.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.daltezo.ahead.ItemTypeProvider;

/**
 * 运动选项列表的数据实体类
 *
 */

public class SportsListBean implements Parcelable, ItemTypeProvider {

    public int id;//ID

    public int type;//运动类型

    public String name;//运动名称
    public int imgResIndex;//图片索引
    public int time;//运动时间
    public boolean completed;//今天是否已经完成

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;

    }

    public String getName() {
        return name;
    }

    public int getImgResIndex() {
        return imgResIndex;
    }


    public int getTime() {
        return time;
    }

    public void setImgResIndex(int imgResIndex) {
        this.imgResIndex = imgResIndex;
    }


    public void setTime(int time) {
        this.time = time;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    /**
     * Returns type unchanged, so any new type value also becomes a new item type for
     * ItemTypeProvider consumers.
     */
    @Override
    public int getItemType() {
        return type;
    }

    @Override
    public String toString() {
        // completed is not part of this text, so log output does not show the finished state.
        return "SportsListBean{" +
                "id=" + id +
                ", sportsType=" + type +
                ", sportName='" + name + '\'' +
                ", sportImgResIndex=" + imgResIndex +
                ", sportTime=" + time +
                '}';
    }

    public SportsListBean() {
    }


    /**
     * Reads in the same order writeToParcel writes: id, type, name, imgResIndex, time, completed. Both sides
     * must change together.
     */
    public SportsListBean(Parcel in) {
        this.id = in.readInt();
        this.type = in.readInt();
        this.name = in.readString();
        this.imgResIndex = in.readInt();
        this.time = in.readInt();
        this.completed = in.readByte() != 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.type);
        dest.writeString(this.name);
        dest.writeInt(this.imgResIndex);
        dest.writeInt(this.time);
        // The boolean is sent as byte 1 or 0. The constructor turns any non-zero byte back into
        // true.
        dest.writeByte((byte) (this.completed ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires this field. newArray returns an array of nulls with the requested size.
     */
    public static final Creator<SportsListBean> CREATOR = new Creator<SportsListBean>() {
        @Override
        public SportsListBean createFromParcel(Parcel source) {
            return new SportsListBean(source);
        }

        @Override
        public SportsListBean[] newArray(int size) {
            return new SportsListBean[size];
        }
    };


}
