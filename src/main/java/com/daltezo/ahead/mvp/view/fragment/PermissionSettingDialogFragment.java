/*
 * A full-screen dialog that offers to open permission settings. The confirm view launches
 * PermissionUtil with two source tags, logs a click event carrying Build.MANUFACTURER, and
 * dismisses. The cancel view only dismisses. Both clicks reach onViewClicked through the generated
 * binding class. A CountDownTracker timer starts on every resume and whenever the fragment becomes
 * visible, and stops when it is hidden.
 */
package com.daltezo.ahead.mvp.view.fragment;

import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.OnClick;

import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;
import com.daltezo.ahead.CountDownTracker;
import com.daltezo.ahead.EventTracker;
import com.daltezo.ahead.R;
import com.test.rommatch.util.PermissionUtil;

import java.util.List;

public class PermissionSettingDialogFragment extends BaseMvpDialogFragment {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_permission_setting;
    }

    @Override
    public void initView(View view) {
        // Passes the event's extra data as a key/value pair: the key phoneBrand followed by the
        // device manufacturer.
        EventTracker.track("nonfirstEnterPermitPopupShow", new String[]{"phoneBrand", Build.MANUFACTURER});
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts on every resume, so returning from the settings screen starts the timer again.
        CountDownTracker.getInstance().start("nonfirstEnterPermitPopup");
        // Done in onResume because the dialog window exists by then. MATCH_PARENT in both
        // directions makes it cover the screen.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {

    }

    @Override
    public void initData(View view) {


    }


    @OnClick({R.id.tv_confirm, R.id.iv_cancel})
    public void onViewClicked(View view) {
        // One method serves both bound views, so the id decides the action.
        switch (view.getId()) {
            case R.id.tv_confirm:
                // Launches while the fragment is still attached, so getActivity is valid; the
                // dismiss comes afterwards.
                PermissionUtil.launch(getActivity(), "nonfirstEnterpopup", "fromnonfirstEnterpopup");
                EventTracker.track("nonfirstEnterPermitPopupClick", new String[]{"phoneBrand", Build.MANUFACTURER});
                dismissAllowingStateLoss();
                break;
            case R.id.iv_cancel:
                dismissAllowingStateLoss();
                break;
        }
    }

    @Override
    public void setupListeners() {
        // The permission check runs when the base class asks for listeners, not on a click.
        PermissionUtil.checkPermissions(getActivity());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A true hint starts the timer and a false hint stops it.
        if (isVisibleToUser) {
            CountDownTracker.getInstance().start("nonfirstEnterPermitPopup");
        } else {
            CountDownTracker.getInstance().stop();
        }
    }
}
