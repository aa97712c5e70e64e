/*
 * Wraps the sports check-in table of the step database session behind a lazily created singleton,
 * keyed by a date value. Lookups, existence checks and saves are synchronized on the instance.
 * saveSportsCheckIn chains the existence check with an update or an insert, so one call leaves one
 * row per date. The week query reads a window running from six days ago to the current day and
 * orders rows by day of week. Without a session, each method does nothing or returns null or
 * false.
 */
package com.example.libmarketui.model;

import android.app.Activity;
import android.content.Context;

import com.example.libmarketui.bean.SportsCheckInBeanDao;
import com.daltezo.ahead.DaoSession2;
import com.daltezo.ahead.DateFormatter;
import com.daltezo.ahead.Logger2;
import com.daltezo.ahead.SportsCheckInEntity;
import com.daltezo.ahead.StepDatabaseManager;

import java.util.Date;
import java.util.List;

public class SportsCheckInModel {

    public static SportsCheckInModel instance;
    public DaoSession2 daoSession;

    /**
     * Only an Activity context yields a session, and the first context given to getInstance
     * decides this for good.
     */
    public SportsCheckInModel(Context context) {
        if (context instanceof Activity) {
            if (daoSession == null) {
                daoSession = StepDatabaseManager.getInstance().getSession();
            }
        }
    }

    public static SportsCheckInModel getInstance(Context context) {
        if (instance == null) {
            synchronized (SportsCheckInModel.class) {
                if (instance == null) {
                    instance = new SportsCheckInModel(context);
                }
            }
        }

        return instance;
    }

    /**
     * 更新运动打卡信息
     */
    public synchronized void updateSportsCheckIn(SportsCheckInEntity bean) {
        if (daoSession != null) {
            if (bean != null) {
                daoSession.getSportsCheckInBeanDao().update(bean);
            }
        }
    }
    
    /**
     * 根据日期查询运动打卡信息
     */
    public synchronized SportsCheckInEntity getSportsCheckInByDate(Long date) {
        if (daoSession != null && date > 0) {
            return daoSession.getSportsCheckInBeanDao().queryBuilder()
                    .where(SportsCheckInBeanDao.Properties.Date.eq(date))
                    .build().unique();
        }
        return null;
    }

    /**
     * 根据指定日期是否存在运动打卡信息
     */
    public synchronized boolean hasSportsCheckIn(Long date) {
        // Unlike getSportsCheckInByDate, this makes no positive-date check, so any date value
        // reaches the query.
        if (daoSession != null) {
            return daoSession.getSportsCheckInBeanDao().queryBuilder()
                    .where(SportsCheckInBeanDao.Properties.Date.eq(date))
                    .build().unique() != null;
        }
        return false;
    }

    /**
     * 保存运动打卡记录
     */
    public synchronized void saveSportsCheckIn(SportsCheckInEntity checkInBean) {
        if (daoSession != null && checkInBean != null) {
            // The nested calls are also synchronized on this instance; Java monitors are
            // reentrant, so the whole check-then-write runs under one lock.
            if (hasSportsCheckIn(checkInBean.getDate())) {
                updateSportsCheckIn(checkInBean);
            } else {
                daoSession.getSportsCheckInBeanDao().insert(checkInBean);
            }
        }
    }

    /**
     * 获取当前周的运动打卡记录
     */
    public List<SportsCheckInEntity> getCurrentWeekSportsCheckIns() {
        if (daoSession != null) {
            Date date = new Date();
            date.setTime(System.currentTimeMillis());

            // Both bounds start at the current time so a swallowed formatter exception still
            // leaves a range; if only getMillisDaysAgo throws, endTime is already updated while
            // startTime stays at now.
            long endTime = date.getTime();
            long startTime = date.getTime();
            String endStr;
            String startStr;
            try {
                Date parse = DateFormatter.currentDate("yyyyMMdd");
                endTime = parse.getTime();
                startTime= DateFormatter.getMillisDaysAgo(6);
            } catch (Exception e) {

            }
            startStr = DateFormatter.formatDate(new Date(startTime), "yyyy.MM.dd:HH:mm:ss");
            endStr = DateFormatter.formatDate(new Date(endTime), "yyyy.MM.dd:HH:mm:ss");
            Logger2.log("STEP_QUERY", "firstDayOfWeek:" + startTime + "===lastDayOfWeek:" + endTime + "---- startStr:" + startStr + "---- endStr:" + endStr);

            // Ordering is by DayOfWeek, so rows within the window come back in day-of-week order
            // rather than date order.
            return daoSession.getSportsCheckInBeanDao().queryBuilder()
                    .where(SportsCheckInBeanDao.Properties.Date.ge(startTime),SportsCheckInBeanDao.Properties.Date.le(endTime))
                    .orderAsc(SportsCheckInBeanDao.Properties.DayOfWeek)
                    .build().list();
        }
        return null;
    }

}
