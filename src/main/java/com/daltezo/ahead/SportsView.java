package com.daltezo.ahead;

import android.view.View;

/**
 * View of the exercise screens' presenter: it receives today's check-in record.
 */
public interface SportsView extends BaseView {

    void onSportDataLoaded(SportsCheckInEntity entity);

    /** The sports page's icons report their clicks here; the check-in page has none. */
    default void onClick(View v) {
    }
}
