/*
 * Wires the five views of one sign-in row into the public fields of a
 * SignListAdapter.SignViewHolder, and later clears them. The constructor fills the fields once
 * from the row's root view. unbind drops the holder reference first and then nulls each field, so
 * the pair runs once per binding.
 */
package com.daltezo.ahead.mvp.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltezo.ahead.R;

public class SignListAdapter$SignViewHolder_ViewBinding implements Unbinder {
  public SignListAdapter.SignViewHolder target;

  @UiThread
  public SignListAdapter$SignViewHolder_ViewBinding(SignListAdapter.SignViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires a view with this id and type to exist; when it doesn't, the error names
    // the quoted field.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.rlProgressLeft = Utils.findRequiredViewAsType(source, R.id.rl_progress_left, "field 'rlProgressLeft'", RelativeLayout.class);
    target.rlProgressRight = Utils.findRequiredViewAsType(source, R.id.rl_progress_right, "field 'rlProgressRight'", RelativeLayout.class);
    target.tv10 = Utils.findRequiredViewAsType(source, R.id.tv10, "field 'tv10'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignListAdapter.SignViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvDay = null;
    target.rlProgressLeft = null;
    target.rlProgressRight = null;
    target.tv10 = null;
  }
}
