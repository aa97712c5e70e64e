/*
 * Displays one health-care article handed over through an Intent. The static startActivity packs a
 * HealthInfoBean as a Parcelable extra. initView binds the views, reads that extra back under the
 * same key, and fills the header with the category label from getCategoryName plus the image,
 * headline and body. It then scales the text sizes by the font factor kept in BmiStorage. The
 * status bar is styled through ImmersionBar, and no presenters are registered.
 */
package com.example.libmarketui.activity;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.components.BaseMvpActivity;
import com.example.libmarketui.R;
import com.example.libmarketui.bean.HealthInfoBean;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.gyf.immersionbar.ImmersionBar;
import com.daltezo.ahead.BmiStorage;

import java.util.List;

/**
 * 健康养生详情
 */
public class HealthCareDetailActivity extends BaseMvpActivity {

    public TextView title,newsTitle,content;
    public ImageView imageView;

    public static void startActivity(Context context, HealthInfoBean bean) {
        Intent action = new Intent(context, HealthCareDetailActivity.class);
        // The key must match the one read in initView; otherwise the detail screen opens with the
        // layout's default content.
        action.putExtra("info_extra_key", bean);
        context.startActivity(action);
    }

    @Override
    public void initView() {
        title = (TextView) findViewById(R.id.tv_title);
        newsTitle = (TextView) findViewById(R.id.tv_news_title);
        imageView = (ImageView) findViewById(R.id.iv_img);
        content = (TextView) findViewById(R.id.tv_content);

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Reports the click to the GrowingIO agent before closing the screen.
                VdsAgent.onClick(this, v);
                finish();
            }
        });

        HealthInfoBean healthInfoBean = getIntent().getParcelableExtra("info_extra_key");
        // Without the extra the views keep their layout defaults, but the font scaling below still
        // runs.
        if (healthInfoBean != null){
            int healthType = healthInfoBean.getHealthType();
            // Types outside 0 to 2 give a null label, which leaves the header title empty.
            title.setText(getCategoryName(healthType));
            imageView.setImageResource(healthInfoBean.getImgRes());
            newsTitle.setText(healthInfoBean.getTitle());
            content.setText(healthInfoBean.getContent());
        }

        float fontScale = BmiStorage.getFontScale();
        // Base sizes are 20, 26 and 16 sp, so a stored factor of 1.5 gives 30, 39 and 24 sp.
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f * fontScale);
        newsTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26f * fontScale);
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f * fontScale);
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {

    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarView(R.id.v_status)
                .init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_care_detail;
    }

    /**
     * Maps the healthType code to its label (0 exercise wellness, 1 diet wellness, 2 seasonal
     * wellness) and returns null for any other code.
     */
    public final String getCategoryName(int type) {
        switch (type){
            case 0:
                return "运动养生";
            case 1:
                return "饮食养生";
            case 2:
                return "四季养生";
        }
        return null;
    }

}
