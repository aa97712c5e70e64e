/*
 * Binds FoodItem rows in a list with two layouts. Type 0 rows get their content, tag, divider and
 * an intake toggle button; type 1 rows use the benefit layout and convert leaves them as they are.
 */
package com.daltezo.ahead;

import android.graphics.Color;
import android.support.annotation.NonNull;

public class DietAdapter extends BaseMultiItemAdapter<FoodItem, BaseViewHolder> {

    public DietAdapter() {
        super(null);
        addItemType(0, R.layout.base_list_item_dietary_active);
        addItemType(1, R.layout.base_list_item_dietary_benefit);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, FoodItem item) {
        if (item.getItemType() != 0) {
            return;
        }
        helper.setText(R.id.tv_content, item.getContent());
        helper.setVisible(R.id.tv_tag, item.hasTag());
        // The top row has no divider above it.
        helper.setVisible(R.id.view_divider, helper.getAdapterPosition() != 0);
        // A taken item shows a grey "取消" (cancel) label on the minus background, and an item not
        // taken shows a white "摄入" (intake) label on the plus background.
        helper.setText(R.id.tv_operate_active, item.isTaken() ? "取消" : "摄入");
        helper.setTextColor(R.id.tv_operate_active, Color.parseColor(item.isTaken() ? "#999999" : "#FFFFFF"));
        helper.setBackgroundRes(R.id.tv_operate_active, item.isTaken() ? R.mipmap.icon_intake_minus : R.mipmap.icon_intake_plus);
        // Registers the button so the adapter's child-click listener receives its taps.
        helper.addOnClickListener(new int[]{R.id.tv_operate_active});
    }

}
