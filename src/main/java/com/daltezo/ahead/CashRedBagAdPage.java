/*
 * Shows a cash red-bag reward page that fills in the coin amount, its money equivalent and an
 * over-count line, and loops a shine sweep across the close button. The host calls bindViews first
 * to find the views and wire the close button. bindData then fills the texts and starts the shine.
 * loadLayoutMode reads layoutMode from the item, and that value picks the layout id, the padding
 * and which container animates. bindItem styles the ad view and starts the animation for the
 * current stage, and stopAnimations cancels everything these steps started.
 */
package com.daltezo.ahead;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.obterel.xy.bean.CashRedBagBean;
import com.obterel.xy.bean.CoinResultAdBean;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.money.common.utils.thread.ThreadPool;
import com.ui.NativeAdView;
import com.ui.BackgroundAlphaView;
import com.ui.LinePathAnimLayout;

public class CashRedBagAdPage extends AdDialog<AdConfig.AdInfo, AdConfig> {
    public LinePathAnimLayout animLayout;
    /**
     * Only the value 2 switches to the content layout, the larger padding and the optional
     * ad-image container; any other value, including this default of 1, uses the other branches.
     */
    public int layoutMode = 1;
    public LinePathAnimLayout contentLayout;

    /**
     * Starts at STAGE_WITHDRAW, so startAnimation runs the path-layout animation; STAGE_REDBAG
     * would instead show and animate the background view.
     */
    public int stage = STAGE_WITHDRAW;

    final static int STAGE_WITHDRAW = 11;
    final static int STAGE_REDBAG = 12;
    public final CashRedBagBean redBagBean;
    public BackgroundAlphaView backgroundView;
    public TextView amountText, equivalentText, closeButton, countText;
    public ImageView shineImage;
    /**
     * Distance the shine travels, set after layout: the button width minus the shine width, e.g.
     * 300 - 60 = 240 px.
     */
    public int offsetWidth;
    public AnimatorSet animatorSet;

    @Override
    public int getLayoutId() {
        return R.layout.in_app_ad_layout_animate;
    }

    @Override
    public int getLayoutIdByMode() {
        if (layoutMode == 2) {
            return R.layout.in_app_ad_layout_animate_content;
        }
        return R.layout.in_app_ad_layout_animate2;
    }

    public CashRedBagAdPage(CoinResultAdBean coinResultAdBean, InAppAdDialog dialog) {
        super(coinResultAdBean, dialog);
        // The bean must be a CashRedBagBean, otherwise construction fails with a
        // ClassCastException.
        redBagBean = (CashRedBagBean) coinResultAdBean;
    }

    @Override
    public void bindViews(ViewGroup panelView) {
        super.bindViews(panelView);
        contentLayout = panelView.findViewById(R.id.all_layout2);
        backgroundView = panelView.findViewById(R.id.bg_star_iv);
        amountText = panelView.findViewById(R.id.amount_text);
        equivalentText = panelView.findViewById(R.id.equivalent);
        countText = panelView.findViewById(R.id.over_day_count_text);
        shineImage = panelView.findViewById(R.id.shine_iv);
        closeButton = panelView.findViewById(R.id.button_close);
        // Clicks arrive in onClick below, which dismisses the host for this button.
        closeButton.setOnClickListener(this);
    }

    @Override
    public void bindData() {
        super.bindData();
        amountText.setText(String.format(dialogHost.getActivity().getString(R.string.in_app_coin_amount), redBagBean.getCoins()));
        double converter = MoneyFormatter.coinsToMoney(redBagBean.getCoins());
        // The double is concatenated as is, so its digits are not rounded here; Html.fromHtml
        // renders the currency sign in bold.
        equivalentText.setText(Html.fromHtml("（≈ " + converter + "<b>元</b>）"));
        // Sets the count on the UI thread 500 ms later, so it reads the user's count at that
        // moment rather than at bind time.
        ThreadPool.runUITask(new Runnable() {
            @Override
            public void run() {
                countText.setText(String.format(dialogHost.getActivity().getString(R.string.diff_ad_page_cash_red_over), UserManager.getInstance().getCashRedOverCount()));
            }
        }, 500);
        startShineAnimation();
    }

    // Sweeps the shine image across the button width while fading it in and out
    private void startShineAnimation() {
        closeButton.post(new Runnable() {
            @Override
            public void run() {
                // Posting waits until the button has been laid out, so the measured width is no
                // longer zero; the nested post does the same for the shine image.
                offsetWidth = closeButton.getMeasuredWidth();
                shineImage.post(new Runnable() {
                    @Override
                    public void run() {
                        offsetWidth -= shineImage.getMeasuredWidth();
                        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(shineImage, "translationX",
                                0f, offsetWidth);
                        // Both animators run 1000 ms and restart forever, so the sweep and the
                        // fade stay in step; the set is kept so stopAnimations can cancel it.
                        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
                        objectAnimator.setRepeatMode(ValueAnimator.RESTART);
                        objectAnimator.setDuration(1000);
                        objectAnimator.setInterpolator(new AccelerateInterpolator());
                        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(shineImage, "alpha", 0, 1, 0);
                        objectAnimator2.setRepeatCount(ValueAnimator.INFINITE);
                        objectAnimator2.setRepeatMode(ValueAnimator.RESTART);
                        objectAnimator2.setDuration(1000);
                        objectAnimator2.setInterpolator(new AccelerateInterpolator());
                        animatorSet = new AnimatorSet();
                        animatorSet.playTogether(objectAnimator, objectAnimator2);
                        animatorSet.start();
                    }
                });

            }
        });
    }

    @Override
    public int[] getPadding() {
        // Mode 2 raises the third value from 30 to 59 and the fifth from 4 to 9; the other values
        // stay the same.
        if (layoutMode == 2) {
            return new int[]{85, 0, 59, 0, 9};
        }
        return new int[]{85, 0, 30, 0, 4};
    }

    @Override
    public Class<AdConfig> getPresenterClass() {
        return AdConfig.class;
    }

    @Override
    public void loadLayoutMode() {
        super.loadLayoutMode();
        if (item != null) {
            layoutMode = ((AdConfig.AdInfo) item).getLayoutMode();
        }
    }

    @Override
    public int getPanelHeight() {
        // Derived from the screen width, not its height: 1080 - (20 + 11 + 9) - 8 = 1032 px.
        return ScreenUtils.getScreenWidth() - (10 * 2 + 11 + 9) - 8;
    }

    @Override
    public int getPanelWidth() {
        // Screen width minus 40, e.g. 1080 becomes 1040 px.
        return ScreenUtils.getScreenWidth() - 10 * 4;
    }

    @Override
    public void bindItem(Object item_, NativeAdView adView) {
        super.bindItem(item_, adView);
        // With a null ad view, nothing is styled and no stage animation starts.
        if (adView != null) {
            boolean isAcAd = adView.isAcAd();
            if (isAcAd) {
                adView.setBackgroundResource(R.drawable.in_app_ad_page_btn_bg);
            } else {
                adView.setBackgroundColor(Color.TRANSPARENT);
            }
            ViewGroup cLayout = contentLayout;
            // Only mode 2 with an ad view that is not isAcAd animates the ad image and drops the
            // frame's padding and radius; every other case keeps contentLayout with 4 dp padding
            // and a 12 dp radius.
            if (layoutMode == 2) {
                if (isAcAd) {
                    cLayout = contentLayout;
                    int padding = ScreenUtils.dp2px(4);
                    contentLayout.setContentPadding(padding, padding, padding, padding);
                    contentLayout.setRadius(ScreenUtils.dp2px(12));
                } else {
                    cLayout = adView.findViewById(R.id.ad_image);
                    contentLayout.setContentPadding(0, 0, 0, 0);
                    contentLayout.setRadius(0);
                }

            } else {
                cLayout = contentLayout;
                int padding = ScreenUtils.dp2px(4);
                contentLayout.setContentPadding(padding, padding, padding, padding);
                contentLayout.setRadius(ScreenUtils.dp2px(12));
            }
            // The field is set only when the chosen container is a LinePathAnimLayout; otherwise
            // it keeps its earlier value, which may be null, and the withdraw animation is
            // skipped.
            if (cLayout instanceof LinePathAnimLayout) {
                animLayout = (LinePathAnimLayout) cLayout;
            }
            startAnimation();
        }
    }

    private void startAnimation() {
        if (stage == STAGE_WITHDRAW && animLayout != null) {
            animLayout.startAnimation();
        } else if (stage == STAGE_REDBAG) {
            backgroundView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(backgroundView, View.VISIBLE);
            backgroundView.startAnimation();
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (v.getId() == R.id.button_close) {
            // The close button dismisses the host directly; all other clicks fall through to the
            // base handling.
            dialogHost.dismiss();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void stopAnimations() {
        super.stopAnimations();
        // Each reference is checked for null because this may run before binding, or before the
        // posted shine setup has created the set.
        if (backgroundView != null) {
            backgroundView.stopAnimation();
        }
        if (animLayout != null) {
            animLayout.stopAnimation();
        }
        if (animatorSet != null) {
            animatorSet.cancel();
        }
    }
}
