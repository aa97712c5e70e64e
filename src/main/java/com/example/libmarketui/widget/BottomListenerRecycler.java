/*
 * A RecyclerView that notifies a single registered listener whenever a scroll leaves the list at
 * or past its bottom edge; the check is made on each scroll callback.
 */
package com.example.libmarketui.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class BottomListenerRecycler extends RecyclerView {

    public OnBottomListener bottomCallback;

    public BottomListenerRecycler(Context context) {
        this(context, null);
    }

    public BottomListenerRecycler(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public BottomListenerRecycler(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 是否已经到达底部
     */
    public boolean isAtBottom() {
        // Visible height plus scrolled distance reaches the full content height at the bottom,
        // e.g. extent 800 + offset 1200 >= range 2000; a list shorter than its view also counts as
        // at the bottom.
        return computeVerticalScrollExtent() + computeVerticalScrollOffset() >= computeVerticalScrollRange();
    }

    @Override
    public void onScrolled(int dx, int dy) {
        // Runs on every scroll step that ends at the bottom, so the callback can fire several
        // times in a row.
        if (isAtBottom() && bottomCallback != null) {
            bottomCallback.onBottomReached();
        }
    }


    public void setOnBottomCallback(OnBottomListener bottomCallback) {
        this.bottomCallback = bottomCallback;
    }


    public interface OnBottomListener {
        void onBottomReached();
    }


}
