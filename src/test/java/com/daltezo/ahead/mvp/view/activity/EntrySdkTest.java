package com.daltezo.ahead.mvp.view.activity;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.daltezo.ahead.Entry;
import com.daltezo.ahead.Games;
import com.daltezo.ahead.R;
import com.daltezo.ahead.mvp.view.fragment.DebrisCollectionFragment;
import com.daltezo.ahead.mvp.view.fragment.ShakeRedBagFragment;
import com.daltezo.ahead.mvp.view.fragment.ShakeRedEnvelopeFragment;
import com.daltezo.ahead.mvp.view.fragment.WalkPageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EntrySdkTest {

    /** Taps the walk tab's daily task of that title. */
    static void tapTask(WalkPageFragment walk, String title) {
        RecyclerView rows = walk.recyclerTask.getLayoutManager().findViewByPosition(0).findViewById(R.id.rv_daily_task_list);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (title.contentEquals(((TextView) row.findViewById(R.id.tv_task_title)).getText())) row.performClick();
        }
        ShadowLooper.idleMainLooper();
    }

    static Fragment shown(MainActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f;
        }
        return null;
    }

    /** The agreement starts the ad SDK, so the coin popups of the debris screen and the shake envelope's bag open. */
    @Test
    public void theDebrisScreenAndTheShakeEnvelopeOpen() throws Throwable {
        MainActivity activity = Entry.start();
        Entry.signIn(activity, "bob");
        WalkPageFragment walk = activity.walkPageFragment;
        tapTask(walk, "碎片收集");
        DebrisCollectionFragment debris = (DebrisCollectionFragment) shown(activity, DebrisCollectionFragment.class);
        assertTrue(Games.until(() -> debris.debrisFreeDialog != null && debris.debrisFreeDialog.isShowing()));
        activity.popCurrentFragment();

        Games.tap(walk.getView().findViewById(R.id.iv_shake_red_envelope));
        ShadowLooper.idleMainLooper();
        ((ShakeRedEnvelopeFragment) shown(activity, ShakeRedEnvelopeFragment.class)).mShakeReceiveCash.performClick();
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
        ShakeRedBagActivity bag = Robolectric.buildActivity(ShakeRedBagActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        ((ShakeRedBagFragment) bag.currentFragment).iv_open.performClick();
        assertTrue(Games.until(() -> bag.getSupportFragmentManager().findFragmentByTag("CashResult") != null));
    }
}
