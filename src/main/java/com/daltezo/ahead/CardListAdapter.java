/*
 * Binds each card's icon, title and subtitle into a list row, and reports a "cardShow" event the
 * first time each row position is bound.
 */
package com.daltezo.ahead;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseBooleanArray;

import com.daltezo.ahead.bean.response.CardListBean;

import java.util.List;

public class CardListAdapter extends BaseRecyclerAdapter<CardListBean, BaseViewHolder> {
    /**
     * Positions already reported. It is keyed by position, not by card, so rebinding a row while
     * scrolling does not report it again, and a different card bound later at a reported position
     * is not reported either.
     */
    public SparseBooleanArray selectedPositions = new SparseBooleanArray();

    public CardListAdapter(@Nullable List<CardListBean> data) {
        super(R.layout.item_card_list, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CardListBean item) {
        helper.setImageResource(R.id.iv_card, CardRandomizer.getIcon(item.getId()));
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_sub_title, item.getSubTitle());
        int position = helper.getAdapterPosition();
        if (!selectedPositions.get(position)) {
            selectedPositions.put(position, true);
            EventTracker.track("cardShow", new String[]{"cardname", item.getTitle(),
                    "winIconnumber", String.valueOf(item.getWinningCardCount()), "cardplace", String.valueOf(position)});
        }
    }
}
