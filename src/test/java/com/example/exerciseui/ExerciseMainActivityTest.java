package com.example.exerciseui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.hardware.camera2.CameraManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.daltezo.ahead.AppInfo;
import com.daltezo.ahead.BarData;
import com.daltezo.ahead.DietRecordManager;
import com.daltezo.ahead.FlashlightManager;
import com.daltezo.ahead.Games;
import com.daltezo.ahead.SportsCheckInEntity;
import com.daltezo.ahead.StepDatabaseManager;
import com.example.exerciseui.activity.FoodOperationManualActivity;
import com.example.exerciseui.activity.OpenLightActivity;
import com.example.exerciseui.widget.FlashSeekBar;
import com.example.libmarketui.R;
import com.example.libmarketui.model.SportsCheckInModel;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import android.content.ComponentName;
import com.daltezo.ahead.FragmentProvider;
import com.daltezo.ahead.SplashDoneEvent;
import com.today.step.lib.TodayStepService;
import org.junit.Test;
import org.robolectric.Shadows;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/**
 * Jobs E1-E6 through the exercise front end as its launcher entry starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class ExerciseMainActivityTest {

    @Before
    public void setUp() {
        AppInfo.init(RuntimeEnvironment.getApplication());
        MMKV.initialize(RuntimeEnvironment.getApplication());
        // The singletons hold the database, the handler and the camera of an earlier test's app.
        StepDatabaseManager.instance = null;
        SportsCheckInModel.instance = null;
        FlashlightManager.instance = null;
    }

    /** Started as the launcher entry starts it, with the step module the splash posts. */
    private ExerciseMainActivity start() {
        TodayStepService service = Robolectric.buildService(TodayStepService.class).create().get();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), TodayStepService.class), service.onBind(null));
        FragmentProvider.getInstance().post(new SplashDoneEvent());
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), ExerciseMainActivity.class.getName());
        ExerciseMainActivity activity = Robolectric.buildActivity(ExerciseMainActivity.class, launch).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private void tab(ExerciseMainActivity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void ropeSkippingCheckInIsStoredAndChartedForToday() {
        ExerciseMainActivity activity = start();
        activity.findViewById(R.id.item_rope_skipping).performClick();
        ShadowLooper.idleMainLooper();
        View checkIn = activity.currentFragment.getView();
        EditText target = checkIn.findViewById(R.id.et_sports_time);
        target.requestFocus();
        target.setText("2");
        // The dial animates each second of the count; a frame every 100 ms keeps that cheap.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(100));
        // The start button lies below the window's edge until the page is scrolled to it.
        Games.tap(checkIn.findViewById(R.id.ll_bottom_btn));
        ShadowLooper.idleMainLooper(2, TimeUnit.MINUTES);
        assertEquals("跳绳打卡已完成", ShadowToast.getTextOfLatestToast());
        checkIn.findViewById(R.id.iv_back).performClick();
        ShadowLooper.idleMainLooper();

        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        SportsCheckInEntity stored = SportsCheckInModel.getInstance(activity).getSportsCheckInByDate(today.getTimeInMillis());
        assertEquals(120, stored.getDuration());
        assertEquals(1, stored.getRopeSkippingState());

        // Back on the sports tab, it shows today's check-in at once.
        assertEquals("2", ((TextView) activity.findViewById(R.id.tv_all_time)).getText().toString());
        BarData data = ((BarChart) activity.findViewById(R.id.bar_chart)).getData();
        int day = today.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY ? 6 : today.get(Calendar.DAY_OF_WEEK) - 2;
        boolean charted = false;
        for (int i = 0; i < data.getDataSetByIndex(0).getEntryCount(); i++) {
            BarEntry entry = data.getDataSetByIndex(0).getEntryForIndex(i);
            charted |= entry.getX() == day && entry.getY() == 2f;
        }
        assertTrue(charted);
        // The chart's labels lie within the view: none starts left of its edge.
        BarChart chart = activity.findViewById(R.id.bar_chart);
        float[] leftmost = {0f};
        chart.draw(new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                float width = paint.measureText(text);
                leftmost[0] = Math.min(leftmost[0], paint.getTextAlign() == Paint.Align.RIGHT ? x - width
                        : paint.getTextAlign() == Paint.Align.CENTER ? x - width / 2 : x);
            }
        });
        assertTrue(leftmost[0] >= 0f);
    }

    @Test
    public void mealAndCupAreRecordedForToday() {
        ExerciseMainActivity activity = start();
        tab(activity, R.id.rl_tab2);
        assertEquals(1, activity.viewPager.getCurrentItem());
        activity.findViewById(R.id.ll_lunch).performClick();
        EditText cup = activity.findViewById(R.id.et_classes);
        cup.requestFocus();
        cup.setText("300");
        activity.findViewById(R.id.btn_drink).performClick();

        // A valid cup size and a tap on the cup show no error about the cup.
        assertEquals("今日午餐已记录", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.img_lunch_ok).getVisibility());
        assertEquals("300ml", ((TextView) activity.findViewById(R.id.tv_drink_value)).getText().toString());
        assertEquals("1", ((TextView) activity.findViewById(R.id.tv_drink_count)).getText().toString());
        assertTrue(DietRecordManager.getRecord().isRecordLunch());
        assertFalse(DietRecordManager.getRecord().isRecordBreakfast());
    }

    @Test
    public void recipeOpensItsManual() {
        ExerciseMainActivity activity = start();
        tab(activity, R.id.rl_tab3);
        RecyclerView grid = activity.findViewById(R.id.rv_news);
        assertEquals(18, grid.getAdapter().getItemCount());
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_food_name).performClick();

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(FoodOperationManualActivity.class.getName(), opened.getComponent().getClassName());
        FoodOperationManualActivity manual = Robolectric.buildActivity(FoodOperationManualActivity.class, opened).setup().get();
        assertEquals("番茄土豆牛肉", ((TextView) manual.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("牛里脊、包菜、土豆、番茄做法:", ((TextView) manual.findViewById(R.id.tv_ingredients)).getText().toString());
    }

    @Test
    public void torchTurnsOnAndOffAndStrobeSpeedFollowsTheBar() throws Exception {
        ExerciseMainActivity activity = start();
        CameraManager camera = (CameraManager) activity.getSystemService(Context.CAMERA_SERVICE);
        shadowOf(camera).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        tab(activity, R.id.rl_tab4);

        activity.findViewById(R.id.iv_flashlight).performClick();
        assertTrue(shadowOf(camera).getTorchMode("0"));
        activity.findViewById(R.id.iv_flashlight).performClick();
        assertFalse(shadowOf(camera).getTorchMode("0"));

        RecyclerView grid = activity.findViewById(R.id.rv_items);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(OpenLightActivity.class.getName(), opened.getComponent().getClassName());
        OpenLightActivity light = Robolectric.buildActivity(OpenLightActivity.class, opened).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(shadowOf(camera).getTorchMode("0"));

        ((FlashSeekBar) light.findViewById(R.id.fsb_progress)).setProgress(75);
        assertEquals(375, FlashlightManager.getInstance().interval);
        ShadowLooper.idleMainLooper();
        boolean lit = shadowOf(camera).getTorchMode("0");
        ShadowLooper.idleMainLooper(375, TimeUnit.MILLISECONDS);
        assertNotEquals(lit, shadowOf(camera).getTorchMode("0"));
    }

    @Test
    public void bmiCalculatorShowsTheCategoryOfTheTypedPair() {
        ExerciseMainActivity activity = start();
        com.example.exerciseui.fragment.CrazyBmiFragment bmi = new com.example.exerciseui.fragment.CrazyBmiFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, bmi).commitNow();
        View root = bmi.getView();
        EditText height = root.findViewById(R.id.et_height);
        EditText weight = root.findViewById(R.id.et_weight);
        height.requestFocus();
        height.setText("170");
        weight.requestFocus();
        weight.setText("65");
        assertEquals("22.5", ((TextView) root.findViewById(R.id.tv_health_count)).getText().toString());
        assertEquals("正常", ((TextView) root.findViewById(R.id.tv_health_state)).getText().toString());
    }
}
