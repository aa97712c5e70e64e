package com.daltezo.ahead.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltezo.ahead.AppPreferences;
import com.daltezo.ahead.Backend;
import com.daltezo.ahead.Entry;
import com.daltezo.ahead.Games;
import com.daltezo.ahead.R;
import com.daltezo.ahead.RedBagCooldown;
import com.daltezo.ahead.RedBagEvent2;
import com.daltezo.ahead.SpHelper;
import com.daltezo.ahead.StatisticsManager;
import com.daltezo.ahead.UserManager;
import com.daltezo.ahead.backend.StepBackend;
import com.daltezo.ahead.mvp.view.dialog.RedBagDialog;
import com.daltezo.ahead.mvp.view.dialog.RetailUserDialog;
import com.daltezo.ahead.mvp.view.fragment.AnswerQuestionFragmentTest;
import com.daltezo.ahead.mvp.view.fragment.OpenRedPacketFragment;
import com.daltezo.ahead.mvp.view.fragment.RedBagResultFragment;
import com.daltezo.ahead.widget.AnswerQuestionView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The red-bag hosts as the reward app opens them: opening a bag runs its ad, then the result page shows the coins the backend stand-in paid. */
@RunWith(RobolectricTestRunner.class)
public class RedBagActivityTest {

    public static String coinsShown(BaseRedBagActivity activity) throws InterruptedException {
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

    /** The screen the activity started last, built as Android starts it. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** An exported entry started as the launcher starts it. */
    public static <T extends Activity> T launch(Class<T> type) {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(RuntimeEnvironment.getApplication(), type);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static StepBackend.User user() {
        return Backend.backend.user(UserManager.getInstance().getUserInfo().getUserUuid());
    }

    /** Opens the bag by its button: the result shows the coins the backend stand-in paid for it (reason as it records them). */
    public static int opensAndPays(BaseRedBagActivity bag, int openId, String reason) throws InterruptedException {
        Games.tap(bag.findViewById(openId));
        String shown = coinsShown(bag);
        Integer paid = user().lastAward.get(StepBackend.today() + reason);
        assertEquals(paid + "金币", shown);
        return paid;
    }

    /** Each test is a fresh process: the statics a previous start left (stored user, session, preferences, the entry on the bus) go; the entry closes after it. */
    public static class FreshProcess extends ExternalResource {
        @Override
        protected void before() {
            freshProcess();
        }

        @Override
        protected void after() {
            closeEntry();
        }
    }

    @Rule
    public final FreshProcess fresh = new FreshProcess();

    public static void freshProcess() {
        SpHelper.instance = null;
        AppPreferences.userInfo = null;
        StatisticsManager.getInstance().clear();
        UserManager.getInstance().sessionConfirmed = false;
        // Robolectric keeps the bus, not the screens: no screen of an earlier test hears this one's events (a red bag
        // left open answered the next bag's ad event and paid itself for the signed-in user).
        try {
            java.lang.reflect.Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
            subscribers.setAccessible(true);
            for (Object subscriber : new ArrayList<>(((java.util.Map<?, ?>) subscribers.get(EventBus.getDefault())).keySet())) {
                if (subscriber instanceof Activity) EventBus.getDefault().unregister(subscriber);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    public static void closeEntry() {
        if (Entry.controller != null) {
            Entry.controller.pause().stop().destroy();
            Entry.controller = null;
        }
    }

    RedBagEvent2 opened;

    @Subscribe
    public void onOpened(RedBagEvent2 event) {
        opened = event;
    }

    @Test
    public void luckRedBagPaysAndThenCoolsDown() throws Throwable {
        Games.login("device-redbag");
        // The value the red-bag ad recorded for the scene, which the backend pays out.
        StatisticsManager.getInstance().clear();
        StatisticsManager.getInstance().add("redBag", 120);
        EventBus.getDefault().register(this);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RedBagDialog.class).putExtra("type", 2);
        RedBagDialog activity = Robolectric.buildActivity(RedBagDialog.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Games.tap(activity.findViewById(R.id.iv_redbag_open2));
        assertEquals("120金币", coinsShown(activity));
        assertEquals(2, opened.getType());
        // Just opened: the luck bag stays closed until its cooldown has passed.
        assertFalse(RedBagCooldown.isCooledDown(AppPreferences.getLuckRedBag(2), 1));
        // The units are paid once: the next bag, with no ad seen since, pays nothing.
        intent = new Intent(RuntimeEnvironment.getApplication(), RedBagDialog.class).putExtra("type", 3);
        activity = Robolectric.buildActivity(RedBagDialog.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.iv_redbag_open2).performClick();
        assertEquals("0金币", coinsShown(activity));
        EventBus.getDefault().unregister(this);
    }

    /** Signing in with WeChat opens the sign-in red bag once: opening it pays 1000 (new-user bag type 2), closing leads to the withdrawal. */
    @Test
    public void signingInOpensTheSignInRedBag() throws Exception {
        MainActivity main = Entry.start();
        Entry.signIn(main, "redbag-signin");
        SingInRedBagActivity bag = next(main, SingInRedBagActivity.class);
        assertTrue(AppPreferences.isSignInRedBag());
        assertEquals(1000, opensAndPays(bag, R.id.iv_open, "新人红包"));
        Games.tap(bag.findViewById(R.id.tv_submit));
        assertTrue(bag.isFinishing());
        // Back on the tabs the walk tab shows what the server holds.
        assertEquals(String.valueOf(user().goldcoinNumber), main.walkPageFragment.tvSignCount.getText().toString());
        assertEquals(WithdrawCashActivity.class.getName(), shadowOf(bag).getNextStartedActivity().getComponent().getClassName());
        // Shown once: a later sign-in opens no second one.
        EventBus.getDefault().post(new com.daltezo.ahead.bean.event.LoginEvent());
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    /** Waits as a user would while the video ad that a bag screen may play over itself runs (the stand-in's, 3 s). */
    static void adOver(Activity bag) throws InterruptedException {
        assertTrue(Games.untilTimed(() -> ((ViewGroup) bag.getWindow().getDecorView()).getChildCount() == 1));
    }

    /** The walk tab's luck bags (two in a row) and step bag each show their result, and 确定 closes the bag, whose ad scene then leaves the bus. */
    @Test
    public void walkTabRedBagsShowTheirResultsAndClose() throws Exception {
        MainActivity main = Entry.start();
        Entry.signIn(main, "redbag-walk");
        shadowOf(main).getNextStartedActivity();
        for (int entrance : new int[]{R.id.rl_redbag_view1, R.id.rl_redbag_view2, R.id.rl_breathe}) {
            Games.tap(main.findViewById(entrance));
            ActivityController<RedBagDialog> started = Robolectric.buildActivity(RedBagDialog.class, shadowOf(main).getNextStartedActivity()).setup();
            RedBagDialog bag = started.get();
            adOver(bag);
            opensAndPays(bag, bag.type == 1 ? R.id.iv_redbag_open : R.id.iv_redbag_open2, "红包奖励");
            adOver(bag);
            Games.tap(bag.findViewById(R.id.tv_submit));
            assertTrue(bag.isFinishing());
            started.pause().stop().destroy();
            // Closed, the bag's ad scene no longer hears strategy events on the bus.
            assertFalse(EventBus.getDefault().isRegistered(bag.redBagFragment.adController.sceneAd));
        }
    }

    /** The new user's red bag (its exported entry) pays the new-user bag of type 1: 500. */
    @Test
    public void newUserRedBagPaysTheNewUserBag() throws Exception {
        Entry.signIn(Entry.start(), "redbag-newuser");
        NewUserRedBagActivity bag = launch(NewUserRedBagActivity.class);
        assertEquals(500, opensAndPays(bag, R.id.iv_open, "新人红包"));
    }

    /** The surprise red bag (its exported entry) pays what the red-bag scene recorded. */
    @Test
    public void surpriseRedBagPaysAndCloses() throws Exception {
        Entry.signIn(Entry.start(), "redbag-surprise");
        SurpriseRedBagActivity bag = launch(SurpriseRedBagActivity.class);
        opensAndPays(bag, R.id.iv_open, "红包奖励");
        Games.tap(bag.findViewById(R.id.tv_submit));
        assertTrue(bag.isFinishing());
    }

    /** Five right answers on the quiz tab open the answer-question red bag, which pays. */
    @Test
    public void fiveRightAnswersOpenTheAnswerRedBag() throws Exception {
        AnswerQuestionFragmentTest.copied();
        MainActivity main = Entry.start();
        Entry.signIn(main, "redbag-quiz");
        next(main, SingInRedBagActivity.class);
        Games.tap(main.findViewById(R.id.tab_layout3));
        AnswerQuestionView quiz = main.answerFragment.mAqView;
        assertTrue(Games.until(() -> quiz.questions != null));
        for (int i = 0; i < 5; i++) {
            Games.tap(quiz.optionAButton.isSelected() ? quiz.optionAButton : quiz.optionBButton);
            assertTrue(Games.until(() -> quiz.questions != null));
        }
        AnswerQuestionRedBagActivity bag = next(main, AnswerQuestionRedBagActivity.class);
        opensAndPays(bag, R.id.tv_answer_bottom, "红包奖励");
    }

    /** Back on the tabs asks the user to stay; 下次再来 leaves through the exit-ad screen, which closes the app. */
    @Test
    public void backOnTheTabsLeavesThroughTheExitAd() {
        MainActivity main = Entry.start();
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        RetailUserDialog stay = (RetailUserDialog) main.getSupportFragmentManager().findFragmentByTag("retailUserDialog");
        assertFalse(main.isFinishing());
        TextView leave = stay.getView().findViewById(R.id.tv_close);
        assertEquals("下次再来", leave.getText().toString());
        Games.tap(leave);
        ExitAppAdActivity exit = next(main, ExitAppAdActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(exit.isFinishing());
        assertTrue(main.isFinishing());
    }

    /** The retail page (start extra gotoRetailStyle) leaves through the exit ad; the red-packet dialog (gotoOpenRedPacket) shows its coins. */
    @Test
    public void startExtrasOpenTheRetailPageAndTheRedPacket() {
        MainActivity main = Entry.start();
        Entry.controller.pause().newIntent(new Intent(main, MainActivity.class).putExtra("gotoRetailStyle", true)).resume();
        AnswerQuestionRedBagActivity retail = next(main, AnswerQuestionRedBagActivity.class);
        Games.tap(retail.findViewById(R.id.tv_close_btn));
        assertEquals(ExitAppAdActivity.class.getName(), shadowOf(retail).getNextStartedActivity().getComponent().getClassName());
        assertTrue(retail.isFinishing());

        Entry.controller.pause().newIntent(new Intent(main, MainActivity.class).putExtra("gotoOpenRedPacket", true)).resume();
        shadowOf(Looper.getMainLooper()).idle();
        OpenRedPacketFragment packet = (OpenRedPacketFragment) main.getSupportFragmentManager().findFragmentByTag("openRedPacketFragment");
        assertEquals("5000", packet.tvCoinNumber.getText().toString());
        packet.rlClose.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(packet.isAdded());
    }
}
