/*
 * Draws a row of treasure chests above a turntable progress bar and lets the user tap the chests
 * that are currently claimable. bindData stores the fragment and reward list and builds one chest
 * icon plus one background per reward. onMeasure and onLayout then place chest i at x = stepWidth
 * * (i + 2), above the bar. setProgress must follow bindData: it decides for each chest whether it
 * is dimmed, inert or claimable, starts an endless shake on the claimable ones and routes their
 * taps to the fragment.
 */
package com.daltezo.ahead.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.daltezo.ahead.EventTracker;
import com.daltezo.ahead.R;
import com.daltezo.ahead.ScreenUtils;
import com.daltezo.ahead.bean.response.TurntableGameCfgResponse;
import com.daltezo.ahead.mvp.view.fragment.TurntableFragment;

import java.util.ArrayList;
import java.util.List;

public class TurntableProgressView extends ViewGroup implements View.OnClickListener {

    /**
     * Chest icons and backgrounds are parallel lists with one entry per reward, in reward order,
     * rebuilt by bindData when the reward count changes.
     */
    public List<ImageView> chestIcons;
    public List<ImageView> chestBackgrounds;
    /**
     * Indexed by reward position in setProgress, so at most three rewards can be shown.
     */
    public final int[] chestImageResIds = new int[]{
            R.drawable.ic_wise_bottom_navigation_turntable_treasure_level_1,
            R.drawable.ic_wise_bottom_navigation_turntable_treasure_level_2,
            R.drawable.ic_wise_bottom_navigation_turntable_treasure_level_3
    };
    /**
     * Pixel sizes fixed at construction: the background is 0.38 of its width tall, and the chest
     * overlaps it by 0.4 of that height. For example, a 150 px wide background is 57 px tall with
     * a 22 px inset, since the int casts truncate.
     */
    public final int chestSize = ScreenUtils.dp2px(32.0f),
            backgroundWidth = ScreenUtils.dp2px(50.0f),
            backgroundHeight = (int) (backgroundWidth*0.38f),
            chestInset = (int) (backgroundHeight*0.4f);
    /**
     * Subset of the chests that are reached and not yet withdrawn; cleared and refilled on every
     * setProgress and iterated by startShakeAnimations.
     */
    public List<ImageView> claimableIcons;
    public List<ImageView> claimableBackgrounds;
    /**
     * Running shake animators keyed by chest index (the icon tag), so cancelAnimations can stop
     * them all.
     */
    public SparseArray<ValueAnimator> shakeAnimators;
    public SparseArray<Animator> chestAnimators;
    public TurntableProgressBar progressBar;
    public TurntableFragment fragment;
    public List<TurntableGameCfgResponse.RewardsBean> rewards;
    /**
     * Horizontal distance between chest centers, recomputed in each onMeasure.
     */
    public int stepWidth;
    public float disabledAlpha = 0.5f;
    public SparseBooleanArray shownStages;
    /**
     * Length in milliseconds of one up-and-down shake cycle.
     */
    public int shakeDuration = 800;

    public TurntableProgressView(Context context) {
        this(context, null);
    }

    public TurntableProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public TurntableProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    public void invalidateProgressBar() {
        if (progressBar != null) {
            progressBar.invalidate();
        }
    }


    /**
     * Runs from the constructor, so every list and map exists before any other method runs; the
     * progress bar is the first child and spans the full width.
     */
    public final void initViews(Context context) {
        // 记录宝箱是否已经曝光过
        shownStages = new SparseBooleanArray();

        shakeAnimators = new SparseArray<>();
        chestAnimators = new SparseArray<>();
        chestIcons = new ArrayList<>();
        chestBackgrounds = new ArrayList<>();
        claimableIcons = new ArrayList<>();
        claimableBackgrounds = new ArrayList<>();
        progressBar = new TurntableProgressBar(context);
        // rewards is still null at this point; bindData passes the real list later.
        progressBar.setRewards(rewards);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(progressBar, layoutParams);
    }



    public final void startShakeAnimations() {
        if (claimableIcons == null) {
            return;
        }

        // Each claimable icon gets its own endless linear animation that moves it 10 px up, back,
        // 10 px down and back to its starting offset. setProgress cancels the old animators and
        // resets offsets to 0 before calling this, so each map key holds one running animator.
        for (int i = 0; i < claimableIcons.size(); i++) {
            final ImageView iv = claimableIcons.get(i);
            final float initialTranslate = iv.getTranslationY();
            ObjectAnimator translateAnim = ObjectAnimator.ofFloat(iv, "translationY", initialTranslate, -10, initialTranslate, 10, initialTranslate);
            translateAnim.setInterpolator(new LinearInterpolator());
            translateAnim.setDuration(shakeDuration);
            translateAnim.setRepeatCount(ValueAnimator.INFINITE);
            // The key is the chest index that setProgress stores in the tag before adding the icon
            // to the claimable list.
            shakeAnimators.put((Integer) iv.getTag(), translateAnim);
            translateAnim.start();
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Only claimable chests carry this listener. The tag is the chest index, and the fragment
        // is told which box is pending before it is asked to open it.
        if (fragment != null) {
            int index = (int) v.getTag();
            fragment.setPendingBox(index);
            fragment.onTreasureOpened(index);
        }
    }

    /**
     * 1. progressBar 在底部
     * 2. chestIcons 在顶部
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {

        // Top gap in pixels; onMeasure adds the same 10 to the height so the bar still fits.
        int padding = 10;

        // Each background is centered under its chest and starts chestInset above the chest's
        // bottom edge, so the chest overlaps it. With a 1000 px width and three rewards, stepWidth
        // is 200 and the centers sit at 400, 600 and 800.
        for (int i = 0; i < chestBackgrounds.size(); i++) {
            ImageView iv = chestBackgrounds.get(i);
            iv.layout(stepWidth * (i+2) - backgroundWidth /2, chestSize -chestInset+padding, stepWidth * (i+2) + backgroundWidth /2, chestSize + backgroundHeight -chestInset+padding);

        }

        for (int i = 0; i < chestIcons.size(); i++) {
            ImageView iv = chestIcons.get(i);
            iv.layout(stepWidth * (i+2) - chestSize /2, padding, stepWidth * (i+2) + chestSize /2, chestSize +padding);
        }

        // The bar starts right below the backgrounds and keeps its measured size.
        progressBar.layout(0, chestSize + backgroundHeight -chestInset+padding, progressBar.getMeasuredWidth(), chestSize + backgroundHeight -chestInset+ progressBar.getMeasuredHeight()+padding);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Two extra steps leave room beside the row of chests; without rewards the divisor is 5,
        // the same as for three rewards.
        stepWidth = width / (rewards == null ? 5 : (rewards.size() + 2));
        measureChild(progressBar, widthMeasureSpec, heightMeasureSpec);
        for (ImageView iv : chestIcons) {
            measureChild(iv, widthMeasureSpec, heightMeasureSpec);
        }
        for (ImageView iv : chestBackgrounds) {
            measureChild(iv, widthMeasureSpec, heightMeasureSpec);
        }
        // Matches the bottom edge that onLayout gives the progress bar.
        setMeasuredDimension(width, chestSize + backgroundHeight -chestInset+progressBar.getMeasuredHeight()+10);

    }

    public void setAmount(int amount) {
        if (progressBar != null) {
            progressBar.setAmount(amount);
            progressBar.invalidate();
        }
    }

    /**
     * Requires bindData to have set rewards and created one icon and background per reward.
     */
    public void setProgress(int progress) {
        progressBar.setProgress(progress);
        cancelAnimations();
        claimableIcons.clear();
        claimableBackgrounds.clear();
        for (int i = 0; i < rewards.size(); i++) {
            int stage = rewards.get(i).getCount();
            boolean withdraw = rewards.get(i).isWithDraw();
            final ImageView iv = chestIcons.get(i);
            final ImageView background = chestBackgrounds.get(i);
            // Cancelled animators leave views where they stopped, so offsets and scales are reset
            // before the chest state is chosen.
            iv.setTranslationY(0);
            background.setScaleX(1);
            background.setScaleY(1);
            iv.setImageResource(chestImageResIds[i]);
            iv.setTag(i);
            // A chest is reached when progress is at least its reward count. For counts 3, 6 and
            // 10 and progress 6, chests 0 and 1 are reached and chest 2 is dimmed; a reached chest
            // whose reward is withdrawn gets no listener and does not shake.
            if (progress >= stage) {
                if (!withdraw) {
                    iv.setAlpha(1);
                    iv.setOnClickListener(this);
                    claimableIcons.add(iv);
                    claimableBackgrounds.add(background);
                    // Keys are reward counts and are never cleared, so each stage's event is sent
                    // at most once per view instance, however often progress updates.
                    if (!shownStages.get(stage)) {
                        shownStages.put(stage, true);
                        EventTracker.trackEvent("playChestShow",
                                new String[]{"playMode", "wheel",
                                        "playStage", String.valueOf(stage)});
                    }
                } else {
                    iv.setOnClickListener(null);
                }
            } else {
                iv.setAlpha(disabledAlpha);
                iv.setOnClickListener(null);
            }
        }
        startShakeAnimations();
    }

    public void bindData(TurntableGameCfgResponse data, TurntableFragment fragment) {
        // A null fragment leaves everything untouched; null data or rewards keep the fragment but
        // change nothing else.
        if (fragment == null) {
            return;
        }
        this.fragment = fragment;
        if (data == null) {
            return;
        }
        if (data.getRewards() == null) {
            return;
        }
        rewards = data.getRewards();
        progressBar.setRewards(rewards);
        // Chest views are rebuilt only when none exist or the reward count changed; otherwise the
        // existing views are reused and only the bar gets the new rewards.
        if (chestIcons.size() == 0 || chestIcons.size() != rewards.size()) {
            cancelAnimations();
            for (ImageView iv : chestIcons) {
                this.removeView(iv);
            }
            for (ImageView bg : chestBackgrounds) {
                this.removeView(bg);
            }
            chestIcons.clear();
            chestBackgrounds.clear();
            for (int i = 0; i < rewards.size(); i++) {
                // Icons get no image here; setProgress assigns it.
                ImageView iv = new ImageView(getContext());
                LayoutParams lp = new LayoutParams(chestSize, chestSize);
                chestIcons.add(iv);
                addView(iv, lp);

                ImageView bg = new ImageView(getContext());
                LayoutParams lpBg = new LayoutParams(backgroundWidth, backgroundHeight);
                bg.setImageResource(R.drawable.shape_turntable_chest_background);
                chestBackgrounds.add(bg);
                addView(bg, lpBg);
            }
            // Remeasure so stepWidth follows the new reward count.
            requestLayout();
            postInvalidate();
        }
    }

    /**
     * Stops and forgets both sets of animators; a cancelled animator leaves its view at the values
     * it had reached.
     */
    public void cancelAnimations() {
        if (shakeAnimators != null) {
            for (int i = 0; i < shakeAnimators.size(); i++) {
                ValueAnimator valueAnimator = shakeAnimators.valueAt(i);
                if (valueAnimator != null) {
                    valueAnimator.cancel();
                }
            }
            shakeAnimators.clear();
        }
        if (chestAnimators != null) {
            for (int i = 0; i < chestAnimators.size(); i++) {
                Animator valueAnimator = chestAnimators.valueAt(i);
                if (valueAnimator != null) {
                    valueAnimator.cancel();
                }
            }
            chestAnimators.clear();
        }
    }
}
