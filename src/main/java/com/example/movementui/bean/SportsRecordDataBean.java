/*
 * Gathers day counts for six sports (running, cycling, brisk walking, jump rope, badminton and
 * table tennis) into one Parcelable value. It has no id or type. The six ints are written and read
 * in the order the fields are declared, so the declaration order is also the parcel layout.
 * Getters and setters are plain field access with no checks, so any int, including a negative one,
 * is stored as given.
 */
package com.example.movementui.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 运动记录里各项运动的天数
 *
 */

public class SportsRecordDataBean implements Parcelable {


    /**
     * The numbered comments follow the field order, which is also the parcel order below.
     */
    public int runningDay;// 1．跑步运动的天数
    public int cyclingDay;// 2．骑车的天数
    public int briskWalkingDay;// 3. 快走的天数
    public int jumpRopeDay;// 4. 跳绳的天数
    public int badmintonDay;// 5．羽毛球天数
    public int tableTennisDay;// 6．乒乓球天数


    public int getBriskWalkingDay() {
        return briskWalkingDay;
    }


    public int getRunningDay() {
        return runningDay;
    }

    public int getBadmintonDay() {
        return badmintonDay;
    }

    public int getCyclingDay() {
        return cyclingDay;
    }


    public int getTableTennisDay() {
        return tableTennisDay;
    }

    public int getJumpRopeDay() {
        return jumpRopeDay;
    }


    @Override
    public String toString() {
        return "SportsRecordDataBean{" +
                "runningDay=" + runningDay +
                ", cyclingDay=" + cyclingDay +
                ", briskWalkingDay=" + briskWalkingDay +
                ", jumpRopeDay=" + jumpRopeDay +
                ", badmintonDay=" + badmintonDay +
                ", tableTennisDay=" + tableTennisDay +
                '}';
    }



    /**
     * Six readInt calls in declaration order. Adding a seventh sport needs a matching writeInt at
     * the same position in writeToParcel.
     */
    public SportsRecordDataBean(Parcel in) {
        this.runningDay = in.readInt();
        this.cyclingDay = in.readInt();
        this.briskWalkingDay = in.readInt();
        this.jumpRopeDay = in.readInt();
        this.badmintonDay = in.readInt();
        this.tableTennisDay = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.runningDay);
        dest.writeInt(this.cyclingDay);
        dest.writeInt(this.briskWalkingDay);
        dest.writeInt(this.jumpRopeDay);
        dest.writeInt(this.badmintonDay);
        // Even when every count is zero, six ints are written, so each parcel entry always takes
        // exactly six ints.
        dest.writeInt(this.tableTennisDay);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires this field. It rebuilds instances through the Parcel constructor and
     * allocates arrays of nulls.
     */
    public static final Creator<SportsRecordDataBean> CREATOR = new Creator<SportsRecordDataBean>() {
        @Override
        public SportsRecordDataBean createFromParcel(Parcel source) {
            return new SportsRecordDataBean(source);
        }

        @Override
        public SportsRecordDataBean[] newArray(int size) {
            return new SportsRecordDataBean[size];
        }
    };

    public SportsRecordDataBean() {
    }

    public void setBriskWalkingDay(int briskWalkingDay) {
        this.briskWalkingDay = briskWalkingDay;
    }

    public void setRunningDay(int runningDay) {
        this.runningDay = runningDay;
    }

    public void setBadmintonDay(int badmintonDay) {
        this.badmintonDay = badmintonDay;
    }

    public void setCyclingDay(int cyclingDay) {
        this.cyclingDay = cyclingDay;
    }


    public void setTableTennisDay(int tableTennisDay) {
        this.tableTennisDay = tableTennisDay;
    }

    public void setJumpRopeDay(int jumpRopeDay) {
        this.jumpRopeDay = jumpRopeDay;
    }


}
