/*
 * The contract for a controller that attaches to a view, handles back presses and page selection,
 * and reports item clicks, start and toggle events to a StateListener; it also receives
 * EventDispatcher events.
 */
package com.daltezo.ahead;

import android.view.View;

public interface ViewController extends EventDispatcher.Listener {
    void attachView(View view);

    void onBack();

    void onPageSelected(int i);

    void setListener(StateListener stateListener);

    public interface StateListener {
        void onItemClick(ListItem item, int i);

        void onStart();

        void onToggle(boolean z);
    }

    public interface IntCallback {
        void onItemChanged(int i);
    }
}
