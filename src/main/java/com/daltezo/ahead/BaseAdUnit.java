package com.daltezo.ahead;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum$Operate;
import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum$UnionType;
import com.money.common.behavior.record.ShowRecordItem;
import com.money.common.util.SceneStatistics;

public abstract class BaseAdUnit implements AdAdapter {

    public interface AdListener {
        void onClicked(String sdkUnitName, String positionKey);
        void onClosed();
        void onFailed();
        void onLoaded();
        void onShown(String sdkUnitName, String positionKey);
    }

    public int networkType = 0;
    public String placementId;
    public String priority;
    public String childUnitId = "";
    public boolean clicked;
    public long showTimestamp;
    public long reportTime;
    public long loadStartTime;
    public SceneStatistics.AdStatisticBuilder statisticBuilder;
    public AdListener listener;
    public ShowRecordItem ecpmRecord;
    public double myEcpm;
    public String scene;
    public double realEcpm;
    public boolean shown;
    public String sdkSuffix;

    @Override
    public void setPriority(String priority) {
        this.priority = priority;
    }

    public void setStatisticBuilder(SceneStatistics.AdStatisticBuilder builder) {
        this.statisticBuilder = builder;
    }

    public SceneStatistics.AdStatisticBuilder getStatisticBuilder() {
        return this.statisticBuilder;
    }

    public void setScene(String sceneId) {
        this.scene = sceneId;
    }

    @Override
    public void setMyEcpm(double ecpm) {
        this.myEcpm = ecpm;
    }

    @Override
    public void load(String placementId) {
    }

    public void loadWithView(String placementId, long timeoutMillis, ViewGroup adContainer) {
        this.placementId = placementId;
        String sceneId = StringDecoder.decode("");
        String fun = StringDecoder.decode("");
        if (this.statisticBuilder != null) {
            this.statisticBuilder.addSdkName(sdkName()).addUnitId(placementId).statistic(StringDecoder.decode(""));
            sceneId = this.statisticBuilder.serviceAdScene;
            fun = this.statisticBuilder.serviceFunEntry;
            this.loadStartTime = System.currentTimeMillis();
        }
        EventReporter.getInstance().reportLoadStart(sceneId, sdkName(), this.placementId, scene, priority);
    }

    public int getActionType() {
        return -1;
    }

    public void reportClose() {
        if (this.statisticBuilder != null) {
            this.statisticBuilder.addSdkName(sdkName()).addUnitId(placementId).statistic(StringDecoder.decode(""));
        }
        if (this.listener != null) {
            this.listener.onClosed();
        }
    }

    public void reportRequest() {
        String sceneId = StringDecoder.decode("");
        String fun = StringDecoder.decode("");
        if (this.statisticBuilder != null) {
            this.statisticBuilder.addSdkName(sdkName()).addUnitId(placementId).statistic(StringDecoder.decode(""));
            sceneId = this.statisticBuilder.serviceAdScene;
            fun = this.statisticBuilder.serviceFunEntry;
        }
        EventReporter.getInstance().reportRequest(sceneId, sdkName(), placementId, getActionType(), scene,
                priority);
    }

    public void reportImpression() {
        String sceneId = StringDecoder.decode("");
        String fun = StringDecoder.decode("");
        if (this.statisticBuilder != null) {
            this.statisticBuilder.addSdkName(sdkName()).addUnitId(placementId).statistic(StringDecoder.decode(""));
            sceneId = this.statisticBuilder.serviceAdScene;
            fun = this.statisticBuilder.serviceFunEntry;
        }
        EventReporter.getInstance().reportImpression(sceneId, sdkName(), placementId, getActionType(), scene,
                priority);
    }

    public void reportShow() {
        if (this.shown) {
            return;
        }
        this.showTimestamp = System.currentTimeMillis();
        this.shown = true;
        if (this.listener != null) {
            this.listener.onShown(sdkName(), this.placementId);
        }
        String sceneId = StringDecoder.decode("");
        String fun = StringDecoder.decode("");
        if (this.statisticBuilder != null) {
            this.statisticBuilder.addChildUnitId(childUnitId)
                    .addActionType(String.valueOf(getActionType()));
            SceneStatistics.AdStatisticBuilder.newInstance(this.statisticBuilder)
                    .addShowCount().addRealCPM(String.valueOf(this.realEcpm))
                    .statistic(StringDecoder.decode(""));
            sceneId = this.statisticBuilder.serviceAdScene;
            fun = this.statisticBuilder.serviceFunEntry;
        }
        if (this.realEcpm > 0.000001d) {
            this.myEcpm = this.realEcpm;
        }
        String networkVariant = this instanceof AdLifecycle
                ? ((AdLifecycle) this).getRequestId()
                : null;
        if (this.sdkName().startsWith(StringDecoder.decode(""))) {
            String actualSdkUnitName = this.sdkName();
            switch (this.networkType) {
                case 1:
                    actualSdkUnitName = actualSdkUnitName.replace(StringDecoder.decode(""), StringDecoder.decode(""));
                    break;
                case 3:
                    actualSdkUnitName = actualSdkUnitName.replace(StringDecoder.decode(""), StringDecoder.decode(""));
                    break;
                case 6:
                    actualSdkUnitName = actualSdkUnitName.replace(StringDecoder.decode(""), StringDecoder.decode(""));
                    break;
                case 7:
                    actualSdkUnitName = actualSdkUnitName.replace(StringDecoder.decode(""), StringDecoder.decode(""));
                    break;
                case 4:
                    actualSdkUnitName = actualSdkUnitName.replace(StringDecoder.decode(""), StringDecoder.decode(""));
                    break;
                default:
                    if (!TextUtils.isEmpty(this.sdkSuffix)) {
                        actualSdkUnitName = actualSdkUnitName.replace(StringDecoder.decode(""), this.sdkSuffix + StringDecoder.decode(""));
                        break;
                    }
                    break;
            }
            EventReporter.getInstance().reportShow(sceneId, actualSdkUnitName, this.childUnitId, getActionType(),
                    this.scene, this.priority, this.myEcpm, networkVariant);
        } else {
            EventReporter.getInstance().reportShow(sceneId, this.sdkName(), this.placementId, getActionType(), this.scene,
                    this.priority, this.myEcpm, networkVariant);
        }
        if (this.realEcpm > 0.000001d) {
            UroiReporter.getInstance().reportOperateWithPrice(this.placementId, UROIAdEnum$Operate.ad_show, this.sdkName(), UROIAdEnum$UnionType.waterfall_floor, String.valueOf(this.realEcpm * 100000.0d));
        } else {
            UroiReporter.getInstance().reportOperate(this.placementId, UROIAdEnum$Operate.ad_show, this.sdkName());
        }
        this.ecpmRecord = new ShowRecordItem(this.myEcpm, this.showTimestamp);
        ScheduledTasks.getInstance().addShowRecord(this.ecpmRecord);
        EventReporter.getInstance().flush();
        ActionTracker.getInstance().onAdShown(true, this.myEcpm, this.scene);
        AdShowCallback.getInstance().onAdShow(true, this.myEcpm, this.scene);
        UsageTracker2.getInstance().recordAmount(true, this.myEcpm, this.scene);
        UsageTracker.getInstance().onAdShown(true, this.myEcpm, this.scene);
        EventTracker.track(StringDecoder.decode(""), new String[]{StringDecoder.decode(""), EcpmFormatter.format(this.myEcpm / 1000.0d)});
        AdStatisticRecorder.getInstance().record(this.statisticBuilder.addShowCount());
    }

    public void reportClick() {
        if (this.ecpmRecord != null) {
            ScheduledTasks.getInstance().onShowRecordClick(this.ecpmRecord, System.currentTimeMillis());
        }
        if (this.clicked) {
            return;
        }
        this.clicked = true;
        if (this.listener != null) {
            this.listener.onClicked(this.sdkName(), this.placementId);
        }
        String sceneId = StringDecoder.decode("");
        String fun = StringDecoder.decode("");
        if (this.statisticBuilder != null) {
            this.statisticBuilder.addSdkName(sdkName()).addUnitId(placementId)
                    .addActionType(String.valueOf(this.getActionType()))
                    .statistic(StringDecoder.decode(""));
            sceneId = this.statisticBuilder.serviceAdScene;
            fun = this.statisticBuilder.serviceFunEntry;
        }
        String networkVariant = this instanceof AdLifecycle
                ? ((AdLifecycle) this).getRequestId()
                : null;
        if (this.sdkName().startsWith(StringDecoder.decode(""))) {
            String actualSdkName = this.sdkName();
            switch (this.networkType) {
                case 1:
                    actualSdkName = actualSdkName.replace(StringDecoder.decode(""), StringDecoder.decode(""));
                    break;
                case 3:
                    actualSdkName = actualSdkName.replace(StringDecoder.decode(""), StringDecoder.decode(""));
                    break;
                case 6:
                    actualSdkName = actualSdkName.replace(StringDecoder.decode(""), StringDecoder.decode(""));
                    break;
                case 7:
                    actualSdkName = actualSdkName.replace(StringDecoder.decode(""), StringDecoder.decode(""));
                    break;
                case 4:
                    actualSdkName = actualSdkName.replace(StringDecoder.decode(""), StringDecoder.decode(""));
                    break;
                default:
                    if (!TextUtils.isEmpty(this.sdkSuffix)) {
                        actualSdkName = actualSdkName.replace(StringDecoder.decode(""), this.sdkSuffix + StringDecoder.decode(""));
                        break;
                    }
                    break;
            }
            EventReporter.getInstance().reportClick(sceneId, actualSdkName, this.childUnitId, this.getActionType(),
                    this.scene, this.priority, networkVariant);
        } else {
            EventReporter.getInstance().reportClick(sceneId, this.sdkName(), this.placementId, this.getActionType(), this.scene,
                    this.priority, networkVariant);
        }
        if (this.realEcpm > 0.000001d) {
            UroiReporter.getInstance().reportOperateWithPrice(this.placementId, UROIAdEnum$Operate.ad_click, this.sdkName(), UROIAdEnum$UnionType.waterfall_floor, String.valueOf(this.realEcpm * 100000.0d));
        } else {
            UroiReporter.getInstance().reportOperate(this.placementId, UROIAdEnum$Operate.ad_click, this.sdkName());
        }
    }

    public void reportError(String errorMsg) {
        if (this.statisticBuilder != null) {
            this.statisticBuilder.addSdkName(sdkName()).addError(errorMsg).addUnitId(placementId).addSdkName(this.sdkName())
                    .statistic(StringDecoder.decode(""));
        }
        if (this.listener != null) {
            this.listener.onFailed();
        }
    }

    public void reportCustomEvent() {
        if (this.statisticBuilder != null) {
            this.statisticBuilder.statistic(StringDecoder.decode(""));
        }
    }

    public void reportLoad() {
        String sceneId = StringDecoder.decode("");
        String fun = StringDecoder.decode("");
        if (this.statisticBuilder != null) {
            this.statisticBuilder.addSdkName(sdkName()).addUnitId(placementId)
                    .addRealCPM(String.valueOf(this.realEcpm))
                    .statistic(StringDecoder.decode(""));
            this.statisticBuilder.statistic(StringDecoder.decode(""));
            sceneId = this.statisticBuilder.serviceAdScene;
            fun = this.statisticBuilder.serviceFunEntry;
            this.reportTime = System.currentTimeMillis();
            String loadTime = AbstractAd.getTimeStatistic(this.reportTime - this.loadStartTime);
            if (!TextUtils.isEmpty(loadTime)) {
                SceneStatistics.AdStatisticBuilder.newInstance(this.statisticBuilder).addKeyValue(StringDecoder.decode(""), loadTime).addKeyValue(StringDecoder.decode(""), StringDecoder.decode("")).statistic(StringDecoder.decode(""));
            }
        }
        EventReporter.getInstance().reportLoaded(sceneId, sdkName(), placementId, getActionType(), scene,
                priority);
        if (this.listener != null) {
            this.listener.onLoaded();
        }
    }

    @Override
    public void destroy() {
        this.listener = null;
        AdStatisticRecorder.getInstance().remove(this.statisticBuilder);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    @Override
    public double getMyEcpm() {
        return this.myEcpm;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    @Override
    public double getRealEcpm() {
        return this.realEcpm;
    }

    public boolean isAvailable() {
        if (SdkLauncher.ConfigFile.isAllowed()) {
            String status = SdkLauncher.ConfigFile.getValue(sdkName());
            if (TextUtils.equals(status, StringDecoder.decode(""))) {
                return false;
            }
            if (TextUtils.equals(status, StringDecoder.decode(""))) {
                return true;
            }
        }
        return true;
    }

}
