/*
 * Binds RecipeBean items to rows inflated from adapter_recipe_item_layout, showing each recipe's
 * image and title and registering clicks on four views.
 */
package com.daltezo.ahead;

import android.support.annotation.NonNull;

import com.example.exerciseui.bean.RecipeBean;
import com.example.libmarketui.R;

public class RecipeListAdapter extends BaseRecyclerAdapter<RecipeBean, BaseViewHolder> {
  public RecipeListAdapter() {
    super(R.layout.adapter_recipe_item_layout);
  }

  /**
   * Runs for each bound row: image from getImgRes, name from getRecipeItemTitle, then click
   * registration.
   */
  @Override public void convert(@NonNull BaseViewHolder holder, RecipeBean item) {
    int id = R.id.img_food;
    holder.setImageResource(id, item.getImgRes());
    holder.setText(R.id.tv_food_name, item.getRecipeItemTitle());

    // Four ids are registered separately: the parent, the food card, the title and the image.
    holder.addOnClickListener(R.id.cl_parent);
    holder.addOnClickListener(R.id.cd_food_layout);
    holder.addOnClickListener(R.id.tv_food_name);
    holder.addOnClickListener(R.id.img_food);
  }
}
