package com.daltezo.ahead;

import com.daltezo.ahead.bean.response.TurntableGameResponse;
import com.daltezo.ahead.mvp.view.fragment.TurntableFragment;

/**
 * Runs when the wheel's gift ad is done with a gift spin result: a callback within 300 ms of the
 * request opens the gift dialog, a later one shows nothing (as the debris page does).
 */
public class GiftResultListener extends DelayedTask {
    public final TurntableFragment fragment;
    public final long startMs;
    public final TurntableGameResponse response;

    public GiftResultListener(TurntableFragment fragment, int thread, long startMs, TurntableGameResponse response) {
        super(thread);
        this.fragment = fragment;
        this.startMs = startMs;
        this.response = response;
    }

    @Override
    public void run() {
        if (System.currentTimeMillis() - startMs < 300) {
            fragment.showGiftDialog(false);
        }
    }
}
