package com.daltezo.ahead.mvp.view.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.daltezo.ahead.AppPreferences;
import com.daltezo.ahead.Backend;
import com.daltezo.ahead.ConfigLoader2;
import com.daltezo.ahead.Games;
import com.daltezo.ahead.R;
import com.daltezo.ahead.RedBagCooldown;
import com.daltezo.ahead.RedBagEvent2;
import com.daltezo.ahead.ResponseTransformers;
import com.daltezo.ahead.StatisticsManager;
import com.daltezo.ahead.UserManager;
import com.daltezo.ahead.bean.request.LoginDeviceRequest;
import com.daltezo.ahead.bean.response.UserInfo;
import com.daltezo.ahead.mvp.view.dialog.RedBagDialog;
import com.daltezo.ahead.mvp.view.fragment.RedBagResultFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The red-bag hosts: opening a bag runs its ad, then the result page shows the coins the backend stand-in paid. */
@RunWith(RobolectricTestRunner.class)
public class RedBagActivityTest {

    @Before
    public void setUp() throws Throwable {
        Backend.start();
        LoginDeviceRequest login = new LoginDeviceRequest();
        login.setDeviceCode("device-redbag");
        login.setAppname("step");
        UserManager.getInstance().saveUserInfo(Backend.await(new ConfigLoader2().loginDevice(login)
                .compose(ResponseTransformers.<UserInfo>apiTransformer())));
        // The value the red-bag ad recorded for the scene, which the backend pays out.
        StatisticsManager.getInstance().clear();
        StatisticsManager.getInstance().add("redBag", 120);
    }

    static String coinsShown(BaseRedBagActivity activity) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof RedBagResultFragment && ((RedBagResultFragment) f).tvCoin != null
                        && ((RedBagResultFragment) f).tvCoin.getText().length() > 0) {
                    return ((RedBagResultFragment) f).tvCoin.getText().toString();
                }
            }
            Thread.sleep(10);
        }
        return null;
    }

    RedBagEvent2 opened;

    @Subscribe
    public void onOpened(RedBagEvent2 event) {
        opened = event;
    }

    @Test
    public void luckRedBagPaysAndThenCoolsDown() throws Exception {
        EventBus.getDefault().register(this);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RedBagDialog.class).putExtra("type", 2);
        RedBagDialog activity = Robolectric.buildActivity(RedBagDialog.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Games.tap(activity.findViewById(R.id.iv_redbag_open2));
        assertEquals("120金币", coinsShown(activity));
        assertEquals(2, opened.getType());
        // Just opened: the luck bag stays closed until its cooldown has passed.
        assertFalse(RedBagCooldown.isCooledDown(AppPreferences.getLuckRedBag(2), 1));
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void retailStyleLeavesThroughTheExitAd() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnswerQuestionRedBagActivity.class).putExtra("type", 1);
        AnswerQuestionRedBagActivity activity = Robolectric.buildActivity(AnswerQuestionRedBagActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Games.tap(activity.findViewById(R.id.tv_close_btn));
        assertEquals(ExitAppAdActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
