/*
 * Attaches a debounced click listener to the close button of an IdiomRedBagFragment layout that
 * forwards to onViewClicked, and removes it in unbind. The target gets no view fields, so nothing
 * else is assigned or cleared.
 */
package com.daltezo.ahead.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltezo.ahead.R;

public class IdiomRedBagFragment_ViewBinding implements Unbinder {
  public IdiomRedBagFragment target;

  public View closeView;

  @UiThread
  public IdiomRedBagFragment_ViewBinding(final IdiomRedBagFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IdiomRedBagFragment target = this.target;
    // Nulling target first makes a second unbind throw instead of touching the already cleared
    // listener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    closeView.setOnClickListener(null);
    closeView = null;
  }
}
