package com.daltezo.ahead;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

/**
 * The symbol grid under a scratch card's mask. Once the card is scratched (reset), the symbols of
 * the winning style stand out and the others fade.
 */
public class ScratchCardAdapter extends BaseAdapter {
    private final Context context;
    private final List<ScratchCard> cards;
    private final int winStyle;
    private boolean revealed;

    public ScratchCardAdapter(Context context, List<ScratchCard> cards, int winStyle) {
        this.context = context;
        this.cards = cards;
        this.winStyle = winStyle;
    }

    public void reset() {
        revealed = true;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return cards.size();
    }

    @Override
    public ScratchCard getItem(int position) {
        return cards.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_scratch_card, parent, false);
        }
        ScratchCard card = cards.get(position);
        ImageView symbol = convertView.findViewById(R.id.iv_scratch_symbol);
        symbol.setImageResource(CardRandomizer.imageForStyle(card.getStyle()));
        symbol.setAlpha(!revealed || card.getStyle() == winStyle ? 1f : 0.4f);
        return convertView;
    }
}
