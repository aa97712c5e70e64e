/*
 * Decides what the red envelope screen shows, using the day index from RewardCalculator and
 * per-day envelope counters in AppPreferences. Days 0 to 2 allow envelopes, each capped at 15. Any
 * other day, or a full day, ends in the ceiling or no-envelope view.
 */
package com.daltezo.ahead.mvp.presenter;

import android.content.Context;

import com.evvemex.base.framework.BasePresenter;
import com.daltezo.ahead.AppPreferences;
import com.daltezo.ahead.RedEnvelopeView;
import com.daltezo.ahead.RewardCalculator;
import com.daltezo.ahead.ShakeRedEnvelopeContract;

public class ShakeRedEnvelopePresenter extends BasePresenter<RedEnvelopeView> implements ShakeRedEnvelopeContract {

    public ShakeRedEnvelopePresenter(Context context) {
        super(context);
    }

    /**
     * A double click only starts the shake animation; otherwise the first-envelope flag is read
     * and passed on only for days 0 to 2.
     */
    @Override
    public void handleShake(boolean isDubleClick) {
        RedEnvelopeView view = getAttachedView();
        if (view == null) {
            return;
        }
        if (isDubleClick) {
            view.showShakeAnimation(true);
        } else {
            boolean isFirst = AppPreferences.isTheFirstBigRedEnvelope();
            long currentTime = System.currentTimeMillis();
            RewardCalculator calculator = RewardCalculator.getInstance();
            int dayDiff = calculator.daysSinceStart(currentTime);
            if (dayDiff >= 0 && dayDiff <= 2) {
                view.onFirstRedEnvelope(isFirst);
            } else {
                view.showNoEnvelope();
            }
        }
    }

    /**
     * Example: on day 1 with 7 envelopes counted, returns getEnvelopeType(7). At 15 or more, or on
     * any day other than 0, 1 or 2, returns "end".
     */
    public final String getNextEnvelopeText() {
        long currentTime = System.currentTimeMillis();
        int day = RewardCalculator.getInstance().daysSinceStart(currentTime);
        int dayCount;
        switch (day) {
            case 0:
                dayCount = AppPreferences.getOneDayTotalRedEnvelopes();
                if (dayCount < 15) {
                    return RewardCalculator.getInstance().getEnvelopeType(dayCount);
                }
                break;
            case 1:
                dayCount = AppPreferences.getTwoDayTotalRedEnvelopes();
                if (dayCount < 15) {
                    return RewardCalculator.getInstance().getEnvelopeType(dayCount);
                }
                break;
            case 2:
                dayCount = AppPreferences.getThreeDayTotalRedEnvelopes();
                if (dayCount < 15) {
                    return RewardCalculator.getInstance().getEnvelopeType(dayCount);
                }
                break;
        }

        return "end";
    }

    @Override
    public void showEnvelope(boolean isDoubleClicked, boolean isAfterShake) {
        RedEnvelopeView view = getAttachedView();
        if (view != null) {
            String next = getNextEnvelopeText();
            // The "end" marker selects the ceiling view; any other text goes to the basic envelope
            // view with both flags.
            if (next.equals("end")) {
                view.showRedEnvelopeCeiling();
            } else {
                view.showBasicRedEnvelope(next, isDoubleClicked, isAfterShake);
            }
        }
    }
}
