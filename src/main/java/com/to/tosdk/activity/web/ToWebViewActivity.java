/*
 * Shows one web page whose address comes in the launching intent under the "key_url" extra, inside
 * a WebView with JavaScript and DOM storage turned on. All the work happens in onCreate: it
 * inflates the layout, configures the WebView, then loads the page and hands the same view and url
 * to VdsAgent.
 */
package com.to.tosdk.activity.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lib.tosdk.R;

public class ToWebViewActivity extends Activity {

    public WebView webView;

    @SuppressLint("JavascriptInterface")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.to_activity_to_web_view);

        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(this, "javatojs");
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets this WebView load every link the page navigates to, rather
                // than passing it to another app.
                return false;
            }
        });
        String url = getIntent().getStringExtra("key_url");
        // A missing or empty extra leaves the view blank, because nothing is loaded.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
            VdsAgent.loadUrl(webView, url);
        }
    }
}
