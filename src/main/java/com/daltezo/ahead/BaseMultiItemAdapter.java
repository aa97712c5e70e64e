package com.daltezo.ahead;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;

import java.util.List;

/**
 * Adapter whose items pick their row layout by type.
 */
public abstract class BaseMultiItemAdapter<T extends ItemTypeProvider, VH extends BaseViewHolder> extends BaseRecyclerAdapter<T, VH> {

    public final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemAdapter(@Nullable List<T> data) {
        super(data);
    }

    public void addItemType(int type, @LayoutRes int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getItemType();
    }

    @Override
    public int getLayoutId(int viewType) {
        return layouts.get(viewType);
    }
}
