/*
 * Presenter for an exercise screen with six move types numbered 0 to 5; each type has its own
 * duration, calorie and recorded fields on the day's MovementBean. loadSportData reads or creates
 * today's row and shows the chosen type's duration and calories. saveSportRecord adds a session to
 * the day totals and to the chosen type, updates storage counters when a total first reaches 60,
 * and writes the row back. loadWeeklyChart turns the last seven days into one bar per weekday and
 * fills days with no data with zero.
 */
package com.example.movementui.presenter;

import android.content.Context;
import android.graphics.Color;

import com.example.movementui.model.MovementModel;
import com.evvemex.base.framework.BasePresenter;
import com.github.mikephil.charting.data.BarEntry;
import com.daltezo.ahead.DateFormatter;
import com.daltezo.ahead.Logger2;
import com.daltezo.ahead.MovementBean;
import com.daltezo.ahead.MovementPresenterContract;
import com.daltezo.ahead.Movement2View;
import com.daltezo.ahead.SportsStorage;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Movement2Presenter extends BasePresenter<Movement2View> implements MovementPresenterContract {

    /**
     * Loaded from the row at the start of each saveSportRecord and read by checkGoalReached, so
     * checkGoalReached depends on being called after that load.
     */
    public boolean goalReached;

    public Context context4;

    public Movement2Presenter(Context context) {
        super(context);
        context4 = context;
    }

    public void loadWeeklyChart(int selectedMoveType) {

        try {

            List<MovementBean> weekRecords = MovementModel.getInstance(context4).queryWeekRecords();

            ArrayList<BarEntry> entries = new ArrayList<>();
            List<Integer> list = new ArrayList<>();

            if (weekRecords != null && !weekRecords.isEmpty()) {
                for (MovementBean weight : weekRecords) {
                    // Maps the day-of-week value to a bar index: 1 becomes 6 and any other value v
                    // becomes v − 2, so 2 becomes 0 and 7 becomes 5. This matches
                    // getWeekDayLabels, where 周一 is at index 0 and 周日 at 6.
                    int cday = weight.getDayOfWeek() == 1 ? 6 : weight.getDayOfWeek() - 2;
                    // Days with no duration for the chosen type are skipped here and padded with a
                    // zero bar below.
                    if (hasData(selectedMoveType, weight)) {
                        int timeMin = 0;
                        switch (selectedMoveType) {
                            case 0:
                                // Integer division truncates, so 150 becomes 2 and any value from
                                // 1 to 59 becomes 0, giving a zero-height bar even though hasData
                                // counted the day.
                                timeMin = weight.getType0Duration() / 60;
                                break;
                            case 1:
                                timeMin = weight.getType1Duration() / 60;
                                break;
                            case 2:
                                timeMin = weight.getType2Duration() / 60;
                                break;
                            case 3:
                                timeMin = weight.getType3Duration() / 60;
                                break;
                            case 4:
                                timeMin = weight.getType4Duration() / 60;
                                break;
                            case 5:
                                timeMin = weight.getType5Duration() / 60;
                                break;
                        }

                        entries.add(new BarEntry(cday, timeMin));

                        Logger2.info("STEP_QUERY", "===allTime:" + timeMin);
                        // list records which indices already have a bar, so the padding loop adds
                        // only the missing ones.
                        list.add(cday);
                    }

                }
            }

            // Padding entries are added after the data entries, so the entries are not in x order.
            // For example, data on days 0 and 3 gives x order 0, 3, 1, 2, 4, 5, 6.
            for (int i = 0; i < 7; i++) {
                if (!list.contains(i)) {
                    entries.add(new BarEntry(i, 0));
                    list.add(i);
                }
            }

            // When the model returns null, weekRecords.size() throws here, and the catch reports
            // an error instead of showing the all-zero chart.
            Logger2.info("STEP_QUERY", "===size:" + weekRecords.size());

            Movement2View view = getAttachedView();
            view.showWeekChart(entries, getBarColors(list));

        } catch (Exception e) {
            getAttachedView().showError("queryWeightData Error");
        }

    }

    /**
     * Every bar gets the same colour. The array length is fixed at seven, so a list with more than
     * seven entries would throw.
     */
    public final int[] getBarColors(List<Integer> list) {

        int[] colors = new int[7];
        for (int i = 0; i < list.size(); i++) {
            colors[i] = Color.parseColor("#46D2A1");
        }

        return colors;
    }

    /**
     * 获取当前的日期
     */
    public final Date getToday() throws ParseException {
        Date date = new Date();
        date.setTime(System.currentTimeMillis());
        // Same day-start key derivation as the drink presenter, so both presenters read and write
        // the same row for a given day.
        String today = DateFormatter.formatDate(date, "yyyyMMdd");
        Date date2 = DateFormatter.parseDate(today, "yyyyMMdd");
        return date2;
    }

    public void loadSportData(int selectedMoveType) {
        Movement2View view = getAttachedView();
        try {

            Date date2 = getToday();
            long date = date2.getTime();
            // 今天的数据保存本地db
            MovementBean record;
            //  是否存过今天的
            if (MovementModel.getInstance(context4).hasRecord(date)) {
                record = MovementModel.getInstance(context4).queryByDate(date);
            } else {
                record = new MovementBean();
                record.setDate(date);
                record.setDayOfWeek(DateFormatter.dayOfWeek(date2));

                // The new row is saved at once, so later hasRecord calls for today find it.
                MovementModel.getInstance(context4).saveRecord(record);

            }

            if (view != null && record != null) {
                int timeMin = 0;
                double calorie = 0.0;
                switch (selectedMoveType) {
                    case 0:
                        // The raw stored duration is shown here, while the weekly chart divides it
                        // by 60.
                        timeMin = record.getType0Duration();
                        calorie = record.getType0Calorie();
                        break;
                    case 1:
                        timeMin = record.getType1Duration();
                        calorie = record.getType1Calorie();
                        break;
                    case 2:
                        timeMin = record.getType2Duration();
                        calorie = record.getType2Calorie();
                        break;
                    case 3:
                        timeMin = record.getType3Duration();
                        calorie = record.getType3Calorie();
                        break;
                    case 4:
                        timeMin = record.getType4Duration();
                        calorie = record.getType4Calorie();
                        break;
                    case 5:
                        timeMin = record.getType5Duration();
                        calorie = record.getType5Calorie();
                        break;
                }

                view.showSportData(timeMin, calorie);
            }
        } catch (ParseException e) {
            // If the view is null, this call throws, because the ParseException path has no null
            // check.
            view.showError("querySportData Error");
        }
    }

    public void saveSportRecord(int sportDur, double calorie, int selectedMoveType) {
        try {

            Date date2 = getToday();
            long date = date2.getTime();
            // 今天的数据保存本地db
            MovementBean record;
            //  是否存过今天的
            if (MovementModel.getInstance(context4).hasRecord(date)) {
                record = MovementModel.getInstance(context4).queryByDate(date);
            } else {
                record = new MovementBean();
                // A newly created row is not written until the single saveRecord call at the end
                // of the method.
                record.setDate(date);

                record.setDayOfWeek(DateFormatter.dayOfWeek(date2));
            }
            int time = 0;
            double calorieTotal = 0;
            boolean justPassGoal = false;
            //累加
            record.setTotalDuration(record.getTotalDuration() + sportDur);
            record.setTotalCalorie(record.getTotalCalorie() + calorie);

            // Loaded before the switch so that checkGoalReached can see whether today already
            // counted as reaching the goal.
            goalReached = record.isGoalReached();
            switch (selectedMoveType) {
                case 0:
                    time = record.getType0Duration() + sportDur;
                    // The threshold is checked against this type's new total, but the flag covers
                    // the whole day. For example, with the flag false, a total going from 40 to 70
                    // increments the counter once and returns true; later saves that day return
                    // true without incrementing.
                    justPassGoal = checkGoalReached(time);
                    // The recorded flag limits addSportsRecord to one call per type per day, made
                    // the first time that type's total reaches 60.
                    if (!record.isType0Recorded() && time >= 60) {
                        SportsStorage.addSportsRecord(selectedMoveType);
                        record.setType0Recorded(true);
                    }
                    record.setType0Duration(time);

                    calorieTotal = record.getType0Calorie() + calorie;
                    record.setType0Calorie(calorieTotal);
                    break;
                case 1:
                    time = record.getType1Duration() + sportDur;
                    justPassGoal = checkGoalReached(time);
                    if (!record.isType1Recorded() && time >= 60) {
                        SportsStorage.addSportsRecord(selectedMoveType);
                        record.setType1Recorded(true);
                    }

                    record.setType1Duration(time);
                    calorieTotal = record.getType1Calorie() + calorie;
                    record.setType1Calorie(calorieTotal);
                    break;
                case 2:
                    time = record.getType2Duration() + sportDur;
                    justPassGoal = checkGoalReached(time);
                    if (!record.isType2Recorded() && time >= 60) {
                        SportsStorage.addSportsRecord(selectedMoveType);
                        record.setType2Recorded(true);
                    }
                    record.setType2Duration(time);

                    calorieTotal = record.getType2Calorie() + calorie;
                    record.setType2Calorie(calorieTotal);
                    break;
                case 3:
                    time = record.getType3Duration() + sportDur;
                    justPassGoal = checkGoalReached(time);
                    if (!record.isType3Recorded() && time >= 60) {
                        SportsStorage.addSportsRecord(selectedMoveType);
                        record.setType3Recorded(true);
                    }
                    record.setType3Duration(time);

                    calorieTotal = record.getType3Calorie() + calorie;
                    record.setType3Calorie(calorieTotal);
                    break;
                case 4:
                    time = record.getType4Duration() + sportDur;
                    justPassGoal = checkGoalReached(time);
                    if (!record.isType4Recorded() && time >= 60) {
                        SportsStorage.addSportsRecord(selectedMoveType);
                        record.setType4Recorded(true);
                    }
                    record.setType4Duration(time);

                    calorieTotal = record.getType4Calorie() + calorie;
                    record.setType4Calorie(calorieTotal);
                    break;
                case 5:
                    time = record.getType5Duration() + sportDur;
                    justPassGoal = checkGoalReached(time);
                    if (!record.isType5Recorded() && time >= 60) {
                        SportsStorage.addSportsRecord(selectedMoveType);
                        record.setType5Recorded(true);
                    }
                    record.setType5Duration(time);

                    calorieTotal = record.getType5Calorie() + calorie;
                    record.setType5Calorie(calorieTotal);
                    break;
            }

            // Once true, the flag stays true on later saves, because checkGoalReached returns
            // goalReached. For a type outside 0–5, justPassGoal stays false and is written as
            // false.
            record.setGoalReached(justPassGoal);

            MovementModel.getInstance(context4).saveRecord(record);
        } catch (ParseException e) {
            getAttachedView().showError("SQL_QUERY_MOVEMENT Error");
        }

    }

    // 检查是否达标的方法
    public final boolean checkGoalReached(int totalStep) {
        // The counter is incremented only on the change from not reached to reached; every other
        // path returns the flag as loaded.
        if (totalStep >= 60) {
            if (!goalReached) {
                // 目标达标次数加+
                SportsStorage.incrementSportsCount();
                return true;
            } else {
                return goalReached;
            }
        }
        return goalReached;
    }

    public String[] getWeekDayLabels() {

        // A new array is built on every call, so setting 今天 never carries over between calls.
        String[] labels = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};


        int week = DateFormatter.dayOfWeek(new Date(System.currentTimeMillis()));
        // Uses the same mapping as loadWeeklyChart; the range check leaves every label unchanged
        // when the day value falls outside 1–7.
        int cday = 1 == week ? labels.length - 1 : week - 2;
        if (labels.length > cday && cday >= 0) {
            labels[cday] = "今天";
        }

        return labels;
    }

    /**
     * True when the chosen type's stored duration is positive; a type outside 0–5 always gives
     * false.
     */
    public final boolean hasData(int selectedMoveType, MovementBean weight) {
        int timeMin = 0;
        switch (selectedMoveType) {
            case 0:
                timeMin = weight.getType0Duration();
                break;
            case 1:
                timeMin = weight.getType1Duration();
                break;
            case 2:
                timeMin = weight.getType2Duration();
                break;
            case 3:
                timeMin = weight.getType3Duration();
                break;
            case 4:
                timeMin = weight.getType4Duration();
                break;
            case 5:
                timeMin = weight.getType5Duration();
                break;
        }

        return timeMin > 0;
    }


}
