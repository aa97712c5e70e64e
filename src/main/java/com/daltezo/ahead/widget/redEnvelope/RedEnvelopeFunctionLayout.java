/*
 * Holds red-envelope action controls in a RelativeLayout: a Lottie animation view, a hint text and
 * several icons, with setters that swap the animation, a still icon or the hint. The constructors
 * only store the context. Each setter returns early while its target view field is null, so those
 * fields must be assigned before the setters take effect. One shared listener routes clicks to the
 * RedEnvelopeClickListener.
 */
package com.daltezo.ahead.widget.redEnvelope;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.RawRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

public class RedEnvelopeFunctionLayout extends RelativeLayout {
    public ImageView leftIcon;
    public ImageView rightIcon;
    public TextView hintView;

    public ImageView bottomIcon;
    public ImageView topIcon;
    public ImageView closeIcon;
    public View rootView;

    public Context context;
    public LottieAnimationView animationView;
    public RedEnvelopeClickListener clickListener;


    public void setAdListener(AdListener adListener){
    }

    public interface AdListener {
    }

    public RedEnvelopeFunctionLayout(Context context) {
        super(context);
        this.context = context;
    }

    public RedEnvelopeFunctionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public RedEnvelopeFunctionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }


    public void setAnimResource(@RawRes int rawId) {
        if (animationView == null) {
            return;
        }
        animationView.setAnimation(rawId);
        if (!animationView.isAnimating()) {
            animationView.playAnimation();
        }
    }

    public void setIcon(@DrawableRes int resId) {
        // Resolves the resource with ContextCompat from the stored context, then defers to the
        // drawable overload.
        setIcon(ContextCompat.getDrawable(context, resId));
    }

    public void setIcon(Drawable drawable) {
        if (animationView == null) {
            return;
        }
        // A running animation is cancelled before the still drawable replaces it; setAnimResource
        // can later load and start an animation again in the same view.
        if (animationView.isAnimating()) {
            animationView.cancelAnimation();
        }
        animationView.setImageDrawable(drawable);
    }

    /**
     * 设置文本
     */
    public void setHint(CharSequence charSequence) {
        if (hintView == null) {
            return;
        }
        if (charSequence == null) {
            // Null becomes an empty string, so passing null clears the hint.
            charSequence = "";
        }
        hintView.setText(charSequence);
    }


    public void setHint(@StringRes int stringId) {
        // An unknown id makes getString throw Resources.NotFoundException before setHint runs.
        String text = getResources().getString(stringId);
        setHint(text);
    }

    public void setOnClickViewListener(RedEnvelopeClickListener listener) {
        this.clickListener = listener;
        if (isRootVisible()) {
            // The left icon is shown only when a listener is set, and is left alone while the root
            // is null or not visible.
            leftIcon.setVisibility(this.clickListener == null ? INVISIBLE : VISIBLE);
        }
    }


    public boolean isRootVisible() {
        return rootView != null && rootView.getVisibility() == View.VISIBLE;
    }


    private final OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (clickListener == null) {
                return;
            }

            // Views are matched by reference; closeIcon is matched but triggers no callback.
            if (v == leftIcon) {
                clickListener.onLeftClick(RedEnvelopeFunctionLayout.this);
            } else if (v == rightIcon) {
                clickListener.onRightClick(RedEnvelopeFunctionLayout.this);
            } else if (v == topIcon) {
                clickListener.onLeftClick(RedEnvelopeFunctionLayout.this);
            } else if (v == bottomIcon) {
                clickListener.onRightClick(RedEnvelopeFunctionLayout.this);
            } else if (v == closeIcon) {
            }
        }
    };

    /**
     * 图标点击监听
     */
    public interface RedEnvelopeClickListener {
        /**
         * Called for clicks on leftIcon and topIcon.
         */
        void onLeftClick(RedEnvelopeFunctionLayout view);
        /**
         * Called for clicks on rightIcon and bottomIcon.
         */
        void onRightClick(RedEnvelopeFunctionLayout view);
    }
}
