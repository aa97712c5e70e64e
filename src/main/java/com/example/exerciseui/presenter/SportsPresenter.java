/*
 * Keeps one check-in record per day in SportsCheckInModel and reports today's record to the
 * attached SportsView. Each public entry point only stores values in fields and posts a message to
 * a Handler on the constructing thread's Looper, so the model is read and written there, one
 * message at a time. Message 1000 loads today's record, creating a default one if missing, and
 * passes it to the view. Message 1001 adds the session held in the fields to today's record and
 * saves it without notifying the view. Both find today's record by the day key from truncateToDay.
 */
package com.example.exerciseui.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.example.libmarketui.model.SportsCheckInModel;
import com.evvemex.base.framework.BasePresenter;
import com.daltezo.ahead.DateFormatter;
import com.daltezo.ahead.SportsCheckInEntity;
import com.daltezo.ahead.SportsPresenterContract;
import com.daltezo.ahead.SportsView;

import java.text.ParseException;
import java.util.Date;

public class SportsPresenter  extends BasePresenter<SportsView> implements SportsPresenterContract{
    /**
     * Kept for the SportsCheckInModel.getInstance calls made while handling messages.
     */
    public Context context2;

    public double kcal;
    /**
     * Session values are written by the record methods and read by message 1001. Only one pending
     * session fits, so each 1001 uses whatever the fields hold when it is handled.
     */
    public int duration,exerciseType,amount,extra;

    public final Handler handler;

    public SportsPresenter(Context context) {
        super(context);
        this.context2=context;
        // new Handler(callback) binds to the constructing thread's Looper, so the presenter must
        // be built on a thread that has one.
        this.handler = new Handler(new MessageCallback());
    }

    public void startRecording() {
        // The lookup runs later, when the message is handled, not inside this call.
        this.handler.sendEmptyMessage(1000);
    }

    /**
     * Stores one session's seconds, calories and sport index (0 rope skipping, 1 swim, 2 running)
     * with its amount and extra, then posts message 1001 to add them to today's record.
     */
    public void recordSessionWithCalories(int duration, double kcal,int exerciseType,int amount,int extra) {
        this.duration=duration;
        this. kcal=kcal;
        this.exerciseType=exerciseType;
        this.amount=amount;
        this.extra=extra;
        this.handler.sendEmptyMessage(1001);
    }

    /**
     * Records a session without calories, so kcal is set to zero and adds nothing to today's total.
     */
    public void recordSession(int  duration,int exerciseType,int amount,int extra) {
        this.duration=duration;
        this.kcal=0.0;
        this.exerciseType=exerciseType;
        this.amount=amount;
        this.extra=extra;
        this.handler.sendEmptyMessage(1001);
    }

    public class MessageCallback implements Handler.Callback{
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1000:{
                   /* 查询当天的运动数据，没有则插入一条默认数据，并通知界面*/
                    SportsView sportsView=  getAttachedView();
                    // Today's key is the current time cut to the day. If truncateToDay throws,
                    // theTime stays 0 and truncatedDate stays null, and the lookups below use key
                    // 0.
                    Date currentDate = new Date();
                    currentDate.setTime(System.currentTimeMillis());
                    long theTime=0;
                    Date truncatedDate = null;
                    try {
                        truncatedDate = SportsPresenter.this.truncateToDay(currentDate);
                        theTime=truncatedDate.getTime();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // A missing day gets a zeroed record with a default plan of 1800 s (30
                    // minutes) for each sport, and it is saved before the view sees it.
                    if(!SportsCheckInModel.getInstance(SportsPresenter.this.context2).hasSportsCheckIn(theTime)){
                        SportsCheckInEntity timeEntity=new SportsCheckInEntity();
                        timeEntity.setDate(theTime);

                        timeEntity.setDuration(0);
                        int checkInType=DateFormatter.dayOfWeek(truncatedDate);
                        timeEntity.setWeekDay(checkInType);
                        timeEntity.setKcal(0.0);
                        int defaultPlan=1800;// 秒
                        timeEntity.setRopeSkippingAmount(defaultPlan);
                        timeEntity.setSwimAmount(defaultPlan);
                        timeEntity.setGoFastAmount(defaultPlan);
                        timeEntity.setRopeSkippingExtra(0);
                        timeEntity.setSwimExtra(0);
                        timeEntity.setGoFastExtra(0);
                        SportsCheckInModel.getInstance(SportsPresenter.this.context2).saveSportsCheckIn(timeEntity);
                        // The view is fetched when the message is handled and can be null; the
                        // record is saved either way.
                        if(null!=sportsView){
                            sportsView.onSportDataLoaded(timeEntity);
                        }
                    } else {
                        SportsCheckInEntity timeEntity= SportsCheckInModel.getInstance(SportsPresenter.this.context2).getSportsCheckInByDate(theTime);
                        if(null!=sportsView){
                            sportsView.onSportDataLoaded(timeEntity);
                        }
                    }
                }
                break;
                case 1001:{
                    /* 将本次运动数据累加到当天的记录中*/
                    SportsView sportsView=  getAttachedView();
                    Date currentDate = new Date();
                    currentDate.setTime(System.currentTimeMillis());
                    long theTime=0;
                    Date truncatedDate = null;
                    try {
                        truncatedDate = SportsPresenter.this.truncateToDay(currentDate);
                        theTime=truncatedDate.getTime();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // For the first session of the day, the new record holds this session's
                    // duration and calories and only the chosen sport's amount and extra.
                    if(!SportsCheckInModel.getInstance(SportsPresenter.this.context2).hasSportsCheckIn(theTime)){
                        SportsCheckInEntity timeEntity=new SportsCheckInEntity();
                        timeEntity.setDate(theTime);

                        timeEntity.setDuration(SportsPresenter.this.duration);
                        int checkInType=DateFormatter.dayOfWeek(truncatedDate);
                        timeEntity.setWeekDay(checkInType);
                        timeEntity.setKcal(SportsPresenter.this. kcal);
                        switch (SportsPresenter.this.exerciseType){
                            case 0:
                                timeEntity.setRopeSkippingAmount(SportsPresenter.this.amount);
                                timeEntity.setRopeSkippingExtra(SportsPresenter.this.extra);
                                break;
                            case 1:
                                timeEntity.setSwimAmount(SportsPresenter.this.amount);
                                timeEntity.setSwimExtra(SportsPresenter.this.extra);
                                break;
                            case 2:
                                timeEntity.setGoFastAmount(SportsPresenter.this.amount);
                                timeEntity.setGoFastExtra(SportsPresenter.this.extra);
                                break;
                                default:
                                    break;
                        }
                        SportsCheckInModel.getInstance(SportsPresenter.this.context2).saveSportsCheckIn(timeEntity);
                    } else {
                        SportsCheckInEntity timeEntity= SportsCheckInModel.getInstance(SportsPresenter.this.context2).getSportsCheckInByDate(theTime);
                        // Later sessions add duration and calories to the stored totals, e.g. 600
                        // s + 300 s = 900 s, but replace the sport's amount and extra rather than
                        // adding to them. An exerciseType outside 0 to 2 still adds time and
                        // calories.
                        timeEntity.setDuration(timeEntity.getDuration()+SportsPresenter.this.duration);
                        timeEntity.setKcal(timeEntity.getKcal()+SportsPresenter.this. kcal);
                        switch (SportsPresenter.this.exerciseType){
                            case 0:
                                timeEntity.setRopeSkippingAmount(SportsPresenter.this.amount);
                                timeEntity.setRopeSkippingExtra(SportsPresenter.this.extra);
                                break;
                            case 1:
                                timeEntity.setSwimAmount(SportsPresenter.this.amount);
                                timeEntity.setSwimExtra(SportsPresenter.this.extra);
                                break;
                            case 2:
                                timeEntity.setGoFastAmount(SportsPresenter.this.amount);
                                timeEntity.setGoFastExtra(SportsPresenter.this.extra);
                                break;
                            default:
                                break;
                        }
                        SportsCheckInModel.getInstance(SportsPresenter.this.context2).saveSportsCheckIn(timeEntity);
                    }
                }
                break;
                default:
                    break;
            }

            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        }
    }
    /**
     * Formats to a yyyyMMdd string and parses it back, which keeps only year, month and day. Any
     * two times on the same day therefore give the same key.
     */
    public final Date truncateToDay(Date date) throws ParseException {
            date= DateFormatter.parseDate(DateFormatter.formatDate(date,"yyyyMMdd"),"yyyyMMdd");
            return date;

    }
}
