package com.daltezo.ahead.mvp.view.adapter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.daltezo.ahead.R;
import com.daltezo.ahead.bean.response.SignCoinsInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * The sign-in week as the money tab lays it out (seven columns): a day drawn unsigned and then
 * signed, on the same row holder, takes the signed look.
 */
@RunWith(RobolectricTestRunner.class)
public class SignListAdapterTest {

    @Test
    public void theSeventhDaySignedShowsItsDayInTheSignedColour() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<SignCoinsInfoBean> days = new ArrayList<>();
        for (int i = 1; i <= 7; i++) {
            SignCoinsInfoBean day = new SignCoinsInfoBean();
            day.days = i;
            days.add(day);
        }
        RecyclerView week = new RecyclerView(activity);
        week.setLayoutManager(new GridLayoutManager(activity, 7));
        SignListAdapter adapter = new SignListAdapter(activity, 6, days);
        week.setAdapter(adapter);
        activity.setContentView(week);
        ShadowLooper.idleMainLooper();
        SignListAdapter.SignViewHolder day7 = (SignListAdapter.SignViewHolder) week.findViewHolderForAdapterPosition(6);
        assertEquals(View.GONE, day7.tvDay.getVisibility());

        adapter.setSignedDays(7);
        adapter.notifyDataSetChanged();
        ShadowLooper.idleMainLooper();
        day7 = (SignListAdapter.SignViewHolder) week.findViewHolderForAdapterPosition(6);
        assertEquals(View.VISIBLE, day7.tvDay.getVisibility());
        assertEquals(View.GONE, day7.tv10.getVisibility());
        assertEquals(activity.getResources().getColor(R.color.sign_progress_signed), day7.tvDay.getCurrentTextColor());
    }
}
