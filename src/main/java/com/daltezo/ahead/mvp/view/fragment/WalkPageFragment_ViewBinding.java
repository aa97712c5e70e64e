/*
 * Connects a WalkPageFragment to the views inside its inflated layout. The constructor looks up
 * each required view by resource id and stores it in a field of the fragment. It also attaches a
 * debounced click listener to eight of those views, and every listener forwards the click to the
 * fragment's single onViewClicked handler. The clickable views are kept in fields of this binding
 * so unbind can detach their listeners later. The constructor must run on the UI thread against an
 * inflated layout, and unbind is to be called once afterwards to clear both the fragment's view
 * fields and the listeners.
 */
package com.daltezo.ahead.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.daltezo.ahead.R;
import com.daltezo.ahead.widget.ClockView;
import com.daltezo.ahead.widget.SuspendRedBagView;

public class WalkPageFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in. Setting it to null in unbind is how a second unbind call
   * is detected.
   */
  public WalkPageFragment target;

  /**
   * Each View field of this class holds a clickable view only so unbind can remove its listener.
   * The fragment receives the view through onViewClicked, and five of the eight also get their own
   * typed field in the fragment.
   */
  public View getMoneyTipView;

  public View redbagView1;

  public View redbagView2;

  public View redbagView3;

  public View redbagView4;

  public View coinLayoutView;

  public View redIconView;

  public View signView;

  @UiThread
  public WalkPageFragment_ViewBinding(final WalkPageFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // missing from source or the view has another class. A layout edit that drops or retypes a
    // view therefore fails at bind time rather than later.
    target.recyclerTask = Utils.findRequiredViewAsType(source, R.id.recycler_task, "field 'recyclerTask'", RecyclerView.class);
    target.tvSignCount = Utils.findRequiredViewAsType(source, R.id.tv_sign_count, "field 'tvSignCount'", TextView.class);
    target.rlCoinClick = Utils.findRequiredViewAsType(source, R.id.rl_coin_click, "field 'rlCoinClick'", RelativeLayout.class);
    target.rlFlyCoin = Utils.findRequiredViewAsType(source, R.id.rl_fly_coin, "field 'rlFlyCoin'", RelativeLayout.class);
    target.ivCoinLab = Utils.findRequiredViewAsType(source, R.id.iv_coin_lab, "field 'ivCoinLab'", ImageView.class);
    target.tvCoinDialogValue = Utils.findRequiredViewAsType(source, R.id.tv_coin_dialog_value, "field 'tvCoinDialogValue'", TextView.class);
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
    target.mTvGetMoneyTip = Utils.findRequiredViewAsType(source, R.id.tv_getmoneytip, "field 'mTvGetMoneyTip'", TextView.class);
    // A view that needs both a field and a click handler is fetched once as a plain View and then
    // cast for the fragment field. The same object thus gets the listener and is stored for
    // unbind.
    view = Utils.findRequiredView(source, R.id.ll_getmoneytip, "field 'mLlGetMoneyTip' and method 'onViewClicked'");
    target.mLlGetMoneyTip = Utils.castView(view, R.id.ll_getmoneytip, "field 'mLlGetMoneyTip'", LinearLayout.class);
    getMoneyTipView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been
    // re-enabled on the main thread, so a double tap reaches onViewClicked once. Every listener
    // here calls the same method, which must tell the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivBreatheIcon = Utils.findRequiredViewAsType(source, R.id.iv_breathe_icon, "field 'ivBreatheIcon'", ImageView.class);
    target.srbView = Utils.findRequiredViewAsType(source, R.id.srb_view, "field 'srbView'", SuspendRedBagView.class);
    target.rlRedbagLayout = Utils.findRequiredViewAsType(source, R.id.rl_redbag_layout, "field 'rlRedbagLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_redbag_view1, "field 'rlRedbagView1' and method 'onViewClicked'");
    target.rlRedbagView1 = Utils.castView(view, R.id.rl_redbag_view1, "field 'rlRedbagView1'", RelativeLayout.class);
    redbagView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivRedbagIcon1 = Utils.findRequiredViewAsType(source, R.id.iv_redbag_icon1, "field 'ivRedbagIcon1'", ImageView.class);
    // The text slots of the first three red-bag entries are ClockView instances, while the fourth
    // entry has a LottieAnimationView icon and no text view. The layout must declare exactly these
    // types, or the cast throws.
    target.tvRedbagText1 = Utils.findRequiredViewAsType(source, R.id.tv_redbag_text1, "field 'tvRedbagText1'", ClockView.class);
    view = Utils.findRequiredView(source, R.id.rl_redbag_view2, "field 'rlRedbagView2' and method 'onViewClicked'");
    target.rlRedbagView2 = Utils.castView(view, R.id.rl_redbag_view2, "field 'rlRedbagView2'", RelativeLayout.class);
    redbagView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivRedbagIcon2 = Utils.findRequiredViewAsType(source, R.id.iv_redbag_icon2, "field 'ivRedbagIcon2'", ImageView.class);
    target.tvRedbagText2 = Utils.findRequiredViewAsType(source, R.id.tv_redbag_text2, "field 'tvRedbagText2'", ClockView.class);
    view = Utils.findRequiredView(source, R.id.rl_redbag_view3, "field 'rlRedbagView3' and method 'onViewClicked'");
    target.rlRedbagView3 = Utils.castView(view, R.id.rl_redbag_view3, "field 'rlRedbagView3'", RelativeLayout.class);
    redbagView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivRedbagIcon3 = Utils.findRequiredViewAsType(source, R.id.iv_redbag_icon3, "field 'ivRedbagIcon3'", ImageView.class);
    target.tvRedbagText3 = Utils.findRequiredViewAsType(source, R.id.tv_redbag_text3, "field 'tvRedbagText3'", ClockView.class);
    view = Utils.findRequiredView(source, R.id.rl_redbag_view4, "field 'rlRedbagView4' and method 'onViewClicked'");
    target.rlRedbagView4 = Utils.castView(view, R.id.rl_redbag_view4, "field 'rlRedbagView4'", RelativeLayout.class);
    redbagView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivRedbagIcon4 = Utils.findRequiredViewAsType(source, R.id.iv_redbag_icon4, "field 'ivRedbagIcon4'", LottieAnimationView.class);
    // rl_breathe, iv_shake_red_envelope and rl_sign_entrance are bound for clicks only. The
    // fragment gets no field for them, so each View is held solely by this binding.
    view = Utils.findRequiredView(source, R.id.rl_breathe, "method 'onViewClicked'");
    coinLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shake_red_envelope, "method 'onViewClicked'");
    redIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sign_entrance, "method 'onViewClicked'");
    signView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WalkPageFragment target = this.target;
    // A second call finds target already null and throws, so each binding supports exactly one
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment's view fields are null, so fragment code running after
    // unbind must not touch them.
    target.recyclerTask = null;
    target.tvSignCount = null;
    target.rlCoinClick = null;
    target.rlFlyCoin = null;
    target.ivCoinLab = null;
    target.tvCoinDialogValue = null;
    target.rlContainer = null;
    target.mTvGetMoneyTip = null;
    target.mLlGetMoneyTip = null;
    target.ivBreatheIcon = null;
    target.srbView = null;
    target.rlRedbagLayout = null;
    target.rlRedbagView1 = null;
    target.ivRedbagIcon1 = null;
    target.tvRedbagText1 = null;
    target.rlRedbagView2 = null;
    target.ivRedbagIcon2 = null;
    target.tvRedbagText2 = null;
    target.rlRedbagView3 = null;
    target.ivRedbagIcon3 = null;
    target.tvRedbagText3 = null;
    target.rlRedbagView4 = null;
    target.ivRedbagIcon4 = null;

    // These fields are not null-checked because a binding only exists if its constructor finished,
    // and the constructor throws on any failed lookup.
    getMoneyTipView.setOnClickListener(null);
    getMoneyTipView = null;
    redbagView1.setOnClickListener(null);
    redbagView1 = null;
    redbagView2.setOnClickListener(null);
    redbagView2 = null;
    redbagView3.setOnClickListener(null);
    redbagView3 = null;
    redbagView4.setOnClickListener(null);
    redbagView4 = null;
    coinLayoutView.setOnClickListener(null);
    coinLayoutView = null;
    redIconView.setOnClickListener(null);
    redIconView = null;
    signView.setOnClickListener(null);
    signView = null;
  }
}
