/*
 * Runs the launch screen: it waits for the user-agreement decision and the remote ad strategy,
 * starts the app's SDKs, may ask for storage and phone-state permissions, tries to show a splash
 * ad, and then opens MovementMainActivity and finishes. Control comes in through initViews and two
 * EventBus subscribers: AgreementEvent from the agreement dialog, and StrategyEvent, whose
 * immediate flag picks applyStrategy or enterWithStrategy. The ad strategy is re-read from
 * ActivityTracker under key 139 at each step instead of being cached, so each step sees whatever
 * has loaded by then. The agreementDialogShown flag keeps the agreement dialog to a single showing
 * across all these paths.
 */
package com.daltezo.ahead.mvp.view.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import com.example.movementui.MovementMainActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.gyf.immersionbar.ImmersionBar;
import com.money.common.utils.thread.ThreadPool;
import com.daltezo.ahead.ActionTracker;
import com.daltezo.ahead.ActivityTracker;
import com.daltezo.ahead.AgreementEvent;
import com.daltezo.ahead.AppInfo;
import com.daltezo.ahead.AppPreferences;
import com.daltezo.ahead.ChannelFeatures;
import com.daltezo.ahead.DelayedTask;
import org.greenrobot.eventbus.EventBus;
import io.reactivex.disposables.Disposable;
import com.daltezo.ahead.EventTracker;
import com.daltezo.ahead.FragmentProvider;
import com.daltezo.ahead.HomePressedEvent;
import com.daltezo.ahead.Logger2;
import com.daltezo.ahead.MyApplication;
import com.daltezo.ahead.PermissionChecker2;
import com.daltezo.ahead.WallpaperUtils;
import com.daltezo.ahead.R;
import com.daltezo.ahead.RemoteConfig4;
import com.daltezo.ahead.RewardAdHelper;
import com.daltezo.ahead.SdkLauncher;
import com.daltezo.ahead.SplashDoneEvent;
import com.daltezo.ahead.StrategyEvent;
import org.greenrobot.eventbus.Subscribe;
import com.daltezo.ahead.LoginView;
import com.daltezo.ahead.BaseView;
import com.daltezo.ahead.AdHostCallbacks;
import com.daltezo.ahead.bean.response.UserInfo;
import com.daltezo.ahead.mvp.presenter.LoginPresenter;
import com.daltezo.ahead.mvp.view.fragment.UserAgreementPrivacyFragment;
import com.ui.BaseSplashAdActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 启动页/广告页
 */
public class SplashActivity extends BaseSplashAdActivity implements BaseView, LoginView, AdHostCallbacks {

    public ProgressBar progressBar;
    /**
     * hideLoading cancels this animator and sets it to null, so later calls skip the cancel.
     */
    public ObjectAnimator progressAnimator;
    
    /**
     * Set to true when the system permission dialog is requested, and cleared again in onPause.
     */
    public boolean permissionRequested;
    /**
     * True only below Android Q when the strategy requires IMEI. It decides whether
     * READ_PHONE_STATE joins the request and whether IMEIPermissionShow is tracked.
     */
    public boolean needsImeiPermission;
    /**
     * Set only by an immediate StrategyEvent. applyStrategy reads it to decide ad skipping and
     * whether the agreement dialog is needed.
     */
    public boolean strategyReady;
    /**
     * Set by onAdShown. onBackPressed ignores the back key until this is true.
     */
    public boolean adShown;
    public boolean adOpenClicked;
    /**
     * stopLoadingTimer uses the isDisposed check, so the LoadingTime event is sent at most once
     * for each subscription it disposes.
     */
    public Disposable loadingDisposable;
    public boolean pendingSplashJump;
    /**
     * Null-checked before every use. If it is null or not ready, showSplashAd goes to the main
     * screen after one delayed recheck.
     */
    public RewardAdHelper splashAdLoader;
    /**
     * Handed to the ad loader by showSplashAd. When it runs, it hides the ad and follows the same
     * path as a timeout into the main screen.
     */
    public DelayedTask timeoutTask = new DelayedTask(1) {
        @Override
        public void run() {
            hideAd();
            onTimeout();
        }
    };
    public LoginPresenter presenter;
    /**
     * Refreshed on each applyStrategy attempt and inside its delayed retry.
     */
    public RemoteConfig4.AdStrategy adConfig;
    /**
     * Counts applyStrategy calls. With the limit of 2, a missing strategy gets at most two delayed
     * re-reads: call 1 sets it to 1 and retries, call 2 sets it to 2 and retries, and call 3 sets
     * it to 3 and goes on with a null config after about 2.4 s.
     */
    public int retryCount;
    /**
     * Set before the dialog is shown on every path, so a later path that reaches the same branch
     * does not show a second dialog.
     */
    public boolean agreementDialogShown;

    /**
     * Read in onCreate before the base onCreate runs. It sets the ifFirst label and the
     * first-launch argument passed to the agreement dialog.
     */
    public boolean firstLaunch;
    public boolean wasFirstIn;

    /**
     * Set right before showAd. onAdShown subtracts it to report how long the ad took to appear.
     */
    public long adRequestTime;
    
    public long loadStartMillis;

    public long adStartMillis;

    /**
     * Registration is guarded because EventBus throws when the same subscriber registers twice. A
     * user who has already agreed goes straight to the main screen. Otherwise a non-cancelable
     * agreement dialog is shown, and its answer comes back as an AgreementEvent.
     */
    @Override
    public void initViews() {
        super.initViews();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (AppPreferences.isAree()) {
            initSdkFromStrategy(new StrategyEvent(false));
            openMainActivity();
        } else if (!agreementDialogShown) {
            agreementDialogShown = true;
            DialogFragment infoDialogFragment = UserAgreementPrivacyFragment.createInstance(firstLaunch);
            infoDialogFragment.setCancelable(false);
            infoDialogFragment.show(getSupportFragmentManager(), "userAgreementPrivacyFragment");
            // Reports the same dialog display to the VdsAgent analytics hook, with the same tag.
            VdsAgent.showDialogFragment(infoDialogFragment,getSupportFragmentManager(),"userAgreementPrivacyFragment");
        }

    }

    @Override
    public void onAdShown(String adType) {
        adShown = true;
        long timeMill = System.currentTimeMillis() - adRequestTime;
        // timeMill is the time in ms from showAd to this callback, for example 1500 when the ad
        // appears 1.5 s after the request.
        EventTracker.trackEvent("OpenADShow", new String[]{"ifFirst", (AppPreferences.isSplashAdShowFirstTime() ? "Firstin" : "UnFirstin"), "timeMill", String.valueOf(timeMill)});
        EventTracker.trackEvent("newFlashShow", new String[]{"ifFirst", (AppPreferences.isFirstKey("newFlashShow") ? "Firstin" : "UnFirstin")});
    }

    // Ad channel names, each followed by its splash placement id
    @Override
    public String[] getRequiredPermissions() {
        return new String[]{
                "tt_splash", "YOUR_TT_SPLASH_ID",
                "gdt_splash", "YOUR_GDT_SPLASH_ID",
                "topon_splash", "1"
        };
    }

    @Override
    public void onAdError(String message) {
    }

    @Override
    public void onAdClick(String adType) {
        adOpenClicked = true;
        EventTracker.trackEvent("OpenADBtn", new String[]{"ifFirst", (AppPreferences.isSplashAdClickFirstTime() ? "Firstin" : "UnFirstin")});
        if (firstLaunch) {
            EventTracker.trackEvent("SplashAdClick");
        }
    }

    @Override
    public void onFailed() {
    }

    @Override
    public boolean shouldShowOnLaunch() {
        return false;
    }

    @Override
    public void onSplashToggled(boolean splashActive) {
    }

    @Override
    public long getExtraDelay() {
        return 0L;
    }

    @Override
    public void showSplash() {
    }

    /**
     * Reached from timeoutTask and from a back press once an ad has been shown.
     */
    @Override
    public void onTimeout() {
        enterMainScreen();
    }

    /**
     * SplashDoneEvent is posted before the new screen starts. finish removes the splash screen, so
     * back does not return to it.
     */
    public void openMainActivity() {
        FragmentProvider.getInstance().post(new SplashDoneEvent());
        Intent intent = new Intent(this, MovementMainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Returns true only when launch is not blocked, the strategy enables permissions, at least one
     * channel feature is paired with its strategy switch, the device runs Android M or later
     * (where runtime permissions exist), no wallpaper is set, and fewer than 3 wallpaper attempts
     * have been made. A null strategy turns every switch off and returns false. For example,
     * wallpaperTimes of 3 returns false whatever the strategy says.
     */
    public final boolean shouldRequestPermissions() {
        RemoteConfig4.AdStrategy adStrategy = (RemoteConfig4.AdStrategy) ActivityTracker.getInstance().getValue(
                139, RemoteConfig4.class);
        boolean requestPermissions = adStrategy != null && adStrategy.isPermissionEnabled();
        boolean storageEnabled = adStrategy != null && adStrategy.isStorageEnabled();
        boolean locationEnabled = adStrategy != null && adStrategy.isLocationEnabled();
        boolean phoneStateEnabled = adStrategy != null && adStrategy.isNotificationEnabled();
        boolean phoneNumberEnabled = adStrategy != null && adStrategy.isPhoneNumberEnabled();
        int wallpaperTimes = AppPreferences.getWallpaperTimes();
        return !SdkLauncher.isLaunchBlocked()
                && requestPermissions
                && ((ChannelFeatures.supportsStorageRequest() && storageEnabled)
                || (ChannelFeatures.supportsPhoneStateRequest() && storageEnabled)
                || (ChannelFeatures.supportsNotificationRequest() && phoneStateEnabled)
                || (ChannelFeatures.supportsLocationRequest() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && locationEnabled)
                || (ChannelFeatures.supportsPhoneNumberRequest() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && phoneNumberEnabled))
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && !WallpaperUtils.wallpaperIsSet(this.getApplicationContext()) && wallpaperTimes < 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    /**
     * Does nothing unless a live subscription exists, so calling it twice, or from onDestroy, is
     * harmless.
     */
    public final void stopLoadingTimer() {
        if ((loadingDisposable != null) && !loadingDisposable.isDisposed()) {
            loadingDisposable.dispose();
            long duration = System.currentTimeMillis() - loadStartMillis;
            EventTracker.trackEvent("LoadingTime", new String[]{"timeMill", String.valueOf(duration), "ifFirst", String.valueOf(firstLaunch)});
        }
    }
    
    public final void enterMainScreen() {
        openMainActivity();
    }

    /**
     * Logs the time since adStartMillis and then takes one of three paths to showSplashAd: no
     * permission needed, PermissionChecker2 reports permission granted, or storage is already
     * granted. Otherwise it requests permissions, and onRequestPermissionsResult continues the
     * flow.
     */
    public final void checkPermissionsAndEnter(boolean immediate) {
        EventTracker.trackEvent("LoadingTime", new String[]{"timeMill", String.valueOf(System.currentTimeMillis() - adStartMillis), "ifFirst", (firstLaunch ? "Firstin" : "UnFirstin")});

        if (shouldRequestPermissions()) {
            if (PermissionChecker2.isPermissionGranted(this)) {
                showSplashAd(immediate);
            } else {
                List<String> permissions = new ArrayList<>();
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                RemoteConfig4.AdStrategy adStrategy = (RemoteConfig4.AdStrategy) ActivityTracker.getInstance().getValue(
                        139, RemoteConfig4.class);
                needsImeiPermission = (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) && (adStrategy != null && adStrategy.isImeiRequired());
                if (needsImeiPermission) {
                    permissions.add(Manifest.permission.READ_PHONE_STATE);
                }
                // The list is copied into an array because requestPermissions takes a String[].
                String[] permissionRequested = new String[permissions.size()];
                permissions.toArray(permissionRequested);
                boolean hasPermission = ContextCompat.checkSelfPermission(AppInfo.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
                if (hasPermission) {
                    showSplashAd(immediate);
                } else {
                    // Request code 1000 must match the case handled in onRequestPermissionsResult.
                    ActivityCompat.requestPermissions(this,
                            permissionRequested,
                            1000);

                    this.permissionRequested = true;
                    boolean isPermissionShowFirst = AppPreferences.isPermissionShowFirstTime();
                    EventTracker.trackEvent("RequestStoragePermissionShow", new String[]{"ifFirst", (isPermissionShowFirst ? "Firstin" : "UnFirstin")});
                    if (needsImeiPermission) {
                        EventTracker.trackEvent("IMEIPermissionShow", new String[]{"ifFirst", (isPermissionShowFirst ? "Firstin" : "UnFirstin")});

                    }
                    ActionTracker.getInstance().track(5);
                }
            }
        } else {
            showSplashAd(immediate);
        }
    }

    /**
     * Hands timeoutTask to the loader when the ad is ready. Otherwise, per the comment below, it
     * checks once more and then goes to enterMainScreen, with no further retry.
     */
    public final void showSplashAd(boolean immediate) {
        if (splashAdLoader != null && splashAdLoader.isReady(this)) {
            ActionTracker.getInstance().track(10);
            adRequestTime = System.currentTimeMillis();
            splashAdLoader.showAd(this, timeoutTask);
        } else {
            // Ad not ready yet: check once more after a short delay
            runDelayed(new Runnable() {
                @Override
                public void run() {
                    if (splashAdLoader != null && splashAdLoader.isReady(SplashActivity.this)) {
                        ActionTracker.getInstance().track(10);
                        adRequestTime = System.currentTimeMillis();
                        splashAdLoader.showAd(SplashActivity.this, timeoutTask);
                    } else {
                        enterMainScreen();
                    }
                }
            }, 800L);
        }
    }

    /**
     * Unregisters from EventBus before super.onDestroy, so no subscriber runs on a torn-down
     * activity. hideLoading(false) only cancels the animator and does not hide the bar.
     */
    @Override
    public void onDestroy() {
        if (splashAdLoader != null) {
            splashAdLoader.release();
        }
        if (presenter != null) {
            presenter.detachView();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        stopLoadingTimer();
        hideLoading(false);
        super.onDestroy();
    }

    /**
     * Path for a non-immediate StrategyEvent. An agreed user goes on to SDK setup and the splash
     * ad. Otherwise the agreement dialog is shown unless it already has been.
     */
    public final void enterWithStrategy(StrategyEvent event) {
        if (AppPreferences.isAree()) {
            AppPreferences.markAree();
            initSdkFromStrategy(event);
            scheduleSplashAd();
            initOnceFromStrategy();
            return;
        }
        if (!agreementDialogShown) {
            agreementDialogShown = true;
            DialogFragment infoDialogFragment = UserAgreementPrivacyFragment.createInstance(firstLaunch);
            infoDialogFragment.setCancelable(false);
            infoDialogFragment.show(getSupportFragmentManager(), "userAgreementPrivacyFragment");
            VdsAgent.showDialogFragment(infoDialogFragment,getSupportFragmentManager(),"userAgreementPrivacyFragment");
        }
    }

    /**
     * Re-reads the strategy, and while it is missing, retries after 1200 ms (see retryCount). Then
     * it either shows the agreement dialog or marks agreement and continues to the SDKs, the
     * splash ad and the one-time init.
     */
    public final void applyStrategy(final StrategyEvent event) {
        adConfig = (RemoteConfig4.AdStrategy) ActivityTracker.getInstance().getValue(139, RemoteConfig4.class);
        retryCount++;
        boolean shouldRetry = adConfig == null && retryCount <= 2;
        if (shouldRetry) {
            // Strategy not loaded yet: retry later
            ThreadPool.runUITask(new Runnable() {

                @Override
                public void run() {
                    hideLoading(true);
                    adConfig = (RemoteConfig4.AdStrategy) ActivityTracker.getInstance().getValue(139, RemoteConfig4.class);
                    if (adConfig == null && retryCount <= 2) {
                        applyStrategy(event);
                    } else {
                        boolean adConfigVisible = strategyReady && (adConfig == null || adConfig.isAdDisabled());
                        SdkLauncher.getInstance().setAdSkipped(!adConfigVisible);
                        // && binds tighter than ||, so this reads as (config present and not
                        // restricted) or the user already agreed.
                        if (adConfig != null && !adConfig.isAdRestricted() || AppPreferences.isAree()) {
                            AppPreferences.markAree();
                            initSdkFromStrategy(event);
                            scheduleSplashAd();
                            initOnceFromStrategy();
                        } else if (!agreementDialogShown) {
                            agreementDialogShown = true;
                            DialogFragment infoDialogFragment = UserAgreementPrivacyFragment.createInstance(firstLaunch);
                            infoDialogFragment.setCancelable(false);
                            infoDialogFragment.show(getSupportFragmentManager(), "userAgreementPrivacyFragment");
                            VdsAgent.showDialogFragment(infoDialogFragment,getSupportFragmentManager(),"userAgreementPrivacyFragment");                        }
                    }
                }
            }, 1200L);
        } else {
            hideLoading(true);
            boolean adConfigVisible = strategyReady && (adConfig == null || adConfig.isAdDisabled());
            SdkLauncher.getInstance().setAdSkipped(!adConfigVisible);
            // The dialog is needed only after an immediate strategy event whose config is missing
            // or restricted, and only for a user who has not yet agreed.
            boolean shouldShowAgreement = strategyReady && (adConfig == null || adConfig.isAdRestricted());
            if (shouldShowAgreement && !AppPreferences.isAree()) {
                if (agreementDialogShown) {
                    return;
                }
                agreementDialogShown = true;
                DialogFragment infoDialogFragment = UserAgreementPrivacyFragment.createInstance(firstLaunch);
                infoDialogFragment.setCancelable(false);
                infoDialogFragment.show(getSupportFragmentManager(), "userAgreementPrivacyFragment");
                VdsAgent.showDialogFragment(infoDialogFragment,getSupportFragmentManager(),"userAgreementPrivacyFragment");
            } else {
                AppPreferences.markAree();
                initSdkFromStrategy(event);
                scheduleSplashAd();
                initOnceFromStrategy();
            }
        }
    }

    /**
     * With no strategy loaded yet, it waits 2500 ms and then continues to checkPermissionsAndEnter
     * anyway. With a strategy, it continues at once.
     */
    public final void scheduleSplashAd() {
        RemoteConfig4.AdStrategy adStrategy = (RemoteConfig4.AdStrategy) ActivityTracker.getInstance().getValue(139, RemoteConfig4.class);
        if (adStrategy == null) {
            ThreadPool.runUITask(new Runnable() {
                @Override
                public void run() {
                    hideLoading(true);
                    checkPermissionsAndEnter(true);
                }
            }, 2500L);
        } else {
            checkPermissionsAndEnter(true);
        }
    }

    /**
     * The static MyApplication.initialized flag limits markKepAe to one call per process, however
     * many strategy paths reach this method.
     */
    public final void initOnceFromStrategy() {
        RemoteConfig4.AdStrategy adStrategy = (RemoteConfig4.AdStrategy) ActivityTracker.getInstance().getValue(139, RemoteConfig4.class);
        if (adStrategy != null && adStrategy.shouldInitImei() && !MyApplication.initialized) {
            AppPreferences.markKepAe();
            MyApplication.initialized = true;
        }
    }

    /**
     * Guarded by isSdkInitialized, so the repeated calls from initViews, the strategy handlers and
     * the agreement handler act only while the SDKs are not yet initialized. Empty tags are
     * skipped so that SdkLauncher's existing values are not overwritten.
     */
    public final void initSdkFromStrategy(StrategyEvent event) {
        Application application = getApplication();
        if (application instanceof MyApplication && !((MyApplication) application).isSdkInitialized()) {
            MyApplication app = (MyApplication) application;
            app.initSdks();
            if (!TextUtils.isEmpty(event.primaryTag)) {
                SdkLauncher.getInstance().setPrimaryTag(event.primaryTag);
            }
            if (!TextUtils.isEmpty(event.secondaryTag)) {
                SdkLauncher.getInstance().setSecondaryTag(event.secondaryTag);
            }
            if (!TextUtils.isEmpty(event.tertiaryTag)) {
                SdkLauncher.getInstance().setTertiaryTag(event.tertiaryTag);
            }
            SdkLauncher.getInstance().setNavigationBarHeight(ImmersionBar.getNavigationBarHeight(this));
            super.recordAndShow();
        }
    }

    /**
     * Runs on the main thread and ignores events after destruction. Agreeing waits 3000 ms before
     * SDK setup and opening the main screen. Declining finishes the activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserAgreeEvent(AgreementEvent event) {
        if (isDestroyed()) {
            return;
        }
        if (event.isAgreed()) {
            ThreadPool.runUITask(new Runnable() {
                @Override
                public void run() {
                    initSdkFromStrategy(new StrategyEvent(false));
                    openMainActivity();
                }
            }, 3000L);
        } else {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStrategyAfterActiveEvent(StrategyEvent event) {
        stopLoadingTimer();
        if (isDestroyed()) return;
        stopLoadingTimer();

        // An immediate event marks the strategy ready and goes through applyStrategy's retry
        // logic. Any other event takes the simpler enterWithStrategy path.
        if (event.immediate) {
            strategyReady = true;
            initSdkFromStrategy(event);
            applyStrategy(event);
        } else {
            enterWithStrategy(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HomePressedEvent event) {
        Logger2.log("wsLog","onHomePressed");
    }

    /**
     * super is not called, so back does nothing until an ad has been shown. After that it acts
     * like a timeout.
     */
    @Override
    public void onBackPressed() {
        if (adShown) {
            hideAd();
            onTimeout();
        }
    }

    @Override
    public void onUserInfoLoaded(UserInfo userInfo) {

    }

    @Override
    public void onStart() {
        super.onStart();
        Logger2.log("wsLog","onStart");
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger2.log("wsLog","onResume");
    }

    /**
     * Clears the three one-shot flags whenever the screen loses focus, for example while the
     * permission dialog or a clicked ad is in front.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (permissionRequested) {
            permissionRequested = false;
        }
        if (adOpenClicked) {
            adOpenClicked = false;
        }
        if (pendingSplashJump) {
            pendingSplashJump = false;
        }
        Logger2.log("wsLog","onPause");
    }

    @Override
    public void onReady() {
    }

    @Override
    public void onAdLoad(String adType) {
    }

    /**
     * Request code 10 carries a wallpaper result. The main screen opens first, then success is
     * reported if the result is RESULT_OK or a wallpaper is now set.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10) {
            MyApplication.getInstance().setSplashActive(false);
            openMainActivity();
            ActionTracker.getInstance().track(22);
            if (resultCode == Activity.RESULT_OK || WallpaperUtils.wallpaperIsSet(this)) {
                ActionTracker.getInstance().track(23);
                EventTracker.trackEvent("wallpaperResult", new String[]{"success", "true", "ifFirst", (!wasFirstIn ? "UnFirstin" : "Firstin")});
                SdkLauncher.getInstance().setWallpaperResult(true);
            } else {
                EventTracker.trackEvent("wallpaperResult", new String[]{"success", "false", "ifFirst", (!wasFirstIn ? "UnFirstin" : "Firstin")});
                SdkLauncher.getInstance().setWallpaperResult(false);
            }
        }
    }

    @Override
    @Instrumented
    public void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this,intent);
        super.onNewIntent(intent);
    }

    /**
     * firstLaunch is read before super.onCreate so that it is already set when the base class
     * builds the views.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        firstLaunch = AppPreferences.isNewFlash();
        super.onCreate(savedInstanceState);
    }

    /**
     * fadeOut false only stops the animator. True also makes the bar INVISIBLE, which keeps its
     * layout space.
     */
    public final void hideLoading(final boolean fadeOut) {
        if (progressAnimator != null) {
            progressAnimator.cancel();
            progressAnimator = null;
        }
        if (progressBar != null && fadeOut) {
            progressBar.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(progressBar, View.INVISIBLE);
        }
    }

    /**
     * The flow goes on to the ad whether or not permission was granted. grantResults[0] belongs to
     * WRITE_EXTERNAL_STORAGE, the first permission requested, and an empty result counts as No.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1000: {
                showSplashAd(true);
                EventTracker.trackEvent("RequestStoragePermissionResult", new String[]{"ifFirst", (AppPreferences.isPermissionResultFirstTime() ? "Firstin" : "UnFirstin"), "success", (PermissionChecker2.hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE, this) ? "true" : "false")});
                if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    EventTracker.trackEvent("RequestStoragePermissionYes");
                } else {
                    EventTracker.trackEvent("RequestStoragePermissionNo");

                }
                break;
            }
            default:
                break;
        }
    }
}
