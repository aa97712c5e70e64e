package com.daltezo.ahead;

import android.support.annotation.NonNull;

import com.example.libmarketui.R;
import com.example.movementui.bean.SportsRecordBean;

/**
 * The sport-days list of the movement tab: each sport done so far and on how many days.
 */
public class SportRecordAdapter extends BaseRecyclerAdapter<SportsRecordBean, BaseViewHolder> {

    /** Indexed by the bean's image index, in the order of SportsListAdapter. */
    public int[] icons = {R.drawable.icon_running, R.drawable.icon_cycling, R.drawable.icon_brisk_walking,
            R.drawable.icon_jump_rope, R.drawable.icon_badminton, R.drawable.icon_table_tennis};

    public SportRecordAdapter() {
        super(R.layout.adapter_sport_record_item_layout);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, SportsRecordBean item) {
        holder.setImageResource(R.id.img_sports_record_icon, icons[item.getImgResIndex()]);
        holder.setText(R.id.tv_sport_name, item.getName());
        holder.setText(R.id.tv_sports_time, item.getDay() + "天");
    }
}
