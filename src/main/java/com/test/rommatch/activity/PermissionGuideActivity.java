package com.test.rommatch.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltezo.ahead.RepairPromptState;
import com.daltezo.ahead.RepairTask;
import com.test.rommatch.R;

/**
 * Shown over a permission's settings page: the icon and the hint of what to turn on there. A tap
 * closes it.
 */
public class PermissionGuideActivity extends AppCompatActivity {

    public static void start(int code, Activity activity) {
        Intent intent = new Intent(activity, PermissionGuideActivity.class);
        intent.putExtra("code", code);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_guide);
        RepairPromptState prompt = new RepairPromptState();
        // The walk tab's permission tasks 1001-1003 hand their task id: task 100x guides permission x.
        prompt.addTask(new RepairTask(getIntent().getIntExtra("code", 0) % 1000));
        ((ImageView) findViewById(R.id.permission_guide_icon)).setImageResource(prompt.getIconRes());
        ((TextView) findViewById(R.id.permission_guide_text)).setText(prompt.getTextRes());
        findViewById(R.id.permission_guide_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
