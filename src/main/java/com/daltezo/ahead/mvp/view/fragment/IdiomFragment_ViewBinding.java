/*
 * Wires the views of an IdiomFragment layout into that fragment's fields and routes four of them
 * to its click handlers, then undoes all of it in unbind. The constructor looks up each view by id
 * in source, checks its class and stores it on target. Views that also get a handler are kept in
 * this object's own fields so unbind can detach their listeners later. unbind clears the target's
 * fields and those listeners once, and a second call throws.
 */
package com.daltezo.ahead.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.motion.MotionLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.daltezo.ahead.R;
import com.daltezo.ahead.widget.DrawEntranceView;

public class IdiomFragment_ViewBinding implements Unbinder {
  /**
   * The constructor sets this and unbind nulls it; a null value is what marks the bindings as
   * cleared.
   */
  public IdiomFragment target;

  /**
   * These four View fields hold only the clickable views, kept so unbind can remove their
   * listeners.
   */
  public View backView;

  public View rulesView;

  public View rightAnswerView;

  public View rewardTypeView;

  /**
   * This must run on the UI thread. Each required lookup throws if the id is missing from source
   * or the view has another class, and the quoted description names the field or method in that
   * error.
   */
  @UiThread
  public IdiomFragment_ViewBinding(final IdiomFragment target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click listener, so the view is found once and
    // reused.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener drops further clicks until its debounce resets, so rapid taps
    // reach the handler once. ivBack, tvRightAnswer and ivRewardType all go to onViewClicked,
    // which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rules, "field 'tvRules' and method 'showRules'");
    target.tvRules = Utils.castView(view, R.id.tv_rules, "field 'tvRules'", TextView.class);
    rulesView = view;
    // tvRules calls showRules without the view, so it needs no id check on the fragment side.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showRules();
      }
    });
    // The views from here on are bound without listeners, each cast to the class named in its
    // call.
    target.containerCoinNumber = Utils.findRequiredViewAsType(source, R.id.container_coin_number, "field 'containerCoinNumber'", RelativeLayout.class);
    target.tvCoinNumber = Utils.findRequiredViewAsType(source, R.id.tv_coin_number, "field 'tvCoinNumber'", TextView.class);
    target.tvLeftAnswerTimes = Utils.findRequiredViewAsType(source, R.id.tv_left_answer_times, "field 'tvLeftAnswerTimes'", TextView.class);
    target.rvIdiomQuestion = Utils.findRequiredViewAsType(source, R.id.rv_idiom_question, "field 'rvIdiomQuestion'", RecyclerView.class);
    target.rvAlternative = Utils.findRequiredViewAsType(source, R.id.rv_alternative, "field 'rvAlternative'", RecyclerView.class);
    target.mAdContainerView = Utils.findRequiredViewAsType(source, R.id.view_ad_container, "field 'mAdContainerView'", ViewGroup.class);
    target.ivPlayGuide = Utils.findRequiredViewAsType(source, R.id.iv_play_guide, "field 'ivPlayGuide'", MotionLayout.class);
    target.rl_entrance = Utils.findRequiredViewAsType(source, R.id.rl_entrance, "field 'rl_entrance'", DrawEntranceView.class);
    target.ivViewEntrance = Utils.findRequiredViewAsType(source, R.id.iv_view_entrance, "field 'ivViewEntrance'", LottieAnimationView.class);
    target.mTvEntranceCoin = Utils.findRequiredViewAsType(source, R.id.tv_entrance_coin, "field 'mTvEntranceCoin'", TextView.class);
    target.mTvEntranceValue = Utils.findRequiredViewAsType(source, R.id.tv_entrance_value, "field 'mTvEntranceValue'", TextView.class);
    target.mTvEntranceDes = Utils.findRequiredViewAsType(source, R.id.tv_entrance_des, "field 'mTvEntranceDes'", TextView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // statusBarView is bound as a plain View with no class check, and viewBg below is bound the
    // same way.
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    target.lottieFiggerGuide = Utils.findRequiredViewAsType(source, R.id.lottie_figger_guide, "field 'lottieFiggerGuide'", LottieAnimationView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_answer, "field 'tvRightAnswer' and method 'onViewClicked'");
    target.tvRightAnswer = Utils.castView(view, R.id.tv_right_answer, "field 'tvRightAnswer'", TextView.class);
    rightAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlGuideTips = Utils.findRequiredViewAsType(source, R.id.rl_guide_tips, "field 'rlGuideTips'", RelativeLayout.class);
    target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
    target.ivFlyCoin = Utils.findRequiredViewAsType(source, R.id.iv_fly_coin, "field 'ivFlyCoin'", ImageView.class);
    target.ivMyCoin = Utils.findRequiredViewAsType(source, R.id.iv_my_coin, "field 'ivMyCoin'", ImageView.class);
    target.ivGuide = Utils.findRequiredViewAsType(source, R.id.iv_guide, "field 'ivGuide'", ImageView.class);
    target.rlExtraReward = Utils.findRequiredViewAsType(source, R.id.rl_extra_reward, "field 'rlExtraReward'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_reward_type, "field 'ivRewardType' and method 'onViewClicked'");
    target.ivRewardType = Utils.castView(view, R.id.iv_reward_type, "field 'ivRewardType'", ImageView.class);
    rewardTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvRewardRedTips = Utils.findRequiredViewAsType(source, R.id.tv_reward_red_tips, "field 'tvRewardRedTips'", TextView.class);
    target.tvRewardTips = Utils.findRequiredViewAsType(source, R.id.tv_reward_tips, "field 'tvRewardTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and the field nulled before anything else, so a repeated unbind hits
    // the null check and throws IllegalStateException. CallSuper marks that any override must call
    // this.
    IdiomFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set on target is nulled, so the fragment keeps no references to
    // the layout's views after unbinding.
    target.ivBack = null;
    target.tvRules = null;
    target.containerCoinNumber = null;
    target.tvCoinNumber = null;
    target.tvLeftAnswerTimes = null;
    target.rvIdiomQuestion = null;
    target.rvAlternative = null;
    target.mAdContainerView = null;
    target.ivPlayGuide = null;
    target.rl_entrance = null;
    target.ivViewEntrance = null;
    target.mTvEntranceCoin = null;
    target.mTvEntranceValue = null;
    target.mTvEntranceDes = null;
    target.mainLayout = null;
    target.scrollView = null;
    target.statusBarView = null;
    target.lottieFiggerGuide = null;
    target.tvRightAnswer = null;
    target.rlGuideTips = null;
    target.viewBg = null;
    target.rlContainer = null;
    target.ivFlyCoin = null;
    target.ivMyCoin = null;
    target.ivGuide = null;
    target.rlExtraReward = null;
    target.ivRewardType = null;
    target.tvRewardRedTips = null;
    target.tvRewardTips = null;

    // Listeners are detached from the held views so they stop calling into the fragment. This step
    // relies on the constructor having filled all four fields.
    backView.setOnClickListener(null);
    backView = null;
    rulesView.setOnClickListener(null);
    rulesView = null;
    rightAnswerView.setOnClickListener(null);
    rightAnswerView = null;
    rewardTypeView.setOnClickListener(null);
    rewardTypeView = null;
  }
}
