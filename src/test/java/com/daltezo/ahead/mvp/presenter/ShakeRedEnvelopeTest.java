package com.daltezo.ahead.mvp.presenter;

import android.os.Looper;

import com.daltezo.ahead.AppPreferences;
import com.daltezo.ahead.CashReceivedEvent;
import com.daltezo.ahead.RedEnvelopeView;
import com.daltezo.ahead.RewardCalculator;
import com.daltezo.ahead.mvp.view.dialog.CashProgressBarDialog;
import com.daltezo.ahead.mvp.view.dialog.FirstRedEnvelopeDialog;
import com.evvemex.base.framework.BaseMvpFragmentTest.HostActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShakeRedEnvelopeTest {

    /** The page as the presenter reaches it: what it was told to show, in order. */
    public static class PageView implements RedEnvelopeView {
        public final List<String> shown = new ArrayList<>();

        @Override
        public void showToast(String msg) {
        }

        @Override
        public void onFirstRedEnvelope(boolean isFirst) {
            shown.add("first " + isFirst);
        }

        @Override
        public void showBasicRedEnvelope(String title, boolean hasTitle, boolean isOpenAd) {
            shown.add(title);
        }

        @Override
        public void showRedEnvelopeCeiling() {
            shown.add("ceiling");
        }
    }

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
    public void aShakeOpensEnvelopesByStageUntilTheCeiling() {
        ShakeRedEnvelopePresenter presenter = new ShakeRedEnvelopePresenter(RuntimeEnvironment.getApplication());
        PageView page = new PageView();
        presenter.attachView(page);

        presenter.handleShake(false);
        FirstRedEnvelopeDialog first = new FirstRedEnvelopeDialog();
        first.show(host.getSupportFragmentManager(), "first");
        shadowOf(Looper.getMainLooper()).idle();
        // Stage 0 of a new round: 0.6 of the 100 yuan left.
        assertEquals("60.00", first.mNumberOfGoldCoins.getText().toString());
        calculator.advanceStage();
        // Stage 1: 0.1 of the 40 left, halved.
        assertEquals("2.00", calculator.drawAmount().toString());

        presenter.showEnvelope(true, true);
        for (int i = 1; i < 15; i++) {
            calculator.advanceStage();
        }
        presenter.showEnvelope(true, true);
        assertEquals("[first true, redEnvelope, ceiling]", page.shown.toString());
        assertEquals("60.00", calculator.getTotalAmount().toString());
        assertEquals(15, AppPreferences.getOneDayTotalRedEnvelopes());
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
        dialog.mReceiveCash.performClick();
        EventBus.getDefault().unregister(this);

        assertEquals(0, calculator.getPeriodCounter());
        assertEquals(1, events.size());
        assertEquals(calculator.getTotalAmount().toString(), dialog.mCashAmount.getText().toString());
    }
}
