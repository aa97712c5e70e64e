/*
 * Binds the question view, count label and ad frame of AnswerQuestionFragment by id, and sets them
 * to null again in unbind.
 */
package com.daltezo.ahead.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltezo.ahead.R;
import com.daltezo.ahead.widget.AnswerQuestionView;

public class AnswerQuestionFragment_ViewBinding implements Unbinder {
  public AnswerQuestionFragment target;

  @UiThread
  public AnswerQuestionFragment_ViewBinding(AnswerQuestionFragment target, View source) {
    this.target = target;

    // Each view is required, so a missing id or a view of another class throws with the field name
    // in the message.
    target.mAqView = Utils.findRequiredViewAsType(source, R.id.aq_view, "field 'mAqView'", AnswerQuestionView.class);
    target.mTvAnswerCount = Utils.findRequiredViewAsType(source, R.id.tv_answer_count, "field 'mTvAnswerCount'", TextView.class);
    target.mFlAdContainer = Utils.findRequiredViewAsType(source, R.id.fl_ad_container, "field 'mFlAdContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerQuestionFragment target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAqView = null;
    target.mTvAnswerCount = null;
    target.mFlAdContainer = null;
  }
}
