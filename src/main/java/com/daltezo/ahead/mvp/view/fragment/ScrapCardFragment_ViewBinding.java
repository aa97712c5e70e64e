/*
 * Connects ScrapCardFragment to its inflated layout. The constructor looks up ten views by id,
 * writes them into the fragment's fields, and attaches debounced click listeners that call
 * onBackClick and onGuideClick. unbind reverses this: it nulls those fields and removes both
 * listeners. It may run only once per binding.
 */
package com.daltezo.ahead.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltezo.ahead.R;
import com.daltezo.ahead.widget.MaskCardView;

public class ScrapCardFragment_ViewBinding implements Unbinder {
  public ScrapCardFragment target;

  public View backView;

  public View guideView;

  @UiThread
  public ScrapCardFragment_ViewBinding(final ScrapCardFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception if the id is missing from the source view or the view
    // has a different type.
    target.mParentView = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'mParentView'", ViewGroup.class);
    target.mTvTotalCoin = Utils.findRequiredViewAsType(source, R.id.tv_total_coin, "field 'mTvTotalCoin'", TextView.class);
    target.mTvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'mTvTotalMoney'", TextView.class);
    target.mRvScrapCard = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'mRvScrapCard'", GridView.class);
    target.mMaskCardView = Utils.findRequiredViewAsType(source, R.id.mask_card_view, "field 'mMaskCardView'", MaskCardView.class);
    target.mTvCardWinText = Utils.findRequiredViewAsType(source, R.id.tv_card_win_text, "field 'mTvCardWinText'", TextView.class);
    target.mIvWin = Utils.findRequiredViewAsType(source, R.id.iv_win, "field 'mIvWin'", ImageView.class);
    target.mTvReward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'mTvReward'", TextView.class);
    target.mTvRewardNum = Utils.findRequiredViewAsType(source, R.id.tv_reward_num, "field 'mTvRewardNum'", TextView.class);
    target.adContainerView = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'adContainerView'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onBackClick'");
    // The clickable views are kept so unbind can detach their listeners later.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.guide_btn, "method 'onGuideClick'");
    guideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGuideClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScrapCardFragment target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so the binding stops holding the fragment.
    this.target = null;

    // Once these fields are null, fragment code that checks them, such as refreshTotalCoin, skips
    // its view updates.
    target.mParentView = null;
    target.mTvTotalCoin = null;
    target.mTvTotalMoney = null;
    target.mRvScrapCard = null;
    target.mMaskCardView = null;
    target.mTvCardWinText = null;
    target.mIvWin = null;
    target.mTvReward = null;
    target.mTvRewardNum = null;
    target.adContainerView = null;

    backView.setOnClickListener(null);
    backView = null;
    guideView.setOnClickListener(null);
    guideView = null;
  }
}
