/*
 * Connects BindPhoneFragment's nine view fields to an inflated layout and sends clicks on the back
 * arrow, send and bind views to the fragment's onViewClicked. The three clickable views are also
 * kept in this object's own fields, so unbind can detach their listeners after the fragment's
 * fields are nulled. Unbind works once; a second call throws because the target reference is
 * already null.
 */
package com.daltezo.ahead.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltezo.ahead.R;

public class BindPhoneFragment_ViewBinding implements Unbinder {
  public BindPhoneFragment target;

  /**
   * Held only so unbind can remove the click listener; the fragment's matching field is cleared
   * separately.
   */
  public View ivBackView;

  public View tvSendView;

  public View tvBindView;

  @UiThread
  public BindPhoneFragment_ViewBinding(final BindPhoneFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView then checks the type, naming the
    // field in any error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Butter Knife's debouncing listener ignores further clicks until the main thread has passed
    // once, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // The two line views are bound as plain View, so no type check applies to them.
    target.bottomNameLine = Utils.findRequiredView(source, R.id.bottom_name_line, "field 'bottomNameLine'");
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.bottomCodeLine = Utils.findRequiredView(source, R.id.bottom_code_line, "field 'bottomCodeLine'");
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rlSendCode = Utils.findRequiredViewAsType(source, R.id.rl_send_code, "field 'rlSendCode'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_bind, "field 'tvBind' and method 'onViewClicked'");
    target.tvBind = Utils.castView(view, R.id.tv_bind, "field 'tvBind'", TextView.class);
    tvBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind throw.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.etPhone = null;
    target.bottomNameLine = null;
    target.etCode = null;
    target.bottomCodeLine = null;
    target.tvSend = null;
    target.rlSendCode = null;
    target.tvBind = null;

    // Detaching the listeners drops the views' references to the anonymous classes that hold the
    // fragment.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    tvBindView.setOnClickListener(null);
    tvBindView = null;
  }
}
