/*
 * Overlays a splash panel with a three-second countdown, then either a main panel or nothing. Each
 * constructor calls showSplash, which inflates the layout once through initViews and starts a
 * CountDownTimer. When the timer ends, the splash panel goes away, and an AppPreferences flag
 * decides whether the root stays up with the main panel or becomes invisible. Clicks on the skip
 * button, icon and close button go through one shared listener to the OnClickViewListener; only
 * the close button changes visibility itself.
 */
package com.daltezo.ahead.widget.redEnvelope;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.daltezo.ahead.AppPreferences;
import com.daltezo.ahead.Logger2;
import com.daltezo.ahead.R;

public class FirstLoadLayout extends FrameLayout {

    public TextView countdownView;
    public TextView skipButton;
    public ImageView iconView;
    public LinearLayout splashLayout;
    public LinearLayout mainLayout;
    public TextView closeButton;
    public View rootView;
    public LottieAnimationView animationView;
    public Context context;
    /**
     * Read at click time, so it may be set after construction; while null, clicks do nothing.
     */
    public FirstLoadLayout.OnClickViewListener clickListener;

    public void setAnimResource(@RawRes int rawId) {
        if (animationView == null) {
            return;
        }
        // Starts playback only if idle, so a running animation just switches source without a
        // second playAnimation call.
        animationView.setAnimation(rawId);
        if (!animationView.isAnimating()) {
            animationView.playAnimation();
        }
    }


    public void setOnClickViewListener(OnClickViewListener listener) {
        this.clickListener = listener;
        isRootVisible();
    }

    public FirstLoadLayout(@NonNull Context context) {
        super(context);
        this.context = context;

        showSplash();
    }

    public FirstLoadLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        showSplash();
    }

    public FirstLoadLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        showSplash();
    }

    /**
     * 初始化欢迎遮罩层
     */
    public final void initViews() {
        // With this as parent, the layout is attached here and inflate returns this, so rootView
        // is the FrameLayout itself and hiding it hides the whole overlay.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_first_load, this);
        // 判断背景是否为空
        if (rootView.getBackground() == null) {
            TypedArray typedArray = context.obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
            // Fills a missing background from the theme's window background; being clickable, the
            // overlay consumes touches instead of letting them reach views beneath it.
            rootView.setBackground(typedArray.getDrawable(0));
            rootView.setClickable(true);
            typedArray.recycle();
        }

        // 初始化成员变量
        animationView = rootView.findViewById(R.id.call_magic_animation);
        splashLayout = rootView.findViewById(R.id.splashLayout);
        mainLayout = rootView.findViewById(R.id.mainLayout);
        countdownView = rootView.findViewById(R.id.countdownView);
        skipButton = rootView.findViewById(R.id.skipButton);
        iconView = rootView.findViewById(R.id.iconView);
        closeButton = rootView.findViewById(R.id.closeButton);

        // 设置按钮点击事件
        skipButton.setOnClickListener(onClickListener);
        iconView.setOnClickListener(onClickListener);
        closeButton.setOnClickListener(onClickListener);

    }


    /**
     * 启动倒计时
     */
    public final void startCountdown(long millisInFuture) {
        new CountDownTimer(millisInFuture, 1000) {
            public void onTick(long millisUntilFinished) {
                if (countdownView == null) return;
                Logger2.debug("Countdown", "onTick");
                countdownView.setEnabled(false);
                // Whole seconds truncate, so 2998 ms left shows as 2.
                countdownView.setText(String.valueOf(millisUntilFinished / 1000));
            }

            public void onFinish() {
                if (countdownView == null) return;
                Logger2.debug("Countdown", "onFinish");
                splashLayout.setVisibility(GONE);
                // When this returns true, the main panel stays up until a click handler acts;
                // otherwise the overlay is hidden straight away.
                if (AppPreferences.isFirstKey("firstBootOnly")) {
                    mainLayout.setVisibility(VISIBLE);
                } else {
                    hideSplash();
                }
            }
        }.start();
    }


    public boolean isRootVisible() {
        return rootView != null && rootView.getVisibility() == View.VISIBLE;
    }

    /**
     * 显示欢迎界面
     */
    public void showSplash() {
        // Inflates only once; all three constructors reach initViews through this call, and the
        // first call starts the countdown.
        if (rootView == null) {
            initViews();
        } else if (isRootVisible()) return; // Returning while visible keeps a second countdown from starting.
        // Resets to splash-only before timing, so every fresh show starts from the same state.
        rootView.setVisibility(View.VISIBLE);
        mainLayout.setVisibility(GONE);
        splashLayout.setVisibility(VISIBLE);
        startCountdown(3000);
    }

    /**
     * 隐藏欢迎界面
     */
    public void hideSplash() {
        if (rootView == null || !isRootVisible()) return;
        // INVISIBLE rather than GONE keeps the overlay's layout space while it stops drawing.
        rootView.setVisibility(View.INVISIBLE);
    }

    public final OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (clickListener == null) {
                return;
            }

            // Buttons are told apart by identity; skip and icon leave visibility to the listener.
            if (skipButton == v) {
                clickListener.onSkip(FirstLoadLayout.this);
            } else if (iconView == v) {
                clickListener.onConfirm(FirstLoadLayout.this);
            } else if (closeButton == v) {
                // Close hides the main panel first, then reports the same onConfirm as the icon.
                mainLayout.setVisibility(GONE);
                clickListener.onConfirm(FirstLoadLayout.this);
            }
        }
    };

    public interface OnClickViewListener {
        void onSkip(FirstLoadLayout view);
        void onConfirm(FirstLoadLayout view);
    }
}
