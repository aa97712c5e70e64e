/*
 * Connects MakeMoneyStrategyFragment to its layout. The constructor finds each required view,
 * stores it in the fragment field of the same name, and wires the back icon's clicks to
 * onViewClicked; unbind reverses all of that. The back icon is also kept in backView, because
 * unbind needs a reference to remove its listener after the fragment's field has been cleared.
 */
package com.daltezo.ahead.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltezo.ahead.R;

public class MakeMoneyStrategyFragment_ViewBinding implements Unbinder {
  public MakeMoneyStrategyFragment target;

  /**
   * Kept separately from target.ivBack so the listener can still be detached once the target
   * fields are nulled.
   */
  public View backView;

  @UiThread
  public MakeMoneyStrategyFragment_ViewBinding(final MakeMoneyStrategyFragment target,
      View source) {
    this.target = target;

    View view;
    // Looked up as a plain View first because the same instance is needed both as the typed ivBack
    // field and as the click source. castView then checks that it really is an ImageView and
    // throws if not.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener ignores a click that arrives before handling of the previous one
    // has finished. A quick double tap therefore calls onViewClicked, and so goBack, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the final constructor parameter, not the binding's target field. The listener
        // keeps working, and keeps the fragment reachable, even after this.target is cleared,
        // which is why unbind removes it.
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitleIcon = Utils.findRequiredViewAsType(source, R.id.rl_title_icon, "field 'rlTitleIcon'", RelativeLayout.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title_1, "field 'tvTitle1'", TextView.class);
    target.rlStep1Title = Utils.findRequiredViewAsType(source, R.id.rl_step1_title, "field 'rlStep1Title'", RelativeLayout.class);
    target.tvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content_1, "field 'tvContent1'", TextView.class);
    target.rlTitleIcon2 = Utils.findRequiredViewAsType(source, R.id.rl_title_icon_2, "field 'rlTitleIcon2'", RelativeLayout.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title_2, "field 'tvTitle2'", TextView.class);
    target.rlStep2Title = Utils.findRequiredViewAsType(source, R.id.rl_step2_title, "field 'rlStep2Title'", RelativeLayout.class);
    target.ivLittle1 = Utils.findRequiredViewAsType(source, R.id.iv_little_1, "field 'ivLittle1'", ImageView.class);
    target.rlLittleTitle = Utils.findRequiredViewAsType(source, R.id.rl_little_title, "field 'rlLittleTitle'", RelativeLayout.class);
    target.ivItem1 = Utils.findRequiredViewAsType(source, R.id.iv_item_1, "field 'ivItem1'", ImageView.class);
    target.rlLittleItem1 = Utils.findRequiredViewAsType(source, R.id.rl_little_item_1, "field 'rlLittleItem1'", RelativeLayout.class);
    target.ivItem2 = Utils.findRequiredViewAsType(source, R.id.iv_item_2, "field 'ivItem2'", ImageView.class);
    target.rlLittleItem2 = Utils.findRequiredViewAsType(source, R.id.rl_little_item_2, "field 'rlLittleItem2'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MakeMoneyStrategyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.rlTitleIcon = null;
    target.tvTitle1 = null;
    target.rlStep1Title = null;
    target.tvContent1 = null;
    target.rlTitleIcon2 = null;
    target.tvTitle2 = null;
    target.rlStep2Title = null;
    target.ivLittle1 = null;
    target.rlLittleTitle = null;
    target.ivItem1 = null;
    target.rlLittleItem1 = null;
    target.ivItem2 = null;
    target.rlLittleItem2 = null;

    // Without this, a click on the old back view after unbind would still call onViewClicked on
    // the fragment.
    backView.setOnClickListener(null);
    backView = null;
  }
}
