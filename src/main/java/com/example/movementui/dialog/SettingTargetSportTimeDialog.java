/*
 * Lets the user enter a whole-number target exercise time in a centred, full-width dialog. The
 * field opens with the last accepted value held in targetTime, which is 1 at first. On confirm,
 * the trimmed text is parsed. 0 and values of 99999 or more are refused with a toast that restores
 * the previous value, while an accepted number is stored in targetTime and passed to
 * TargetTimeListener before the dialog closes. If no listener is set, confirm closes the dialog
 * without reading the input.
 */
package com.example.movementui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.libmarketui.R;
import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

/**
 *     作用：设置目标运动时间 弹框
 */

public class SettingTargetSportTimeDialog extends BaseMvpDialogFragment {

    public EditText timeInput;
    public TargetTimeListener listener;

    /**
     * Last accepted target. It fills the input when the dialog opens and is written back into the
     * field whenever input is refused.
     */
    public int targetTime = 1;
    public ImageView backButton;
    public TextView confirmButton;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_setting_target_sport_time;
    }

    /**
     * Creates the dialog with an empty argument bundle. targetTime keeps its default of 1 unless
     * the field is changed before initView runs.
     */
    public static SettingTargetSportTimeDialog newInstance() {
        Bundle bundle = new Bundle();
        SettingTargetSportTimeDialog fragment = new SettingTargetSportTimeDialog();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void initPresenters(List<BasePresenter> list) {

    }

    @Override
    public void initData(View rootView) {

    }

    @Override
    public void initView(View rootView) {

        // Same window setup as the other dialogs: transparent, padding-free, full width and
        // wrap-content height, relying on getDialog() returning the dialog here.
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度持平
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(false);

        backButton = rootView.findViewById(R.id.img_back);
        timeInput = rootView.findViewById(R.id.et_target_time);
        confirmButton = rootView.findViewById(R.id.tv_notarize);
        // This must come after timeInput is found. It shows the current target, so confirming
        // without edits sends the same value again, e.g. 1 on first use.
        timeInput.setText(String.valueOf(targetTime));

        backButton.setOnClickListener(new View.OnClickListener() {


            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismiss();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Without a listener, validation is skipped and the click goes straight to
                // dismiss() below.
                if (listener!=null){
                    String s = timeInput.getText().toString().trim();
                    if (TextUtils.isEmpty(s)){
                        showInvalidTime();
                        return;
                    }
                    try {
                        // This local variable shadows the field, which is why the field is written
                        // below through SettingTargetSportTimeDialog.this.
                        int targetTime = Integer.parseInt(s);
                        // For example, "0" or "99999" shows the toast, restores the old target and
                        // returns with the dialog still open, while "45" passes.
                        if (targetTime == 0 || targetTime >= 99999) {
                            showInvalidTime();
                            return;
                        } else {
                            SettingTargetSportTimeDialog.this.targetTime = targetTime;
                            listener.onTargetTimeSet(SettingTargetSportTimeDialog.this.targetTime);
                        }
                    } catch (Exception e) {
                        showInvalidTime();
                    }
                }

                dismiss();
            }
        });


    }

    @Override
    public void setupListeners() {

    }

    /**
     * 提示输入正确目标时间
     */
    public final void showInvalidTime() {
        // The toast is built and shown directly here, then passed to VdsAgent.showToast after
        // show().
        Toast toast = Toast.makeText(getContext(), "请输入正确目标时间", Toast.LENGTH_SHORT);
        toast.show();
        VdsAgent.showToast(toast);
        // Puts back the last accepted value instead of clearing the field, unlike AddWeightDialog.
        timeInput.setText(String.valueOf(targetTime));
    }

    public interface TargetTimeListener {
        void onTargetTimeSet(int value);
    }

    /**
     * Returns the listener it stores, so the call can be used inline.
     */
    public TargetTimeListener setListener(TargetTimeListener listener) {
        this.listener = listener;
        return listener;
    }
}
