package com.example.libmarketui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.daltezo.ahead.AppInfo;
import com.daltezo.ahead.BmiStorage;
import com.daltezo.ahead.DaoSession2;
import com.daltezo.ahead.FoodItem;
import com.daltezo.ahead.FragmentProvider;
import com.daltezo.ahead.SplashDoneEvent;
import com.daltezo.ahead.StepDatabaseManager;
import com.daltezo.ahead.StepRecord;
import com.example.libmarketui.activity.HealthCareDetailActivity;
import com.example.libmarketui.bean.HealthInfoBean;
import com.example.libmarketui.model.HealthyDietModel;
import com.example.libmarketui.model.StepCountModel;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.LimitLine;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import android.content.ComponentName;

import com.today.step.lib.TodayStepService;

import java.time.Duration;
import java.util.List;

/** The market front end as the host starts it: one test per tab and the screens they open. */
@RunWith(RobolectricTestRunner.class)
public class MoveMainActivityTest {

    SplashDoneEvent module;
    MoveMainActivity activity;

    @Before
    public void setUp() {
        AppInfo.init(RuntimeEnvironment.getApplication());
        MMKV.initialize(RuntimeEnvironment.getApplication());
        StepCountModel.instance = null;
        HealthyDietModel.instance = null;
        DaoSession2 session = StepDatabaseManager.getInstance().getSession();
        session.getStepCountBeanDao().deleteAll();
        session.getHealthyDietBeanDao().deleteAll();
        // The splash hands the step module to the provider before a front end opens.
        TodayStepService service = Robolectric.buildService(TodayStepService.class).create().get();
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), TodayStepService.class), service.onBind(null));
        module = new SplashDoneEvent();
        FragmentProvider.getInstance().post(module);
        activity = Robolectric.buildActivity(MoveMainActivity.class).setup().get();
    }

    void tab(int id) {
        activity.findViewById(id).performClick();
        idle(0);
    }

    void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    void type(Fragment page, int id, String text) {
        EditText edit = page.getView().findViewById(id);
        edit.requestFocus();
        edit.setText(text);
    }

    String text(Fragment page, int id) {
        return ((TextView) page.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void barTabsTurnThePages() {
        assertEquals(0, activity.viewPager.getCurrentItem());
        tab(R.id.rl_tab3);
        assertEquals(2, activity.viewPager.getCurrentItem());
        tab(R.id.rl_tab5);
        assertEquals(4, activity.viewPager.getCurrentItem());
        assertEquals(4, activity.bottomNav.getCurrentTabPosition());
    }

    @Test
    public void stepsShowAndSaveTodayBmiAndTimerRun() {
        // The step module calls back with the count and whether it changed since the last poll.
        Fragment page = activity.sportFragment;
        module.stepCallback.onStepCountChanged(1000, true);
        assertEquals("1000", text(page, R.id.tv_today_step));
        assertEquals("500", text(page, R.id.tv_today_km));
        assertEquals("125.0", text(page, R.id.tv_today_calories));
        List<StepRecord> saved = StepCountModel.getInstance(activity).getAllStepCounts();
        assertEquals(1, saved.size());
        assertEquals(1000, saved.get(0).getCount());

        type(page, R.id.et_height, "170");
        type(page, R.id.et_weight, "65");
        assertTrue(text(page, R.id.tv_body_value).startsWith("22.5"));
        assertEquals(65, BmiStorage.getSavedBmi().getWeight(), 0);

        page.getView().findViewById(R.id.iv_start).performClick();
        idle(3);
        assertEquals("00:00:02", text(page, R.id.tv_sport_time));
    }

    @Test
    public void historyListsTheSavedDays() {
        module.stepCallback.onStepCountChanged(4321, true);
        activity.findViewById(R.id.tv_today_more).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        StepHistoryActivity history = Robolectric.buildActivity(StepHistoryActivity.class, next).setup().get();
        assertEquals(1, history.stepAdapter.getItemCount());
        assertEquals(4321, history.stepAdapter.getItem(0).getCount());
    }

    @Test
    public void weightFillsTodaysBarAndTargetDrawsItsLine() {
        // Today's row is first made by the step screen, then the weight is written onto it.
        module.stepCallback.onStepCountChanged(500, true);
        tab(R.id.rl_tab2);
        Fragment page = activity.weightFragment;
        type(page, R.id.et_today_weight, "60");
        BarChart chart = page.getView().findViewById(R.id.bar_chart);
        assertEquals(7, chart.getData().getEntryCount());
        assertEquals(60f, chart.getData().getYMax(), 0);
        type(page, R.id.et_target_weight, "70.5");
        List<LimitLine> lines = chart.getAxisLeft().limitLines;
        assertEquals(1, lines.size());
        assertEquals(70.5f, lines.get(0).limit, 0);
        assertEquals(60f, StepCountModel.getInstance(activity).getAllStepCounts().get(0).getWeight(), 0);
        // Coming back to the tab redraws the week with the axis raised to the target.
        tab(R.id.rl_tab1);
        idle(1);
        tab(R.id.rl_tab2);
        assertEquals(70.5f, chart.getAxisLeft().axisMaximum, 0);
        assertTrue(text(page, R.id.tv_average_weight).contains("60kg"));
        // Opened again, the tab fills the field with the target as it was typed.
        activity = Robolectric.buildActivity(MoveMainActivity.class).setup().get();
        tab(R.id.rl_tab2);
        assertEquals("70.5", text(activity.weightFragment, R.id.et_target_weight));
    }

    @Test
    public void tappingAGoalMarksItEatenAndTheCupAddsWater() {
        tab(R.id.rl_tab3);
        Fragment page = activity.dietFragment;
        RecyclerView list = activity.findViewById(R.id.rv_diet_list);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        assertEquals(8, activity.dietFragment.adapter.getItemCount());
        FoodItem first = activity.dietFragment.adapter.getItem(0);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_operate_active).performClick();
        assertEquals("此项营养目标已完成", ShadowToast.getTextOfLatestToast());
        FoodItem last = activity.dietFragment.adapter.getItem(7);
        assertEquals(first.getSign(), last.getSign());
        assertTrue(last.isTaken());

        activity.findViewById(R.id.btn_drink).performClick();
        assertEquals("300ml", text(page, R.id.tv_drink_value));
        assertEquals("1", text(page, R.id.tv_drink_count));
    }

    @Test
    public void meditationCountsTodaysTotal() {
        tab(R.id.rl_tab4);
        Fragment page = activity.meditationFragment;
        page.getView().findViewById(R.id.iv_start).performClick();
        idle(3);
        assertEquals("00:00:02", text(page, R.id.tv_timer));
        // The first tick shows 00:00:00 and adds nothing, so two seconds are counted.
        assertEquals(2, BmiStorage.getMeditationTime());
        assertEquals("今日冥想共计00分02秒", text(page, R.id.tv_meditation_time));
        // Past an hour (give or take the frames the looper advances between ticks) the hour counts.
        idle(3660);
        assertTrue(text(page, R.id.tv_meditation_time).startsWith("今日冥想共计60分"));
    }

    @Test
    public void articleTabsListAndOpenAnArticle() {
        tab(R.id.rl_tab5);
        assertEquals("饭后散步，不急不慢", activity.healthCareFragment.adapter.getItem(0).getTitle());
        tab(R.id.rl_food);
        HealthInfoBean food = activity.healthCareFragment.adapter.getItem(0);
        assertEquals(1, food.getHealthType());
        RecyclerView list = activity.findViewById(R.id.rv_news);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HealthCareDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(food.getTitle(), ((HealthInfoBean) next.getParcelableExtra("info_extra_key")).getTitle());
    }
}
