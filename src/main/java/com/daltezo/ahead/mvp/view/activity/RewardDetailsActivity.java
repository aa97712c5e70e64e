package com.daltezo.ahead.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.components.BaseMvpActivity;
import com.evvemex.base.framework.BasePresenter;
import com.daltezo.ahead.R;
import com.daltezo.ahead.RewardCalculator;
import com.daltezo.ahead.bean.AmountDetailsBean;
import com.daltezo.ahead.mvp.view.adapter.AmountDetailsAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every shake-envelope amount of the round, newest first, from the reward calculator's records.
 */
public class RewardDetailsActivity extends BaseMvpActivity {

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, RewardDetailsActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reward_details;
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {
    }

    @Override
    public void initView() {
        findViewById(R.id.reward_details_back).setOnClickListener(v -> finish());
        RecyclerView list = findViewById(R.id.reward_details_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        AmountDetailsAdapter adapter = new AmountDetailsAdapter(this);
        list.setAdapter(adapter);
        List<AmountDetailsBean> records = new ArrayList<>(RewardCalculator.getInstance().getRecords());
        Collections.reverse(records);
        adapter.setAmountDetails(records);
    }
}
