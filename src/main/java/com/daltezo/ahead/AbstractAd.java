package com.daltezo.ahead;

import android.os.Looper;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum$Operate;
import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum$UnionType;
import com.money.common.behavior.record.RewardVideoRecordItem;
import com.money.common.behavior.record.ShowRecordItem;
import com.money.common.util.SceneStatistics;
import com.money.common.utils.thread.ThreadPool;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public abstract class AbstractAd implements AdAdapter {
    public static final String TAG = StringDecoder.decode("");

    public static final long AD_VALID_PERIOD = 1*60*60*1000;
    public static final long AD_VALID_PERIOD_LAST = 600000;

    public boolean mbTestDevice;

    public boolean isInnerAd = true;

    /** 场景名 */
    public String mSceneName;
    /** 代码位 */
    public String mPlacementId;
    /** 渠道别名 */
    public String mCstmName;
    public String mBatUnitId;
    public String mPriority;
    /** 缓存Key */
    public String mCacheKey;
    /** 广告渠道预估ecpm */
    public double mRealEcpm = 0;
    /** 个人算的ecpm */
    public double mMyEcpm = 0;

    public int mRealSource = 0;
    public String mRealUnitId = "";

    public boolean mIsSwitch = true;
    /**
     * 是否使用bidding出价
     */
    public int mBidding = 0;

    public long mAdShowTimeMills;
    public ShowRecordItem innerShowRecordItem;

    public long mLastRequestTime;
    public long mLastFillTime;

    // statistic
    public SceneStatistics.AdStatisticBuilder mStatisticBuilder;


    // ad state
    public int mState;

    public long mLastLoadedTime = 0;
    public long mTimeoutMillis = 1 * 60 * 1000;
    public Timer mTimeoutTimer;

    public AdEventListener mAdListener;
    public Object mAdObject;

    public boolean mIsAdImpression = false;
    public boolean mIsAdClick = false;
    public boolean mIsAdDownloadFinish = false;
    public boolean mIsAdInstall = false;
    public boolean mIsAdActive = false;
    public boolean mIsAdTryPlay = false;
    public boolean mIsAdDownloadStart = false;

    public boolean mHasCallShow = false; // 是否已经上报 sdk 有没有成功调用 show

    public AbstractAd() {
        mbTestDevice = DebugConfig.isDebug() || SdkLauncher.ConfigFile.isAllowed();
    }

    public abstract void loadInternal();

    public abstract void destroyInternal(Object adData);

    public void statisics(String unitId, String checkPoint) {
    }

    public void statisicsError(String unitId, String errorCode) {
    }

    public final void registerViewForInteraction(final View view, final View clickView, final List<View> clickViewList) {
        runUIThread(new Runnable() {
            @Override
            public void run() {
                registerViewForInteractionInternal(view, clickView, clickViewList);
            }
        });
    }

    public void registerViewForInteractionInternal(View view, View clickView, List<View> clickViewList) {
        if (mbTestDevice) {
            Logger2.d(TAG, this.sdkName() + StringDecoder.decode("") + mSceneName + StringDecoder.decode("") + mPlacementId);
        }
    }

    public final void registerViewForInteraction(final View nativeAdView, final View clickView, final ImageView closeView, final List<View> clickViewList) {
        runUIThread(new Runnable() {
            @Override
            public void run() {
                registerViewForInteractionInternal(nativeAdView, clickView, closeView, clickViewList);
            }
        });
    }

    public void registerViewForInteractionInternal(View nativeAdView, View clickView, ImageView closeView, List<View> clickViewList) {
        if (mbTestDevice) {
            Logger2.d(TAG, this.sdkName() + StringDecoder.decode("") + mSceneName + StringDecoder.decode("") + mPlacementId);
        }
    }

    public final void unregisterViewForInteraction() {
        final Object nativeAdObject = mAdObject;
        runUIThread(new Runnable() {
            @Override
            public void run() {
                unregisterViewForInteractionInternal(nativeAdObject);
                onAdClose();
            }
        });
    }

    public void unregisterViewForInteractionInternal(Object nativeAdObject) {
        if (mbTestDevice) {
            Logger2.d(TAG, this.sdkName() + StringDecoder.decode("") + mSceneName + StringDecoder.decode("") + mPlacementId);
        }
    }

    public void setSceneName(String sceneName) {
        this.mSceneName = sceneName;
    }

    @Override
    public void setPriority(String priority) {
        this.mPriority = priority;
    }

    public void setTimeoutMillis(long time) {
        this.mTimeoutMillis = time;
    }

    public void setStatisticBuilder(SceneStatistics.AdStatisticBuilder builder) {
        this.mStatisticBuilder = builder;
    }

    public SceneStatistics.AdStatisticBuilder getStatisticBuilder() {
        return mStatisticBuilder;
    }

    public void setBatUnitId(String unitId) {
        this.mBatUnitId = unitId;
    }

    public void setTestDevice(boolean bTestDevice) {
        this.mbTestDevice = bTestDevice;
    }

    public void setIsInnerAd(boolean isInnerAd){
        this.isInnerAd = isInnerAd;
    }

    @Override
    public String getPlacementId() {
        return mPlacementId;
    }

    public String getRealUnitId() {
        return mRealUnitId;
    }

    public void setSwitch(boolean isSwitch) {
        this.mIsSwitch = isSwitch;
    }

    public String getSceneName() {
        return this.mSceneName;
    }

    @Override
    public double getRealEcpm() {
        return this.mRealEcpm;
    }

    @Override
    public double getMyEcpm() {
        return this.mMyEcpm;
    }

    @Override
    public void setMyEcpm(double mMyEcpm) {
        this.mMyEcpm = mMyEcpm;
    }

    public int getState() {
        return mState;
    }

    @Override
    public void load(String adUnitId) {
        if (!this.isSwitch()) {
            this.onAdError(StringDecoder.decode(""));
            return;
        }
        if (TextUtils.isEmpty(adUnitId)) {
            this.onAdError(StringDecoder.decode(""));
            return;
        }
        mState = 1;
        this.mPlacementId = adUnitId;
        if (mbTestDevice) {
            Logger2.d(TAG, this.sdkName() + StringDecoder.decode("") + mSceneName + StringDecoder.decode("") + (mPlacementId == null ? StringDecoder.decode("") : mPlacementId) + StringDecoder.decode("") + mBatUnitId);
        }
        mLastRequestTime = System.currentTimeMillis();

        if (this.mTimeoutMillis > 0L) {
            mTimeoutTimer = new Timer();
            try {
                mTimeoutTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        new DelayedTask(1) {
                            @Override
                            public void run() {
                                onTimeout();
                            }
                        }.execute();

                        cancelTimer();
                    }
                }, mTimeoutMillis);
            } catch(Throwable e) {

            }
        }

        runUIThread(new Runnable() {
            @Override
            public void run() {
                try {
                    onAdRequest();
                    loadInternal();
                } catch (Exception e) {
                    onAdError(e.toString());
                    if (mbTestDevice) {
                        Logger2.e(TAG, StringDecoder.decode("") + e.toString());
                    }
                }

            }
        });
    }

    public boolean isValid() {
        if (this.mAdObject == null) {
            if (this.mbTestDevice) {
                Logger2.d(TAG, this.sdkName() + StringDecoder.decode("") + mSceneName + StringDecoder.decode(""));
            }
            return false;
        } else if (this.mState == 6 || this.mState == 8) {
            if (this.mbTestDevice) {
                Logger2.d(TAG, this.sdkName() + StringDecoder.decode("") + mSceneName + StringDecoder.decode(""));
            }
            return false;
        } else {
            boolean valid = System.currentTimeMillis() - this.mLastLoadedTime < this.getAdValidPeriod();
            if (this.mbTestDevice) {
                Logger2.d(TAG, this.sdkName() + StringDecoder.decode("") + mSceneName + StringDecoder.decode("") + valid);
            }
            return valid;
        }
    }

    public long getAdValidPeriod() {
        return AD_VALID_PERIOD;
    }

    public boolean isValidLast() {
        if (this.mAdObject == null) {
            if (this.mbTestDevice) {
                Logger2.d(TAG, this.sdkName() + StringDecoder.decode("") + this.mSceneName + StringDecoder.decode(""));
            }
            return false;
        } else if (this.mState == 8) {
            if (this.mbTestDevice) {
                Logger2.d(TAG, this.sdkName() + StringDecoder.decode("") + this.mSceneName + StringDecoder.decode(""));
            }
            return false;
        } else {
            long timeDiff = System.currentTimeMillis() - this.mLastLoadedTime;
            boolean valid = timeDiff > (this.getAdValidPeriod() - AD_VALID_PERIOD_LAST) && timeDiff < this.getAdValidPeriod();
            if (this.mbTestDevice) {
                Logger2.d(TAG, this.sdkName() + StringDecoder.decode("") + this.mSceneName + StringDecoder.decode("") + valid);
            }
            return valid;
        }
    }

    public Object getAdObject() {
        if (this.isValid()) {
            return this.mAdObject;
        } else {
            this.destroy();
            return null;
        }
    }

    public void onRenderSuccess() {
        if (mbTestDevice) {
            Logger2.d(TAG, this.sdkName() + StringDecoder.decode("") + mSceneName + StringDecoder.decode("") + mPlacementId);
        }

        if (this.mAdListener != null) {
            this.mAdListener.onRenderSuccess();
        }
    }

    public void setCacheKey(String cacheKey) {
        this.mCacheKey = cacheKey;
    }

    public String getCacheKey() {
        return mCacheKey;
    }

    public void onAdRequest() {
        if (mbTestDevice) {
            Logger2.d(TAG, this.sdkName() + StringDecoder.decode("") + mSceneName + StringDecoder.decode("") + mPlacementId);
        }
        statisics(mPlacementId, StringDecoder.decode(""));
        String adCallSence = StringDecoder.decode("");
        String funEntry = StringDecoder.decode("");
        if (mStatisticBuilder != null) {
            mStatisticBuilder.addSdkName(this.sdkName()).addUnitId(mPlacementId).statistic(StringDecoder.decode(""));

            adCallSence = mStatisticBuilder.serviceAdScene;
            funEntry = mStatisticBuilder.serviceFunEntry;
        }
        EventReporter.getInstance().reportRequest(adCallSence, sdkName(), mPlacementId, mBatUnitId, mPriority);

        if (mAdListener != null) {
            mAdListener.onAdRequest(this);
        }
    }

    public synchronized void onAdImpression() {
        if (mIsAdImpression) {
            if (mbTestDevice) {
                Logger2.d(TAG, this.sdkName() + StringDecoder.decode("") + mSceneName + StringDecoder.decode("") + mPlacementId);
            }
            return;
        }
        mAdShowTimeMills = System.currentTimeMillis();

        if (mbTestDevice) {
            Logger2.d(TAG, this.sdkName() + StringDecoder.decode("") + mSceneName + StringDecoder.decode("") + mPlacementId);
        }
        statisics(mPlacementId, StringDecoder.decode(""));
        mState = 4;

        String adCallSence = StringDecoder.decode("");
        String funEntry = StringDecoder.decode("");
        if (mStatisticBuilder != null) {
            mStatisticBuilder.addChildUnitId(this.mRealUnitId).addActionType(String.valueOf(this.getActionType()));
            SceneStatistics.AdStatisticBuilder.newInstance(mStatisticBuilder).addShowCount().addShowCountReward().addRealCPM(String.valueOf(this.mRealEcpm)).statistic(StringDecoder.decode(""));

            adCallSence = mStatisticBuilder.serviceAdScene;
            funEntry = mStatisticBuilder.serviceFunEntry;

            AdStatisticRecorder.getInstance().record(mStatisticBuilder.addShowCount());
        }

        if (mRealEcpm > 1e-6) {
            mMyEcpm = mRealEcpm;
        }

        String adLifecycleCallBack = null;
        if (this instanceof AdLifecycle) {
            adLifecycleCallBack = ((AdLifecycle) this).getRequestId();
        }
        if (this.sdkName().startsWith(StringDecoder.decode(""))) {
            String sdkName = this.sdkName();
            if (this.mRealSource == 1) {
                sdkName = sdkName.replace(StringDecoder.decode(""), StringDecoder.decode(""));
            } else if (this.mRealSource == 3) {
                sdkName = sdkName.replace(StringDecoder.decode(""), StringDecoder.decode(""));
            } else if (this.mRealSource == 4) {
                sdkName = sdkName.replace(StringDecoder.decode(""), StringDecoder.decode(""));
            } else if (this.mRealSource == 6) {
                sdkName = sdkName.replace(StringDecoder.decode(""), StringDecoder.decode(""));
            } else if (this.mRealSource == 7) {
                sdkName = sdkName.replace(StringDecoder.decode(""), StringDecoder.decode(""));
            } else {
                if (!TextUtils.isEmpty(this.mCstmName)) {
                    sdkName = sdkName.replace(StringDecoder.decode(""), this.mCstmName + StringDecoder.decode(""));
                }
            }
            AdLog.i(TAG, sdkName + StringDecoder.decode("") + mRealUnitId);
            EventReporter.getInstance().reportShow(adCallSence, sdkName, mRealUnitId, getActionType(), mBatUnitId, mPriority, mMyEcpm, adLifecycleCallBack);
        } else {
            EventReporter.getInstance().reportShow(adCallSence, sdkName(), mPlacementId, getActionType(), mBatUnitId, mPriority, mMyEcpm, adLifecycleCallBack);
        }

        //--------------------------- uroi_event_sdk  ------------------------
        if (mRealEcpm > 1e-6) {
            UroiReporter.getInstance().reportOperateWithPrice(mPlacementId, UROIAdEnum$Operate.ad_show, sdkName(), UROIAdEnum$UnionType.waterfall_floor, String.valueOf((mRealEcpm * 100000)));
        } else {
            UroiReporter.getInstance().reportOperate(mPlacementId, UROIAdEnum$Operate.ad_show, sdkName());
        }


        Logger2.d(TAG, StringDecoder.decode("") + mMyEcpm + StringDecoder.decode("") + mRealEcpm);
        int adType = getAdType();
        // 这几种广告类型的展示不计为有效展示
        boolean isValidShow = adType != 114 && adType != 105 && adType != 135
                && adType != 153 && adType != 145;

        if (isInnerAd) {
            innerShowRecordItem = new ShowRecordItem(mMyEcpm, mAdShowTimeMills);
            ScheduledTasks.getInstance().addShowRecord(innerShowRecordItem);

            EventReporter.getInstance().flush();
        }
        ActionTracker.getInstance().onAdShow(isValidShow, mMyEcpm, mBatUnitId);
        AdShowCallback.getInstance().onAdShow(isValidShow, mMyEcpm, mBatUnitId);
        UsageTracker2.getInstance().recordAmount(isValidShow, mMyEcpm, mBatUnitId);
        UsageTracker.getInstance().onAdShow(isValidShow, mMyEcpm, mBatUnitId);

        Analytics.trackEvent(StringDecoder.decode(""), new String[] {StringDecoder.decode(""), EcpmFormatter.format(mMyEcpm / 1000.0)});
        if (mAdListener != null) {
            mAdListener.onAdShow(this);
        }
        mIsAdImpression = true;
    }

    public void onAdClicked() {
        if (isInnerAd && innerShowRecordItem != null) {
            ScheduledTasks.getInstance().onShowRecordClick(innerShowRecordItem, System.currentTimeMillis());
        }

        if (mIsAdClick) {
            if (mbTestDevice) {
                Logger2.d(TAG, this.sdkName() + StringDecoder.decode("") + mSceneName + StringDecoder.decode("") + mPlacementId);
            }
            return;
        }
        if (mbTestDevice) {
            Logger2.d(TAG, this.sdkName() + StringDecoder.decode("") + mSceneName + StringDecoder.decode("") + mPlacementId);
        }
        statisics(mPlacementId, StringDecoder.decode(""));

        String adCallSence = StringDecoder.decode("");
        String funEntry = StringDecoder.decode("");
        if (mStatisticBuilder != null) {
            mStatisticBuilder.addActionType(String.valueOf(getActionType()));
            SceneStatistics.AdStatisticBuilder.newInstance(mStatisticBuilder).addShowCount().addShowCountReward().statistic(StringDecoder.decode(""));

            adCallSence = mStatisticBuilder.serviceAdScene;
            funEntry = mStatisticBuilder.serviceFunEntry;
            String adCallStyle = mStatisticBuilder.getValueByKey(StringDecoder.decode(""));
        }

        String adLifecycleCallBack = null;
        if (this instanceof AdLifecycle) {
            adLifecycleCallBack = ((AdLifecycle) this).getRequestId();
        }
        if (this.sdkName().startsWith(StringDecoder.decode(""))) {
            String sdkName = this.sdkName();
            if (this.mRealSource == 1) {
                sdkName = sdkName.replace(StringDecoder.decode(""), StringDecoder.decode(""));
            } else if (this.mRealSource == 3) {
                sdkName = sdkName.replace(StringDecoder.decode(""), StringDecoder.decode(""));
            } else if (this.mRealSource == 4) {
                sdkName = sdkName.replace(StringDecoder.decode(""), StringDecoder.decode(""));
            } else if (this.mRealSource == 6) {
                sdkName = sdkName.replace(StringDecoder.decode(""), StringDecoder.decode(""));
            } else if (this.mRealSource == 7) {
                sdkName = sdkName.replace(StringDecoder.decode(""), StringDecoder.decode(""));
            } else {
                if (!TextUtils.isEmpty(this.mCstmName)) {
                    sdkName = sdkName.replace(StringDecoder.decode(""), this.mCstmName + StringDecoder.decode(""));
                }
            }
            EventReporter.getInstance().reportClick(adCallSence, sdkName, mRealUnitId, getActionType(), mBatUnitId, mPriority, adLifecycleCallBack);
        } else {
            EventReporter.getInstance().reportClick(adCallSence, sdkName(), mPlacementId, getActionType(), mBatUnitId, mPriority, adLifecycleCallBack);
        }

        //--------------------------- uroi_event_sdk  ------------------------
        if (mRealEcpm > 1e-6) {
            UroiReporter.getInstance().reportOperateWithPrice(mPlacementId, UROIAdEnum$Operate.ad_click, sdkName(), UROIAdEnum$UnionType.waterfall_floor, String.valueOf((mRealEcpm * 100000)));
        } else {
            UroiReporter.getInstance().reportOperate(mPlacementId, UROIAdEnum$Operate.ad_click, sdkName());
        }

        if (!this.isValid()) {
            statisics(mPlacementId, StringDecoder.decode(""));
        }
        mState = 5;
        if (this.mAdListener != null) {
            this.mAdListener.onAdClick(this);
        }
        mIsAdClick = true;
    }

    public void onAdClose() {
        if (mState != 6 && mState != 8) {
            if (mbTestDevice) {
                Logger2.d(TAG, this.sdkName() + StringDecoder.decode("") + mSceneName + StringDecoder.decode("") + mPlacementId);
            }

            mState = 6;
            if (this.mAdListener != null && hasBeenShown()) {
                this.mAdListener.onAdClose(this);
            }
            if (mStatisticBuilder != null) {
                mStatisticBuilder.addActionType(String.valueOf(getActionType()));
                SceneStatistics.AdStatisticBuilder.newInstance(mStatisticBuilder).statistic(StringDecoder.decode(""));
            }
        }
    }

    public void onAdError(String errorCode) {
        if (mState == 7) {
            destroySelf();
            return;
        }
        cancelTimer();

        if (mbTestDevice) {
            Logger2.d(TAG, this.sdkName() + StringDecoder.decode("") + mSceneName + StringDecoder.decode("") + errorCode + StringDecoder.decode("") + mPlacementId);
        }
        statisicsError(mPlacementId, errorCode);
        if (mStatisticBuilder != null) {
            SceneStatistics.AdStatisticBuilder.newInstance(mStatisticBuilder).addError(errorCode).addUnitId(mPlacementId).addSdkName(this.sdkName())
                    .statistic(StringDecoder.decode(""));
        }
        mState = 2;
        if (mAdListener != null) {
            mAdListener.onAdError(this, errorCode);
        }
    }

    public void onAdLoaded(Object adObject) {
        if (this.mState == 7) {
            this.destroySelf();
        } else {
            cancelTimer();

            mIsAdImpression = false;
            mHasCallShow = false;
            mIsAdDownloadFinish = false;
            mIsAdDownloadStart = false;
            mIsAdInstall = false;
            mIsAdActive = false;
            mIsAdTryPlay = false;
            mIsAdClick = false;
            mLastLoadedTime = System.currentTimeMillis();
            if (mbTestDevice) {
                Logger2.d(TAG, this.sdkName() + StringDecoder.decode("") + mSceneName + StringDecoder.decode("") + adObject.getClass().getName() + "   " + this.mPlacementId + StringDecoder.decode("") + mRealEcpm);
            }
            statisics(mPlacementId, StringDecoder.decode(""));

            String adCallSence = StringDecoder.decode("");
            String funEntry = StringDecoder.decode("");
            if (mStatisticBuilder != null) {
                mStatisticBuilder.addSdkName(this.sdkName()).addUnitId(mPlacementId).addActionType(String.valueOf(getActionType())).addRealCPM(String.valueOf(mRealEcpm))
                        .statistic(StringDecoder.decode(""));

                adCallSence = mStatisticBuilder.serviceAdScene;
                funEntry = mStatisticBuilder.serviceFunEntry;

                mLastFillTime = System.currentTimeMillis();
                String timeStatistic = getTimeStatistic(mLastFillTime - mLastRequestTime);
                if (!TextUtils.isEmpty(timeStatistic)) {
                    SceneStatistics.AdStatisticBuilder.newInstance(mStatisticBuilder).addKeyValue(StringDecoder.decode(""), timeStatistic)
                            .addKeyValue(StringDecoder.decode(""), StringDecoder.decode(""))
                            .statistic(StringDecoder.decode(""));
                }
            }
            EventReporter.getInstance().reportFill(adCallSence, sdkName(), mPlacementId, getActionType(), mBatUnitId, mPriority);

            mState = 3;
            this.mAdObject = adObject;
            if (this.mAdListener != null) {
                this.mAdListener.onAdLoaded(this);
            }
        }
    }

    public void onDownloadStart() {
        if (!mIsAdClick) {
            return;
        }
        if(mIsAdDownloadStart)
            return;
        mIsAdDownloadStart = true;
        if (mbTestDevice) {
            Logger2.d(TAG, this.sdkName() + StringDecoder.decode("") + mSceneName + StringDecoder.decode("") + mPlacementId);
        }

        if (this.mAdListener != null) {
            this.mAdListener.onDownloadStart();
        }
    }

    public void onAdDownloadFinished() {
        if (!mIsAdClick) {
            return;
        }
        if (mIsAdDownloadFinish)
            return;
        mIsAdDownloadFinish = true;
        if (mbTestDevice) {
            Logger2.d(TAG, this.sdkName() + StringDecoder.decode("") + mSceneName + StringDecoder.decode("") + mPlacementId);
        }

        String adCallSence = StringDecoder.decode("");
        String funEntry = StringDecoder.decode("");
        if (mStatisticBuilder != null) {
            mStatisticBuilder.addSdkName(this.sdkName()).addUnitId(mPlacementId);
            mStatisticBuilder.statistic(StringDecoder.decode(""));
            adCallSence = mStatisticBuilder.serviceAdScene;
            funEntry = mStatisticBuilder.serviceFunEntry;
        }
        EventReporter.getInstance().reportDownload(adCallSence, sdkName(), mPlacementId, getActionType(), mBatUnitId, mPriority);

        if (this.mAdListener != null) {
            this.mAdListener.onDownloadFinished();
        }
    }

    public void onAdInstall() {
        if (!mIsAdClick) {
            return;
        }
        if (mIsAdInstall)
            return;
        mIsAdInstall = true;
        if (mbTestDevice) {
            Logger2.d(TAG, this.sdkName() + StringDecoder.decode("") + mSceneName + StringDecoder.decode("") + mPlacementId);
        }

        String adCallSence = StringDecoder.decode("");
        String funEntry = StringDecoder.decode("");
        if (mStatisticBuilder != null) {
            mStatisticBuilder.addSdkName(this.sdkName()).addUnitId(mPlacementId).statistic(StringDecoder.decode(""));
            adCallSence = mStatisticBuilder.serviceAdScene;
            funEntry = mStatisticBuilder.serviceFunEntry;
        }
        EventReporter.getInstance().reportInstall(adCallSence, sdkName(), mPlacementId, getActionType(), mBatUnitId, mPriority);

        if (mAdListener != null) {
            mAdListener.onInstalled();
        }
    }

    public void onAdActive() {
        if (!mIsAdClick) {
            return;
        }
        if (mIsAdActive)
            return;
        mIsAdActive = true;
        if (mbTestDevice) {
            Logger2.d(TAG, this.sdkName() + StringDecoder.decode("") + mSceneName + StringDecoder.decode("") + mPlacementId);
        }
        if (mStatisticBuilder != null) {
            mStatisticBuilder.addSdkName(this.sdkName()).addUnitId(mPlacementId).statistic(StringDecoder.decode(""));
        }

        if (mAdListener != null) {
            mAdListener.onActive();
        }
    }

    public void onAdTryPlay() {
        if (!mIsAdClick)
            return;
        if (mIsAdTryPlay) {
            return;
        }
        mIsAdTryPlay = true;
        if (mbTestDevice) {
            Logger2.d(TAG, this.sdkName() + StringDecoder.decode("") + mSceneName + StringDecoder.decode("") + mPlacementId);
        }
        if (mStatisticBuilder != null) {
            mStatisticBuilder.addSdkName(this.sdkName()).addUnitId(mPlacementId).statistic(StringDecoder.decode(""));
        }

        if (mAdListener != null) {
            mAdListener.onTryPlay();
        }
    }

    public void onAdDislikeSelect() {
        if (this.mAdListener != null) {
            this.mAdListener.onDislikeSelected();
        }
    }

    public void onSkippedVideo() {
        if (mbTestDevice) {
            Logger2.d(TAG, this.sdkName() + StringDecoder.decode("") + this.mSceneName + StringDecoder.decode("") + this.mPlacementId);
        }
        statisics(mPlacementId, StringDecoder.decode(""));
        mState = 11;
        if (this.mAdListener != null) {
            this.mAdListener.onSkippedVideo();
        }
    }

    public void onVideoComplete() {
        if (mbTestDevice) {
            Logger2.d(TAG, this.sdkName() + StringDecoder.decode("") + this.mSceneName + StringDecoder.decode("") + this.mPlacementId);
        }
        statisics(mPlacementId, StringDecoder.decode(""));
        mState = 10;
        if (this.mAdListener != null) {
            this.mAdListener.onVideoComplete();
        }
    }

    // 广告播放次数统计回调
    public void onRewardVideoRecord(long playMills, long totalMills) {
        if (isInnerAd) {
            RewardVideoRecordItem rewardVideoRecordItem = new RewardVideoRecordItem(playMills, totalMills);
            ScheduledTasks.getInstance().addRewardVideoRecord(rewardVideoRecordItem);
        }
    }

    public void onTimeout() {
        cancelTimer();
        onAdError(StringDecoder.decode(""));
        mState = 7;
    }

    public boolean isSwitch() {
        if (SdkLauncher.ConfigFile.isAllowed()) {
            String configState = SdkLauncher.ConfigFile.getValue(sdkName());
            if (TextUtils.equals(configState, StringDecoder.decode(""))) {
                return false;
            } else if (TextUtils.equals(configState, StringDecoder.decode(""))) {
                return true;
            }
        }
        return this.mIsSwitch;
    }

    public boolean isAdSwitch() {
        if (SdkLauncher.ConfigFile.isAllowed()) {
            return SdkLauncher.ConfigFile.getBoolean(StringDecoder.decode(""), true);
        }
        return true;
    }

    @Override
    public void destroy() {
        if (this.mbTestDevice) {
            Logger2.d(TAG, this.sdkName() + StringDecoder.decode("") + this.mSceneName + StringDecoder.decode("") + this.mPlacementId);
        }
        destroySelf();
    }

    private void destroySelf() {
        AdStatisticRecorder.getInstance().remove(mStatisticBuilder);
        final Object adData = mAdObject;
        runUIThread(new Runnable() {
            @Override
            public void run() {
                try {
                    destroyInternal(adData);
                } catch (Exception e) {
                    if (mbTestDevice) {
                        Logger2.e(TAG, StringDecoder.decode("") + e.toString());
                    }
                }
            }
        });
        mState = 8;
        mAdListener = null;
        mPlacementId = null;
        mBatUnitId = null;
        mAdObject = null;
        mIsAdImpression = false;
        mHasCallShow = false;
        mIsAdDownloadFinish = false;
        mIsAdDownloadStart = false;
        mIsAdInstall = false;
        mIsAdActive = false;
        mIsAdTryPlay = false;
        mIsAdClick = false;
        mLastLoadedTime = 0;
        cancelTimer();
    }

    public void runUIThread(Runnable task) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            task.run();
        } else {
            ThreadPool.runUITask(task);
        }
    }

    public void runUIThread(Runnable task, long delayMills) {
        ThreadPool.runUITask(task, delayMills);
    }

    private synchronized void cancelTimer() {
        if (mTimeoutTimer != null) {
            mTimeoutTimer.cancel();
            mTimeoutTimer = null;
        }
    }

    public void setAdListener(@NonNull AdEventListener adListener) {
        this.mAdListener = adListener;
    }

    public void resetAdListener(AdEventListener adListener) {
        this.mAdListener = adListener;
    }

    public int getBidding() {
        return (mBidding == 1 || mBidding == 2 || mBidding == 3) ? 1 : 0;
    }

    public int getAdType() {
        return 0;
    }

    //get广告计费动作
    public int getActionType() {
        return -1;
    }

    public void showFail() {
        mState = 9;
    }

    public static String getTimeStatistic(long timeDiff) {
        String str = null;
        if (timeDiff >= 0) {
            if (timeDiff < 500) {
                str = StringDecoder.decode("");
            } else if (timeDiff < 1000) {
                str = StringDecoder.decode("");
            } else if (timeDiff < 2000) {
                str = StringDecoder.decode("");
            } else if (timeDiff < 5000) {
                str = StringDecoder.decode("");
            } else if (timeDiff < 10000) {
                str = StringDecoder.decode("");
            } else if (timeDiff < 20000) {
                str = StringDecoder.decode("");
            } else {
                str = StringDecoder.decode("");
            }
        }
        return str;
    }

    public boolean hasBeenShown() {
        return this.mIsAdImpression || this.mHasCallShow;
    }

    /**
     * 用来判断一样外观样式的广告业务
     */
    public boolean equals(AbstractAd other) {
        if (this == other) return true;
        if (other == null) return false;
        if (other instanceof NativeAdData && this instanceof NativeAdData) {
            NativeAdData comparedNativeAd = ((NativeAdData) this);
            NativeAdData targetNativeAd = (NativeAdData) other;
            boolean cmpCoverUrl = TextUtils.equals(comparedNativeAd.getCoverUrl(), targetNativeAd.getCoverUrl());
            boolean cmpIconUrl = TextUtils.equals(comparedNativeAd.getIconUrl(), targetNativeAd.getIconUrl());
            boolean cmpCall = TextUtils.equals(comparedNativeAd.getAdCallToAction(), targetNativeAd.getAdCallToAction());
            boolean cmpDesc = TextUtils.equals(comparedNativeAd.getAdBody(), targetNativeAd.getAdBody());
            boolean cmpTitle = TextUtils.equals(comparedNativeAd.getAdTitle(), targetNativeAd.getAdTitle());
            return cmpCoverUrl && cmpIconUrl && cmpCall && cmpDesc && cmpTitle;
        }
        return false;
    }
}
