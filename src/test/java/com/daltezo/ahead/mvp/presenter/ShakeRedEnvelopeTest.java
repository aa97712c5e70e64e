package com.daltezo.ahead.mvp.presenter;

import android.os.Looper;

import com.daltezo.ahead.CashReceivedEvent;
import com.daltezo.ahead.Games;
import com.daltezo.ahead.RewardCalculator;
import com.daltezo.ahead.mvp.view.dialog.CashProgressBarDialog;
import com.evvemex.base.framework.BaseMvpFragmentTest.HostActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The shake envelope's progress envelopes (a shake and the ceiling: ShakeRedEnvelopeFragmentTest). */
@RunWith(RobolectricTestRunner.class)
public class ShakeRedEnvelopeTest {

    public final List<Object> events = new ArrayList<>();
    public RewardCalculator calculator;
    public HostActivity host;

    @Subscribe
    public void onCash(CashReceivedEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() {
        calculator = RewardCalculator.getInstance();
        calculator.reset();
        calculator.load();
        host = Robolectric.buildActivity(HostActivity.class).setup().get();
    }

    @Test
    public void everyThirdEnvelopeEarnsOneProgressEnvelopeThatReceivingUses() {
        calculator.advanceStage();
        calculator.advanceStage();
        assertEquals(0, calculator.getPeriodCounter());
        calculator.advanceStage();
        assertEquals(1, calculator.getPeriodCounter());

        EventBus.getDefault().register(this);
        CashProgressBarDialog.show(host);
        shadowOf(Looper.getMainLooper()).idle();
        CashProgressBarDialog dialog = (CashProgressBarDialog) host.getSupportFragmentManager().findFragmentByTag("CashProgressBar");
        String shown = dialog.mCashAmount.getText().toString();
        Games.tap(dialog.mReceiveCash);
        EventBus.getDefault().unregister(this);

        assertEquals(0, calculator.getPeriodCounter());
        assertEquals(1, events.size());
        assertEquals(calculator.getTotalAmount().toString(), shown);
    }
}
