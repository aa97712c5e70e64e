package com.daltezo.ahead.mvp.presenter;

import android.os.Looper;

import com.daltezo.ahead.AccountWithdrawalView;
import com.daltezo.ahead.Backend;
import com.daltezo.ahead.LoginRepository;
import com.daltezo.ahead.ResponseTransformers;
import com.daltezo.ahead.UserManager;
import com.daltezo.ahead.backend.StepBackend;
import com.daltezo.ahead.bean.request.LoginDeviceRequest;
import com.daltezo.ahead.bean.response.GoldPayAccountResponse;
import com.daltezo.ahead.bean.response.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountWithdrawalPresenterTest {

    public List<GoldPayAccountResponse> accounts;

    public static void waitFor(int tries, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < tries && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void anAllowedWithdrawalIsPaidAndOneOverTheBalanceIsRefused() throws Throwable {
        StepBackend backend = Backend.start();
        LoginDeviceRequest login = new LoginDeviceRequest();
        login.setDeviceCode("device-gold-pay");
        login.setAppname("step");
        UserInfo user = Backend.await(new LoginRepository().loginDevice(login).compose(ResponseTransformers.<UserInfo>apiTransformer()));
        UserManager.getInstance().saveUserInfo(user);
        StepBackend.User account = backend.user(user.getUserUuid());
        account.goldcoinNumber = 10000;

        AccountWithdrawalPresenter presenter = new AccountWithdrawalPresenter(RuntimeEnvironment.getApplication());
        presenter.attachView(new AccountWithdrawalView() {
            @Override
            public void showToast(String msg) {
            }

            @Override
            public void showAccounts(List<GoldPayAccountResponse> list) {
                accounts = list;
            }

            @Override
            public void showWithdrawalSuccess() {
            }
        });
        presenter.loadAccountList();
        waitFor(500, () -> accounts != null);
        assertEquals("0.3", accounts.get(0).getWithdrawAmount());

        presenter.submitWithdrawal("0.3", "1");
        waitFor(500, () -> account.withdrawals.size() == 1);
        assertEquals(7000, account.goldcoinNumber);

        presenter.submitWithdrawal("1", "2");
        // The presenter swallows the refusal; give the stand-in time to answer it.
        waitFor(100, () -> false);
        assertEquals(7000, account.goldcoinNumber);
        assertEquals(1, account.withdrawals.size());
    }
}
