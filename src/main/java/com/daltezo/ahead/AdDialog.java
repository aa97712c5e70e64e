package com.daltezo.ahead;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.money.common.ad.scene.inapp.base.IDialogAdBean;
import com.money.common.util.SceneStatistics;
import com.ui.NativeAdView;

import java.util.Map;

/**
 * The controller of one in-app ad popup: InAppAdDialog asks it for the layout, lets it bind the
 * views and the bean, loads the native ad it names (config 120 for the popup's scene flag) and
 * tells it when the ad is ready, shown or clicked, and when the "double by video" reward comes
 * back. The subclasses fill in the hooks; I is the popup's config entry, C its config class.
 */
public abstract class AdDialog<I, C> implements View.OnClickListener {
    public InAppAdDialog dialog;
    public InAppAdDialog dialogHost;
    public IDialogAdBean adBean;
    /** The popup's config entry for its scene flag, read by refreshConfig. */
    public I item;
    /** The ad bound to the popup, null until one is loaded. */
    public Object ad;
    public int countdown;
    public int adIndex;
    public int rewardCount;
    public boolean dismissed;
    public Map<String, AbstractAd> adMap;

    public AdDialog(IDialogAdBean adBean, InAppAdDialog dialog) {
        this.dialog = dialog;
        this.dialogHost = dialog;
        this.adIndex = dialog.adIndex;
        setAdBean(adBean);
    }

    public void setAdBean(IDialogAdBean adBean) {
        this.adBean = adBean;
    }

    public void bindBean(IDialogAdBean adBean) {
        setAdBean(adBean);
    }

    /** The bean of a rebuilt popup: bound and the views refreshed. */
    public void updateBean(IDialogAdBean adBean) {
        adIndex = dialog.adIndex;
        bindBean(adBean);
        refreshConfig();
        bindData();
        updateViews();
    }

    public int getLayoutRes() {
        return getLayoutId();
    }

    public int getLayoutId() {
        return 0;
    }

    /** The layout of the ad inside the popup. */
    public int getAdLayoutId() {
        return getLayoutIdByMode();
    }

    public int getLayoutIdByMode() {
        return getLayoutIdForStyle();
    }

    public int getLayoutIdForStyle() {
        return 0;
    }

    public void bindContainer(ViewGroup container) {
        refreshConfig();
        loadLayoutMode();
        bindViews(container);
        bindData();
        updateViews();
    }

    public void loadLayoutMode() {
    }

    public void bindViews(ViewGroup container) {
    }

    public void bindData() {
    }

    public void bindData(Object ad) {
    }

    public void updateViews() {
    }

    /** Starts loading the popup's ad before it is shown. */
    public void prepare() {
        dialog.setShouldShow(false);
    }

    /** The reward-video config that doubles the popup's coins. */
    public int getCoinDoubleId() {
        return AdCacheManager.TYPE_IN_APP_AD;
    }

    public long getShowCountsKey() {
        return adBean.getAdScene();
    }

    public Class<? extends AdConfig> getAdRetry() {
        return getAdConfigClass();
    }

    public Class<? extends AdConfig> getAdConfigClass() {
        return getModelClass();
    }

    public Class<? extends AdConfig> getModelClass() {
        return getPresenterClass();
    }

    public Class<? extends AdConfig> getPresenterClass() {
        return AdConfig.class;
    }

    public String getRewardKey() {
        return getPlacement();
    }

    public String getPlacement() {
        return adBean.getAdPosition();
    }

    public boolean isAutoLoad() {
        return false;
    }

    public int getAdPosition() {
        return adIndex;
    }

    /** The coins the video paid: kept for the close report and passed to onDoubleReward. */
    public void setReward(int count) {
        rewardCount = count;
        onDoubleReward(count);
    }

    public void onDoubleReward(int count) {
    }

    public int getRewardCount() {
        return rewardCount;
    }

    /** Back closes the popup only while canDismiss allows it. */
    public boolean handleKey(int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK && !canDismiss();
    }

    public boolean canDismiss() {
        return true;
    }

    public int getDelayMs() {
        return 0;
    }

    public void onShow() {
        dismissed = false;
    }

    /** Reads the popup's config entry for its scene flag. */
    @SuppressWarnings("unchecked")
    public void refreshConfig() {
        item = (I) AdCacheManager.getInstance().getAdInfo(getAdTypeId(), adBean.getAdScene());
        onRefresh();
    }

    public void onRefresh() {
    }

    public boolean isLoadable() {
        return adBean != null && !adBean.isCallbackOnly();
    }

    public String getSceneKeyPrefix() {
        return "inapp_" + getPlacement() + "_";
    }

    public SceneStatistics.AdStatisticBuilder getStatisticBuilder() {
        return SceneStatistics.AdStatisticBuilder.newInstance(adBean.getPageName(), adBean.getSceneName(), null, adBean.getSceneId());
    }

    public String getPlacementId() {
        return adBean.placementId != null ? adBean.placementId : adBean.adUnit;
    }

    public int getAdType() {
        return getAdTypeId();
    }

    public int getAdTypeId() {
        return AdCacheManager.TYPE_IN_APP_AD;
    }

    public void setAdMap(Map<String, AbstractAd> adMap) {
        this.adMap = adMap;
    }

    public void loadAd() {
    }

    public void bindAd(Object ad) {
        this.ad = ad;
    }

    public void onRendered() {
    }

    public void onAdClicked(Object ad) {
    }

    public void onAdFailed() {
    }

    public void bindCachedAd(Object cachedAd) {
        ad = cachedAd;
        bindData(cachedAd);
    }

    public int getTouchType() {
        return 0;
    }

    /** The cover width in dp. */
    public int getCoverWidth() {
        int width = getDialogWidth();
        return width > 0 ? width : 320;
    }

    public int getDialogWidth() {
        return getPanelWidth();
    }

    public int getDialogHeight() {
        return getPanelHeight();
    }

    public int getPanelWidth() {
        return 0;
    }

    public int getPanelHeight() {
        return 0;
    }

    public int getTopOffset() {
        return 0;
    }

    public int getBottomOffset() {
        return 0;
    }

    public int getMaxCount() {
        return 0;
    }

    public int[] getLogoParam() {
        return getMargins();
    }

    public int[] getMargins() {
        return getPadding();
    }

    public int[] getPadding() {
        return null;
    }

    public int getAdViewType() {
        return getAdLayoutId();
    }

    /** The ad is in its view: the subclasses lay the popup around it. */
    public void bindAdData(Object ad, NativeAdView view) {
        onBind(ad, view);
        bindItem(item, view);
        onItemBound(item, view);
    }

    public void onBind(Object ad, NativeAdView view) {
    }

    public void bindItem(Object item, NativeAdView adView) {
    }

    public void onItemBound(Object item, NativeAdView view) {
    }

    public void bindActionView(View actionView) {
    }

    public void onDismiss() {
        dismissed = true;
        onDismissing();
        stopAnimations();
    }

    public void onDismissing() {
    }

    public void stopAnimations() {
    }

    public void clear() {
        release();
        onDestroy();
    }

    public void release() {
        ad = null;
    }

    public void onDestroy() {
    }

    /** Any other click closes the popup. */
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
