/*
 * Carries one health-care article (record id, category code, image resource, title and body)
 * through a Parcel. HealthCareDetailActivity receives it as an Intent extra and shows its fields.
 * The Parcel constructor and writeToParcel must list the fields in one order: three ints, then two
 * strings.
 */
package com.example.libmarketui.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 健康养生资讯
 */
public class HealthInfoBean implements Parcelable{

    public int recordId;
    public int healthType;// 0 运动养生 1 饮食养生 2 四季养生
    /**
     * Passed straight to ImageView.setImageResource by the detail screen, so it must be a valid
     * drawable resource id.
     */
    public int imgRes;
    public String title;
    public String content;

    public HealthInfoBean() {
    }

    /**
     * Mirrors writeToParcel field by field; title and content come back null if they were written
     * as null.
     */
    public HealthInfoBean(Parcel parcel) {
        recordId   = parcel.readInt();
        healthType = parcel.readInt();
        imgRes     = parcel.readInt();
        title      = parcel.readString();
        content    = parcel.readString();
    }

    /**
     * Rebuilds beans for getParcelableExtra in the detail activity.
     */
    public static final Creator<HealthInfoBean> CREATOR = new Creator<HealthInfoBean>() {
        @Override
        public HealthInfoBean createFromParcel(Parcel in) {
            return new HealthInfoBean(in);
        }

        @Override
        public HealthInfoBean[] newArray(int size) {
            return new HealthInfoBean[size];
        }
    };

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public void setHealthType(int healthType) {
        this.healthType = healthType;
    }

    public int getImgRes() {
        return imgRes;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        return "HealthInfoBean{" +
                "id=" + recordId +
                ", healthType=" + healthType +
                ", imgRes=" + imgRes +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order here must stay in step with the Parcel constructor; adding a field means
        // adding it at the same position on both sides.
        dest.writeInt(recordId);
        dest.writeInt(healthType);
        dest.writeInt(imgRes);
        dest.writeString(title);
        dest.writeString(content);
    }

    public int getHealthType() {
        return healthType;
    }

    public String getContent() {
        return content;
    }

    public void setImgRes(int imgRes) {
        this.imgRes = imgRes;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
