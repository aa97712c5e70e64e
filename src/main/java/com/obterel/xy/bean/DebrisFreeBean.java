/*
 * A dialog ad bean with one int, freeCount, which is parcelled as a single value and restored
 * through CREATOR.
 */
package com.obterel.xy.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.money.common.ad.scene.inapp.base.IDialogAdBean;

public class DebrisFreeBean extends IDialogAdBean {
    /**
     * This field has a getter but no setter, so it is set either from a Parcel or by direct field
     * access.
     */
    public int freeCount;

    public int getFreeCount() {
        return freeCount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.freeCount);
    }

    public DebrisFreeBean() {
    }

    public DebrisFreeBean(Parcel in) {
        // This reads the one int that writeToParcel writes.
        this.freeCount = in.readInt();
    }

    public static final Parcelable.Creator<DebrisFreeBean> CREATOR = new Parcelable.Creator<DebrisFreeBean>() {
        @Override
        public DebrisFreeBean createFromParcel(Parcel source) {
            return new DebrisFreeBean(source);
        }

        @Override
        public DebrisFreeBean[] newArray(int size) {
            return new DebrisFreeBean[size];
        }
    };
}
