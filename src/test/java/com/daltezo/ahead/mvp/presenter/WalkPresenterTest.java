package com.daltezo.ahead.mvp.presenter;

import com.daltezo.ahead.Backend;
import com.daltezo.ahead.LoginRepository;
import com.daltezo.ahead.ResponseTransformers;
import com.daltezo.ahead.StepTargetEmptyEvent;
import com.daltezo.ahead.StepView;
import com.daltezo.ahead.UserManager;
import com.daltezo.ahead.bean.request.GetBubbleCoinRequest;
import com.daltezo.ahead.bean.request.LoginDeviceRequest;
import com.daltezo.ahead.bean.request.StepBubbleRequest;
import com.daltezo.ahead.bean.response.BubbleInfoBean;
import com.daltezo.ahead.bean.response.UserInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The walk tab's presenter against the backend stand-in: steps become bubbles, a bubble becomes
 * coins, a missing step target asks for one, and the target counts once a day.
 */
@RunWith(RobolectricTestRunner.class)
public class WalkPresenterTest {
    public WalkPresenter presenter;
    public FakeStepView view = new FakeStepView();
    public StepTargetEmptyEvent targetAsked;
    public UserInfo user;

    @Before
    public void setUp() throws Throwable {
        Backend.start();
        LoginDeviceRequest login = new LoginDeviceRequest();
        login.setDeviceCode("walk-" + System.nanoTime());
        login.setAppname("step");
        user = Backend.await(new LoginRepository().loginDevice(login).compose(ResponseTransformers.<UserInfo>apiTransformer()));
        UserManager.getInstance().saveUserInfo(user);
        presenter = new WalkPresenter(RuntimeEnvironment.getApplication());
        presenter.attachView(view);
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onTargetEmpty(StepTargetEmptyEvent event) {
        targetAsked = event;
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void stepsFromTheStepServiceTurnIntoBubblesAndABubbleIntoCoins() throws Throwable {
        // A reading of 1200 with 1300 steps kept from the server gives 2500: two bubbles.
        int steps = presenter.calculateStep(1200, "FROMSENSORCHANGE", 0, false, 1300, true);
        assertEquals(2500, steps);
        assertEquals(2500, UserManager.getInstance().getCurrentStep());
        StepBubbleRequest stepRequest = new StepBubbleRequest();
        stepRequest.setAppname("step");
        stepRequest.setUserUuid(user.getUserUuid());
        stepRequest.setStepNum(steps);
        presenter.requestStepBubble(stepRequest, false);
        waitFor(() -> view.bubbles != null);
        assertEquals(2, view.bubbles.size());
        assertTrue(view.bubblesAnimated);

        int before = presenter.getCurrentCoin();
        GetBubbleCoinRequest coinRequest = new GetBubbleCoinRequest();
        coinRequest.setAppname("step");
        coinRequest.setUserUuid(user.getUserUuid());
        coinRequest.setBubbleId(view.bubbles.get(0).getBubbleId());
        coinRequest.setMultiple(1);
        presenter.requestBubbleCoin(coinRequest, view.bubbles.get(0).getCoin(), view.bubbles.get(0));
        waitFor(() -> view.bubbleCoins > 0);
        assertEquals(before + view.bubbleCoins, presenter.getCurrentCoin());

        // The same bubble a second time: the server refuses and the page says so.
        presenter.requestBubbleCoin(coinRequest, 20, view.bubbles.get(0));
        waitFor(() -> view.toast != null);
    }

    @Test
    public void aUserWithoutStepTargetIsAskedForOneAndTheTargetCountsOnceADay() throws Throwable {
        presenter.requestStepTarget();
        waitFor(() -> targetAsked != null);
        assertEquals(0, presenter.getStepTarget());

        presenter.finishStepTarget();
        presenter.finishStepTarget();
        assertEquals(1, view.refreshes);
    }

    public static class FakeStepView implements StepView {
        public List<BubbleInfoBean> bubbles;
        public boolean bubblesAnimated;
        public int bubbleCoins;
        public int refreshes;
        public String toast;

        @Override
        public void showToast(String msg) {
            toast = msg;
        }

        @Override
        public void onBubbleListLoaded(List<BubbleInfoBean> list, boolean animation) {
            bubbles = list;
            bubblesAnimated = animation;
        }

        @Override
        public void showStepBubbleDialog(boolean isShow, boolean isNewUser, int currentCoin, int obtainCoin, int coin,
                                         int a, int b, int bubbleId) {
            bubbleCoins = obtainCoin;
        }

        @Override
        public void refreshStepView() {
            refreshes++;
        }

        @Override
        public int updateServerStep(int step) {
            return step;
        }

        @Override
        public void onTimeTick(Long coins) {
        }

        @Override
        public void showStepExchangeCoin(int a, int b, int c) {
        }

        @Override
        public void showStepExchangeResult(boolean a, boolean b, int c, int d, int e, int f) {
        }

        @Override
        public void showTimeBoxReward(int a, int b, boolean c, int d, int e, int f) {
        }

        @Override
        public void updateStepProgress(int progress) {
        }

        @Override
        public void onBubbleGroupLoaded(List<BubbleInfoBean> list, boolean animation, int state) {
        }

        @Override
        public void onBubbleInfoShow(int position, BubbleInfoBean bubble) {
        }

        @Override
        public void onRedbagUpdated() {
        }

        @Override
        public void taskTimeClosed() {
        }

        @Override
        public void showBubbleVideoDialog(int coins) {
        }

        @Override
        public void onBubbleListRefreshed(List<BubbleInfoBean> list) {
        }

        @Override
        public void onCoinBalance(int count) {
        }

        @Override
        public void updateSignCount(boolean needAnim) {
        }
    }
}
