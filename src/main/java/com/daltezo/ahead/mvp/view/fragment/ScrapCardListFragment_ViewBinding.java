package com.daltezo.ahead.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltezo.ahead.R;

/**
 * Binding for ScrapCardListFragment, written from its @BindView fields and @OnClick methods.
 */
public class ScrapCardListFragment_ViewBinding implements Unbinder {
  public ScrapCardListFragment target;

  public View backView;

  public View newItemView;

  public View newGuideLayoutView;

  @UiThread
  public ScrapCardListFragment_ViewBinding(final ScrapCardListFragment target, View source) {
    this.target = target;

    View view;
    target.mTvCardTimeLeft = Utils.findRequiredViewAsType(source, R.id.tv_time_left, "field 'mTvCardTimeLeft'", TextView.class);
    target.mTvCardTimeLeftNoCard = Utils.findRequiredViewAsType(source, R.id.tv_time_left_1, "field 'mTvCardTimeLeftNoCard'", TextView.class);
    target.mTvCardNumLeft = Utils.findRequiredViewAsType(source, R.id.tv_card_left, "field 'mTvCardNumLeft'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.container, "field 'mScrollView'", ScrollView.class);
    target.mRvCardList = Utils.findRequiredViewAsType(source, R.id.rv_card_list, "field 'mRvCardList'", RecyclerView.class);
    target.mNoCardLayout = Utils.findRequiredView(source, R.id.no_card_layout, "field 'mNoCardLayout'");
    target.mLoadingLayout = Utils.findRequiredView(source, R.id.loading_layout, "field 'mLoadingLayout'");
    view = Utils.findRequiredView(source, R.id.new_guide_layout, "field 'mNewGuideLayout' and method 'onNewGuideLayoutClick'");
    target.mNewGuideLayout = Utils.castView(view, R.id.new_guide_layout, "field 'mNewGuideLayout'", RelativeLayout.class);
    newGuideLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNewGuideLayoutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_new_item, "field 'mIvNewGuide' and method 'onNewGuideItemClick'");
    target.mIvNewGuide = Utils.castView(view, R.id.iv_new_item, "field 'mIvNewGuide'", ImageView.class);
    newItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNewGuideItemClick();
      }
    });
    target.mTvTotalCoin = Utils.findRequiredViewAsType(source, R.id.tv_total_coin, "field 'mTvTotalCoin'", TextView.class);
    target.mTvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'mTvTotalMoney'", TextView.class);
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'rlContainer'", RelativeLayout.class);
    target.ivFlyCoin = Utils.findRequiredViewAsType(source, R.id.ivCoin, "field 'ivFlyCoin'", ImageView.class);
    target.ivMyCoin = Utils.findRequiredViewAsType(source, R.id.ivMyCoin, "field 'ivMyCoin'", ImageView.class);
    target.ivGuide = Utils.findRequiredViewAsType(source, R.id.ivNewItem, "field 'ivGuide'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScrapCardListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCardTimeLeft = null;
    target.mTvCardTimeLeftNoCard = null;
    target.mTvCardNumLeft = null;
    target.mScrollView = null;
    target.mRvCardList = null;
    target.mNoCardLayout = null;
    target.mLoadingLayout = null;
    target.mNewGuideLayout = null;
    target.mIvNewGuide = null;
    target.mTvTotalCoin = null;
    target.mTvTotalMoney = null;
    target.rlContainer = null;
    target.ivFlyCoin = null;
    target.ivMyCoin = null;
    target.ivGuide = null;

    newGuideLayoutView.setOnClickListener(null);
    newGuideLayoutView = null;
    newItemView.setOnClickListener(null);
    newItemView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
