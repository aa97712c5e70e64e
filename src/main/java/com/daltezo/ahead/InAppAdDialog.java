/*
 * A full-screen, transparent dialog that shows one native ad, with layout, configuration and event
 * handling delegated to a controller that the subclass builds in createAdController. The
 * constructor inflates the controller's layout, binds the ad container and preloads. show() either
 * renders an ad that is already pending or marks the dialog as wanting one, which triggers
 * requestAd. requestAd reuses a valid cached ad under adKey or registers a new loader request,
 * whose listener sets pendingShow and renders when the dialog is showing and not delayed. An
 * optional reward controller reports rewards through closeCallback, and dismiss lets that callback
 * veto closing before the ad is freed.
 */
package com.daltezo.ahead;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.google.gson.Gson;
import com.money.common.ad.scene.inapp.base.IDialogAdBean;
import com.money.common.sdk.R;
import com.money.common.util.SceneStatistics;
import com.money.common.utils.thread.ThreadPool;
import com.ui.AdViewHolder;
import com.ui.NativeAdView;

public abstract class InAppAdDialog extends AppCompatDialog {
    /**
     * The latest loader request; while it is still loading, requestAd issues no second request.
     */
    public AdLoaderManager.AdLoader adRequest;
    public AdViewHolder adViewHolder;
    public IDialogAdBean adBean;
    /**
     * Position passed back to the callback so the host can tell which dialog raised the event.
     */
    public int adIndex;

    public ViewGroup adContainer;
    /**
     * When createAdController returns null, the constructor stops before setting content and
     * show() does nothing.
     */
    public AdDialog adController;
    /**
     * Exists only after initCoinDouble finds a positive coin-double id on the controller.
     */
    public AdDisplayController coinDoubler;

    public Activity hostActivity;
    public DialogCallback closeCallback;

    public boolean pendingShow;// ad available
    /**
     * Set once show() ran without a pending ad, so a later ready ad renders at once.
     */
    public boolean shouldShow;
    /**
     * True from show() until the scheduled task runs whenever the controller's delay is positive;
     * blocks immediate rendering meanwhile.
     */
    public boolean delayed;

    /**
     * Cache key of the loaded ad; reused only while it contains the controller's scene prefix.
     */
    public String adKey;
    public ViewGroup rootView;

    /**
     * actionCount arrives clamped to at least 1; returning true from onCloseRequested keeps the
     * dialog open.
     */
    public interface DialogCallback {
        void onRewardResult(int actionCount, int pos, int rewardNum, boolean actionSuccess);
        boolean onCloseRequested(int pos);
    }

    public InAppAdDialog(Activity context, IDialogAdBean dialogAdBean, int pos) {
        this(context, R.style.inapp_ad_dialog_style, dialogAdBean, pos);
    }

    /**
     * setAdBean must run first because the layout resource comes from the controller, and
     * bindContainer needs the inflated root.
     */
    public InAppAdDialog(Activity context, int style, IDialogAdBean dialogAdBean, int pos) {
        super(context, style);
        adIndex = pos;
        hostActivity = context;
        setAdBean(dialogAdBean);
        if (adController == null) {
            return;
        }
        rootView = (ViewGroup) View.inflate(context, adController.getLayoutRes(), null);
        setContentView(rootView);

        setupWindow();

        bindContainer(rootView);
        preloadAd();
    }

    /**
     * Every controller layout must contain the ad_dialog_ad_container view, or construction fails
     * with this exception.
     */
    public void bindContainer(ViewGroup content) {
        adContainer = (ViewGroup) content.findViewById(R.id.ad_dialog_ad_container);
        if (adContainer == null) {
            throw new RuntimeException("must have a ViewGroup for ad with id ad_dialog_ad_container");
        }
        adController.bindContainer(content);
    }

    public void preloadAd() {
        adController.prepare();
    }

    /**
     * Unlike setAdBean this keeps the controller and only updates it; the reward controller is
     * rebuilt when the scene key differs, e.g. name "home" with id 3 gives "home3".
     */
    public void bindBean(IDialogAdBean dialogAdBean) {
        adBean = dialogAdBean;
        if (adController != null) {
            adController.updateBean(dialogAdBean);
        }
        if (coinDoubler != null) {
            coinDoubler.setCallbackOnly(dialogAdBean.isCallbackOnly());
            String reqScene = dialogAdBean.getSceneName() + dialogAdBean.getSceneId();
            if (!TextUtils.equals(coinDoubler.getSceneKey(), reqScene)) {
                initCoinDouble(true);
            }
        }
    }

    public void setAdBean(IDialogAdBean dialogAdBean) {
        adBean = dialogAdBean;
        adController = createAdController(dialogAdBean);
    }

    /**
     * Does nothing without a controller, when a reward controller exists and force is false, or
     * when the id is zero or negative; a forced call destroys the old one first.
     */
    public void initCoinDouble(boolean force) {
        if (adController == null) {
            return;
        }
        if (coinDoubler != null && !force) {
            return;
        }
        int coinDoubleId = adController.getCoinDoubleId();
        if (coinDoubleId <= 0) {
            return;
        }
        // can reset ad when scene key changed
        if (coinDoubler != null) {
            coinDoubler.destroy();
        }
        coinDoubler = new AdDisplayController(getActivity(), coinDoubleId, adController.getShowCountsKey(),
                adController.getAdRetry(), adBean.getPageName(), adBean.getPageSource(), adBean.getSceneId());
        coinDoubler.setCallbackOnly(adBean.isCallbackOnly());
        String rewardKey = adController.getRewardKey();
        // An empty reward key falls back to "coinDouble".
        coinDoubler.setShowCountRewardKey(TextUtils.isEmpty(rewardKey) ? "coinDouble" : rewardKey);
        coinDoubler.setCallback(new AdDisplayController.AdShowCallback() {
            @Override
            public void onSuccess(int id, int rewardNum, boolean actSuccess) {
                // A successful reward is forwarded to the close callback via reportCloseEvent; a
                // failure only shows a short toast.
                reportCloseEvent(rewardNum, actSuccess);
            }

            @Override
            public void onFailed(int code) {
                Toast.makeText(getContext(), "广告请求失败！", Toast.LENGTH_SHORT).show();
            }
        });
        coinDoubler.setAutoLoad(adController.isAutoLoad());
    }

    /**
     * Does nothing until initCoinDouble has created the reward controller.
     */
    public void reportReward() {
        if(coinDoubler != null) {
            coinDoubler.showAdWithParams(0, adController.getAdPosition(), adBean.getRewardAmount(), adBean.getRewardType());
        }
    }

    /**
     * The reward is stored on the controller before the callback runs; a reward count of 0 or less
     * is sent as 1.
     */
    public final void reportCloseEvent(int rewardCount, boolean actionSuccess) {
        if (adController != null) {
            adController.setReward(rewardCount);
            if (closeCallback != null) {
                int actionCount = adController.getRewardCount();
                if (actionCount <= 0) {
                    actionCount = 1;
                }
                closeCallback.onRewardResult(actionCount, adIndex, rewardCount, actionSuccess);
            }
        }
    }

    /**
     * Back cancels the dialog, but a touch outside does not.
     */
    public void setupWindow() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setCanceledOnTouchOutside(false);
        setCancelable(true);
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // The controller gets the key first; default handling runs only when it does not consume
        // it.
        return (adController != null && adController.handleKey(keyCode, event)) || super.onKeyDown(keyCode, event);

    }

    /**
     * The container stays hidden until rendering makes it visible.
     */
    @Override
    public void show() {
        if (adController == null) {
            return;
        }
        super.show();
        if (adContainer != null) {
            adContainer.setVisibility(View.GONE);
        }
        delayed = adController.getDelayMs() > 0;
        adController.onShow();
        if (pendingShow) {
            if (!delayed) {
                renderAd();
            }
        } else {
            setShouldShow(true);
        }

        // Runs even with no delay; renderAd then returns early if an earlier render already
        // cleared pendingShow.
        ThreadPool.runUITask(new Runnable() {
            @Override
            public void run() {
                delayed = false;
                renderAd();
            }
        }, adController.getDelayMs());
    }

    /**
     * Any call also starts a request, even with false.
     */
    public void setShouldShow(boolean shouldShow) {
        this.shouldShow = shouldShow;
        requestAd();
    }

    /**
     * Callback-only beans never load an ad, and a non-loadable config stops before any request.
     */
    public void requestAd() {
        if(adBean.isCallbackOnly()) {
            return ;
        }
        if (adController == null) {
            return;
        }

        adController.refreshConfig();
        if (!adController.isLoadable()) {
            return;
        }
        // Reuse path: an existing key for this scene either waits for its in-flight request or, if
        // its cached ad is still valid and not closed, renders it when showing.
        if (!TextUtils.isEmpty(adKey) && adKey.contains(adController.getSceneKeyPrefix())) {
            if (adRequest != null && adRequest.isLoading()) {
                return;
            }
            if (AdLoaderManager.getInstance().validateAd(adKey, adController.getStatisticBuilder())
                    && !AdLoaderManager.getInstance().isAdClosed(adKey)) {
                if (shouldShow) {
                    pendingShow = true;
                    if (!delayed) {
                        renderAd();
                    }
                }
                return;
            }
        }

        // Reached when nothing reusable exists; pendingShow is reset so a stale ad is not
        // rendered.
        pendingShow = false;
        adRequest = AdLoaderManager.getInstance().newRequest();
        adRequest.setPlacementId(adController.getPlacementId());
        adRequest.setAdType(adController.getAdType());
        adRequest.setSceneName(adController.getSceneKeyPrefix());
        adRequest.setStatisticBuilder(SceneStatistics.AdStatisticBuilder.newInstance(adController.getStatisticBuilder()));
        adRequest.addAllAds(getActivity());
        int adTypeId = adController.getAdTypeId();
        adRequest.addAdsBySize(getActivity(), adTypeId, 0, 30);
        adRequest.addAdsByDimensions(getActivity(), adTypeId, 0);
        adRequest.setListener(new AdLoadListenerAdapter() {
            @Override
            public void onAdLoaded(AdAdapter adInfo) {
                super.onAdLoaded(adInfo);
                if (adController != null) {
                    adController.bindAd(adInfo);
                }
            }

            @Override
            public void onAdReady(AdAdapter adInfo) {
                // Marks the ad pending; if show() has not run yet or is delayed, show() or its
                // scheduled task renders it later.
                pendingShow = true;
                if (shouldShow && !delayed) {
                    renderAd();
                }
            }

            @Override
            public void onRenderSuccess() {
                if (adContainer != null) {
                    // Direct ads become visible here, once their render succeeds.
                    adContainer.setVisibility(View.VISIBLE);
                }
                if (adController != null) {
                    adController.onRendered();
                }
            }

            @Override
            public void onAdClicked(AdAdapter adInfo) {
                if (adController != null) {
                    adController.onAdClicked(adInfo);
                }
            }

            @Override
            public void onAdError(AdAdapter adInfo, String errorMsg) {
                if (adController != null) {
                    adController.onAdFailed();
                }
            }
        });

        // The key is built before registering, so renderAd's cache lookup uses this request's key.
        adController.setAdMap(adRequest.getAdMap());
        adKey = adRequest.buildCacheKey();
        AdLoaderManager.getInstance().registerRequest(getContext(), adRequest);
        adController.loadAd();
    }

    public void renderAd() {
        if (adBean.isCallbackOnly()) {
            return;
        }
        if (!pendingShow) {
            return;
        }
        if (adController == null) {
            return;
        }
        // Cleared before the lookup, so a missing cache entry still consumes the pending flag.
        pendingShow = false;
        Object cachedAd = AdLoaderManager.getInstance().getCachedAd(adKey);
        if (cachedAd == null) {
            return;
        }

        if (adController != null) {
            adController.bindCachedAd(cachedAd);
        }

        Intent intent = AdLaunchBuilder.build(adKey, cachedAd);
        intent.putExtra("placement_id", adController.getAdType());
        intent.putExtra("touch_type", adController.getTouchType());
        intent.putExtra("ad_statistic_builder", new Gson().toJson(adController.getStatisticBuilder()));
        intent.putExtra("limit_ad_height", true);
        // Caps the cover at 0.5625 of the cover width in pixels (a 16:9 shape); 320dp at density 2
        // gives 640px, capped at 360px.
        intent.putExtra("ad_cover_max_height", (int) (ScreenUtils.dp2px(adController.getCoverWidth()) * .5625));
        intent.putExtra("key_gdt_ad_logo_param", adController.getLogoParam());

        // Created once and reused across renders until clearAd releases it.
        if (adViewHolder == null) {
            adViewHolder = AdViewHolder.create(adController.getAdViewType(), null);
        }
        adViewHolder.bindAd(intent);
        NativeAdView adData = adViewHolder.getNativeAdView();
        // Old views are removed so repeated renders do not stack ads.
        adContainer.removeAllViews();
        if (adData != null && !adData.isDirectAd()) {
            adContainer.setVisibility(View.VISIBLE);
        }
        View adView = adViewHolder.createView(true, true);
        // Wraps the ad in a flat, transparent card with a 12dp corner radius.
        CardView bg = new CardView(adView.getContext());
        bg.setCardElevation(0f);
        bg.setCardBackgroundColor(Color.TRANSPARENT);
        bg.addView(adView);
        bg.setRadius(ScreenUtils.dp2px(12));
        adContainer.addView(bg);

        adController.bindAdData(cachedAd, adData);

        if (adData != null) {
            View container = adData.getAdActionView();
            adController.bindActionView(container);
        }
    }

    /**
     * Reports statistics recorded for the current key, then pauses the ad view.
     */
    public void stopAdView() {
        AdStatisticRecorder.getInstance().report(AdLoaderManager.getInstance().getStatisticBuilderOf(adKey));
        if (adViewHolder != null) {
            adViewHolder.pause();
        }
    }

    abstract public AdDialog createAdController(IDialogAdBean dialogAdBean);

    @Override
    public void dismiss() {
        // Only when no callback exists or it declines to keep the dialog open does closing and
        // cleanup happen.
        if (closeCallback == null || !closeCallback.onCloseRequested(adIndex)) {
            super.dismiss();
            if (coinDoubler != null) {
                coinDoubler.destroy();
            }
            if (adController != null) {
                adController.onDismiss();
            }
            clearAd();
        }
    }

    public Activity getActivity() {
        return hostActivity;
    }

    /**
     * Drops the controller so later show() calls do nothing; it neither dismisses nor clears the
     * ad.
     */
    public void release() {
        if (adController != null) {
            adController.clear();
            adController = null;
        }
        if (coinDoubler != null) {
            coinDoubler.destroy();
        }
        closeCallback = null;
        hostActivity = null;
    }

    public IDialogAdBean getAdBean() {
        return adBean;
    }

    /**
     * adContainer is unset when there is no controller; the ad cache entry for the current key is
     * freed and the key is cleared.
     */
    public final void clearAd() {
        if (adContainer != null) {
            adContainer.removeAllViews();
        }
        if (adViewHolder != null) {
            adViewHolder.release();
            adViewHolder = null;
        }
        // Frees the cache entry, and the null key makes the next requestAd build a fresh request.
        AdLoaderManager.getInstance().releaseAd(adKey);
        adKey = null;
    }

    public void setAdIndex(int adIndex) {
        this.adIndex = adIndex;
    }

    /**
     * A null argument is ignored and the current container kept.
     */
    public void setAdContainer(FrameLayout adContainer) {
        if (adContainer != null) {
            this.adContainer = adContainer;
        }
    }

    /** While closing is off, neither back nor a touch outside closes the popup. */
    public void setCloseEnabled(boolean enabled) {
        setCancelable(enabled);
    }

    public void setCloseCallback(DialogCallback closeCallback) {
        this.closeCallback = closeCallback;
    }
}
