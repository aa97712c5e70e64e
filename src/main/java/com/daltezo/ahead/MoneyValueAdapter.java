package com.daltezo.ahead;

import android.support.annotation.NonNull;

import com.daltezo.ahead.bean.response.GetListBean;

import java.util.List;

/**
 * The cash-out amounts on offer: the amount in yuan (the server gives fen), its price in coins,
 * a "new user" mark, and the selected one highlighted.
 */
public class MoneyValueAdapter extends BaseRecyclerAdapter<GetListBean, BaseViewHolder> {
    public int selectedId = -1;

    public MoneyValueAdapter(int layoutResId, List<GetListBean> data) {
        super(layoutResId, data);
    }

    public void setSelectedId(int id) {
        selectedId = id;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, GetListBean item) {
        helper.setText(R.id.tv_money_value, item.getAmount() / 100.0 + "元");
        helper.setText(R.id.tv_money_price, item.getPrice() + "金币");
        helper.setVisible(R.id.iv_money_new, item.getIsNew() == 1);
        helper.itemView.setSelected(item.getId() == selectedId);
        helper.itemView.setEnabled(item.getStatus() == 1);
    }
}
