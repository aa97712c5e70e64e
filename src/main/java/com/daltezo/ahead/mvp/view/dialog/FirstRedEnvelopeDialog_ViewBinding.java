package com.daltezo.ahead.mvp.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.daltezo.ahead.R;

/**
 * Binds the amount, collect button, countdown, image, animation and cash row of the first big
 * envelope dialog.
 */
public class FirstRedEnvelopeDialog_ViewBinding implements Unbinder {
  public FirstRedEnvelopeDialog target;

  @UiThread
  public FirstRedEnvelopeDialog_ViewBinding(FirstRedEnvelopeDialog target, View source) {
    this.target = target;

    target.mNumberOfGoldCoins = Utils.findRequiredViewAsType(source, R.id.number_of_gold_coins, "field 'mNumberOfGoldCoins'", TextView.class);
    target.mCollectGoldCoins = Utils.findRequiredViewAsType(source, R.id.collect_gold_coins, "field 'mCollectGoldCoins'", TextView.class);
    target.mCountdown = Utils.findRequiredViewAsType(source, R.id.count_number, "field 'mCountdown'", TextView.class);
    target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
    target.mLottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottie, "field 'mLottieAnimationView'", LottieAnimationView.class);
    target.mCashLayout = Utils.findRequiredViewAsType(source, R.id.cash_withdrawal_layout, "field 'mCashLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstRedEnvelopeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNumberOfGoldCoins = null;
    target.mCollectGoldCoins = null;
    target.mCountdown = null;
    target.mImg = null;
    target.mLottieAnimationView = null;
    target.mCashLayout = null;
  }
}
