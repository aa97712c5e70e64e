/*
 * Binds the views of the layout passed in as source to fields of MinePageFragment, and releases
 * them again. The constructor resolves each id, checks the class of the view it finds, and assigns
 * it. unbind clears the same fields and detaches the binding from the fragment. No click listeners
 * are set here, so unbind has only field references to drop.
 */
package com.daltezo.ahead.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltezo.ahead.R;

public class MinePageFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which uses it as its already-cleared flag.
   */
  public MinePageFragment target;

  @UiThread
  public MinePageFragment_ViewBinding(MinePageFragment target, View source) {
    this.target = target;

    target.tvValueMyGold = Utils.findRequiredViewAsType(source, R.id.tvValueMyGold, "field 'tvValueMyGold'", TextView.class);
    target.tvValueMoney = Utils.findRequiredViewAsType(source, R.id.tvValueMoney, "field 'tvValueMoney'", TextView.class);
    // Field names do not always follow the id. Here ad_container feeds mAdContainer, and further
    // down rl_check_in_notice feeds mCheckInNotice, so renaming either side means editing the
    // matching line.
    target.mAdContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'mAdContainer'", FrameLayout.class);
    target.mAdParent = Utils.findRequiredViewAsType(source, R.id.ad_parent, "field 'mAdParent'", FrameLayout.class);
    target.ivCoinLab = Utils.findRequiredViewAsType(source, R.id.iv_coin_lab, "field 'ivCoinLab'", ImageView.class);
    target.tvCoinTitle = Utils.findRequiredViewAsType(source, R.id.tv_coin_title, "field 'tvCoinTitle'", TextView.class);
    target.tvCoinDialogValue = Utils.findRequiredViewAsType(source, R.id.tv_coin_dialog_value, "field 'tvCoinDialogValue'", TextView.class);
    target.rlFlyCoin = Utils.findRequiredViewAsType(source, R.id.rl_fly_coin, "field 'rlFlyCoin'", RelativeLayout.class);
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
    target.ivMyGold = Utils.findRequiredViewAsType(source, R.id.iv_my_gold, "field 'ivMyGold'", ImageView.class);
    // The declared class must match the layout. rv_get_money_value must be a RecyclerView and
    // constraintNewMoney a ConstraintLayout, or the typed lookup throws.
    target.mRvGetMoneyValue = Utils.findRequiredViewAsType(source, R.id.rv_get_money_value, "field 'mRvGetMoneyValue'", RecyclerView.class);
    target.mConstraintNewMoney = Utils.findRequiredViewAsType(source, R.id.constraintNewMoney, "field 'mConstraintNewMoney'", ConstraintLayout.class);
    target.mRlGetMoney = Utils.findRequiredViewAsType(source, R.id.rl_get_money, "field 'mRlGetMoney'", RelativeLayout.class);
    target.mRlMyCoin = Utils.findRequiredViewAsType(source, R.id.rl_my_coin, "field 'mRlMyCoin'", RelativeLayout.class);
    target.mRlLimitPacket = Utils.findRequiredViewAsType(source, R.id.rl_limit_packet, "field 'mRlLimitPacket'", RelativeLayout.class);
    target.mTvToLogin = Utils.findRequiredViewAsType(source, R.id.tv_to_login, "field 'mTvToLogin'", TextView.class);
    target.mTvLoginDesc = Utils.findRequiredViewAsType(source, R.id.tv_login_desc, "field 'mTvLoginDesc'", TextView.class);
    target.mRlUserInfo = Utils.findRequiredViewAsType(source, R.id.rl_user_info, "field 'mRlUserInfo'", RelativeLayout.class);
    target.mRlMoneyStrategy = Utils.findRequiredViewAsType(source, R.id.rl_money_strategy, "field 'mRlMoneyStrategy'", RelativeLayout.class);
    target.mCheckInNotice = Utils.findRequiredViewAsType(source, R.id.rl_check_in_notice, "field 'mCheckInNotice'", RelativeLayout.class);
    target.mRlTargetStep = Utils.findRequiredViewAsType(source, R.id.rl_target_step, "field 'mRlTargetStep'", RelativeLayout.class);
    target.mRlSetting = Utils.findRequiredViewAsType(source, R.id.rl_setting, "field 'mRlSetting'", RelativeLayout.class);
    target.mIvBtnMoney = Utils.findRequiredViewAsType(source, R.id.iv_btn_money, "field 'mIvBtnMoney'", ImageView.class);
    target.mTvLimitPacketDesc = Utils.findRequiredViewAsType(source, R.id.tv_limit_packet_desc, "field 'mTvLimitPacketDesc'", TextView.class);
    target.mTvGetMoneyExplanation = Utils.findRequiredViewAsType(source, R.id.tv_get_money_explanation, "field 'mTvGetMoneyExplanation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MinePageFragment target = this.target;
    // A second call throws here because the first call already set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field order mirrors the constructor. Each field set there is nulled here, so the fragment
    // keeps no references to this layout's views after unbind.
    target.tvValueMyGold = null;
    target.tvValueMoney = null;
    target.mAdContainer = null;
    target.mAdParent = null;
    target.ivCoinLab = null;
    target.tvCoinTitle = null;
    target.tvCoinDialogValue = null;
    target.rlFlyCoin = null;
    target.rlContainer = null;
    target.ivMyGold = null;
    target.mRvGetMoneyValue = null;
    target.mConstraintNewMoney = null;
    target.mRlGetMoney = null;
    target.mRlMyCoin = null;
    target.mRlLimitPacket = null;
    target.mTvToLogin = null;
    target.mTvLoginDesc = null;
    target.mRlUserInfo = null;
    target.mRlMoneyStrategy = null;
    target.mCheckInNotice = null;
    target.mRlTargetStep = null;
    target.mRlSetting = null;
    target.mIvBtnMoney = null;
    target.mTvLimitPacketDesc = null;
    target.mTvGetMoneyExplanation = null;
  }
}
