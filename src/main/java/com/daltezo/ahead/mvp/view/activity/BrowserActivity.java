package com.daltezo.ahead.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.components.BaseMvpActivity;
import com.evvemex.base.framework.BasePresenter;
import com.daltezo.ahead.DelayTaskEvent;
import com.daltezo.ahead.R;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * A task's web page. It times the user's stay and, when the page closes, posts DelayTaskEvent with
 * the task id and the seconds stayed, so the task list can pay a task that asks for a stay.
 */
public class BrowserActivity extends BaseMvpActivity {
    public static final String KEY_URL = "url";
    public static final String KEY_TASK_ID = "taskId";
    public static final String KEY_DELAY = "delay";
    public static final String KEY_TITLE = "title";
    public WebView webView;
    public long openedAt;

    public static void start(Context context, String url, int taskId, String title) {
        startWithDelay(context, url, taskId, 0L, title);
    }

    /** delay: the seconds the task asks the user to stay. */
    public static void startWithDelay(Context context, String url, int taskId, long delay, String title) {
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_TASK_ID, taskId);
        intent.putExtra(KEY_DELAY, delay);
        intent.putExtra(KEY_TITLE, title);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_privacy;
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {
    }

    @Override
    public void initView() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra(KEY_TITLE));
        webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra(KEY_URL));
        openedAt = SystemClock.elapsedRealtime();
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void finish() {
        DelayTaskEvent event = new DelayTaskEvent();
        event.taskId = getIntent().getIntExtra(KEY_TASK_ID, 0);
        event.duration = (SystemClock.elapsedRealtime() - openedAt) / 1000L;
        EventBus.getDefault().post(event);
        super.finish();
    }
}
