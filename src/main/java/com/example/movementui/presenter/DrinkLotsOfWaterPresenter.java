/*
 * Tracks today's glasses of water. requestDrinkQuery and requestSaveDrink post message codes 999
 * and 1000 to a Handler, and DrinkMessageHandler does the work on that Handler's thread by reading
 * or updating today's MovementBean through MovementModel. Today's key is the current time
 * formatted to yyyyMMdd and parsed back, the same derivation Movement2Presenter uses when it
 * creates the day's row. Both messages act only when a row for today already exists; otherwise
 * nothing is shown or saved.
 */
package com.example.movementui.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.example.movementui.bean.DrinkLotsOfWaterBean;
import com.example.movementui.model.MovementModel;
import com.evvemex.base.framework.BasePresenter;
import com.daltezo.ahead.DateFormatter;
import com.daltezo.ahead.DrinkPresenterContract;
import com.daltezo.ahead.DrinkView;
import com.daltezo.ahead.MovementBean;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DrinkLotsOfWaterPresenter extends BasePresenter<DrinkView> implements DrinkPresenterContract {

    public Context context3;

    /**
     * Handler(Callback) binds to the Looper of the thread that constructs the presenter, so
     * messages are handled there; constructing it on a thread with no Looper throws.
     */
    public final Handler handler;

    /**
     * The three arrays are parallel and have eight entries each; buildCupList indexes cupBenefits
     * and cupTimes by cupNames' index, so a shorter array would throw
     * ArrayIndexOutOfBoundsException.
     */
    public String[] cupNames = new String[]{
            "第一杯水",
            "第二杯水",
            "第三杯水",
            "第四杯水",
            "第五杯水",
            "第六杯水",
            "第七杯水",
            "第八杯水",
    };

    public String[] cupBenefits = new String[]{
            "帮助肾脏及肝脏解毒",
            "帮助肠胃排毒，做好体内清理",
            "帮助身体代谢排毒",
            "饭后半小时，喝一杯水能帮助肠胃消化",
            "促进小肠排毒,帮助头脑清醒",
            "减缓整天的疲劳和饥饿状态",
            "能促进血液循环和排毒，帮助身体新陈代谢",
            "补充睡觉时流失的水分，避免血液变得浓稠",
    };

    public String[] cupTimes = new String[]{
            "08:00AM",
            "09:00AM",
            "11:30AM",
            "01:30PM",
            "03:00PM",
            "05:30PM",
            "07:00PM",
            "09:00PM",
    };

    public DrinkLotsOfWaterPresenter(Context context) {
        super(context);

        context3 = context;

        handler = new Handler(new DrinkMessageHandler());

    }

    // 查询今日喝水记录
    @Override
    public void requestDrinkQuery() {
        // Code 999 selects the query branch in DrinkMessageHandler.
        this.handler.sendEmptyMessage(999);
    }

    // 记录喝了一杯水
    @Override
    public void requestSaveDrink() {
        // Code 1000 selects the save branch in DrinkMessageHandler.
        this.handler.sendEmptyMessage(1000);
    }

    //当前日期
    public final Date today() throws ParseException {
        Date date = new Date();
        date.setTime(System.currentTimeMillis());
        // Formatting to a day-only pattern and parsing it back removes the time of day, so every
        // call on the same day returns the same key.
        String dateStr = DateFormatter.formatDate(date, "yyyyMMdd");
        Date date1 = DateFormatter.parseDate(dateStr, "yyyyMMdd");
        return date1;
    }

    /**
     * Marks cups 0 through selectPosition as accomplished and the rest as not. For example, 2
     * gives cups 0–2 true and 3–7 false; a negative value marks none, and 7 or more marks all
     * eight.
     */
    public final List<DrinkLotsOfWaterBean> buildCupList(int selectPosition) {
        List<DrinkLotsOfWaterBean> result = new ArrayList<>();
        for (int i = 0; i < cupNames.length; i++) {
            DrinkLotsOfWaterBean bean = new DrinkLotsOfWaterBean();
            bean.setId(i);
            bean.setName(cupNames[i]);
            bean.setTip(cupBenefits[i]);
            bean.setTime(cupTimes[i]);
            bean.setAccomplish(selectPosition == i);
            if(i <=selectPosition) {
                bean.setAccomplish(true);
            }
            result.add(bean);
        }
        return result;
    }

    public class DrinkMessageHandler implements Handler.Callback {
        @Override
        public boolean handleMessage(Message message) {
            // The view is read once per message; it may be null, and each branch checks it before
            // use.
            DrinkView attachedView = getAttachedView();
            try {
                switch (message.what) {
                    case 999: {
                        long date2 = today().getTime();
                        if (MovementModel.getInstance(context3).hasRecord(date2)) {
                            MovementBean record = MovementModel.getInstance(context3).queryByDate(date2);
                            if(attachedView!=null && record!=null) {
                                attachedView.showDrinkCount(record.getDrinkCount());
                                attachedView.showDrinkList(record.getDrinkList());
                            }
                        }
                        break;
                    }
                    case 1000: {
                        long date3 = today().getTime();
                        if (MovementModel.getInstance(context3).hasRecord(date3)) {
                            MovementBean record = MovementModel.getInstance(context3).queryByDate(date3);
                            // The count before this cup is also the index of the cup being drunk.
                            // With 2 cups already logged, buildCupList(2) marks cups 0–2 and the
                            // stored count becomes 3.
                            int cupCount = record.getDrinkCount();
                            List list = buildCupList(cupCount);
                            record.setDrinkCount(cupCount+1);
                            record.setDrinkList(list);
                            // Today's row already exists, so saveRecord takes its update path.
                            MovementModel.getInstance(context3).saveRecord(record);
                            if(attachedView!=null) {
                                attachedView.showDrinkCount(cupCount+1);
                                attachedView.showDrinkList(list);
                            }
                        }

                        break;
                    }
                }
            } catch (ParseException e) {
                switch (message.what) {
                    case 999:
                        if(attachedView!=null) {
                            attachedView.showError("SQL_QUERY_DRINK Error");
                        }
                        break;
                    case 1000:
                        if(attachedView!=null) {
                            attachedView.showError("SQL_SAVE_RECORD_WATER Error");
                        }
                        break;
                }

            }

            // Returning false lets the Handler also run its own handleMessage after this callback.
            return false;
        }
    }
}
