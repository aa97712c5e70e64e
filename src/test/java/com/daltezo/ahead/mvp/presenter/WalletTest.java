package com.daltezo.ahead.mvp.presenter;

import com.daltezo.ahead.Backend;
import com.daltezo.ahead.ConfigLoader2;
import com.daltezo.ahead.GetMoneyRecordView;
import com.daltezo.ahead.PageView;
import com.daltezo.ahead.ResponseTransformers;
import com.daltezo.ahead.UserManager;
import com.daltezo.ahead.backend.StepBackend;
import com.daltezo.ahead.bean.request.GetNewRewardRequest;
import com.daltezo.ahead.bean.request.LoginDeviceRequest;
import com.daltezo.ahead.bean.response.GetMoneyRecordBean;
import com.daltezo.ahead.bean.response.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static com.daltezo.ahead.mvp.presenter.SignInAndTasksTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The wallet (J14): coin totals and cash-out records through the presenters against the backend
 * stand-in (cash-out requests: MinePageFragmentTest).
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    String uuid;

    @Before
    public void setUp() throws Throwable {
        Backend.start();
        LoginDeviceRequest login = new LoginDeviceRequest();
        login.setDeviceCode("device-wallet-" + System.nanoTime());
        login.setAppname("step");
        UserInfo user = Backend.await(new ConfigLoader2().loginDevice(login).compose(ResponseTransformers.<UserInfo>apiTransformer()));
        uuid = user.getUserUuid();
        StepBackend.award(Backend.backend.users.get(uuid), "签到", 3000);
        user.setGoldcoinNumber(3000);
        UserManager.getInstance().saveUserInfo(user);
    }

    GetNewRewardRequest request() {
        GetNewRewardRequest request = new GetNewRewardRequest();
        request.setAppname("step");
        request.setUserUuid(uuid);
        return request;
    }

    @Test
    public void theCoinPageShowsTheBalanceAndTheDaysCoins() throws Exception {
        final int[] shown = new int[3];
        IMyCoinPresenter presenter = new IMyCoinPresenter(RuntimeEnvironment.getApplication());
        presenter.attachView(new PageView() {
            public void showCoinNumbers(int currentCoin, int todayCoin, int allCoin) { shown[0] = currentCoin; shown[1] = todayCoin; shown[2] = allCoin; }
            public void showContentView() { }
            public void showError() { }
            public void showToast(String msg) { }
        });
        presenter.loadCoinRecord(request());
        assertTrue(await(() -> shown[2] == 3000));
        assertEquals(3000, shown[0]);
        assertEquals(3000, shown[1]);
    }

    @Test
    public void aCashOutIsListedInTheRecords() throws Exception {
        Backend.backend.users.get(uuid).withdrawals.add(StepBackend.map("amount", 30, "paymentTime", StepBackend.now()));
        final List<GetMoneyRecordBean> records = new ArrayList<>();
        IGetMoneyRecordPresenter recordPresenter = new IGetMoneyRecordPresenter(RuntimeEnvironment.getApplication());
        recordPresenter.attachView(new GetMoneyRecordView() {
            public void showRecords(List<GetMoneyRecordBean> list) { records.addAll(list); }
            public void showEmpty() { }
            public void showToast(String msg) { }
        });
        recordPresenter.queryRecords(request());
        assertTrue(await(() -> records.size() == 1));
        assertEquals(30, records.get(0).getAmount());
    }
}
