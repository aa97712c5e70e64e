package com.daltezo.ahead;

import android.support.annotation.NonNull;

import com.example.libmarketui.R;
import com.example.movementui.bean.WeightDiaryBean;

import java.util.Date;

/**
 * The weight diary: the day and the weight of each entry.
 */
public class WeightDiaryAdapter extends BaseRecyclerAdapter<WeightDiaryBean, BaseViewHolder> {

    public WeightDiaryAdapter() {
        super(R.layout.adapter_weight_diary_item_layout);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, WeightDiaryBean item) {
        holder.setText(R.id.tv_record_weight_time, DateFormatter.formatDate(new Date(item.getRecordTime()), "yyyy.MM.dd"));
        holder.setText(R.id.tv_weight_value, item.getWeight() + "kg");
    }
}
