/*
 * Shows a centred, full-width dialog where the user types a body weight and confirms it. On
 * confirm, the text is trimmed and rejected if empty, then checked against a pattern of one to
 * three digits with an optional single decimal digit, and the exact text 0.0 is refused. A value
 * that passes is parsed to a float, handed to the WeightInputListener if one is set, and the
 * dialog closes. Invalid input shows a toast and clears the field so the user can retry. If no
 * listener has been set when confirm is pressed, the dialog still closes and the value is dropped.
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

import com.example.libmarketui.R;
import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.daltezo.ahead.Logger2;

import java.util.List;
import java.util.regex.Pattern;

/**
 *    作用：添加体重 弹框
 */

public class AddWeightDialog extends BaseMvpDialogFragment {

    public EditText weightInput;
    public WeightInputListener listener;
    public ImageView backButton;
    public TextView notarizeButton;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_add_weight_time;
    }

    /**
     * Creates the dialog with an empty argument bundle.
     */
    public static AddWeightDialog newInstance() {
        Bundle bundle = new Bundle();
        AddWeightDialog fragment = new AddWeightDialog();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * The pattern must match the whole string: one to three digits, then optionally a dot and
     * exactly one digit. "72" and "72.5" pass, while "72.55", "1000", ".5" and "72." fail.
     */
    public boolean isValidWeight(String str) {

        //  \d：表示数字：0~9中的一个
        Pattern patter = Pattern.compile("(\\d){1,3}(\\.\\d)?");
        return patter.matcher(str).matches();
    }


    @Override
    public void initPresenters(List<BasePresenter> list) {

    }

    @Override
    public void initData(View rootView) {

    }

    @Override
    public void initView(View rootView) {

        // A transparent background, zero decor padding, MATCH_PARENT width and WRAP_CONTENT height
        // let the layout itself draw the visible card. This code relies on getDialog() returning
        // the dialog at this point.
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
        weightInput = rootView.findViewById(R.id.et_weight_time);
        notarizeButton = rootView.findViewById(R.id.tv_notarize);

        backButton.setOnClickListener(new View.OnClickListener() {


            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismiss();
            }
        });

        notarizeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Trimming keeps surrounding spaces from failing the pattern.
                String str = weightInput.getText().toString().trim();
                if (TextUtils.isEmpty(str)) {
                    showToast("请输入体重");
                } else {
                    if (isValidWeight(str)) {
                        // Refuses the literal text 0.0 after it has passed the pattern: "0.0"
                        // shows the invalid toast and clears the input.
                        if (str.equals("0.0")) {
                            showInvalidWeight();
                        } else {
                            try {
                                // The pattern allows at most 999.9, which a float holds easily.
                                // The listener is notified before the dialog closes.
                                float value = Float.parseFloat(str);
                                if (listener != null) {
                                    listener.onWeightSet(value);
                                }
                                // Closes through getDialog().dismiss(), while the back button
                                // calls the fragment's dismiss().
                                getDialog().dismiss();
                            } catch (Exception e) {
                                Logger2.log("AddWeightDialog---input", "体重输入值转换异常 Exception");
                                showInvalidWeight();
                            }
                        }
                    } else {
                        showInvalidWeight();
                    }


                }

            }
        });

    }

    @Override
    public void setupListeners() {

    }

    /**
     * 提示输入的体重数值有误，请重新输入
     */
    public final void showInvalidWeight() {
        // Clearing the field forces a fresh entry instead of editing the rejected text.
        showToast("数值有误,请重新输入");
        weightInput.setText("");
    }

    public interface
    WeightInputListener {
        void onWeightSet(float value);
    }

    /**
     * Returns the same listener it stores, so the call can be chained on its result.
     */
    public WeightInputListener setListener(WeightInputListener listener) {
        this.listener = listener;
        return listener;
    }

}
