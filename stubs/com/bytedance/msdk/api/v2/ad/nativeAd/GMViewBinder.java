package com.bytedance.msdk.api.v2.ad.nativeAd;

/** Stand-in for the GroMore mediation SDK (com.bytedance.msdk): which view ids of the app's ad layout show which part of a native ad. */
public class GMViewBinder {
    public final int layoutId;
    public final int titleId;
    public final int descriptionTextId;
    public final int mainImageId;
    public final int mediaViewId;
    public final int callToActionId;
    public final int logoLayoutId;
    public final int iconImageId;

    GMViewBinder(Builder b) {
        layoutId = b.layoutId;
        titleId = b.titleId;
        descriptionTextId = b.descriptionTextId;
        mainImageId = b.mainImageId;
        mediaViewId = b.mediaViewId;
        callToActionId = b.callToActionId;
        logoLayoutId = b.logoLayoutId;
        iconImageId = b.iconImageId;
    }

    public static class Builder {
        final int layoutId;
        int titleId;
        int descriptionTextId;
        int mainImageId;
        int mediaViewId;
        int callToActionId;
        int logoLayoutId;
        int iconImageId;

        public Builder(int layoutId) {
            this.layoutId = layoutId;
        }

        public Builder titleId(int id) {
            titleId = id;
            return this;
        }

        public Builder descriptionTextId(int id) {
            descriptionTextId = id;
            return this;
        }

        public Builder mainImageId(int id) {
            mainImageId = id;
            return this;
        }

        public Builder mediaViewIdId(int id) {
            mediaViewId = id;
            return this;
        }

        public Builder callToActionId(int id) {
            callToActionId = id;
            return this;
        }

        public Builder logoLayoutId(int id) {
            logoLayoutId = id;
            return this;
        }

        public Builder iconImageId(int id) {
            iconImageId = id;
            return this;
        }

        public GMViewBinder build() {
            return new GMViewBinder(this);
        }
    }
}
