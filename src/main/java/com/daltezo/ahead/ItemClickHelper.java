package com.daltezo.ahead;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.text.ParseException;

/**
 * Item clicks for any RecyclerView adapter: each attached row gets a click listener that reports
 * the row's adapter position and item id.
 */
public class ItemClickHelper {

    public final RecyclerView recyclerView;
    public ItemClickListener itemClickListener;

    public final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (itemClickListener == null) {
                return;
            }
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(v);
            int position = holder.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            try {
                itemClickListener.onItemClick(recyclerView, v, position, holder.getItemId());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    };

    public ItemClickHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                view.setOnClickListener(onClickListener);
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
            }
        });
    }

    public static ItemClickHelper attach(RecyclerView recyclerView) {
        return new ItemClickHelper(recyclerView);
    }

    public ItemClickHelper setOnItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
        return this;
    }

    public interface ItemClickListener {
        void onItemClick(RecyclerView parent, View view, int position, long id) throws ParseException;
    }
}
