package com.daltezo.ahead;

import android.support.annotation.NonNull;

import java.util.Date;

/**
 * The step history list: each saved day with its step count.
 */
public class StepHistoryAdapter extends BaseRecyclerAdapter<StepRecord, BaseViewHolder> {

    public StepHistoryAdapter() {
        super(R.layout.item_step_history);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, StepRecord item) {
        helper.setText(R.id.tv_date, DateFormatter.formatDate(new Date(item.getDate()), "yyyy-MM-dd"));
        helper.setText(R.id.tv_step, item.getCount() + "步");
    }
}
