/*
 * Renders a coin history that mixes date header rows with entry rows, and the constructor maps
 * each row type to its own layout. A header row's data is a String shown as it is. An entry row
 * expects a GetCoinDataResponse.DateBean and shows the signed coin change, the creation time and
 * the reason.
 */
package com.daltezo.ahead.mvp.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.daltezo.ahead.BaseViewHolder;
import com.daltezo.ahead.BaseMultiItemAdapter;
import com.daltezo.ahead.bean.GetMoneyHistoryBean;
import com.daltezo.ahead.bean.response.GetCoinDataResponse;

/**
 * 获取金币记录Adapter
 */

public class GetCoinListAdapter extends BaseMultiItemAdapter<GetMoneyHistoryBean, BaseViewHolder> {

    public GetCoinListAdapter(Context context) {
        // Passes null as the initial data, so items have to be supplied later through the base
        // adapter.
        super(null);
        this.context = context;
        addItemType(GetMoneyHistoryBean.ITEM_TYPE_DATE, 2131493117);
        addItemType(GetMoneyHistoryBean.ITEM_TYPE_TIME, 2131493116);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, GetMoneyHistoryBean item) {
        if (item == null) {
            return;
        }
        switch (holder.getItemViewType()) {
            case GetMoneyHistoryBean.ITEM_TYPE_DATE:
                // Header rows must carry a String; any other type makes this cast throw
                // ClassCastException.
                holder.setText(2131298121, (String) item.getData());
                break;
            case GetMoneyHistoryBean.ITEM_TYPE_TIME:
                Object obj = item.getData();
                // Entry rows whose data is not a DateBean return without setting any text.
                if (!(obj instanceof GetCoinDataResponse.DateBean)) {
                    return;
                }
                GetCoinDataResponse.DateBean data = (GetCoinDataResponse.DateBean) obj;
                // Only positive changes get a plus sign, and the number prints in Float's string
                // form. For example, 5 becomes "+5.0", while -3 becomes "-3.0" and zero becomes
                // "0.0".
                if (data.getGoldcoinNumberChange() > 0) {
                    holder.setText(2131298042,
                            "+" + Float.valueOf(data.getGoldcoinNumberChange()));
                } else {
                    holder.setText(2131298042,
                            String.valueOf(Float.valueOf(data.getGoldcoinNumberChange())));
                }
                holder.setText(2131298374,data.getCreateTime());
                holder.setText(2131298127,data.getReason());
                break;
            default:
                break;
        }
    }
}
