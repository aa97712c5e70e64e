/*
 * Runs the daily movement screen. It finds or creates today's record, turns its flags into sports,
 * habit and water lists for the view, and marks habits done. Public calls only post a message code
 * to a Handler, and the inner callback does the work later on that Handler's thread. The callback
 * reads and writes records through the model, keyed by the start-of-day time from getToday. The
 * name arrays are shared tables in which each index matches a fixed flag on the record, so the
 * list builders and the habit update must keep the same order.
 */
package com.example.movementui.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.example.movementui.bean.DrinkLotsOfWaterBean;
import com.example.movementui.bean.HabitBean;
import com.example.movementui.bean.SportsListBean;
import com.example.movementui.bean.SportsRecordBean;
import com.example.movementui.bean.SportsRecordDataBean;
import com.example.movementui.model.MovementModel;
import com.evvemex.base.framework.BasePresenter;
import com.daltezo.ahead.DateFormatter;
import com.daltezo.ahead.IMovementPresenter;
import com.daltezo.ahead.MovementBean;
import com.daltezo.ahead.MovementView;
import com.daltezo.ahead.SportsStorage;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * MVP层：Presenter
 */
public class MovementPresenter extends BasePresenter<MovementView> implements IMovementPresenter {

    public Context context;
    /**
     * Built in the constructor with no Looper argument, so it belongs to the thread that creates
     * the presenter, and every message below is handled there in posting order.
     */
    public final Handler handler;
    /**
     * Index i is the sport whose flag buildSportsList reads in branch i and whose day count
     * buildSportRecords shows with id i, so reordering this array breaks that pairing.
     */
    public String[] exerciseNames = {"跑步", "骑行", "快走", "跳绳", "羽毛球", "乒乓球"};
    /**
     * Index i pairs with the habit flag set in branch i of the 1002 message and read in branch i
     * of buildHabitList, so positions coming from the view must follow this order.
     */
    public String[] habitNames = {"早起", "起床喝水", "吃早饭", "吃水果", "运动", "不吃夜宵", "阅读", "早睡"};
    /**
     * drinkNames, drinkTips and reminderTimes are parallel arrays: buildDrinkWaterList reads all
     * three at the same index up to drinkNames.length, so the other two must be at least as long.
     */
    public String[] drinkNames = {"第一杯水", "第二杯水", "第三杯水", "第四杯水", "第五杯水", "第六杯水", "第七杯水", "第八杯水"};
    public String[] drinkTips = {"帮助肾脏及肝脏解毒", "帮助肠胃排毒，做好体内清理", "帮助身体代谢排毒", "饭后半小时，喝一杯水能帮助肠胃消化", "促进小肠排毒,帮助头脑清醒", "减缓整天的疲劳和饥饿状态", "能促进血液循环和排毒，帮助身体新陈代谢", "补充睡觉时流失的水分，避免血液变得浓稠"};
    public String[] reminderTimes = {"08:00AM", "09:00AM", "11:30AM", "01:30PM", "03:00PM", "05:30PM", "07:00PM", "09:00PM"};
    /**
     * Last position passed to setSelectedHabit. The 1002 message reads it when the message is
     * handled, not when it is posted, so two quick calls both mark the later position.
     */
    public int selectedHabit = 0;

    public MovementPresenter(Context context) {
        super(context);
        this.context = context;
        handler = new Handler(new MovementHandlerCallback());
    }

    /**
     * 加载当天的运动记录
     */
    @Override
    public void loadData() {
        // This only queues code 999, so the record is loaded and shown after this method has
        // returned.
        handler.sendEmptyMessage(999);
    }

    /**
     * Handler的回调
     */
    public class MovementHandlerCallback implements Handler.Callback {

        @Override
        public boolean handleMessage(Message msg) {
            MovementBean record = null;
            // The view may be null if it has been detached, which is why each update below checks
            // it first.
            MovementView view = getAttachedView();
            switch (msg.what) {
                case 999: {
                    try {
                        // The day is keyed by the millisecond value of today's start, so every
                        // load on one calendar day reaches the same record.
                        Date today = getToday();
                        long currentTime = today.getTime();
                        // The first load of a day finds nothing and saves a fresh record with
                        // eight unfinished water entries, so later loads and habit updates reuse
                        // that record instead of creating another.
                        if (MovementModel.getInstance(context).hasRecord(Long.valueOf(currentTime))) {
                            record = MovementModel.getInstance(context).queryByDate(Long.valueOf(currentTime));
                        } else {
                            record = new MovementBean();
                            record.setDate(Long.valueOf(currentTime));
                            record.setWeekDay(DateFormatter.dayOfWeek(today));
                            // 插入喝水数据
                            List<DrinkLotsOfWaterBean> list = buildDrinkWaterList();
                            record.setDrinkList(list);
                            MovementModel.getInstance(context).saveRecord(record);
                        }
                        if (view != null) {
                            if (record != null) {
                                // 当天记录更新
                                view.showRecord(record);
                                // 运动模块更新
                                view.showSportsList(buildSportsList(record));
                                // 习惯模块更新
                                view.showHabitList(buildHabitList(record));
                                // A null result, rather than an empty list, means no sport has a
                                // day count above zero, and it selects the empty-state view.
                                List<SportsRecordBean> sportRecordList = buildSportRecords();
                                if (sportRecordList != null) {
                                    view.showSportRecords(sportRecordList);
                                } else {
                                    view.showNoSportRecords();
                                }
                            }
                        }
                    } catch (ParseException e) {
                        view.showError("SQL_QUERY_MOVEMENT Error");
                    }
                    break;
                }

                case 1002: {
                    try {
                        Date today = getToday();
                        long currentTime = today.getTime();
                        if (MovementModel.getInstance(context).hasRecord(Long.valueOf(currentTime))) {
                            record = MovementModel.getInstance(context).queryByDate(Long.valueOf(currentTime));
                        } else {
                            // With no record for today, a new one is made for the selected habit.
                            record = new MovementBean();
                            record.setDate(Long.valueOf(currentTime));
                            record.setWeekDay(DateFormatter.dayOfWeek(today));
                            record.setDrinkList(buildDrinkWaterList());
                        }
                        // This branch only ever sets a flag to true. Positions 0 to 7 follow
                        // habitNames, and any other value leaves every flag unchanged while the
                        // record is still saved.
                        switch (selectedHabit) {
                            case 0: {
                                record.setGetUpEarly(true);
                                break;
                            }
                            case 1: {
                                record.setDrinkAfterWakeUp(true);
                                break;
                            }

                            case 2: {
                                record.setEatBreakfast(true);
                                break;
                            }

                            case 3: {
                                record.setEatFruit(true);
                                break;
                            }

                            case 4: {
                                record.setExercise(true);
                                break;
                            }

                            case 5: {
                                record.setNoLateSnack(true);
                                break;
                            }

                            case 6: {
                                record.setReading(true);
                                break;
                            }

                            case 7: {
                                record.setSleepEarly(true);
                                break;
                            }
                        }
                        // The record is saved before the view is refreshed from a fresh query, so
                        // the habit list shows what the model now holds rather than the local
                        // object.
                        MovementModel.getInstance(context).saveRecord(record);
                        if (view != null) {
                            view.showHabitList(buildHabitList(MovementModel.getInstance(context).queryByDate(Long.valueOf(currentTime))));
                        }
                    } catch (ParseException e) {
                        view.showError("SQL_UPDATE_HABIT Error");
                    }
                    break;
                }

            }
            // Returning false also lets the Handler's own handleMessage run, and a Handler built
            // with only a callback does nothing there.
            return false;
        }
    }

    /**
     * Formats the current time with a date-only pattern and parses the text back, which drops the
     * hours, minutes and seconds, so any moment on one day yields the same Date. A ParseException
     * propagates to the callback, which reports it to the view.
     */
    public final Date getToday() throws ParseException {
        Date todayTime = new Date();
        todayTime.setTime(System.currentTimeMillis());
        String format1 = "yyyyMMdd";
        String todayDate = DateFormatter.formatDate(todayTime, format1);
        format1 = "yyyyMMdd";
        Date today = DateFormatter.parseDate(todayDate, format1);
        return today;
    }

    /**
     * Returns a new list of eight entries, one per drink slot, each with id equal to its index and
     * accomplish false. It is called only when a day's record is first created.
     */
    public final List<DrinkLotsOfWaterBean> buildDrinkWaterList() {
        List<DrinkLotsOfWaterBean> options = new ArrayList<>();
        for (int i = 0; i < drinkNames.length; i++) {
            DrinkLotsOfWaterBean option = new DrinkLotsOfWaterBean();
            option.setId(i);
            option.setName(drinkNames[i]);
            option.setTip(drinkTips[i]);
            option.setTime(reminderTimes[i]);
            option.setAccomplish(false);
            options.add(option);
        }
        return options;
    }

    /**
     * Builds one entry per sport in exerciseNames order, copying completion from the record's
     * matching flag. Id, image index and position are all the same number, and item must not be
     * null.
     */
    public final List<SportsListBean> buildSportsList(MovementBean item) {
        List<SportsListBean> options = new ArrayList<>();
        for (int i = 0; i < exerciseNames.length; i++) {
            SportsListBean option = new SportsListBean();
            option.setId(i);
            option.setName(exerciseNames[i]);
            option.setImgResIndex(i);
            switch (i) {
                case 0: {
                    option.setCompleted(item.isRunning());
                    break;
                }

                case 1: {
                    option.setCompleted(item.isCycling());
                    break;
                }

                case 2: {
                    option.setCompleted(item.isBriskWalking());
                    break;
                }

                case 3: {
                    option.setCompleted(item.isJumpRope());
                    break;
                }

                case 4: {
                    option.setCompleted(item.isBadminton());
                    break;
                }

                case 5: {
                    option.setCompleted(item.isTableTennis());
                    break;
                }

            }
            options.add(option);
        }
        return options;
    }

    /**
     * Builds one entry per habit in habitNames order, reading the flag that the 1002 branch with
     * the same index sets. Id and image index both equal the position.
     */
    public final List<HabitBean> buildHabitList(MovementBean item) {
        List<HabitBean> options = new ArrayList<>();
        for (int i = 0; i < habitNames.length; i++) {
            HabitBean option = new HabitBean();
            option.setImgResIndex(i);
            option.setName(habitNames[i]);
            option.setId(i);
            switch (i) {
                case 0: {
                    option.setCompleted(item.isGetUpEarly());
                    break;
                }

                case 1: {
                    option.setCompleted(item.isDrinkAfterWakeUp());
                    break;
                }

                case 2: {
                    option.setCompleted(item.isEatBreakfast());
                    break;
                }

                case 3: {
                    option.setCompleted(item.isEatFruit());
                    break;
                }

                case 4: {
                    option.setCompleted(item.isExercise());
                    break;
                }

                case 5: {
                    option.setCompleted(item.isNoLateSnack());
                    break;
                }

                case 6: {
                    option.setCompleted(item.isReading());
                    break;
                }

                case 7: {
                    option.setCompleted(item.isSleepEarly());
                    break;
                }

            }
            options.add(option);
        }
        return options;
    }

    /**
     * The position is stored in a field before posting because the 1002 message carries no data;
     * the record changes later, on the handler's thread.
     */
    public void setSelectedHabit(int position) {
        selectedHabit = position;
        handler.sendEmptyMessage(1002);
    }

    /**
     * Reads per-sport day counts from SportsStorage and adds an entry only for counts above zero,
     * in exerciseNames order, each with type 0. Example: running at 3 days, badminton at 1 and the
     * others at 0 give two entries, with ids 0 and 4 and days 3 and 1.
     */
    public final List<SportsRecordBean> buildSportRecords() {
        boolean flag = false;
        List<SportsRecordBean> options = new ArrayList<>();
        SportsRecordDataBean sportsRecordData = SportsStorage.getSportsRecordData();
        int runningDay = sportsRecordData.getRunningDay();
        int cyclingDay = sportsRecordData.getCyclingDay();
        int briskWalkingDay = sportsRecordData.getBriskWalkingDay();
        int jumpRopeDay = sportsRecordData.getJumpRopeDay();
        int badmintonDay = sportsRecordData.getBadmintonDay();
        int tableTennisDay = sportsRecordData.getTableTennisDay();
        if (runningDay > 0) {
            flag = true;
            SportsRecordBean option = new SportsRecordBean();
            option.setId(0);
            option.setType(0);
            option.setName(exerciseNames[0]);
            option.setImgResIndex(0);
            option.setDay(runningDay);
            options.add(option);
        }
        if (cyclingDay > 0) {
            flag = true;
            SportsRecordBean option = new SportsRecordBean();
            option.setId(1);
            option.setType(0);
            option.setName(exerciseNames[1]);
            option.setImgResIndex(1);
            option.setDay(cyclingDay);
            options.add(option);
        }
        if (briskWalkingDay > 0) {
            flag = true;
            SportsRecordBean option = new SportsRecordBean();
            option.setId(2);
            option.setType(0);
            option.setName(exerciseNames[2]);
            option.setImgResIndex(2);
            option.setDay(briskWalkingDay);
            options.add(option);
        }
        if (jumpRopeDay > 0) {
            flag = true;
            SportsRecordBean option = new SportsRecordBean();
            option.setId(3);
            option.setType(0);
            option.setName(exerciseNames[3]);
            option.setImgResIndex(3);
            option.setDay(jumpRopeDay);
            options.add(option);
        }
        if (badmintonDay > 0) {
            flag = true;
            SportsRecordBean option = new SportsRecordBean();
            option.setId(4);
            option.setType(0);
            option.setName(exerciseNames[4]);
            option.setImgResIndex(4);
            option.setDay(badmintonDay);
            options.add(option);
        }
        if (tableTennisDay > 0) {
            flag = true;
            SportsRecordBean option = new SportsRecordBean();
            option.setId(5);
            option.setType(0);
            option.setName(exerciseNames[5]);
            option.setImgResIndex(5);
            option.setDay(tableTennisDay);
            options.add(option);
        }
        // flag is true exactly when options holds at least one entry, so an empty result becomes
        // null for the caller's empty-state check.
        return flag ? options : null;
    }
}
