/*
 * Shows a list of stored step counts. initView makes the title close the screen, sets up a
 * vertical RecyclerView, reads every record from StepCountModel and hands the list to
 * StepHistoryAdapter.
 */
package com.example.libmarketui;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.components.BaseMvpActivity;
import com.example.libmarketui.model.StepCountModel;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.gyf.immersionbar.ImmersionBar;
import com.daltezo.ahead.Logger2;
import com.daltezo.ahead.StepHistoryAdapter;

import java.util.List;

public class StepHistoryActivity extends BaseMvpActivity {
    /**
     * Opens this screen with a plain explicit intent. It carries no extras, so the screen always
     * shows the full history.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, StepHistoryActivity.class);
        context.startActivity(intent);
    }

    public RecyclerView recyclerView;
    public StepHistoryAdapter stepAdapter;

    @Override
    public void initView() {
        recyclerView = findViewById(R.id.rv_items);

        View toolBar = findViewById(R.id.tv_title);
        // Tapping the title closes the screen after VdsAgent has seen the click.
        toolBar.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                finish();
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        stepAdapter = new StepHistoryAdapter();
        recyclerView.setAdapter(stepAdapter);

        // The whole history is loaded in one call, on the thread running initView, and passed to
        // the adapter. The list is also logged under the STEP_QUERY tag.
        StepCountModel stepCountModel = StepCountModel.getInstance(this);
        List stepCountList = stepCountModel.getAllStepCounts();
        Logger2.d("STEP_QUERY", "---- stepCountList:" + stepCountList);
        stepAdapter.setNewData(stepCountList);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_step_history;
    }

    @Override
    public void initImmersionBar() {
        // Runs the base setup first, then applies ImmersionBar to this activity.
        super.initImmersionBar();
        ImmersionBar.with(this).init();
    }

    @Override
    public void initPresenters(List<BasePresenter> list) {

    }
}
