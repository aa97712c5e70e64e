/*
 * Renders a money history with the same header/entry structure as the coin list, sharing its
 * header layout but using a different entry layout. Header rows show their String data. Entry rows
 * expect a GetMoneyTimeBean and show a signed, formatted amount together with the payment time.
 */
package com.daltezo.ahead.mvp.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.daltezo.ahead.BaseViewHolder;
import com.daltezo.ahead.BaseMultiItemAdapter;
import com.daltezo.ahead.MoneyFormatter;
import com.daltezo.ahead.bean.GetMoneyHistoryBean;
import com.daltezo.ahead.bean.GetMoneyTimeBean;

/**
 * 获取金额记录Adapter
 */

public class GetMoneyListAdapter extends BaseMultiItemAdapter<GetMoneyHistoryBean, BaseViewHolder> {

    /**
     * Same layout as the coin history, but type-2 rows hold a GetMoneyTimeBean and amounts go
     * through MoneyFormatter. A withdrawal amount is in fen, 100 coins each.
     */
    public GetMoneyListAdapter(Context context) {
        super(null);
        this.context = context;
        addItemType(GetMoneyHistoryBean.ITEM_TYPE_DATE, 2131493117);
        addItemType(GetMoneyHistoryBean.ITEM_TYPE_TIME, 2131493127);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, GetMoneyHistoryBean item) {
        if (item == null) {
            return;
        }
        String money;
        switch (holder.getItemViewType()) {
            case GetMoneyHistoryBean.ITEM_TYPE_DATE:
                // As in the coin list, header data must be a String or this cast throws.
                holder.setText(2131298121, (String) item.getData());
                break;
            case GetMoneyHistoryBean.ITEM_TYPE_TIME:
                Object obj = item.getData();
                // Entry rows whose data is not a GetMoneyTimeBean return without setting any text.
                if (!(obj instanceof GetMoneyTimeBean)) {
                    return;
                }
                GetMoneyTimeBean data = (GetMoneyTimeBean) obj;
                // The amount is multiplied by 100 before formatting, so an amount of 2 passes 200
                // to MoneyFormatter.format.
                money = MoneyFormatter.format(data.getAmount() * 100);
                // The sign test uses the unscaled amount. Only positive values get a plus sign;
                // the formatter's output is used unchanged for zero and negative values.
                if (data.getAmount() > 0) {
                    holder.setText(2131298042, "+" + money);
                } else {
                    holder.setText(2131298042,money);
                }
                holder.setText(2131298374,data.getPaymentTime());
                break;
            default:
                break;
        }
    }
}
