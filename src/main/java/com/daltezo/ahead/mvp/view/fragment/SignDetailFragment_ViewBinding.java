/*
 * Connects a SignDetailFragment to its inflated layout. The constructor fetches each required view
 * by id under source, stores it in the fragment, and gives the back button, the reminder switch
 * and the banner click listeners that call the fragment's handlers. unbind reverses this: it nulls
 * the fragment's view fields, removes the three listeners and drops every reference it held. A
 * second unbind throws because target is already null. The constructor runs on the UI thread after
 * inflation.
 */
package com.daltezo.ahead.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltezo.ahead.R;
import com.ui.RoundImageView;

public class SignDetailFragment_ViewBinding implements Unbinder {
  public SignDetailFragment target;

  /**
   * The three clickable views are also kept here, not only in the fragment, so unbind can still
   * remove their listeners after the fragment's fields are nulled.
   */
  public View ivBackView;

  public View switchRemindView;

  public View bannerAdView;

  @UiThread
  public SignDetailFragment_ViewBinding(final SignDetailFragment target, View source) {
    this.target = target;

    target.statusBarView = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBarView'");
    View view;
    // The view is fetched as a plain View first, so the same object can be kept for unbind and
    // given a listener. castView then checks that it is an ImageView. Either call throws, naming
    // the field and the method, if the view is missing or of another type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores a click that comes too soon after another, so a double tap
    // calls onViewClicked once. target is declared final so the listener can use it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onViewClicked tells the back button and the switch apart by view id, so both listeners
        // can share it.
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvTips1 = Utils.findRequiredViewAsType(source, R.id.tv_tips1, "field 'tvTips1'", TextView.class);
    target.tvTips2 = Utils.findRequiredViewAsType(source, R.id.tv_tips2, "field 'tvTips2'", TextView.class);
    target.tvTips3 = Utils.findRequiredViewAsType(source, R.id.tv_tips3, "field 'tvTips3'", TextView.class);
    target.tvSign1 = Utils.findRequiredViewAsType(source, R.id.tv_sign1, "field 'tvSign1'", TextView.class);
    target.tvSignCount = Utils.findRequiredViewAsType(source, R.id.tv_sign_count, "field 'tvSignCount'", TextView.class);
    target.tvSign2 = Utils.findRequiredViewAsType(source, R.id.tv_sign2, "field 'tvSign2'", TextView.class);
    target.recyclerSign = Utils.findRequiredViewAsType(source, R.id.recycler_view_sign, "field 'recyclerSign'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.switch_remind_me, "field 'switchRemindMe' and method 'onViewClicked'");
    target.switchRemindMe = Utils.castView(view, R.id.switch_remind_me, "field 'switchRemindMe'", ImageView.class);
    switchRemindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlSign = Utils.findRequiredViewAsType(source, R.id.rl_sign, "field 'rlSign'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.banner_ad, "field 'bannerAd' and method 'onBannerAdClick'");
    target.bannerAd = Utils.castView(view, R.id.banner_ad, "field 'bannerAd'", RoundImageView.class);
    bannerAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The banner calls onBannerAdClick without the view, because that handler takes no
        // argument.
        target.onBannerAdClick();
      }
    });
    target.mAdContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'mAdContainer'", FrameLayout.class);
    target.mAdParent = Utils.findRequiredViewAsType(source, R.id.ad_parent, "field 'mAdParent'", FrameLayout.class);
    target.mAdTabView = Utils.findRequiredView(source, R.id.ad_tab_view, "field 'mAdTabView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SignDetailFragment target = this.target;
    // A second unbind fails here rather than nulling the fields of a fragment that has already
    // been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarView = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.tvTips1 = null;
    target.tvTips2 = null;
    target.tvTips3 = null;
    target.tvSign1 = null;
    target.tvSignCount = null;
    target.tvSign2 = null;
    target.recyclerSign = null;
    target.switchRemindMe = null;
    target.rlSign = null;
    target.bannerAd = null;
    target.mAdContainer = null;
    target.mAdParent = null;
    target.mAdTabView = null;

    // The listeners are removed after the fields are nulled, through the views held by this
    // binding.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    switchRemindView.setOnClickListener(null);
    switchRemindView = null;
    bannerAdView.setOnClickListener(null);
    bannerAdView = null;
  }
}
