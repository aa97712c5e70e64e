/*
 * Binds eight views of OtherRedBagFragment by id and assigns them to the fragment's fields. Seven
 * of them also get a debounced click listener that forwards to the fragment's single onViewClicked
 * method. Each clickable view is also kept in a field here, so unbind can detach its listener
 * later. unbind is meant to run once after the constructor. It clears the fragment's fields and
 * these references, and a second call throws.
 */
package com.daltezo.ahead.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltezo.ahead.R;

public class OtherRedBagFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then makes any further unbind call throw instead of clearing
   * twice.
   */
  public OtherRedBagFragment target;

  public View viewLlRedbagView;

  public View viewRlRedbagDialogview;

  public View viewIvRedbagBg;

  public View viewIvRedbagOpen;

  public View viewRlRedbagDialogview2;

  public View viewIvRedbagOpen2;

  public View viewRlRedbagDialogview3;

  @UiThread
  public OtherRedBagFragment_ViewBinding(final OtherRedBagFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source; the message names the field and
    // method so the failure points at the binding.
    view = Utils.findRequiredView(source, R.id.ll_redbag_view, "field 'llRedbagView' and method 'onViewClicked'");
    // castView checks the view against LinearLayout and fails with the same field name if the
    // layout uses another type.
    target.llRedbagView = Utils.castView(view, R.id.ll_redbag_view, "field 'llRedbagView'", LinearLayout.class);
    viewLlRedbagView = view;
    // The debouncing listener drops clicks that arrive while an earlier click is still being
    // debounced, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven listeners call the same method, so the fragment must tell the views apart by
        // v.getId().
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_redbag_dialogview, "field 'rlRedbagDialogview' and method 'onViewClicked'");
    // The layout must declare this id as a NestedScrollView, or the cast fails at bind time.
    target.rlRedbagDialogview = Utils.castView(view, R.id.rl_redbag_dialogview, "field 'rlRedbagDialogview'", NestedScrollView.class);
    viewRlRedbagDialogview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_redbag_bg, "field 'ivRedbagBg' and method 'onViewClicked'");
    target.ivRedbagBg = Utils.castView(view, R.id.iv_redbag_bg, "field 'ivRedbagBg'", ImageView.class);
    viewIvRedbagBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound without a click listener, so no view reference is kept for it and unbind only clears
    // the fragment field.
    target.flRedbagadView = Utils.findRequiredViewAsType(source, R.id.fl_redbagad_view, "field 'flRedbagadView'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_redbag_open, "field 'ivRedbagOpen' and method 'onViewClicked'");
    target.ivRedbagOpen = Utils.castView(view, R.id.iv_redbag_open, "field 'ivRedbagOpen'", ImageView.class);
    viewIvRedbagOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_redbag_dialogview2, "field 'rlRedbagDialogview2' and method 'onViewClicked'");
    target.rlRedbagDialogview2 = Utils.castView(view, R.id.rl_redbag_dialogview2, "field 'rlRedbagDialogview2'", RelativeLayout.class);
    viewRlRedbagDialogview2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_redbag_open2, "field 'ivRedbagOpen2' and method 'onViewClicked'");
    target.ivRedbagOpen2 = Utils.castView(view, R.id.iv_redbag_open2, "field 'ivRedbagOpen2'", ImageView.class);
    viewIvRedbagOpen2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_redbag_dialogview3, "field 'rlRedbagDialogview3' and method 'onViewClicked'");
    target.rlRedbagDialogview3 = Utils.castView(view, R.id.rl_redbag_dialogview3, "field 'rlRedbagDialogview3'", RelativeLayout.class);
    viewRlRedbagDialogview3 = view;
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
    // Copies the target and nulls the field before clearing, so a repeated call hits the guard
    // rather than touching nulled references.
    OtherRedBagFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRedbagView = null;
    target.rlRedbagDialogview = null;
    target.ivRedbagBg = null;
    target.flRedbagadView = null;
    target.ivRedbagOpen = null;
    target.rlRedbagDialogview2 = null;
    target.ivRedbagOpen2 = null;
    target.rlRedbagDialogview3 = null;

    // Removing each listener drops the anonymous class that captures the fragment, so the views no
    // longer keep it reachable after unbind.
    viewLlRedbagView.setOnClickListener(null);
    viewLlRedbagView = null;
    viewRlRedbagDialogview.setOnClickListener(null);
    viewRlRedbagDialogview = null;
    viewIvRedbagBg.setOnClickListener(null);
    viewIvRedbagBg = null;
    viewIvRedbagOpen.setOnClickListener(null);
    viewIvRedbagOpen = null;
    viewRlRedbagDialogview2.setOnClickListener(null);
    viewRlRedbagDialogview2 = null;
    viewIvRedbagOpen2.setOnClickListener(null);
    viewIvRedbagOpen2 = null;
    viewRlRedbagDialogview3.setOnClickListener(null);
    viewRlRedbagDialogview3 = null;
  }
}
