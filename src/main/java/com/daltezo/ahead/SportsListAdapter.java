package com.daltezo.ahead;

import android.support.annotation.NonNull;

import com.example.libmarketui.R;
import com.example.movementui.bean.SportsListBean;

/**
 * The six sport cards of the movement tab, each marked once its sport is done today.
 */
public class SportsListAdapter extends BaseRecyclerAdapter<SportsListBean, BaseViewHolder> {

    /** Indexed by the bean's image index, in the order running, cycling, brisk walking, rope skipping, badminton, table tennis. */
    public int[] cardBackgrounds = {R.drawable.bg_running_item, R.drawable.bg_cycling_item, R.drawable.bg_brisk_walking_item,
            R.drawable.bg_jump_rope_item, R.drawable.bg_badminton_item, R.drawable.bg_table_tennis_item};

    public SportsListAdapter() {
        super(R.layout.adapter_sports_item_layout);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, SportsListBean item) {
        holder.setBackgroundRes(R.id.img_sports_bg, cardBackgrounds[item.getImgResIndex()]);
        holder.setText(R.id.tv_sports_name, item.getName());
        holder.setVisible(R.id.img_complete_records, item.isCompleted());
    }
}
