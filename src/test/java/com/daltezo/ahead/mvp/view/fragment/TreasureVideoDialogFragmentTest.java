package com.daltezo.ahead.mvp.view.fragment;

import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.daltezo.ahead.AppInfo;
import com.daltezo.ahead.Games;
import com.daltezo.ahead.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The chest's "watch a video" offer as the idiom page shows it for chests 2 and 3. */
@RunWith(RobolectricTestRunner.class)
public class TreasureVideoDialogFragmentTest {

    @Test
    public void claimingTheRewardTellsThePageAndCloses() {
        AppInfo.init(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final boolean[] claimed = {false};
        TreasureVideoDialogFragment dialog = TreasureVideoDialogFragment.newInstance(200);
        dialog.setListener(new TreasureVideoDialogFragment.RewardListener() {
            @Override
            public void close() {
            }

            @Override
            public void onRewardClaimed() {
                claimed[0] = true;
            }
        });
        dialog.show(activity.getSupportFragmentManager(), "treasure");
        ShadowLooper.idleMainLooper();
        assertEquals("+200", ((TextView) dialog.getView().findViewById(R.id.tv_reward_count)).getText().toString());

        Games.tap(dialog.getView().findViewById(R.id.tv_get_reward));
        ShadowLooper.idleMainLooper();
        assertTrue(claimed[0]);
        assertFalse(dialog.isAdded());
    }
}
