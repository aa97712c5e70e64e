/*
 * Shows a centered, full-width popup with an image and two buttons, close and OK, built from the
 * dialog_track layout. A caller hands in a Bitmap through setBitmap and a TrackCallback through
 * setCallback before the view is built. initView styles the window, shows the bitmap if one is
 * set, and wires both buttons. Either button calls onConfirm and then dismisses the dialog.
 */
package com.example.movementui.dialog;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.libmarketui.R;
import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;

import java.util.List;

public class TrackDialog extends BaseMvpDialogFragment {
    public TrackCallback callback;
    public TextView okButton;
    public ImageView closeButton;
    public ImageView trackImage;
    public Bitmap bitmap;

    @Override
    public void initPresenters(List<BasePresenter> presenters) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_track;
    }

    @Override
    public void initView(View view) {
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));  //去掉window自带背景
        window.setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        WindowManager.LayoutParams lp = window.getAttributes();//获得window窗口的属性
        // Zero decor padding plus MATCH_PARENT width lets the content span the full screen width;
        // the edits made to lp take effect only once setAttributes passes them back.
        window.getDecorView().setPadding(0, 0, 0, 0);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(false);

        closeButton = view.findViewById(R.id.img_close);
        trackImage = view.findViewById(R.id.img_track);
        okButton = view.findViewById(R.id.tv_ok);
        // The bitmap is read only here, so setBitmap must come before the view is built; a later
        // call leaves the shown image unchanged.
        if (bitmap != null) {
            trackImage.setImageBitmap(bitmap);
        }
        // Close and OK behave the same: with no callback set, a press neither calls anything nor
        // dismisses the dialog.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onConfirm();
                    TrackDialog.this.dismiss();
                }
            }
        });
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onConfirm();
                    TrackDialog.this.dismiss();
                }
            }
        });

    }

    @Override
    public void initData(View view) {

    }

    @Override
    public void setupListeners() {

    }

    /**
     * Returns the callback passed in rather than the dialog, so further calls can't be chained on
     * the dialog.
     */
    public TrackCallback setCallback(TrackCallback callback) {
        this.callback = callback;
        return callback;
    }

    public interface TrackCallback {
        void onConfirm();
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
