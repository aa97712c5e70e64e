package com.daltezo.ahead.mvp.presenter;

import android.os.Looper;

import com.daltezo.ahead.Backend;
import com.daltezo.ahead.LoginRepository;
import com.daltezo.ahead.MakeMoneyView;
import com.daltezo.ahead.ResponseTransformers;
import com.daltezo.ahead.SpHelper;
import com.daltezo.ahead.UserManager;
import com.daltezo.ahead.bean.request.LoginDeviceRequest;
import com.daltezo.ahead.bean.response.PermissionToCoinResponse;
import com.daltezo.ahead.bean.response.Task;
import com.daltezo.ahead.bean.response.TaskResponse;
import com.daltezo.ahead.bean.response.UserInfo;
import com.daltezo.ahead.bean.response.UserSignResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The daily tasks through IMakeMoneyPresenter against the backend stand-in (sign-in:
 * MakeMoneyPageFragmentTest).
 */
@RunWith(RobolectricTestRunner.class)
public class SignInAndTasksTest {

    /** Records what the task page is told. */
    static class Page implements MakeMoneyView {
        final List<Integer> installRewards = new ArrayList<>();
        List<TaskResponse> tasks;

        public void showSignDetail(UserSignResponse response) { }
        public void showSignSuccess(UserSignResponse response) { }
        public void showDoubleSignReward(int coin) { }
        public void showSignDetailResult(boolean success) { }
        public void updateCoinDisplay(boolean animate) { }
        public void showTaskList(List<TaskResponse> list) { tasks = list; }
        public void showInstallAppTaskReward(int coin) { installRewards.add(coin); }
        public void showUrlTaskReward(int coin, int taskId) { }
        public void showWatchVideoReward(int coin) { }
        public void showTargetStepReward(int coin) { }
        public void showPermissionToCoin(PermissionToCoinResponse response) { }
        public void onRequestFailed() { }
        public void showToast(String msg) { }
    }

    Page page;
    IMakeMoneyPresenter presenter;

    @Before
    public void setUp() throws Throwable {
        Backend.start();
        LoginDeviceRequest login = new LoginDeviceRequest();
        login.setDeviceCode("device-sign-" + System.nanoTime());
        login.setAppname("step");
        UserManager.getInstance().saveUserInfo(Backend.await(new LoginRepository().loginDevice(login)
                .compose(ResponseTransformers.<UserInfo>apiTransformer())));
        SpHelper.getInstance().put(UserManager.KEY_LOGGED_IN, true);
        page = new Page();
        presenter = new IMakeMoneyPresenter(RuntimeEnvironment.getApplication());
        presenter.attachView(page);
    }

    /** Runs the main looper until the condition holds or about two seconds pass. */
    static boolean await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return condition.getAsBoolean();
    }

    @Test
    public void theInstallTaskPaysOnceAndTheListShowsItDone() throws Exception {
        presenter.requestInstallAppTask();
        assertTrue(await(() -> page.installRewards.size() == 1));
        assertEquals(300, (int) page.installRewards.get(0));
        assertEquals(300, UserManager.getInstance().getCurrentCoin());
        Task install = null;
        for (Task task : page.tasks.get(0).getTaskItemList()) {
            if (task.getTaskId() == 16) install = task;
        }
        assertEquals(1, install.getCurrentCount());

        presenter.requestInstallAppTask();
        await(() -> page.installRewards.size() > 1);
        assertEquals(1, page.installRewards.size());
        assertEquals(300, UserManager.getInstance().getCurrentCoin());
    }
}
