package com.daltezo.ahead.mvp.view.dialog;

import android.content.Context;
import android.content.Intent;

import com.evvemex.base.framework.BaseMvpFragment;
import com.daltezo.ahead.mvp.view.activity.BaseRedBagActivity;
import com.daltezo.ahead.mvp.view.fragment.OtherRedBagFragment;

/**
 * The step (1), luck (2-4), suspended (5) and wheel (6, 7) red bags: hosts OtherRedBagFragment of
 * the type it is started with and tells the callback when a type 6 bag has closed.
 */
public class RedBagDialog extends BaseRedBagActivity {

    public static RedBagCallback callback;

    public int type;

    public OtherRedBagFragment redBagFragment;

    public interface RedBagCallback {
        void onTypeSixDone();
    }

    public static void setCallback(RedBagCallback redBagCallback) {
        callback = redBagCallback;
    }

    public static void startActivity(Context context, int type) {
        Intent intent = new Intent(context, RedBagDialog.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public BaseMvpFragment createFragment() {
        type = getIntent().getIntExtra("type", 0);
        redBagFragment = OtherRedBagFragment.newInstance(type);
        return redBagFragment;
    }

    @Override
    public void onResultRedundant() {
    }

    @Override
    public void onRedBagAdClosed() {
    }

    @Override
    public void closeOnResult(int reason) {
        finish();
    }

    @Override
    public boolean isResultShown() {
        return false;
    }

    @Override
    public long getRedBagId() {
        return redBagFragment.getRedBagFlag(type);
    }

    @Override
    public boolean canExitOnBack() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (type == 6 && callback != null) {
            callback.onTypeSixDone();
        }
    }
}
