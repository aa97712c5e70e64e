/*
 * Full-screen dialog that asks for a sex and passes the choice to one listener. The BMI screen
 * creates it, sets the listener and shows it. A tap on tvSure reports 1, tvExit reports 2, and
 * tv_cancel reports nothing; all three close the dialog.
 */
package com.daltezo.ahead.mvp.view.fragment;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.OnClick;

import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;
import com.daltezo.ahead.R;

import java.util.List;

public class BMISexSelectDialog extends BaseMvpDialogFragment {

    /**
     * May be null; a choice is then dropped, but the dialog still closes.
     */
    public SexSelectListener listener;

    public static BMISexSelectDialog newInstance() {
        BMISexSelectDialog dialog = new BMISexSelectDialog();
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_bmi_sex_select;
    }

    @Override
    public void setupListeners() {

    }

    @Override
    public void initView(View root) {

    }

    @Override
    public void initData(View root) {

    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {

    }

    /**
     * Window attributes are set on every resume, so the full-screen, centred layout is applied
     * again each time the dialog comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }

    @OnClick(value = {R.id.tvSure, R.id.tvExit, R.id.tv_cancel})
    public void onSureExitClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSure:
                if (listener != null) {
                    listener.onSexSelected(1);
                }
                break;
            case R.id.tvExit:
                if (listener != null) {
                    listener.onSexSelected(2);
                }
                break;
        }
        // Runs for every bound id, including tv_cancel, which has no case. Dismissing with state
        // loss allowed avoids an exception if the host's state has already been saved.
        dismissAllowingStateLoss();
    }


    public interface SexSelectListener {
        void onSexSelected(int sex);
    }

    public void setListener(SexSelectListener listener) {
        this.listener = listener;
    }
}
