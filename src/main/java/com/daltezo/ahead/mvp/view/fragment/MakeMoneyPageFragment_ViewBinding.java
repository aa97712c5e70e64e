/*
 * Looks up each view of the make-money page in the inflated layout and stores it in the matching
 * field of a MakeMoneyPageFragment, then clears those fields again on unbind. The constructor does
 * every lookup at once and throws on the first id that is missing or of the wrong class, so the
 * fields after that one are never assigned. unbind is meant to run once, and afterwards the
 * binding holds no reference to the fragment.
 */
package com.daltezo.ahead.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.kwad.sdk.R;

public class MakeMoneyPageFragment_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the fragment's fields; set to null once unbind has run, which is how
   * a second unbind is detected.
   */
  public MakeMoneyPageFragment target;

  @UiThread
  public MakeMoneyPageFragment_ViewBinding(MakeMoneyPageFragment target, View source) {
    this.target = target;

    // statusBarView is bound as a plain View with no class check. Every other field here goes
    // through findRequiredViewAsType, which throws if the view found is not of the given class.
    // The quoted text is used only in the exception message that names the failing field.
    target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
    target.tvMyCoinName = Utils.findRequiredViewAsType(source, R.id.tv_my_coin_name, "field 'tvMyCoinName'", TextView.class);
    target.tvMyCoinValue = Utils.findRequiredViewAsType(source, R.id.tv_my_coin_value, "field 'tvMyCoinValue'", TextView.class);
    target.rlUseInfo = Utils.findRequiredViewAsType(source, R.id.rl_use_info, "field 'rlUseInfo'", RelativeLayout.class);
    target.tvSignCount = Utils.findRequiredViewAsType(source, R.id.tv_sign_count, "field 'tvSignCount'", TextView.class);
    target.recyclerSign = Utils.findRequiredViewAsType(source, R.id.recycler_sign, "field 'recyclerSign'", RecyclerView.class);
    target.rlSign = Utils.findRequiredViewAsType(source, R.id.rl_sign, "field 'rlSign'", RelativeLayout.class);
    target.recyclerTask = Utils.findRequiredViewAsType(source, R.id.recycler_task, "field 'recyclerTask'", RecyclerView.class);
    target.viewNoData = Utils.findRequiredViewAsType(source, R.id.view_no_data, "field 'viewNoData'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.swipeMakeMoney = Utils.findRequiredViewAsType(source, R.id.swipe_make_money, "field 'swipeMakeMoney'", SwipeRefreshLayout.class);
    target.tvMyCoinToMoney = Utils.findRequiredViewAsType(source, R.id.tv_my_coin_to_money, "field 'tvMyCoinToMoney'", TextView.class);
    target.ivTopBg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'ivTopBg'", ImageView.class);
    target.tvSignTips = Utils.findRequiredViewAsType(source, R.id.tv_sign_tips, "field 'tvSignTips'", TextView.class);
    target.tvCoinDialogValue = Utils.findRequiredViewAsType(source, R.id.tv_coin_dialog_value, "field 'tvCoinDialogValue'", TextView.class);
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
    target.ivCoinLab = Utils.findRequiredViewAsType(source, R.id.iv_coin_lab, "field 'ivCoinLab'", ImageView.class);
    target.ivMyCoin = Utils.findRequiredViewAsType(source, R.id.iv_my_coin, "field 'ivMyCoin'", ImageView.class);
    target.rlFlyCoin = Utils.findRequiredViewAsType(source, R.id.rl_fly_coin, "field 'rlFlyCoin'", RelativeLayout.class);
    target.lottieFiggerGuide = Utils.findRequiredViewAsType(source, R.id.lottie_figger_guide, "field 'lottieFiggerGuide'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MakeMoneyPageFragment target = this.target;
    // Clearing this.target before touching the fields means a repeated call throws here rather
    // than nulling the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field drops the fragment's references to this layout's views while the
    // fragment instance itself lives on. Any field added to the constructor needs a matching line
    // here.
    target.statusBarView = null;
    target.tvMyCoinName = null;
    target.tvMyCoinValue = null;
    target.rlUseInfo = null;
    target.tvSignCount = null;
    target.recyclerSign = null;
    target.rlSign = null;
    target.recyclerTask = null;
    target.viewNoData = null;
    target.scrollView = null;
    target.swipeMakeMoney = null;
    target.tvMyCoinToMoney = null;
    target.ivTopBg = null;
    target.tvSignTips = null;
    target.tvCoinDialogValue = null;
    target.rlContainer = null;
    target.ivCoinLab = null;
    target.ivMyCoin = null;
    target.rlFlyCoin = null;
    target.lottieFiggerGuide = null;
  }
}
