/*
 * A RecyclerView adapter that shows each AutoPermission as a row from permission_item_layout, with
 * an icon, a name and an open or closed state image.
 */
package com.daltezo.ahead;

import android.support.annotation.Nullable;

import com.test.rommatch.R;
import com.test.rommatch.entity.AutoPermission;

import java.util.List;

public class PermissionAdapter extends BaseRecyclerAdapter<AutoPermission, BaseViewHolder> {

    public PermissionAdapter(@Nullable List<AutoPermission> data, boolean isHorizontal) {
        super(R.layout.permission_item_layout, data);
    }

    @Override
    public void convert(BaseViewHolder helper, AutoPermission item) {
        helper.setImageResource(R.id.permission_item_layout_icon, item.getIconRes());
        helper.setText(R.id.permission_item_layout_title, item.getName());
        // The state image follows isOpened: ic_permission_open when true, ic_permission_close
        // otherwise.
        helper.setImageResource(R.id.permission_item_state, item.isOpened() ?
                R.mipmap.ic_permission_open : R.mipmap.ic_permission_close);
    }
}
