/*
 * Backs the weight screen by storing today's weight on the day's step record and turning the
 * current week's records into seven bar-chart entries with colors, day labels and an average.
 * Reads and writes go through StepCountModel, keyed by DateFormatter.currentDate with the
 * yyyy-MM-dd pattern, while the target weight lives in BmiStorage. saveTodayWeight writes and then
 * calls refreshChart, which also compares this week's average with last week's to build a message.
 * Day-of-week values are remapped so Monday is 0 and Sunday is 6.
 */
package com.example.libmarketui.presenter;

import android.content.Context;
import android.graphics.Color;

import com.example.libmarketui.model.StepCountModel;
import com.evvemex.base.framework.BasePresenter;
import com.github.mikephil.charting.data.BarEntry;
import com.daltezo.ahead.BmiStorage;
import com.daltezo.ahead.DateFormatter;
import com.daltezo.ahead.Logger2;
import com.daltezo.ahead.StepRecord;
import com.daltezo.ahead.WeightContract;
import com.daltezo.ahead.WeightView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WeightPresenter extends BasePresenter<WeightView> implements WeightContract {

    public WeightPresenter(Context context) {
        super(context);
    }

    @Override
    public void saveTodayWeight(float weight) {
        try {
            Date date = DateFormatter.currentDate("yyyy-MM-dd");
            StepRecord bean = StepCountModel.getInstance(getContext()).getStepCountByDate(date.getTime());
            // needAdd is captured before bean is replaced, so a newly built record is inserted and
            // an existing one updated; a new record starts with zero steps.
            boolean needAdd = bean == null;
            if (bean == null) {
                bean = new StepRecord();
                bean.setCount(0);
                bean.setDate(date.getTime());
                bean.setDayOfWeek(DateFormatter.dayOfWeek(new Date(System.currentTimeMillis())));
            }
            bean.setWeight(weight);

            Logger2.log("STEP_QUERY", "---- updateTodayWeight update:" + weight);

            if (needAdd) {
                StepCountModel.getInstance(getContext()).insertStepCount(bean);
            } else {
                StepCountModel.getInstance(getContext()).updateStepCount(bean);
            }

            refreshChart();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public float getTargetWeight() {
        return BmiStorage.getTargetWeight();
    }

    public final int[] getWeekBarColors(List<Integer> days) {
        int[] list = new int[7];

        int toDay = DateFormatter.dayOfWeek(new Date(System.currentTimeMillis()));
        // Example: a Sunday value of 1 becomes 6, and a Wednesday value of 4 becomes 2.
        if (1 == toDay) {
            toDay = 6;
        } else {
            toDay = toDay - 2;
        }

        // 今天颜色最深，越往前透明度越高
        for (int i = 0; i < days.size(); i++) {
            // list[i] follows the order of days, not the weekday index, so colors line up with the
            // bar entries refreshChart builds in that same order; days after today get the palest
            // alpha.
            int day = days.get(i);

            String alpha;
            if (toDay == day) {
                alpha = "FF";
            } else if (toDay - 1 == day) {
                alpha = "99";
            } else if (toDay - 2 == day) {
                alpha = "66";
            } else {
                alpha = "33";
            }
            // The two hex digits are the alpha channel of an ARGB color, so alpha 99 gives
            // #9937DCAE.
            int color = Color.parseColor(String.format("#%s37DCAE", alpha));
            list[i] = color;
        }

        return list;
    }

    @Override
    public float getTodayWeight() {
        try {
            Date date = DateFormatter.currentDate("yyyy-MM-dd");
            StepRecord bean = StepCountModel.getInstance(getContext()).getStepCountByDate(date.getTime());

            if (bean == null) {
                return 0;
            }
            return bean.getWeight();
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public String[] getWeekDayLabels() {
        String[] list = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

        int toDay = DateFormatter.dayOfWeek(new Date(System.currentTimeMillis()));
        if (1 == toDay) {
            toDay = list.length - 1;
        } else {
            toDay = toDay - 2;
        }
        // The range check keeps a day value outside 0 to 6 from indexing past the seven labels.
        if (list.length > toDay && toDay >= 0) {
            list[toDay] = "今天";
        }

        return list;
    }

    @Override
    public void refreshChart() {
        try {
            Date date = DateFormatter.currentDate("yyyy-MM-dd");
            List<StepRecord> weekList = StepCountModel.getInstance(getContext()).getWeekStepCounts(date);

            ArrayList<BarEntry> weeks = new ArrayList<>();
            List<Integer> wekDays = new ArrayList<>();
            double aveWeight = 0;
            int count = 0;
            if (weekList != null && !weekList.isEmpty()) {
                for (StepRecord bean : weekList) {
                    // 周日(1)映射为6，其余减2，使周一为0
                    int day = bean.getDayOfWeek();
                    if (1 == day) {
                        day = 6;
                    } else {
                        day = day - 2;
                    }
                    // Records arrive ordered by raw DayOfWeek, so a Sunday record (raw 1, index 6)
                    // comes first in this list.
                    weeks.add(new BarEntry(day, bean.getWeight()));
                    wekDays.add(day);

                    // Only positive weights count toward the average, so days without a recorded
                    // weight do not pull it down.
                    if (bean.getWeight() > 0) {
                        aveWeight += bean.getWeight();
                        count++;
                    }
                }
            }

            //本周缺少记录的日期，补充体重0
            for (int i = 0; i < 7; i++) {
                // Missing days get zero-weight entries appended after the real ones, giving seven
                // entries when each weekday has at most one record.
                if (!wekDays.contains(i)) {
                    weeks.add(new BarEntry(i, 0));
                    wekDays.add(i);
                }
            }

            // With no positive weights count is 0, so this double division yields NaN, and the
            // later int cast shows 0.
            double aveWeightCurrent = aveWeight / count;
            Logger2.log("STEP_QUERY", "===size:" + (weekList == null ? 0 : weekList.size()) + "===aveWeight:" + aveWeightCurrent);

            getAttachedView().showBars(weeks, getWeekBarColors(wekDays));

            long min = DateFormatter.getWeekBoundary(date, true).getTime();
            // Stepping back 259,200,000 ms (three days) from this week's start lands inside the
            // previous week, which getWeekStepCounts widens to that week's bounds.
            Date lastWeekDate = DateFormatter.parseMillis(min - 3 * 24 * 60 * 60 * 1000, "yyyyMMdd");
            List<StepRecord> lastWeekList = StepCountModel.getInstance(getContext()).getWeekStepCounts(lastWeekDate);
            double lastAveWeight = 0;
            int lastCount = 0;
            if (lastWeekList != null && !lastWeekList.isEmpty()) {
                for (StepRecord bean : lastWeekList) {
                    if (bean.getWeight() > 0) {
                        lastAveWeight += bean.getWeight();
                        lastCount++;
                    }
                }
            }

            if (lastAveWeight <= 0) {
                getAttachedView().showAverageWeight((int) aveWeightCurrent, "");
                return;
            }

            lastAveWeight = lastAveWeight / lastCount;
            // The difference truncates toward zero: 72.5 against 70.1 gives 2, while 70.8 against
            // 70.1 gives 0 and shows no message.
            int count2 = (int) (aveWeightCurrent - lastAveWeight);
            Logger2.log("STEP_QUERY", "===lastAveWeight:" + lastAveWeight + "===count:" + count2);
            if (count2 == 0) {
                getAttachedView().showAverageWeight((int) aveWeightCurrent, "");
            } else {
                // The message says this week's average is heavier (重) or lighter (轻) than last
                // week's by the absolute difference in kg.
                getAttachedView().showAverageWeight((int) aveWeightCurrent, String.format("您本周的平均体重相对于上周%s了%dkg", count2 > 0 ? "重" : "轻", Math.abs(count2)));
            }


        } catch (Exception e) {

        }
    }

    @Override
    public void setTargetWeight(float target) {
        BmiStorage.setTargetWeight(target);
    }
}
