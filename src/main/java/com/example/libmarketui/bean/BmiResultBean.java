/*
 * Carries a height and a weight as doubles between Android components through a Parcel; the Parcel
 * constructor, CREATOR and writeToParcel together define the parceled form.
 */
package com.example.libmarketui.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BmiResultBean implements Parcelable {
    public double height;
    public double weight;

    public BmiResultBean() {
    }

    /**
     * Reads in the same order writeToParcel writes, height then weight; swapping either side would
     * silently exchange the two values.
     */
    public BmiResultBean(Parcel in) {
        height = in.readDouble();
        weight = in.readDouble();
    }

    /**
     * Used by Parcel to rebuild instances, for example when the bean is read back from an Intent
     * extra.
     */
    public static final Creator<BmiResultBean> CREATOR = new Creator<BmiResultBean>() {
        @Override
        public BmiResultBean createFromParcel(Parcel in) {
            return new BmiResultBean(in);
        }

        @Override
        public BmiResultBean[] newArray(int size) {
            return new BmiResultBean[size];
        }
    };

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public double getHeight() {
        return height;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    @Override
    public String toString() {
        return "BmiResultBean{" +
                "height=" + height +
                ", weight=" + weight +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(height);
        dest.writeDouble(weight);
    }
}
