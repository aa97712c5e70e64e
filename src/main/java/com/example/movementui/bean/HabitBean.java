/*
 * Carries one habit (id, type, name, image index and done flag) and serialises it through
 * Parcelable. The Parcel constructor reads the five fields in the order writeToParcel writes them,
 * and CREATOR connects both to platform unparcelling.
 */
package com.example.movementui.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 习惯的bean
 */

public class HabitBean implements Parcelable {


    public int id;

    public int type;//习惯类型

    public String name;//习惯名称

    public int resIndex;// 图片索引

    public boolean completion;//习惯是否已经完成

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public HabitBean() {
    }

    @Override
    public String toString() {
        return "HabitBean{" +
                "id=" + id +
                ", habitType=" + type +
                ", habitName='" + name + '\'' +
                ", habitResIndex=" + resIndex +
                ", isCompletion=" + completion +
                '}';
    }



    /**
     * Reads id, type, name, resIndex and then the done byte, which is exactly writeToParcel's
     * order. Changing either side alone corrupts every field after the change.
     */
    public HabitBean(Parcel in) {
        this.id = in.readInt();
        this.type = in.readInt();
        this.name = in.readString();
        this.resIndex = in.readInt();
        // Non-zero means completed, matching the 1/0 byte that writeToParcel writes.
        this.completion = in.readByte() != 0;
    }


    public boolean isCompletion() {
        return completion;
    }

    public int getResIndex() {
        return resIndex;
    }


    /**
     * Setter names differ from field names here: setImgResIndex sets resIndex and setCompleted
     * sets completion. Search by field name when tracing writes.
     */
    public void setImgResIndex(int resIndex) {
        this.resIndex = resIndex;
    }

    public void setCompleted(boolean completion) {
        this.completion = completion;
    }


    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.type);
        dest.writeString(this.name);
        dest.writeInt(this.resIndex);
        dest.writeByte((byte) (this.completion ? 1 : 0));
    }


    /**
     * Parcelable requires this field. Both methods delegate to the Parcel constructor or allocate
     * an array of nulls of the given size.
     */
    public static final Creator<HabitBean> CREATOR = new Creator<HabitBean>() {
        @Override
        public HabitBean createFromParcel(Parcel source) {
            return new HabitBean(source);
        }

        @Override
        public HabitBean[] newArray(int size) {
            return new HabitBean[size];
        }
    };
}
