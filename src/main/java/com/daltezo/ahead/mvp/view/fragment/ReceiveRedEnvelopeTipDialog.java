/*
 * Shows a full-screen tip dialog that closes itself after a delay. The Builder packs the tip text
 * and the delay into arguments. initView reads them back, blocks the Back key and starts an RxJava
 * timer; on the main thread that timer calls the optional OnFinishListener and then dismisses the
 * dialog. onDestroyView disposes the timer, so if the view goes away first, neither the listener
 * nor the dismiss runs. onStart stretches the window to fill the screen with no decor padding.
 */
package com.daltezo.ahead.mvp.view.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;
import io.reactivex.disposables.Disposable;
import com.daltezo.ahead.R;
import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ReceiveRedEnvelopeTipDialog extends BaseMvpDialogFragment {

    public String tip;

    /**
     * Read from the arguments in initView. It stays 0 when there are no arguments, which makes the
     * timer fire without waiting.
     */
    public long delayMillis;

    /**
     * Pending timer subscription, kept so onDestroyView can cancel it.
     */
    public Disposable disposable;

    public OnFinishListener listener;

    /**
     * Static accessor used inside the timer callback; it returns whatever listener was set,
     * possibly null.
     */
    public static OnFinishListener getListener(ReceiveRedEnvelopeTipDialog receiveRedEnvelopeTipDialog) {
        return receiveRedEnvelopeTipDialog.listener;
    }

    public static class Builder {

        public String tip;

        public long delayMillis;

        public ReceiveRedEnvelopeTipDialog build() {
            ReceiveRedEnvelopeTipDialog receiveRedEnvelopeDialog = new ReceiveRedEnvelopeTipDialog();
            Bundle bundle = new Bundle();
            // A null or empty tip is left out, so initView falls back to an empty string.
            if (!TextUtils.isEmpty(tip)) {
                bundle.putString("k_tip", tip);
            }
            // A zero or negative delay is left out, so initView uses its 2000 ms default. For
            // example, delayMillis = 0 gives a 2000 ms wait, not an immediate close.
            if (delayMillis > 0) {
                bundle.putLong("k_delay", delayMillis);
            }
            receiveRedEnvelopeDialog.setArguments(bundle);
            return receiveRedEnvelopeDialog;
        }
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_receive_red_e;
    }

    @Override
    @SuppressLint("CheckResult")
    public void initView(View root) {
        ImmersionBar.with(this).init();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // These defaults apply only when a key is missing from a bundle that is present.
            delayMillis = bundle.getLong("k_delay", 2000L);
            tip = bundle.getString("k_tip", "");
        }
        TextUtils.isEmpty(tip);
        // Returns true only for a Back key-down, consuming that event so Back cannot close the tip
        // early; every other key falls through.
        getDialog().setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN);
        // Emits one dummy item after delayMillis on RxJava's computation scheduler, then switches
        // to the main thread, where touching the dialog is allowed.
        disposable = Observable.just("").delay(delayMillis, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(it -> {
            // The listener is optional; when it is set, it is notified before the dialog dismisses
            // itself.
            if (getListener(this) != null) {
                getListener(this).onFinished();
            }
            dismissAllowingStateLoss();
        });
    }

    @Override
    public void onDestroyView() {
        // Cancels a still-pending timer so its callback neither notifies nor dismisses after the
        // view is gone.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Both dimensions set to MATCH_PARENT, together with zero decor padding, make the dialog
        // cover the whole screen.
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(layoutParams);
    }

    @Override
    public void setupListeners() {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Requested before super.onViewCreated, because a window feature has to be set before the
        // dialog's content is installed.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void initData(View root) {
    }

    /**
     * The listener must be set before the delay expires, or the finish is not reported.
     */
    public void setListener(OnFinishListener listener) {
        this.listener = listener;
    }

    public interface OnFinishListener {

        void onFinished();
    }
}
