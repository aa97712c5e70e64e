/*
 * Shows the new-user coin reward dialog and, when a feature config enables it, lets the user
 * double the reward by watching a rewarded ad. bindViews finds the views and reads doubleEnabled.
 * updateViews then picks a claimed, double-offer or plain-confirm state and starts the flash and
 * coin-sweep animations, while onItemBound styles the ad and starts the layout-mode animation.
 * Tapping the double button runs showRewardAd, whose success callback calls requestDoubleCoin,
 * which updates the balance and reshows the dialog. doubleEnabled and adBean.isClaimed() together
 * drive the labels, the click action and canDismiss, and onDestroy releases the animations and any
 * pending request.
 */
package com.daltezo.ahead;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.components.NetworkChangeReceiver;
import com.evvemex.base.http.Exception.ApiException;
import com.obterel.xy.bean.NewUserAddCoinAdBean;
import com.money.common.ad.scene.inapp.base.IDialogAdBean;
import com.daltezo.ahead.bean.enumlation.CoinRecordFromWhere;
import com.daltezo.ahead.bean.request.DoubleCoinRequest;
import com.daltezo.ahead.bean.response.DoubleCoinResponse;
import com.daltezo.ahead.mvp.view.fragment.ReceiveRedEnvelopeTipDialog;
import com.ui.NativeAdView;
import com.ui.BackgroundAlphaView;
import com.ui.LinePathAnimLayout;
import org.greenrobot.eventbus.EventBus;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

public class NewUserDoubleCoinDialog extends AdDialog<AdConfig.AdInfo, AdConfig> {
    /**
     * The ll_content container; onItemBound sets its padding and corner radius and may choose it
     * as linePathLayout.
     */
    public LinePathAnimLayout contentLayout;
    /**
     * Made visible and animated only in layout mode 12; stopped in onDestroy.
     */
    public BackgroundAlphaView alphaBackground;
    public TextView doubleButton;
    public ImageView closeButton;
    public UserManager userManager;
    /**
     * Taken from flashView's background in updateViews; stopped in onDestroy.
     */
    public AnimationDrawable flashAnimation;
    public ImageView flashView;
    /**
     * Assigned in onItemBound only when the chosen container is a LinePathAnimLayout; while it is
     * null, mode 11 starts no line-path animation.
     */
    public LinePathAnimLayout linePathLayout;
    public AnimatorSet coinAnimator;
    public ImageView coinIcon;
    public TextView hintView;
    public ImageView iconView;
    public FeatureModule.FeatureConfig featureConfig;
    /**
     * Set by loadFeatureConfig and false when no config exists. Combined with adBean.isClaimed(),
     * it decides the button text, what the double button does and whether the dialog may be
     * dismissed.
     */
    public boolean doubleEnabled;
    public DoubleCoinRepository requestService;
    /**
     * Subscription of the latest double-coin request, disposed in onDestroy if it is still active.
     */
    public Disposable requestDisposable;
    /**
     * Horizontal travel of the coin sweep: the double button's measured width minus the coin
     * icon's width.
     */
    public int translationDistance;
    /**
     * Created on the first showRewardAd call and reused afterwards, so its callbacks are
     * registered only once.
     */
    public AdDisplayController rewardAdLoader;

    /**
     * Value 2 selects the ad_layout2 layout and the alternate container choice in onItemBound; any
     * other value uses the default layout.
     */
    public int styleType = 1;
    /**
     * Value 11 runs the line-path animation and 12 shows the fading background; any other value
     * starts neither.
     */
    public int layoutMode = 11;

    public NewUserAddCoinAdBean adBean;

    /**
     * The typed bean is kept in its own field besides being handed to the parent; setAdBean later
     * replaces it only with a bean of the same type.
     */
    public NewUserDoubleCoinDialog(NewUserAddCoinAdBean adBean,InAppAdDialog dialog) {
        super(adBean,dialog);
        this.adBean = adBean;
        this.adBean.getCoins();
    }

    @Override
    public int getLayoutId() {
        return R.layout.receive_redpackage_double_dialog_layout;
    }

    /**
     * Fetches the FeatureModule config through ActivityTracker and caches it. A missing config
     * disables doubling, so the dialog falls back to a plain confirm button.
     */
    public final void loadFeatureConfig() {
        featureConfig = (FeatureModule.FeatureConfig) ActivityTracker
                .getInstance().getValue(
                        181,
                        FeatureModule.class);
        if (featureConfig == null) {
            doubleEnabled = false;
        } else {
            doubleEnabled = featureConfig.isEnabled();
        }
    }

    /**
     * Each resource is null-checked because it exists only once its own setup step has run: the
     * background in bindViews, the flash in updateViews, the request after an ad success, and the
     * coin set after two posted layout passes.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (alphaBackground != null) {
            alphaBackground.stopAnimation();
        }
        if (flashAnimation != null) {
            flashAnimation.stop();
        }
        if (requestDisposable != null && !requestDisposable.isDisposed()) {
            requestDisposable.dispose();
        }
        if (coinAnimator != null) {
            coinAnimator.cancel();
        }
    }

    /**
     * Runs at the end of onItemBound, after linePathLayout has been chosen, so mode 11 animates
     * whichever container was selected there.
     */
    public final void applyLayoutMode() {
        if (layoutMode == 11 && linePathLayout != null) {
            linePathLayout.startAnimation();
        } else if (layoutMode == 12) {
            alphaBackground.setVisibility(View.VISIBLE);
            alphaBackground.startAnimation();
        }
    }

    /**
     * Chooses one of three states. A claimed bean shows the result icon, a confirm button and
     * neither close nor hint. An unclaimed bean with doubling enabled offers the double button
     * with close and hint visible. Otherwise it shows a plain confirm with the double icon.
     */
    @Override
    public void updateViews() {
        super.updateViews();
        if (adBean.isClaimed()) {
            iconView.setImageResource(R.drawable.coin_result_dialog_big);
            doubleButton.setText(R.string.confirm);
            closeButton.setVisibility(View.GONE);
            hintView.setVisibility(View.GONE);
            EventTracker.track("newCashCoinDoubleResultShow");
        } else if (doubleEnabled) {
            doubleButton.setText(R.string.double_dialog_double_get_coin);
            closeButton.setVisibility(View.VISIBLE);
            hintView.setVisibility(View.VISIBLE);
            // Turns off the outer dialog's own close while the offer is shown; canDismiss also
            // returns false in this state.
            dialog.setCloseEnabled(false);
            iconView.setImageResource(R.drawable.coin_double);
            EventTracker.track("newCashDoubleShow");
        } else {
            doubleButton.setText(R.string.confirm);
            closeButton.setVisibility(View.GONE);
            hintView.setVisibility(View.GONE);
            iconView.setImageResource(R.drawable.coin_double);
        }

        // The cast requires flashView's background to be an AnimationDrawable. Starting only when
        // it is not already running keeps repeated updates from restarting the frames.
        flashAnimation = (AnimationDrawable) flashView.getBackground();
        if (!flashAnimation.isRunning() && flashView.getVisibility() == View.VISIBLE) {
            flashAnimation.start();
        }

        startCoinAnimation();
    }

    /**
     * Widths are read inside post() because they are zero until layout has run, and the nested
     * post waits for the coin icon as well. The icon then slides across the button while fading in
     * and out, both over 1000 ms and repeating forever, until onDestroy cancels the set.
     */
    public final void startCoinAnimation() {
        doubleButton.post(new Runnable() {
            @Override
            public void run() {
                translationDistance = doubleButton.getMeasuredWidth();
                coinIcon.post(new Runnable() {
                    @Override
                    public void run() {
                        int iconWidth = coinIcon.getMeasuredWidth();
                        // For example, a 600 px button and an 80 px icon give 520 px of travel, so
                        // the icon stops flush with the button's right edge.
                        translationDistance = translationDistance - iconWidth;
                        ObjectAnimator moveAnimator = ObjectAnimator.ofFloat(
                                coinIcon,
                                "translationX",
                                0,
                                translationDistance);

                        moveAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                        moveAnimator.setRepeatMode(ObjectAnimator.RESTART);
                        moveAnimator.setDuration(1000);
                        moveAnimator.setInterpolator(new AccelerateInterpolator());

                        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(
                                coinIcon,
                                "alpha",
                                0, 1, 0);

                        alphaAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                        alphaAnimator.setRepeatMode(ObjectAnimator.RESTART);
                        alphaAnimator.setDuration(1000);
                        alphaAnimator.setInterpolator(new AccelerateInterpolator());

                        coinAnimator = new AnimatorSet();
                        coinAnimator.playTogether(moveAnimator, alphaAnimator);
                        coinAnimator.start();
                    }
                });
            }
        });
    }

    /**
     * Asks the server to double the new-user reward for the current user. On success it broadcasts
     * the new balance on EventBus, stores it in UserManager, records the obtained coins, then
     * rebuilds and reshows this dialog through DialogAdBuilder with the new-user flag.
     */
    public void requestDoubleCoin() {
        DoubleCoinRequest request = new DoubleCoinRequest();
        request.setMultiple(2);
        request.setReason("新人红包翻倍奖励");
        request.setAppname(AppInfo.getAppName());
        request.setUserUuid(UserManager
                .getInstance().getUser().getUserUuid());

        requestDisposable = requestService
                .fetch(request)
                .compose(ResponseTransformers.<DoubleCoinResponse>apiTransformer())
                .subscribeOn(SchedulerProvider.getInstance().io())
                .subscribe(new Consumer<DoubleCoinResponse>() {
                    @Override
                    public void accept(DoubleCoinResponse response) throws Exception {
                        // A null response is treated like a failure: it shows the error toast and
                        // closes the dialog without touching the balance.
                        if (response == null) {
                            ToastUtils.show(dialog.getContext().getString(
                                    R.string.double_coin_request_error));
                            dialog.dismiss();
                            return;
                        }

                        EventBus.getDefault().post(
                                new CoinChangeEvent(response
                                        .getCurrentCoin(), true));
                        userManager.updateCoin(response.getCurrentCoin());
                        CoinRecorder.with(dialog.getContext()).record(
                                CoinRecordFromWhere.fROM_NEW_USER_DOUBLE.name,
                                response.getObtainCoin());

                        new DialogAdBuilder(dialog.getActivity(),
                                120)
                                .setNewUser(true)
                                .update(dialog);
                        dialog.show();

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Every error dismisses the dialog, but only an ApiException adds a toast
                        // and a tracking event. Code 1001 is reported with reason json_error, and
                        // 1002 while NetworkChangeReceiver reports no network gets its own fixed
                        // reason. Any other code carries its display message, or "unknown" when
                        // that is empty.
                        dialog.dismiss();
                        if (throwable instanceof ApiException) {
                            ToastUtils.show(dialog.getContext().getString(
                                    R.string.double_coin_request_error));
                            ApiException exception = (ApiException) throwable;
                            if ("1001".equals(exception.getCode())) {
                                EventTracker.track("apiAnalysisError", new String[]{
                                        "apiName",
                                        "doubleCoin",
                                        "reason",
                                        "json_error"});
                            } else if ("1002".equals(exception.getCode()) &&
                                    !NetworkChangeReceiver.isNetworkAvailable) {
                                EventTracker.track("apiException", new String[]{
                                        "code",
                                        exception.getCode(),
                                        "apiName",
                                        "doubleCoin",
                                        "reason",
                                        "本地网络不可用"});
                            } else {
                                EventTracker.track("apiException", new String[]{
                                        "code",
                                        exception.getCode(),
                                        "apiName",
                                        "doubleCoin",
                                        "reason",
                                        TextUtils.isEmpty(
                                                exception
                                                        .getDisplayMessage())
                                                ? "unknown"
                                                : exception
                                                .getDisplayMessage()});
                            }
                        }
                    }
                });
    }

    /**
     * Plays a rewarded ad before doubling. Outside review mode, the dialog window is hidden and a
     * tip dialog appears first, and finishing the tip starts the ad through a DelayedTask. In
     * review mode the task runs at once. When the ad succeeds, the window is shown again and
     * requestDoubleCoin runs; when it fails, an error toast appears and the dialog is dismissed.
     */
    public void showRewardAd() {
        if (rewardAdLoader == null) {
            rewardAdLoader = new AdDisplayController(
                    dialog.getActivity(),
                    SdkLauncher.getInstance().getSdk().getPlacementId(),
                    2097152L,
                    AdConfig.class,
                    null,
                    "getNewUserBonusad",
                    "getNewUserBonusad");
            rewardAdLoader.setServiceInfo("coinGet", "newUserRedBag");
            rewardAdLoader
                    .setCallback(new AdDisplayController.AdShowCallback() {

                        @Override
                        public void onSuccess(int code, int adMode, boolean
                                cache) {
                            Window window = dialog.getWindow();
                            if (window != null) {
                                View decorView = window.getDecorView();
                                decorView.setVisibility(View.VISIBLE);
                            }
                            requestDoubleCoin();
                        }

                        @Override
                        public void onFailed(int errorCode) {
                            ToastUtils.show(
                                    dialog.getContext().getString(R.string
                                            .double_coin_request_error));
                            dialog.dismiss();
                        }

                    });
        }

        // This is set on every call, not only at creation, so the review-mode flag is read afresh
        // each time.
        rewardAdLoader
                .setCallbackOnly(
                        AppConfig.isReviewMode());

        final DelayedTask task = new DelayedTask(1) {
            @Override
            public void run() {
                rewardAdLoader
                        .showAdWithParams(
                                1,
                                0,
                                0,
                                0);
            }
        };

        if (!AppConfig.isReviewMode()) {
            Window window = dialog.getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                decorView.setVisibility(View.INVISIBLE);
            }

            // This local variable shadows the dialog field, so the field is reached below as
            // this.dialog.
            ReceiveRedEnvelopeTipDialog dialog = new ReceiveRedEnvelopeTipDialog.Builder().build();
            dialog
                    .setListener(new ReceiveRedEnvelopeTipDialog.OnFinishListener() {
                        @Override
                        public void onFinished() {
                            task.execute();
                        }
                    });
            // The cast requires the hosting activity to be an AppCompatActivity, because the tip
            // is shown through its support fragment manager.
            dialog.show(((AppCompatActivity)
                            this.dialog
                                    .getActivity())
                            .getSupportFragmentManager(),
                    ReceiveRedEnvelopeTipDialog.class.getName());
        } else {
            task.execute();
        }

        EventTracker.track("newCashVideoPaly");
    }

    /**
     * The double button starts the ad only while doubling is offered and unclaimed. In the other
     * states its label is confirm and it just dismisses. Clicks on other views go to the parent.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_double) {
            if (doubleEnabled && !adBean.isClaimed()) {
                showRewardAd();
                EventTracker.track("newCashDoubleClick");
            } else {
                dialog.dismiss();
            }
        } else if (v.getId() == R.id.btn_close) {
            dialog.dismiss();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public Class<AdConfig> getModelClass() {
        return AdConfig.class;
    }

    /**
     * Both sizes derive from screen width. With a width of 1080, the dialog width is 1080 - 92 =
     * 988 and the height is 1080 - 68 = 1012.
     */
    @Override
    public int getDialogWidth() {
        return ScreenUtils.getScreenWidth()
                - 68 - 24;
    }

    @Override
    public int getDialogHeight() {
        return ScreenUtils.getScreenWidth()
                - 68;
    }

    @Override
    public int getLayoutIdForStyle() {
        int layoutId;
        if (styleType == 2) {
            layoutId = R.layout.receive_redpackage_double_dialog_ad_layout2;
        } else {
            layoutId = R.layout.receive_redpackage_double_dialog_ad_layout;
        }
        return layoutId;
    }

    /**
     * Refuses dismissal while doubling is offered and not yet claimed; in every other state the
     * parent decides.
     */
    @Override
    public boolean canDismiss() {
        if (doubleEnabled && !adBean.isClaimed()) {
            return false;
        } else {
            return super.canDismiss();
        }
    }

    @Override
    public int[] getMargins() {
        return new int[]{85, 0, 16, 0, 16};
    }

    /**
     * A bean of another type still reaches the parent but leaves the previous NewUserAddCoinAdBean
     * in the typed field.
     */
    @Override
    public void setAdBean(IDialogAdBean adBean) {
        super.setAdBean(adBean);
        if (adBean instanceof NewUserAddCoinAdBean) {
            this.adBean = (NewUserAddCoinAdBean) adBean;
        }
    }

    /**
     * Loads the feature config before anything reads doubleEnabled and looks up every view used
     * later. updateViews, onItemBound and onClick all dereference these fields, so they rely on
     * this method having run first.
     */
    @Override
    public void bindViews(ViewGroup view) {
        super.bindViews(view);
        loadFeatureConfig();
        contentLayout = (LinePathAnimLayout) view.findViewById(R.id.ll_content);
        alphaBackground = (BackgroundAlphaView) view.findViewById(R.id
                .view_background);
        doubleButton = (TextView) view.findViewById(R.id.btn_double);
        closeButton = (ImageView) view.findViewById(R.id.btn_close);
        hintView = (TextView) view.findViewById(R.id.view_double_hint);
        flashView = (ImageView) view.findViewById(R.id.view_flash);
        iconView = (ImageView) view.findViewById(R.id.img_coin);
        coinIcon = (ImageView) view.findViewById(R.id.img_coin_icon);

        view.findViewById(R.id.btn_close).setOnClickListener(this);
        doubleButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        userManager = UserManager.getInstance();
        requestService = new DoubleCoinRepository();
    }

    /**
     * Styles the native ad view and picks the container that gets the line-path animation. Ads for
     * which isAcAd() is true get a drawable background; the others are transparent. In style 2, an
     * ad without that flag uses its own ad_content_layout with no padding or radius. Every other
     * case uses contentLayout with 4 dp padding and a 12 dp radius.
     */
    @Override
    public void onItemBound(Object item, NativeAdView view) {
        super.onItemBound(item, view);
        // A null view returns before styling, so linePathLayout and the layout-mode animation are
        // left untouched.
        if (view == null) {
            return;
        }

        boolean acAd = view.isAcAd();
        if (acAd) {
            view.setBackgroundResource(
                    R.drawable.ac_ad_bg);
        } else {
            view.setBackgroundColor(Color.TRANSPARENT);
        }

        ViewGroup g;
        if (styleType == 2) {
            if (acAd) {
                g = contentLayout;
                int padding = ScreenUtils.dp2px(4);
                contentLayout.setContentPadding(
                        padding, padding, padding, padding);
                contentLayout.setRadius(
                        ScreenUtils.dp2px(12));
            } else {
                g = (ViewGroup) view.findViewById(R.id.ad_content_layout);
                contentLayout.setContentPadding(0, 0, 0, 0);
                contentLayout.setRadius(0);
            }
        } else {
            g = contentLayout;
            int padding = ScreenUtils.dp2px(4);
            contentLayout.setContentPadding(
                    padding, padding, padding, padding);
            contentLayout.setRadius(
                    ScreenUtils.dp2px(12));
        }

        // A chosen container that is not a LinePathAnimLayout leaves linePathLayout as it was.
        if (g instanceof LinePathAnimLayout) {
            linePathLayout = (LinePathAnimLayout) g;
        }
        applyLayoutMode();
    }

}
