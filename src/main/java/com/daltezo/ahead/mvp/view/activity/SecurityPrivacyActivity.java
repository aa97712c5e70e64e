/*
 * Displays a privacy page bundled in the app's assets inside a WebView, and can also show an entry
 * that leads to account deletion. All the work happens in initView. It wires the back button and
 * title, styles the status bar, picks the HTML asset by distribution channel, and reveals the
 * disagree label only when two feature flags hold. Clicks and page loads are also passed to
 * VdsAgent next to the real calls. The layout comes from getLayoutId, and no presenters are
 * registered.
 */
package com.daltezo.ahead.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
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
import com.daltezo.ahead.AccountConfig;
import com.daltezo.ahead.ChannelUtils;
import com.daltezo.ahead.AppPreferences;
import com.daltezo.ahead.R;
import com.daltezo.ahead.mvp.view.fragment.DelAccountFragment;

import java.util.List;

public class SecurityPrivacyActivity extends BaseMvpActivity {

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, SecurityPrivacyActivity.class);
        // NEW_TASK lets callers pass a non-Activity Context. SINGLE_TOP reuses an instance already
        // on top instead of stacking a second one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                // The analytics hook runs first and does not change the click's outcome, which is
                // just closing this screen.
                VdsAgent.onClick(this, v);
                finish();
            }

        });
        ((TextView) findViewById(R.id.txt_topbar_title)).setText(R.string.setting_user_agreement);
        ImmersionBar.with(this).statusBarView(R.id.top_view).keyboardEnable(true).statusBarDarkFont(true, 0.2f).init();
        WebView webView = findViewById(R.id.security_web_view);
        // TextUtils.equals tolerates a null channel. Only an exact "oppo" selects privacy_o.html;
        // any other value, including null, loads privacy.html.
        if (TextUtils.equals("oppo", ChannelUtils.getChannel())) {
            webView.loadUrl("file:///android_asset/privacy_o.html");
            VdsAgent.loadUrl(webView, "file:///android_asset/privacy_o.html");
        } else {
            webView.loadUrl("file:///android_asset/privacy.html");
            VdsAgent.loadUrl(webView, "file:///android_asset/privacy.html");
        }
        // The override only returns the default WebViewClient result, which is false, so followed
        // links open inside this WebView instead of an external browser.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
        WebSettings settings = webView.getSettings();
        settings.setDefaultTextEncodingName("utf-8");

        // The disagree label appears only when both checks pass; otherwise it keeps the visibility
        // set in the layout.
        if (AccountConfig.isAccountDeletionEnabled() && AppPreferences.isAree()) {
            View disagreeView = findViewById(R.id.disagree_tv);
            disagreeView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(disagreeView, View.VISIBLE);
        }

        // This listener is attached whether or not the label above was made visible.
        findViewById(R.id.btn_disagree).setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                DelAccountFragment.show(getSupportFragmentManager());
            }

        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_security_privacy;
    }

    /**
     * Left empty, so this screen registers no presenters.
     */
    @Override
    public void initPresenters(List<BasePresenter> presenters) {

    }

}
