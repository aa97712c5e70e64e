/*
 * Binds HabitBean items into a recycler item layout. Each habit's icon comes from two parallel
 * eight-entry drawable arrays, picked by the bean's index and completion flag. Each bind also
 * registers click listeners for three child views.
 */
package com.daltezo.ahead;

import android.support.annotation.NonNull;

import com.example.libmarketui.R;
import com.example.movementui.bean.HabitBean;

public class HabitAdapter extends BaseRecyclerAdapter<HabitBean, BaseViewHolder> {

    /**
     * Icons for habits not yet completed; position i must name the same habit as offIcons[i].
     */
    public int[] onIcons = new int[]{
            R.drawable.icon_get_up_early_item,
            R.drawable.icon_drink_water_item,
            R.drawable.icon_eat_breakfast_item,
            R.drawable.icon_eat_fruit_item,
            R.drawable.icon_movement_item,
            R.drawable.icon_no_eat_food_item,
            R.drawable.icon_reading_item,
            R.drawable.icon_early_bed_item};

    /**
     * Icons for completed habits, parallel to onIcons and with the same length.
     */
    public int[] offIcons = new int[]{
            R.drawable.icon_get_up_early_item_off,
            R.drawable.icon_drink_water_item_off,
            R.drawable.icon_eat_breakfast_item_off,
            R.drawable.icon_eat_fruit_item_off,
            R.drawable.icon_movement_item_off,
            R.drawable.icon_no_eat_food_item_off,
            R.drawable.icon_reading_item_off,
            R.drawable.icon_early_bed_item_off};

    public HabitAdapter() {
        super(R.layout.adapter_habit_item_layout);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, HabitBean o) {

        // A null item returns before anything is set, so the recycled view keeps whatever it
        // showed from its previous bind.
        if (o == null) {
            return;
        }

        holder.setVisible(R.id.img_complete_records, o.isCompletion());
        // Completed habits get the off variant: getResIndex() 1 with completion true picks
        // offIcons[1], the drink-water off drawable. The index must lie in 0..7, or either array
        // lookup throws ArrayIndexOutOfBoundsException.
        holder.setImageResource(R.id.img_habit_item, o.isCompletion() ? offIcons[o.getResIndex()] : onIcons[o.getResIndex()]);

        holder.addOnClickListener(new int[]{R.id.img_complete_records});
        holder.addOnClickListener(new int[]{R.id.img_habit_item});
        holder.addOnClickListener(new int[]{R.id.cl_layout});
    }
}
