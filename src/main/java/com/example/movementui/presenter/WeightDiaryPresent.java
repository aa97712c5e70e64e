/*
 * Keeps a weight diary. It lists every stored record that carries a weight and writes a new weight
 * onto today's record. Public calls post message codes to a Handler, and the inner callback uses
 * the model's records, keyed by the start-of-day time from getToday. setWeight stores the value in
 * a field before posting, the callback reads that field when the message runs, and then it reloads
 * the whole list.
 */
package com.example.movementui.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.example.movementui.bean.WeightDiaryBean;
import com.example.movementui.model.MovementModel;
import com.evvemex.base.framework.BasePresenter;
import com.daltezo.ahead.DateFormatter;
import com.daltezo.ahead.IWeightDiaryPresenter;
import com.daltezo.ahead.MovementBean;
import com.daltezo.ahead.WeightDiaryView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * MVP层：Presenter
 */
public class WeightDiaryPresent extends BasePresenter<WeightDiaryView> implements IWeightDiaryPresenter {

    public Context context;
    /**
     * Bound to the thread that constructs the presenter, where both message codes are handled in
     * order.
     */
    public final Handler handler;
    /**
     * Pending weight for the next 1000 message. It is read when the message runs, so the latest
     * setWeight call wins.
     */
    public float weight = 0;

    public WeightDiaryPresent(Context context) {
        super(context);
        this.context = context;
        handler = new Handler(new WeightDiaryHandlerCallback());
    }

    /**
     * 加载体重记录
     */
    @Override
    public void loadData() {
        handler.sendEmptyMessage(999);
    }

    /**
     * Handler的回调
     */
    public class WeightDiaryHandlerCallback implements Handler.Callback {

        @Override
        public boolean handleMessage(Message msg) {
            MovementBean record = null;
            WeightDiaryView view = getAttachedView();
            switch (msg.what) {
                case 999: {
                    // A null list from the model shows an error instead of an empty diary.
                    List<MovementBean> list = MovementModel.getInstance(context).getAllRecords();
                    if (view != null && list != null) {
                        view.showWeightList(buildWeightList(list));
                    } else if (view != null) {
                        view.showError("SQL_QUERY_WEIGHT Error Data = null");
                    }
                    break;
                }

                case 1000: {
                    try {
                        Date today = getToday();
                        long currentTime = today.getTime();
                        // The same start-of-day key as the movement screen, so the weight lands on
                        // that day's shared record.
                        if (MovementModel.getInstance(context).hasRecord(Long.valueOf(currentTime))) {
                            record = MovementModel.getInstance(context).queryByDate(Long.valueOf(currentTime));
                        } else {
                            // When today has no record, a new one is made for the weight.
                            record = new MovementBean();
                            record.setDate(Long.valueOf(currentTime));
                            record.setWeekDay(DateFormatter.dayOfWeek(today));
                        }
                        // Overwrites any weight already saved for today, so each day holds a
                        // single value.
                        record.setWeight(weight);
                        MovementModel.getInstance(context).saveRecord(record);
                    } catch (ParseException e) {
                        view.showError("SQL_QUERY_MOVEMENT Error");
                    }
                    // 同步更新View
                    if (view != null) {
                        // This runs even after a parse failure, refreshing from every stored
                        // record.
                        view.showWeightList(buildWeightList(MovementModel.getInstance(context).getAllRecords()));
                    }
                    break;
                }
            }
            // Returning false also lets the Handler's own handleMessage run, which does nothing
            // for a Handler built only with a callback.
            return false;
        }
    }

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
     * Stores the value first because message 1000 carries no payload, then queues the save.
     */
    public void setWeight(float weight) {
        this.weight = weight;
        handler.sendEmptyMessage(1000);
    }

    /**
     * Skips records whose weight is below 1 and keeps the model's order. Ids are positions in the
     * input list, not in the result: weights 0, 60.5 and 61 give two entries with ids 1 and 2.
     */
    public final List<WeightDiaryBean> buildWeightList(List<MovementBean> list) {
        List<WeightDiaryBean> options = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getWeight() >= 1) {
                WeightDiaryBean item = new WeightDiaryBean();
                item.setId(i);
                item.setWeight(list.get(i).getWeight());
                item.setRecordTime(list.get(i).getDate().longValue());
                options.add(item);
            }
        }
        return options;
    }
}
