package com.daltezo.ahead.mvp.presenter;

import com.daltezo.ahead.Backend;
import com.daltezo.ahead.Games;
import com.daltezo.ahead.TurntableView;
import com.daltezo.ahead.backend.StepBackend;
import com.daltezo.ahead.bean.response.TurntableToCoinResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The lucky wheel through its presenter: a chest and the daily limit (a paid spin: TurntableFragmentTest). */
@RunWith(RobolectricTestRunner.class)
public class TurntablePresenterTest {
    static class Wheel implements TurntableView {
        int balance = -1, delta = -1;
        TurntableToCoinResponse chest;
        public void onCoinUpdated(int balance, int delta) { this.balance = balance; this.delta = delta; }
        public void onCoinExchanged(int needCoin, TurntableToCoinResponse response) { chest = response; }
        public void showToast(String msg) { }
    }

    Wheel wheel = new Wheel();
    TurntablePresenter presenter;
    StepBackend.User user;

    @Before
    public void setUp() throws Throwable {
        user = Backend.start().users.get(Games.login("device-wheel-" + System.nanoTime()).getUserUuid());
        presenter = new TurntablePresenter(RuntimeEnvironment.getApplication());
        presenter.attachView(wheel);
    }

    @Test
    public void tenSpinsOpenTheFirstChest() throws Throwable {
        for (int i = 0; i < 10; i++) StepBackend.countDaily(user, "wheel");
        presenter.convertTurntableCoin(0, 0);
        assertTrue(Games.until(() -> wheel.chest != null));
        assertEquals(StepBackend.WHEEL_CHESTS[0][1], wheel.chest.getObtainCoin());
    }

    @Test
    public void noSpinIsPaidPastTheDailyLimit() throws Throwable {
        user.daily.put(StepBackend.today() + "wheel", StepBackend.WHEEL_SPINS);
        int before = user.goldcoinNumber;
        presenter.requestDoubleCoin();
        Games.settle();
        assertEquals(-1, wheel.delta);
        assertEquals(before, user.goldcoinNumber);
    }
}
