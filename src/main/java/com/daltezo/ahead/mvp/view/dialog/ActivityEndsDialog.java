/*
 * Shows a centred, full-width notice with a close icon and one text button. Tapping either one
 * posts an ActivityEndEvent on the default EventBus and dismisses the dialog. show builds the
 * dialog with empty arguments and the tag ActivityEnds, initView shapes the window, and
 * setupListeners routes both clicks to initData. No presenters are registered.
 */
package com.daltezo.ahead.mvp.view.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import org.greenrobot.eventbus.EventBus;
import com.daltezo.ahead.R;
import com.daltezo.ahead.bean.event.ActivityEndEvent;

import java.util.List;

public class ActivityEndsDialog extends BaseMvpDialogFragment {

    @BindView(R.id.close_dialog)
    public ImageView mCloseDialog;
    @BindView(R.id.open_new_red_envelope)
    public TextView mOpenNewRedEnvelope;

    /**
     * Reports the same dialog and tag to VdsAgent right after showing it.
     */
    public static void show(FragmentActivity activity){
        Bundle args = new Bundle();

        ActivityEndsDialog endsDialog = new ActivityEndsDialog();
        endsDialog.setArguments(args);
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        endsDialog.show(fragmentManager,"ActivityEnds");
        VdsAgent.showDialogFragment(endsDialog, fragmentManager, "ActivityEnds");
    }

    @Override
    public void initView(View view) {
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        // A transparent background and zero decor padding let the layout's own shape span the full
        // window width.
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        window.setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
        // Order matters: setCancelable(false) comes last and leaves the dialog non-cancelable, so
        // neither back nor an outside touch closes it, and the two views are the only way out.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(false);
    }

    @Override
    public int getLayoutId() {
        return 2131492997;
    }

    @Override
    public void setupListeners() {
        mCloseDialog.setOnClickListener(this::initData);
        mOpenNewRedEnvelope.setOnClickListener(this::initData);
    }

    @Override
    public void initData(View v) {
        VdsAgent.lambdaOnClick(v);
        // Both views lead to the same result, with the event posted before the dialog is
        // dismissed.
        if (v == mCloseDialog ||  v == mOpenNewRedEnvelope) {
            EventBus.getDefault().post(new ActivityEndEvent());
            getDialog().dismiss();
        }
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {

    }
}
