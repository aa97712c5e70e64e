/*
 * Connects a PersonPageFragment to its inflated layout. The constructor looks up seventeen views
 * under the source view by resource id and stores each one, cast to its widget type, in the
 * matching fragment field. unbind clears those fields again. The constructor must run before the
 * fragment reads any of those fields, and unbind may run only once per binding: a second call
 * finds target null and throws. No listeners are attached here, so unbinding only drops view
 * references.
 */
package com.daltezo.ahead.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltezo.ahead.R;

public class PersonPageFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this binding fills. It is held until unbind, which sets it to null, so
   * the field also serves as the already-unbound flag.
   */
  public PersonPageFragment target;

  @UiThread
  public PersonPageFragment_ViewBinding(PersonPageFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from source or the view is not of the given
    // class, and the quoted field name appears in that error. A layout missing any of these ids
    // therefore stops construction at its line.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.rlUpdateVersion = Utils.findRequiredViewAsType(source, R.id.rl_update_version, "field 'rlUpdateVersion'", RelativeLayout.class);
    target.ivNext1 = Utils.findRequiredViewAsType(source, R.id.iv_next1, "field 'ivNext1'", ImageView.class);
    target.rlUserName = Utils.findRequiredViewAsType(source, R.id.rl_user_name, "field 'rlUserName'", RelativeLayout.class);
    target.llContent1 = Utils.findRequiredViewAsType(source, R.id.ll_content_1, "field 'llContent1'", LinearLayout.class);
    target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tvUserId'", TextView.class);
    target.tvValueUserId = Utils.findRequiredViewAsType(source, R.id.tv_value_user_id, "field 'tvValueUserId'", TextView.class);
    target.rlUserId = Utils.findRequiredViewAsType(source, R.id.rl_user_id, "field 'rlUserId'", RelativeLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.rlPhoneNumber = Utils.findRequiredViewAsType(source, R.id.rl_phone_number, "field 'rlPhoneNumber'", RelativeLayout.class);
    target.tvValueWecahtNum = Utils.findRequiredViewAsType(source, R.id.tv_value_wecaht_num, "field 'tvValueWecahtNum'", TextView.class);
    target.rlWechatNumber = Utils.findRequiredViewAsType(source, R.id.rl_wechat_number, "field 'rlWechatNumber'", RelativeLayout.class);
    target.llContent2 = Utils.findRequiredViewAsType(source, R.id.ll_content_2, "field 'llContent2'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rlCommentBar = Utils.findRequiredViewAsType(source, R.id.rlCommentBar, "field 'rlCommentBar'", RelativeLayout.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local first so the field can be nulled before the views are cleared through the
    // local.
    PersonPageFragment target = this.target;
    // A second unbind call lands here, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field means the fragment no longer holds views from the layout it was bound
    // to, while the fragment instance itself lives on.
    target.ivHead = null;
    target.rlUpdateVersion = null;
    target.ivNext1 = null;
    target.rlUserName = null;
    target.llContent1 = null;
    target.tvUserId = null;
    target.tvValueUserId = null;
    target.rlUserId = null;
    target.tvPhone = null;
    target.rlPhoneNumber = null;
    target.tvValueWecahtNum = null;
    target.rlWechatNumber = null;
    target.llContent2 = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.rlCommentBar = null;
    target.tvUserName = null;
  }
}
