package com.daltezo.ahead;

import android.support.annotation.StringRes;
import android.widget.Toast;

/**
 * Short toasts on the app context; a new toast replaces the one still showing.
 */
public class ToastUtils {

    public static Toast toast;

    public static void show(CharSequence text) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(AppInfo.getContext(), text, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void show(@StringRes int resId) {
        show(AppInfo.getContext().getText(resId));
    }
}
