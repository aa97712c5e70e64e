package com.money.common.ad.scene.inapp.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.daltezo.ahead.AppConfig;

import java.util.Map;

/**
 * What an in-app ad popup shows: its ad unit, scene flag and position, the page it is opened from
 * and the app config it was built under. DialogAdBuilder fills it; InAppAdDialog and the popup
 * controllers read it.
 */
public abstract class IDialogAdBean implements Parcelable {
    public String adUnit;
    public long sceneMask;
    public String module;
    public String adPosition;
    public String giftPosition;
    public String source;
    public String nextPosition;
    public int showCount;
    public int displayStyle;
    public String adSlotId;
    public String placementId;
    public Map<String, String> extras;
    public AppConfig appConfig;
    public int rewardAmount;
    public int rewardType;

    public IDialogAdBean() {
    }

    /** Reads the fields in the order that writeToParcel writes them. */
    protected IDialogAdBean(Parcel in) {
        adUnit = in.readString();
        sceneMask = in.readLong();
        module = in.readString();
        adPosition = in.readString();
        giftPosition = in.readString();
        source = in.readString();
        nextPosition = in.readString();
        showCount = in.readInt();
        displayStyle = in.readInt();
        adSlotId = in.readString();
        placementId = in.readString();
    }

    public void setAdUnit(String adUnit) {
        this.adUnit = adUnit;
    }

    public void setSceneMask(long sceneMask) {
        this.sceneMask = sceneMask;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setAdPosition(String adPosition) {
        this.adPosition = adPosition;
    }

    public void setGiftPosition(String giftPosition) {
        this.giftPosition = giftPosition;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setNextPosition(String nextPosition) {
        this.nextPosition = nextPosition;
    }

    public void setShowCount(int showCount) {
        this.showCount = showCount;
    }

    public void setDisplayStyle(int displayStyle) {
        this.displayStyle = displayStyle;
    }

    public void setAdSlotId(String adSlotId) {
        this.adSlotId = adSlotId;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setExtras(Map<String, String> extras) {
        this.extras = extras;
    }

    public void setAppConfig(AppConfig appConfig) {
        this.appConfig = appConfig;
    }

    public String getAdPosition() {
        return adPosition;
    }

    /** The scene flag set by setSceneMask. */
    public long getAdScene() {
        return sceneMask;
    }

    /** The page source; with getSceneId it makes the reward video's scene key. */
    public String getSceneName() {
        return source;
    }

    public String getSceneId() {
        return adPosition;
    }

    public String getPageName() {
        return module;
    }

    public String getPageSource() {
        return source;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public int getRewardType() {
        return rewardType;
    }

    /** In review mode the popup shows no ad and its video only reports back. */
    public boolean isCallbackOnly() {
        return appConfig != null && appConfig.reviewMode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(adUnit);
        dest.writeLong(sceneMask);
        dest.writeString(module);
        dest.writeString(adPosition);
        dest.writeString(giftPosition);
        dest.writeString(source);
        dest.writeString(nextPosition);
        dest.writeInt(showCount);
        dest.writeInt(displayStyle);
        dest.writeString(adSlotId);
        dest.writeString(placementId);
    }
}
