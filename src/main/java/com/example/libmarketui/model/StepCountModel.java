/*
 * Serves the daily step records, which also carry a weight, from the step database session through
 * a lazily created singleton. Records are looked up one per date, listed newest first, or fetched
 * for the week around a given date, and inserts and updates pass straight to the DAO. When the
 * first context given to getInstance is not an Activity, no session is obtained and every call
 * returns null or does nothing.
 */
package com.example.libmarketui.model;

import android.app.Activity;
import android.content.Context;

import com.example.libmarketui.bean.StepCountBeanDao;
import com.daltezo.ahead.DaoSession2;
import com.daltezo.ahead.DateFormatter;
import com.daltezo.ahead.Logger2;
import com.daltezo.ahead.StepDatabaseManager;
import com.daltezo.ahead.StepRecord;

import java.util.Date;
import java.util.List;

public class StepCountModel {

    public static StepCountModel instance;
    public DaoSession2 daoSession;

    public StepCountModel(Context context) {
        if (context instanceof Activity) {
            if (daoSession == null) {
                daoSession = StepDatabaseManager.getInstance().getSession();
            }
        }
    }

    public static StepCountModel getInstance(Context context) {
        if (instance == null) {
            synchronized (StepCountModel.class) {
                if (instance == null) {
                    instance = new StepCountModel(context);
                }
            }
        }

        return instance;
    }

    public void updateStepCount(StepRecord bean) {
        if (daoSession != null) {
            if (bean != null) {
                daoSession.getStepCountBeanDao().update(bean);
            }
        }
    }

    public void insertStepCount(StepRecord bean) {
        if (daoSession != null) {
            if (bean != null) {
                daoSession.getStepCountBeanDao().insert(bean);
            }
        }
    }

    public StepRecord getStepCountByDate(Long date) {
        // Zero or negative dates return null without a query, and unique() expects at most one
        // record per date.
        if (daoSession != null && date > 0) {
            return daoSession.getStepCountBeanDao().queryBuilder()
                    .where(StepCountBeanDao.Properties.Date.eq(date))
                    .build().unique();
        }
        return null;
    }

    public List<StepRecord> getAllStepCounts() {
        if (daoSession != null) {
            // Sorting descending on Date puts the most recent day first.
            return daoSession.getStepCountBeanDao().queryBuilder()
                    .orderDesc(StepCountBeanDao.Properties.Date)
                    .build().list();
        }
        return null;
    }


    /**
     * The range bounds come from DateFormatter.getWeekBoundary with true for the start and false for the
     * end; rows are sorted by DayOfWeek, not by date.
     */
    public List<StepRecord> getWeekStepCounts(Date date) {
        if (daoSession != null) {
            // Both bounds come from the same input date, so the range covers the week containing
            // it; WeightPresenter relies on this by passing a date three days before a week start
            // to read the previous week.
            Date firstD = DateFormatter.getWeekBoundary(date, true);
            long firstDayOfWeek = firstD.getTime();
            Date lastD = DateFormatter.getWeekBoundary(date, false);
            long lastDayOfWeek = lastD.getTime();
            Logger2.log("STEP_QUERY", "firstDayOfWeek:" + firstDayOfWeek + "===lastDayOfWeek:" + lastDayOfWeek
                    + "---- startStr:" + DateFormatter.formatDate(new Date(firstDayOfWeek), "yyyy.MM.dd:HH:mm:ss")
                    + "---- endStr:" + DateFormatter.formatDate(new Date(lastDayOfWeek), "yyyy.MM.dd:HH:mm:ss"));

            // ge and le make both bounds inclusive, so a record stamped exactly at either boundary
            // is returned.
            return daoSession.getStepCountBeanDao().queryBuilder()
                    .where(StepCountBeanDao.Properties.Date.ge(firstDayOfWeek)
                            , StepCountBeanDao.Properties.Date.le(lastDayOfWeek))
                    .orderAsc(StepCountBeanDao.Properties.DayOfWeek)
                    .build().list();
        }
        return null;
    }

}
