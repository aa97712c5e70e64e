package com.daltezo.ahead.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.daltezo.ahead.AppInfo;
import com.daltezo.ahead.Games;
import com.daltezo.ahead.MyApplication;
import com.daltezo.ahead.R;
import com.daltezo.ahead.SpHelper;
import com.daltezo.ahead.bean.db.DaoSession;
import com.daltezo.ahead.bean.db.HealthyDietBean;
import com.daltezo.ahead.bean.db.StepCountBean;
import com.daltezo.ahead.mvp.model.HealthyDietModel;
import com.daltezo.ahead.mvp.model.StepCountModel;
import com.daltezo.ahead.mvp.view.fragment.BMIFragment;
import com.daltezo.ahead.mvp.view.fragment.DiaryFragment;
import com.daltezo.ahead.mvp.view.fragment.DietFragment;
import com.daltezo.ahead.mvp.view.fragment.SettingFragment;
import com.daltezo.ahead.mvp.view.fragment.SportTimeFragment;
import com.example.libmarketui.bean.FoodInformationBean;
import com.haibin.calendarview.CalendarView;
import com.today.step.lib.TodayStepService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** The core health front end as the host starts it: BMI, diary, diet and sport tabs. */
@RunWith(RobolectricTestRunner.class)
public class LittleTigerCountingStepsActivityTest {

    LittleTigerCountingStepsActivity activity;
    DaoSession session;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        AppInfo.init(app);
        SpHelper.instance = null;
        StepCountModel.instance = null;
        HealthyDietModel.instance = null;
        TodayStepService service = Robolectric.buildService(TodayStepService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, TodayStepService.class),
                service.onBind(null));
        session = ((MyApplication) app).getDaoSession();
        activity = start();
    }

    LittleTigerCountingStepsActivity start() {
        LittleTigerCountingStepsActivity started = Robolectric.buildActivity(LittleTigerCountingStepsActivity.class).setup().get();
        idle(0);
        return started;
    }

    void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    void tab(int id) {
        activity.findViewById(id).performClick();
        idle(1);
    }

    StepCountBean today() {
        StepCountModel model = StepCountModel.getInstance(activity);
        return model.queryByDate(model.getTodayDate());
    }

    void chooseSex(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        idle(1);
    }

    @Test
    public void bmiIsComputedForEachSex() {
        tab(R.id.tab_layout2);
        BMIFragment bmi = activity.bmiFragment;
        bmi.edtSg.setText("160");
        bmi.edtTz.setText("61.5");
        assertEquals("请完善个人信息后查看BMI指数", bmi.tvError.getText().toString());

        bmi.bmiSex.performClick();
        idle(0);
        chooseSex(R.id.tvSure);
        assertEquals("男", bmi.bmiSex.getText().toString());
        assertEquals("BMI指数：24.0", bmi.tvBmiTips.getText().toString());
        assertEquals("您的体重非常健康，请继续保持", bmi.tvJsTips.getText().toString());

        bmi.bmiSex.performClick();
        idle(0);
        chooseSex(R.id.tvExit);
        assertEquals("建议您控制饮食，增加运动，减重1.6Kg", bmi.tvJsTips.getText().toString());
        assertEquals(2, today().getSex());
        assertEquals(24.02f, today().getBmi(), 0.01f);
        assertEquals(61.5f, today().getWeight(), 0f);
    }

    @Test
    public void bmiBandsDependOnSex() {
        BMIFragment bmi = activity.bmiFragment;
        bmi.height = 160;
        bmi.weight = 50; // BMI 19.5: under 20 for men, within 18..23 for women
        bmi.sex = 1;
        bmi.updateBmiView();
        assertTrue(bmi.tvPs.selected);
        assertEquals("建议您适当补充营养，增重0.2Kg", bmi.tvJsTips.getText().toString());
        bmi.sex = 2;
        bmi.updateBmiView();
        assertTrue(bmi.tvZc.selected);
        bmi.weight = 45; // BMI 17.6: under 18 for women, who are then advised up to BMI 18
        bmi.updateBmiView();
        assertTrue(bmi.tvPs.selected);
        assertEquals("建议您适当补充营养，增重0.1Kg", bmi.tvJsTips.getText().toString());
    }

    /** Colour of each day number the view draws. */
    static Map<String, Integer> drawnColours(View view) {
        Map<String, Integer> colours = new HashMap<>();
        view.draw(new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                colours.put(text, paint.getColor());
            }
        });
        return colours;
    }

    static void tapDay(View week, int column) {
        float x = week.getWidth() / 7f * (column + 0.5f);
        float y = week.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        week.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        week.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    StepCountBean entry(String date, int steps) {
        StepCountBean day = new StepCountBean();
        day.setDate(date);
        day.setCount(steps);
        StepCountModel.getInstance(activity).save(day);
        return day;
    }

    @Test
    public void diaryEntryOnAChosenDayIsMarkedOnTheCalendar() {
        // Entries on Tuesday 5 and Thursday 7 March 2024 (the week of Sunday the 3rd).
        entry("2024.03.05", 3000);
        entry("2024.03.07", 5000);
        tab(R.id.tab_layout4);
        DiaryFragment diary = activity.diaryFragment;
        assertEquals(3, diary.adapter.getItemCount());
        assertEquals("今日日记", diary.days.get(0).getTitle());

        CalendarView calendar = diary.mCalendarView;
        calendar.scrollToCalendar(2024, 3, 7);
        assertEquals("2024-3", diary.tvMonthDay.getText().toString());
        View week = calendar.getChildAt(1);
        assertEquals(View.VISIBLE, week.getVisibility());
        // The 7th is selected, the 5th marked as having an entry, the days without one plain.
        Map<String, Integer> before = drawnColours(week);
        assertEquals(before.get("4"), before.get("6"));
        assertNotEquals(before.get("6"), before.get("5"));
        assertNotEquals(before.get("5"), before.get("7"));
        tapDay(week, 2);
        tapDay(week, 3); // the 6th has no entry: the tap is refused
        Map<String, Integer> after = drawnColours(week);
        assertEquals(before.get("7"), after.get("5"));
        assertEquals(before.get("5"), after.get("7"));
        assertEquals(before.get("6"), after.get("6"));
    }

    @Test
    public void tickedFoodsAreKeptForTheDay() {
        tab(R.id.tab_layout3);
        DietFragment diet = activity.dietFragment;
        assertEquals(8, diet.topAdapter.getItemCount());
        RecyclerView top = diet.mRvTop;
        top.measure(0, 0);
        top.layout(0, 0, 1080, 2000);
        top.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_operate_active).performClick();
        assertEquals(7, diet.topAdapter.getItemCount());
        assertEquals("米/面", diet.bottomAdapter.getItem(0).getContent());

        activity = start();
        tab(R.id.tab_layout3);
        assertEquals(7, activity.dietFragment.topAdapter.getItemCount());
        assertTrue(activity.dietFragment.bottomAdapter.getItem(0).isFinished());
        assertEquals(1, today().getNutrientIntakeBumber());
    }

    @Test
    public void eachDayHasOneDietRow() {
        FoodInformationBean eaten = new FoodInformationBean();
        eaten.setFoodSign(0);
        eaten.setFoodInformation("米/面");
        eaten.setFoodStatus(true);
        ArrayList<FoodInformationBean> foods = new ArrayList<>();
        foods.add(eaten);
        session.getHealthyDietBeanDao().insert(new HealthyDietBean(null, 86_400_000L, true, foods));
        tab(R.id.tab_layout3);
        activity.dietFragment.presenter.loadFoodList();
        assertEquals(8, activity.dietFragment.topAdapter.getItemCount());
        assertEquals(2, session.getHealthyDietBeanDao().count());
    }

    @Test
    public void timedRunIsStoredAsTodaysCalories() {
        Games.tap(activity.sportFragment.mRun);
        idle(0);
        SportTimeFragment timer = (SportTimeFragment) activity.currentFragment;
        assertEquals("跑步计时", timer.mTitle.getText().toString());
        idle(100);
        // 100 s of ticks, give or take the frames the looper advances between them.
        assertTrue(timer.mTime.getText().toString().startsWith("01:"));
        int kcal = Integer.parseInt(timer.mKcal.getText().toString());
        assertEquals((int) (0.182 * timer.elapsedSeconds), kcal);
        Games.tap(timer.mEndRun);
        idle(1);
        assertEquals(String.valueOf(kcal), activity.sportFragment.mTvRunKcal.getText().toString());
        assertEquals(kcal, today().getRunningCalories());
        assertEquals(kcal, today().getTotalCalories());
        Games.tap(activity.sportFragment.mSetUp);
        assertTrue(activity.currentFragment instanceof SettingFragment);
    }

    @Test
    public void briskWalkStopsAtTheClocksLimit() {
        Games.tap(activity.sportFragment.mGoFast);
        idle(0);
        SportTimeFragment timer = (SportTimeFragment) activity.currentFragment;
        assertEquals("快走计时", timer.mTitle.getText().toString());
        idle(6200);
        assertEquals("99:59", timer.mTime.getText().toString());
        assertEquals(String.valueOf((int) (0.155 * 6000)), timer.mKcal.getText().toString());
        assertFalse(timer.mStartStopStatue.isEnabled());
    }
}
