/*
 * Fills the six view fields of a ChildTaskViewHolder by id when constructed and clears them again
 * on unbind, through butterknife's Unbinder. Each lookup throws, naming the field, if the view is
 * missing or has the wrong type. The layout therefore has to contain every id that the holder's
 * @BindView annotations list.
 */
package com.daltezo.ahead.mvp.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ChildTaskAdapter$ChildTaskViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can clear its fields. It becomes null after the first unbind.
   */
  public ChildTaskAdapter.ChildTaskViewHolder target;

  @UiThread
  public ChildTaskAdapter$ChildTaskViewHolder_ViewBinding(ChildTaskAdapter.ChildTaskViewHolder target,
      View source) {
    this.target = target;

    target.ivTaskIcon = Utils.findRequiredViewAsType(source, 2131296870, "field 'ivTaskIcon'", ImageView.class);
    target.ivGoldIcon = Utils.findRequiredViewAsType(source, 2131296775, "field 'ivGoldIcon'", ImageView.class);
    target.tvTaskTitle = Utils.findRequiredViewAsType(source, 2131298372, "field 'tvTaskTitle'", TextView.class);
    target.tvTaskDesc = Utils.findRequiredViewAsType(source, 2131298371, "field 'tvTaskDesc'", TextView.class);
    target.cardViewGetCoin = Utils.findRequiredViewAsType(source, 2131296387, "field 'cardViewGetCoin'", LinearLayout.class);
    target.tvTaskCoin = Utils.findRequiredViewAsType(source, 2131298370, "field 'tvTaskCoin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildTaskAdapter.ChildTaskViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the holder's references to its views.
    target.ivTaskIcon = null;
    target.ivGoldIcon = null;
    target.tvTaskTitle = null;
    target.tvTaskDesc = null;
    target.cardViewGetCoin = null;
    target.tvTaskCoin = null;
  }
}
