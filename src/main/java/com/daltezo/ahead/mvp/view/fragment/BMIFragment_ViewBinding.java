/*
 * Connects BMIFragment's view fields to views in its inflated layout and later disconnects them.
 * The constructor looks up each id in source and assigns the view to target. unbind sets those
 * fields to null and drops the target, so the fragment no longer holds references to the old
 * views.
 */
package com.daltezo.ahead.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltezo.ahead.R;
import com.daltezo.ahead.widget.BmiTextView;

public class BMIFragment_ViewBinding implements Unbinder {
  public BMIFragment target;

  @UiThread
  public BMIFragment_ViewBinding(BMIFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when an id is missing or has the
    // wrong type, so every one of these ids must exist in the layout. The message uses the field
    // name, which differs from the id; for example, edtTz is bound to edtWeight.
    target.edtTz = Utils.findRequiredViewAsType(source, R.id.edtWeight, "field 'edtTz'", EditText.class);
    target.edtSg = Utils.findRequiredViewAsType(source, R.id.edtHeight, "field 'edtSg'", EditText.class);
    target.bmiSex = Utils.findRequiredViewAsType(source, R.id.bmiSex, "field 'bmiSex'", TextView.class);
    target.tvBmiTips = Utils.findRequiredViewAsType(source, R.id.tvBmiTips, "field 'tvBmiTips'", TextView.class);
    target.tvJsTips = Utils.findRequiredViewAsType(source, R.id.tvJsTips, "field 'tvJsTips'", TextView.class);
    target.ivNoddle = Utils.findRequiredViewAsType(source, R.id.ivNoddle, "field 'ivNoddle'", ImageView.class);
    target.tvPs = Utils.findRequiredViewAsType(source, R.id.tvUnderweight, "field 'tvPs'", BmiTextView.class);
    target.tvZc = Utils.findRequiredViewAsType(source, R.id.tvNormal, "field 'tvZc'", BmiTextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tvError, "field 'tvError'", TextView.class);
    target.tvPp = Utils.findRequiredViewAsType(source, R.id.tvOverweight, "field 'tvPp'", BmiTextView.class);
    target.iv_temp_1 = Utils.findRequiredView(source, R.id.iv_temp_1, "field 'iv_temp_1'");
    target.iv_temp_2 = Utils.findRequiredView(source, R.id.iv_temp_2, "field 'iv_temp_2'");
    target.iv_temp_3 = Utils.findRequiredView(source, R.id.iv_temp_3, "field 'iv_temp_3'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BMIFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtTz = null;
    target.edtSg = null;
    target.bmiSex = null;
    target.tvBmiTips = null;
    target.tvJsTips = null;
    target.ivNoddle = null;
    target.tvPs = null;
    target.tvZc = null;
    target.tvError = null;
    target.tvPp = null;
    target.iv_temp_1 = null;
    target.iv_temp_2 = null;
    target.iv_temp_3 = null;
  }
}
