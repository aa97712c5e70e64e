package com.daltezo.ahead;

import android.graphics.Color;
import android.support.annotation.NonNull;

import com.example.movementui.bean.DrinkLotsOfWaterBean;

/**
 * 饮水记录列表adapter
 */
public class WaterRecordAdapter extends BaseRecyclerAdapter<DrinkLotsOfWaterBean, BaseViewHolder> {

    public int[] iconResIds = {com.example.libmarketui.R.drawable.icon_drink_water_off, com.example.libmarketui.R.drawable.icon_drink_water_on};
    public int[] itemBgResIds = {com.example.libmarketui.R.drawable.item_drink_water_off, com.example.libmarketui.R.drawable.item_drink_water_on};

    public WaterRecordAdapter() {
        super(com.example.libmarketui.R.layout.adapter_drink_item_layout);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, DrinkLotsOfWaterBean item) {
        if (item == null) return;
        helper.setText(com.example.libmarketui.R.id.tv_drink_name, item.getName());
        helper.setText(com.example.libmarketui.R.id.tv_drink_tip, item.getTip());
        helper.setText(com.example.libmarketui.R.id.tv_drink_time, item.getTime());
        helper.setTextColor(com.example.libmarketui.R.id.tv_drink_time, Color.parseColor(item.isAccomplish() ? "#46D2A1" : "#999999"));
        helper.setVisible(com.example.libmarketui.R.id.img_accomplish, item.isAccomplish());
        helper.setImageResource(com.example.libmarketui.R.id.img_drink_water, item.isAccomplish() ? iconResIds[0] : iconResIds[1]);
        helper.setBackgroundRes(com.example.libmarketui.R.id.rl_layout, item.isAccomplish() ? itemBgResIds[0] : itemBgResIds[1]);
    }
}
