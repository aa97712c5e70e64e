package com.daltezo.ahead.mvp.view.fragment;

import com.daltezo.ahead.R;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * Told when the coins are short of a cash-out: its button closes it and hands over to the
 * listener (which sends the user off to earn coins).
 */
public class GetMoneyErrorDialog extends Dialog {

    public interface ResultListener {
        void onResultDone();
    }

    public final ResultListener listener;

    public GetMoneyErrorDialog(Context context, ResultListener listener) {
        super(context);
        this.listener = listener;
        setContentView(R.layout.dialog_get_money_error);
        findViewById(R.id.tv_get_money_error_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (GetMoneyErrorDialog.this.listener != null) {
                    GetMoneyErrorDialog.this.listener.onResultDone();
                }
            }
        });
    }
}
