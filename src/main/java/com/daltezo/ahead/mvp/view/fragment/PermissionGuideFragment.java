/*
 * A dialog fragment that only gives the base dialog its layout; its view, data and listener hooks
 * are empty, so the layout shows with no behaviour of its own.
 */
package com.daltezo.ahead.mvp.view.fragment;

import android.view.View;

import com.evvemex.base.framework.BaseDialogFragment;
import com.daltezo.ahead.R;

public class PermissionGuideFragment extends BaseDialogFragment {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_permiss_guide;
    }

    @Override
    public void initView(View view) {


    }

    @Override
    public void initData(View view) {

    }

    @Override
    public void setupListeners() {

    }


}
