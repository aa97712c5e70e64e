/*
 * Connects the mail contact text view in the inflated layout to SettingFragment.sendMail through a
 * debouncing click listener, and undoes that link on unbind. The constructor fails if the view is
 * missing from the layout. unbind may run only once; a second call throws.
 */
package com.daltezo.ahead.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltezo.ahead.R;

public class SettingFragment_ViewBinding implements Unbinder {
  public SettingFragment target;

  public View sendMailView;

  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, so a missing view fails at
    // bind time rather than on click.
    view = Utils.findRequiredView(source, R.id.tv_contact_customer_service_mail, "method 'sendMail'");
    sendMailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendMail();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second unbind call fail instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    sendMailView.setOnClickListener(null);
    sendMailView = null;
  }
}
