/*
 * Shows the user agreement bundled in the app's assets in a WebView, under a title bar whose back
 * button finishes the activity. It has no presenters.
 */
package com.daltezo.ahead.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.components.BaseMvpActivity;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.gyf.immersionbar.ImmersionBar;
import com.daltezo.ahead.R;

import java.util.List;

/**
 * 闪屏-用户协议-功能页
 */
public class UserPrivacyActivity extends BaseMvpActivity {

    @Override
    public void initPresenters(List<BasePresenter> presenters) {

    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, UserPrivacyActivity.class);
        // NEW_TASK lets non-Activity contexts start this screen. SINGLE_TOP reuses an instance
        // that is already on top instead of stacking a second one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.user_privacy_content);
        // Links the status-bar placeholder view, adjusts for the keyboard, and uses dark
        // status-bar text with 0.2 alpha as a fallback.
        ImmersionBar.with(this)
                .statusBarView(R.id.status_bar)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .init();
        WebView mWebView = findViewById(R.id.webview);
        mWebView.loadUrl("file:///android_asset/user_agreement.html");
        VdsAgent.loadUrl(mWebView, "file:///android_asset/user_agreement.html");

        // Returning the superclass result lets the WebView open clicked links itself instead of
        // handing them to another app.
        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
        WebSettings settings = mWebView.getSettings();
        // Applies only to pages that declare no charset of their own.
        settings.setDefaultTextEncodingName("utf-8");//设置网页编码
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_privacy;
    }
}
