/*
 * Holds one height and weight pair as doubles and lets it travel inside an Android Parcel through
 * the static CREATOR. writeToParcel and the Parcel constructor must handle the fields in the same
 * order, height then weight.
 */
package com.example.exerciseui.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BmiResultBean implements Parcelable {

    public double height;

    public double weight;

    public BmiResultBean() {
    }

    public double getWeight() {
        return weight;
    }

    public double getHeight() {
        return height;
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
        dest.writeDouble(this.height);
        dest.writeDouble(this.weight);
    }

    /**
     * Reads the two doubles in the order writeToParcel wrote them; swapping the reads would
     * silently exchange height and weight.
     */
    public BmiResultBean(Parcel in) {
        this.height = in.readDouble();
        this.weight = in.readDouble();
    }

    public static final Parcelable.Creator<BmiResultBean> CREATOR = new Parcelable.Creator<BmiResultBean>() {
        @Override
        public BmiResultBean createFromParcel(Parcel source) {
            return new BmiResultBean(source);
        }

        @Override
        public BmiResultBean[] newArray(int size) {
            return new BmiResultBean[size];
        }
    };

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public void setHeight(double height) {
        this.height = height;
    }
}
