/*
 * Asks the user, in a centred full-width dialog, whether to keep exercising or end the session
 * when exercise time is too short. Continue simply closes the dialog. End calls
 * EndMovementListener.onEndMovement and then closes it. The listener must be set through
 * setListener before the dialog is shown, because End does nothing at all while it is null.
 */
package com.example.movementui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.libmarketui.R;
import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

/**
 *  作用：运动时间不足 结束运动提示弹框
 */

public class InsufficientExerciseTimeDialog extends BaseMvpDialogFragment {


    /**
     * Callback for the End button. It stays null until setListener is called.
     */
    public EndMovementListener listener;

    public TextView continueSportsButton;
    public TextView endMovementButton;


    @Override
    public int getLayoutId() {
        return R.layout.dialog_insufficient_exercise;
    }


    @Override
    public void initPresenters(List<BasePresenter> list) {

    }

    @Override
    public void initData(View rootView) {

    }

    @Override
    public void initView(View rootView) {

        // The window is made transparent and padding-free, with full width and wrap-content
        // height, so the layout's own background forms the visible card. This relies on
        // getDialog() returning the dialog when initView runs.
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
        continueSportsButton = rootView.findViewById(R.id.tv_continue_sports);
        endMovementButton = rootView.findViewById(R.id.tv_end_movement);

        continueSportsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Continue only closes the dialog and notifies nobody.
                dismiss();
            }
        });

        endMovementButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // With no listener, the tap neither ends the session nor closes the dialog. With
                // one, the listener runs first and the dialog closes afterwards.
                if (listener!=null){
                    listener.onEndMovement();
                    dismiss();
                }
            }
        });
    }

    @Override
    public void setupListeners() {

    }


    public interface
    EndMovementListener {
        void onEndMovement();
    }

    /**
     * Returns its argument, so the caller can keep a reference in one expression.
     */
    public EndMovementListener setListener(EndMovementListener listener) {
        this.listener = listener;
        return listener;
    }

}
