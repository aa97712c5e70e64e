package com.daltezo.ahead;

import android.support.annotation.NonNull;

import com.example.libmarketui.R;

/**
 * Grid of the light tools: each tile shows its picture and title.
 */
public class FunctionListAdapter extends BaseRecyclerAdapter<FunctionItem, BaseViewHolder> {
    public FunctionListAdapter() {
        super(R.layout.adapter_function_item_layout);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, FunctionItem item) {
        holder.setImageResource(R.id.iv_img, item.getImgRes());
        holder.setText(R.id.tv_title, item.getTitle());
    }
}
