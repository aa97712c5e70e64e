package com.daltezo.ahead.mvp.view.activity;

import android.content.Context;
import android.content.Intent;

import com.components.BaseMvpActivity;
import com.evvemex.base.framework.BasePresenter;
import com.daltezo.ahead.R;

import java.util.List;

/**
 * The shake-envelope rules: a static page with a back button.
 */
public class RulesActivity extends BaseMvpActivity {

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, RulesActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rules;
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {
    }

    @Override
    public void initView() {
        findViewById(R.id.rules_back).setOnClickListener(v -> finish());
    }
}
