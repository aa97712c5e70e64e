/*
 * Carries one meditation record, its duration and the time it was saved, as two longs through a
 * Parcel so it can move between Android components.
 */
package com.example.libmarketui.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 冥想打坐
 */
public class MeditationBean implements Parcelable {
    public long meditationTime;// 冥想打坐的时长
    public long saveTime;// 保存时间

    public MeditationBean() {
    }

    /**
     * Reads meditationTime before saveTime, the order writeToParcel uses; swapping either side
     * would exchange duration and timestamp without any error.
     */
    public MeditationBean(Parcel in) {
        meditationTime = in.readLong();
        saveTime = in.readLong();
    }

    /**
     * Lets Parcel recreate MeditationBean objects and arrays of them.
     */
    public static final Creator<MeditationBean> CREATOR = new Creator<MeditationBean>() {
        @Override
        public MeditationBean createFromParcel(Parcel in) {
            return new MeditationBean(in);
        }

        @Override
        public MeditationBean[] newArray(int size) {
            return new MeditationBean[size];
        }
    };

    public long getSaveTime() {
        return saveTime;
    }

    public long getMeditationTime() {
        return meditationTime;
    }

    public void setSaveTime(long saveTime) {
        this.saveTime = saveTime;
    }

    public void setMeditationTime(long meditationTime) {
        this.meditationTime = meditationTime;
    }

    @Override
    public String toString() {
        return "MeditationBean{" +
                "meditationTime=" + meditationTime +
                ", saveTime=" + saveTime +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in the same order as the Parcel constructor reads.
        dest.writeLong(meditationTime);
        dest.writeLong(saveTime);
    }
}
