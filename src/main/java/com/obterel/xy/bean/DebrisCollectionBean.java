/*
 * Carries two doubles, ratio and value, plus an int count on a dialog ad bean. These are
 * round-tripped through a Parcel by writeToParcel, the Parcel constructor and CREATOR.
 */
package com.obterel.xy.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.money.common.ad.scene.inapp.base.IDialogAdBean;

public class DebrisCollectionBean extends IDialogAdBean {
    public double ratio;
    public double value;
    public int count;

    public int getCount() {
        return count;
    }

    public double getRatio() {
        return ratio;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    public double getValue() {
        return value;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel holds exactly ratio, value and count in this order, and the Parcel
        // constructor reads the same three values in the same order.
        dest.writeDouble(this.ratio);
        dest.writeDouble(this.value);
        dest.writeInt(this.count);
    }

    public DebrisCollectionBean() {
    }

    public DebrisCollectionBean(Parcel in) {
        // Reads must match the write order. Because both values are doubles, swapping ratio and
        // value would load each into the other without any error.
        this.ratio = in.readDouble();
        this.value = in.readDouble();
        this.count = in.readInt();
    }

    public static final Parcelable.Creator<DebrisCollectionBean> CREATOR = new Parcelable.Creator<DebrisCollectionBean>() {
        @Override
        public DebrisCollectionBean createFromParcel(Parcel source) {
            return new DebrisCollectionBean(source);
        }

        @Override
        public DebrisCollectionBean[] newArray(int size) {
            return new DebrisCollectionBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
