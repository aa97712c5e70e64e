package com.daltezo.ahead.mvp.presenter;

import android.os.Looper;

import com.daltezo.ahead.Backend;
import com.daltezo.ahead.LoginRepository;
import com.daltezo.ahead.DialogPageView;
import com.daltezo.ahead.ResponseTransformers;
import com.daltezo.ahead.UserManager;
import com.daltezo.ahead.bean.request.LoginDeviceRequest;
import com.daltezo.ahead.bean.response.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The new-user reward dialog's presenter: the reward is paid once, and the dialog closes either way. */
@RunWith(RobolectricTestRunner.class)
public class INewUserRewardPresenterTest {

    static class Page implements DialogPageView {
        int dismissed;
        final List<String> toasts = new ArrayList<>();
        public void showToast(String msg) { toasts.add(msg); }
        public void dismiss() { dismissed++; }
    }

    static void waitFor(Page page, int dismissals) throws InterruptedException {
        for (int i = 0; i < 500 && page.dismissed < dismissals; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void theRewardIsPaidOnceAndTheDialogCloses() throws Throwable {
        Backend.start();
        LoginDeviceRequest login = new LoginDeviceRequest();
        login.setDeviceCode("device-new-reward");
        login.setAppname("step");
        UserManager.getInstance().saveUserInfo(Backend.await(new LoginRepository().loginDevice(login)
                .compose(ResponseTransformers.<UserInfo>apiTransformer())));
        int before = UserManager.getInstance().getCoin();
        Page page = new Page();
        INewUserRewardPresenter presenter = new INewUserRewardPresenter(RuntimeEnvironment.getApplication());
        presenter.attachView(page);

        presenter.requestReward();
        waitFor(page, 1);
        assertEquals(1, page.dismissed);
        assertEquals(before + 2000, UserManager.getInstance().getCoin());
        assertTrue(page.toasts.isEmpty());

        // A second request is refused by the backend: a toast, no coins, and the dialog closes.
        presenter.requestReward();
        waitFor(page, 2);
        assertEquals(2, page.dismissed);
        assertEquals(1, page.toasts.size());
        assertEquals(before + 2000, UserManager.getInstance().getCoin());
    }
}
