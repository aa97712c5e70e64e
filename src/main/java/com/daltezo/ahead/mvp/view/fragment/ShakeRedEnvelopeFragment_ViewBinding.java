/*
 * Connects a ShakeRedEnvelopeFragment to the views of an inflated layout, and later disconnects
 * it. The constructor looks up each required view by id under source, checks its type and stores
 * it directly in one of the fragment's fields. unbind then nulls those same fields and forgets the
 * fragment. The constructor must run on the UI thread after the layout exists. unbind may be
 * called only once per binding, because a second call finds target already null and throws.
 */
package com.daltezo.ahead.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltezo.ahead.R;

public class ShakeRedEnvelopeFragment_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the fragment. It is null after unbind, which is how a repeated
   * unbind is detected.
   */
  public ShakeRedEnvelopeFragment target;

  @UiThread
  public ShakeRedEnvelopeFragment_ViewBinding(ShakeRedEnvelopeFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given class,
    // and the quoted text names the field in that error. A layout change that drops or retypes one
    // of these views therefore fails here at bind time, not later as a null.
    target.ctlParent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'ctlParent'", ViewGroup.class);
    target.v_start_point = Utils.findRequiredView(source, R.id.v_start_point, "field 'v_start_point'");
    target.ivGuide = Utils.findRequiredViewAsType(source, R.id.iv_guide, "field 'ivGuide'", ImageView.class);
    target.mNumberOfGoldCoins = Utils.findRequiredViewAsType(source, R.id.number_of_gold_coins, "field 'mNumberOfGoldCoins'", TextView.class);
    target.mCashAmount = Utils.findRequiredViewAsType(source, R.id.cash_amount, "field 'mCashAmount'", TextView.class);
    target.mRlGoldCoinExchange = Utils.findRequiredViewAsType(source, R.id.rl_gold_coin_exchange, "field 'mRlGoldCoinExchange'", RelativeLayout.class);
    target.mRlCashLayout = Utils.findRequiredViewAsType(source, R.id.rl_cash_layout, "field 'mRlCashLayout'", RelativeLayout.class);
    target.mGoldCoinExchange = Utils.findRequiredViewAsType(source, R.id.gold_coin_exchange, "field 'mGoldCoinExchange'", TextView.class);
    target.mWithdraw = Utils.findRequiredViewAsType(source, R.id.withdraw, "field 'mWithdraw'", TextView.class);
    target.mTextSwitcher = Utils.findRequiredViewAsType(source, R.id.content_shake, "field 'mTextSwitcher'", TextSwitcher.class);
    target.mShakeReceiveCash = Utils.findRequiredViewAsType(source, R.id.shake_receive_cash, "field 'mShakeReceiveCash'", ImageView.class);
    target.mRuleDescription = Utils.findRequiredViewAsType(source, R.id.rule_description, "field 'mRuleDescription'", TextView.class);
    target.mImgCashRedIcon = Utils.findRequiredViewAsType(source, R.id.img_cash_red_icon, "field 'mImgCashRedIcon'", ImageView.class);
    target.mTvCashRedEnvelopeTips = Utils.findRequiredViewAsType(source, R.id.tv_cash_red_envelope_tips, "field 'mTvCashRedEnvelopeTips'", TextView.class);
    // The field name and the id differ here and on the next line; the id, not the field name,
    // decides which view is bound.
    target.mRemind = Utils.findRequiredViewAsType(source, R.id.ll_status_count, "field 'mRemind'", LinearLayout.class);
    target.mFrequency = Utils.findRequiredViewAsType(source, R.id.tv_exchange, "field 'mFrequency'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.probar_cash_red_envelope, "field 'mProgressBar'", ProgressBar.class);
    target.mTvStageOne = Utils.findRequiredViewAsType(source, R.id.tv_stage_one, "field 'mTvStageOne'", TextView.class);
    target.mTvStageTwo = Utils.findRequiredViewAsType(source, R.id.tv_stage_two, "field 'mTvStageTwo'", TextView.class);
    target.mTvStageThree = Utils.findRequiredViewAsType(source, R.id.tv_stage_three, "field 'mTvStageThree'", TextView.class);
    target.mTvReceive = Utils.findRequiredViewAsType(source, R.id.tv_receive, "field 'mTvReceive'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading the target into a local first lets the method clear this.target before the fields
    // below and still reach the fragment through the local.
    ShakeRedEnvelopeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is nulled so the fragment does not keep views of a
    // destroyed layout; fragment code that runs after unbind must expect these fields to be null.
    target.ctlParent = null;
    target.v_start_point = null;
    target.ivGuide = null;
    target.mNumberOfGoldCoins = null;
    target.mCashAmount = null;
    target.mRlGoldCoinExchange = null;
    target.mRlCashLayout = null;
    target.mGoldCoinExchange = null;
    target.mWithdraw = null;
    target.mTextSwitcher = null;
    target.mShakeReceiveCash = null;
    target.mRuleDescription = null;
    target.mImgCashRedIcon = null;
    target.mTvCashRedEnvelopeTips = null;
    target.mRemind = null;
    target.mFrequency = null;
    target.mProgressBar = null;
    target.mTvStageOne = null;
    target.mTvStageTwo = null;
    target.mTvStageThree = null;
    target.mTvReceive = null;
  }
}
