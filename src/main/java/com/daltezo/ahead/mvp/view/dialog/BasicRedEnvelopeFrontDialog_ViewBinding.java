/*
 * Fills the animation view, the remaining-count text and the progress row of a
 * BasicRedEnvelopeFrontDialog from its root view, and clears all three on unbind.
 */
package com.daltezo.ahead.mvp.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.daltezo.ahead.R;

public class BasicRedEnvelopeFrontDialog_ViewBinding implements Unbinder {
  public BasicRedEnvelopeFrontDialog target;

  @UiThread
  public BasicRedEnvelopeFrontDialog_ViewBinding(BasicRedEnvelopeFrontDialog target, View source) {
    this.target = target;

    // Each view must be present under its id and castable to the stated type; otherwise the lookup
    // fails and names the field.
    target.mLottieAnim = Utils.findRequiredViewAsType(source, R.id.lottie_anim, "field 'mLottieAnim'", LottieAnimationView.class);
    target.mProgressRedEnvelopeTimes = Utils.findRequiredViewAsType(source, R.id.progress_red_envelope_times, "field 'mProgressRedEnvelopeTimes'", TextView.class);
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BasicRedEnvelopeFrontDialog target = this.target;
    // The target is nulled before the fields, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLottieAnim = null;
    target.mProgressRedEnvelopeTimes = null;
    target.mProgressLayout = null;
  }
}
