package com.example.movementui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.components.BaseMvpActivity;
import com.daltezo.ahead.AppInfo;
import com.daltezo.ahead.DateFormatter;
import com.daltezo.ahead.MovementBean;
import com.daltezo.ahead.SportsStorage;
import com.daltezo.ahead.StepDatabaseManager;
import com.daltezo.ahead.WeightDataSet;
import com.example.libmarketui.R;
import com.example.movementui.dialog.AddWeightDialog;
import com.example.movementui.dialog.SettingTargetSportTimeDialog;
import com.example.movementui.fragment.DrinkLotsOfWaterFragment;
import com.example.movementui.fragment.HealthFragment;
import com.example.movementui.fragment.MovementFragment;
import com.example.movementui.fragment.MovementFragment2;
import com.example.movementui.fragment.WeightDiaryFragment;
import com.example.movementui.model.MovementModel;
import com.example.movementui.widget.ViewPagerSlideForbidMovement;
import com.evvemex.base.framework.BasePresenter;
import com.github.mikephil.charting.charts.BarChart;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MovementTabsTest {

    /**
     * MovementMainActivity's pager (same pages, same container) without its bottom bar and its
     * fourth page, which come from other modules.
     */
    public static class Host extends BaseMvpActivity {
        public ViewPagerSlideForbidMovement viewPager;
        public MovementFragment movementFragment = MovementFragment.newInstance();
        public HealthFragment healthFragment = HealthFragment.newInstance();
        public DrinkLotsOfWaterFragment drinkFragment = DrinkLotsOfWaterFragment.newInstance();

        @Override
        public int getLayoutId() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public void initPresenters(List<BasePresenter> presenters) {
        }

        @Override
        public void initView() {
            viewPager = new ViewPagerSlideForbidMovement(this);
            viewPager.setId(R.id.pager);
            setContentView(viewPager);
            viewPager.setOffscreenPageLimit(4);
            viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    return position == 0 ? movementFragment : position == 1 ? healthFragment : drinkFragment;
                }

                @Override
                public int getCount() {
                    return 3;
                }
            });
        }
    }

    public ActivityController<Host> controller;

    @Before
    public void setUp() {
        AppInfo.init(RuntimeEnvironment.getApplication());
        MovementModel.instance = null;
        StepDatabaseManager.instance = null;
    }

    public Host open(int tab) {
        controller = Robolectric.buildActivity(Host.class).setup();
        controller.get().viewPager.setCurrentItem(tab, false);
        idle();
        return controller.get();
    }

    /** Leaves the screen and opens it again in a new process' state: what shows was read back from the database. */
    public Host reopen(int tab) {
        controller.pause().stop().destroy();
        MovementModel.instance = null;
        StepDatabaseManager.instance = null;
        return open(tab);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static long today() throws Exception {
        return DateFormatter.parseDate(DateFormatter.formatNow("yyyyMMdd"), "yyyyMMdd").getTime();
    }

    public static MovementBean todayRecord(Host host) throws Exception {
        return MovementModel.getInstance(host).queryByDate(today());
    }

    /** Past midnight the open screens have no row for the new day yet. */
    public static void newDay(Host host) {
        MovementModel.getInstance(host).daoSession.getMovementBeanDao().deleteAll();
    }

    public static void tapItem(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    @Test
    public void tappedHabitIsCheckedStoredAndStillCheckedAfterReopening() throws Exception {
        Host host = open(0);
        tapItem(host.movementFragment.habitListView, 1);

        assertTrue(host.movementFragment.habits.get(1).isCompletion());
        assertTrue(todayRecord(host).isDrinkAfterWakeUp());
        newDay(host);
        tapItem(host.movementFragment.habitListView, 2);
        assertTrue(todayRecord(host).isEatBreakfast());
        Host again = reopen(0);
        assertTrue(again.movementFragment.habits.get(2).isCompletion());
        assertFalse(again.movementFragment.habits.get(1).isCompletion());
    }

    @Test
    public void sportTimeUpToTheTargetShowsInThisWeeksChart() throws Exception {
        Host host = open(0);
        tapItem(host.movementFragment.sportsListView, 3);
        MovementFragment2 detail = (MovementFragment2) host.currentFragment;
        detail.getView().findViewById(R.id.img_explain).performClick();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());

        detail.getView().findViewById(R.id.ll_target_layout).performClick();
        idle();
        SettingTargetSportTimeDialog dialog = (SettingTargetSportTimeDialog) host.getSupportFragmentManager().findFragmentByTag("SettingTargetSportTimeDialog");
        dialog.timeInput.setText("2");
        dialog.confirmButton.performClick();
        detail.getView().findViewById(R.id.img_start_sport).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(150));
        assertEquals("00:02:00", ((TextView) detail.getView().findViewById(R.id.tv_time)).getText().toString());
        assertEquals("(已完成)", ((TextView) detail.getView().findViewById(R.id.tv_target_no_setting)).getText().toString());
        detail.goBack();
        idle();

        assertEquals(120, todayRecord(host).getType3Duration());
        // Back on the sport tab, its totals and records show the time at once.
        assertEquals("2", host.movementFragment.allTimeView.getText().toString());
        assertEquals(View.GONE, host.movementFragment.noRecordImage.getVisibility());
        tapItem(host.movementFragment.sportsListView, 3);
        BarChart chart = host.currentFragment.getView().findViewById(R.id.bar_chart);
        int dayOfWeek = DateFormatter.dayOfWeek(new java.util.Date());
        float todayIndex = dayOfWeek == 1 ? 6 : dayOfWeek - 2;
        WeightDataSet bars = (WeightDataSet) chart.getData().getDataSetByIndex(0);
        assertEquals(7, bars.getEntryCount());
        assertEquals(2f, bars.getEntriesForX(todayIndex).get(0).getY(), 0f);
    }

    @Test
    public void bmiIsShownWithItsBandAndKeptForNextTime() {
        HealthFragment health = open(1).healthFragment;
        health.heightEdit.requestFocus();
        health.heightEdit.setText("170");
        health.weightEdit.requestFocus();
        health.weightEdit.setText("65");

        assertEquals("22.5", health.countText.getText().toString());
        assertEquals("正常", health.stateText.getText().toString());
        HealthFragment again = reopen(1).healthFragment;
        assertEquals("22.5", again.countText.getText().toString());
        // A lone point in the weight is no number yet: no BMI.
        again.weightEdit.requestFocus();
        again.weightEdit.setText(".");
        assertEquals("/", again.countText.getText().toString());
    }

    @Test
    public void bmiBands() {
        HealthFragment health = new HealthFragment();
        assertEquals(1, health.getBmiCategory(18.49));
        assertEquals(2, health.getBmiCategory(18.5));
        assertEquals(3, health.getBmiCategory(24));
        assertEquals(4, health.getBmiCategory(28));
    }

    @Test
    public void addedWeightIsListedAndStillListedAfterReopening() throws InterruptedException {
        Host host = open(0);
        host.viewPager.setCurrentItem(1, false);
        newDay(host);
        host.healthFragment.diaryButton.performClick();
        idle();
        WeightDiaryFragment diary = (WeightDiaryFragment) host.currentFragment;
        diary.bottomLayout.performClick();
        idle();
        AddWeightDialog dialog = (AddWeightDialog) host.getSupportFragmentManager().findFragmentByTag("AddWeightDialog");
        dialog.weightInput.setText("65.5");
        dialog.notarizeButton.performClick();
        idle();

        assertEquals(1, diary.adapter.getItemCount());
        assertEquals(65.5f, diary.adapter.getItem(0).getWeight(), 0f);
        // a moment on the diary: the tab drops a refresh within 200 ms (wall clock) of its last
        Thread.sleep(200);
        diary.goBack();
        idle();
        assertEquals("更新于" + SportsStorage.getLastWeightUpdateTime(), host.healthFragment.recordTimeText.getText().toString());
        Host again = reopen(1);
        again.healthFragment.diaryButton.performClick();
        idle();
        assertEquals(65.5f, ((WeightDiaryFragment) again.currentFragment).adapter.getItem(0).getWeight(), 0f);
    }

    @Test
    public void checkedCupIsStoredAndStillCheckedAfterReopening() throws Exception {
        Host host = open(2);
        host.drinkFragment.drinkButton.performClick();
        idle();

        assertEquals(1, todayRecord(host).getDrinkCount());
        List<?> cups = reopen(2).drinkFragment.waterList;
        assertEquals(8, cups.size());
        assertTrue(reopenedCup(cups, 0));
        assertFalse(reopenedCup(cups, 1));
    }

    public static boolean reopenedCup(List<?> cups, int index) {
        return ((com.example.movementui.bean.DrinkLotsOfWaterBean) cups.get(index)).isAccomplish();
    }

    @Test
    public void noMoreThanEightCupsADay() throws Exception {
        Host host = open(2);
        for (int i = 0; i < 10; i++) {
            host.drinkFragment.drinkButton.performClick();
            idle();
        }
        assertEquals(8, todayRecord(host).getDrinkCount());
    }

    @Test
    public void aDaysRecordIsKeyedByItsDate() throws Exception {
        Host host = open(0);
        MovementModel model = MovementModel.getInstance(host);
        MovementBean today = todayRecord(host);
        today.setWeight(60f);
        model.saveRecord(today);
        MovementBean yesterday = new MovementBean();
        yesterday.setDate(today() - 24 * 3600 * 1000L);
        model.saveRecord(yesterday);

        assertEquals(2, model.getAllRecords().size());
        assertEquals(60f, model.queryByDate(today()).getWeight(), 0f);
        assertEquals(0f, model.queryByDate(yesterday.getDate()).getWeight(), 0f);
        assertNull(model.queryByDate(today() + 24 * 3600 * 1000L));
    }
}
