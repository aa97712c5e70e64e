/*
 * Stores one step-count record per day, keyed by a date string, through a DaoSession taken from
 * the application object. The session exists only if the first context passed to getInstance is an
 * Activity whose Application is MyApplication; otherwise every write is skipped and every read
 * returns null or false. All instance methods synchronize on this object, so save's
 * check-then-insert cannot interleave with another call on the same instance. Dates are produced
 * by formatDate as a four-digit year, two-digit month and two-digit day joined by dots.
 */
package com.daltezo.ahead.mvp.model;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.daltezo.ahead.DateFormatter;
import com.daltezo.ahead.MyApplication;
import com.daltezo.ahead.bean.db.DaoSession;
import com.daltezo.ahead.bean.db.StepCountBean;
import com.daltezo.ahead.bean.db.StepCountBeanDao;

import java.util.Date;
import java.util.List;

public class StepCountModel {
    public DaoSession daoSession;

    public static StepCountModel instance;

    public StepCountModel(Context context) {
        if (context instanceof Activity && daoSession == null) {
            Application application = ((Activity) context).getApplication();
            if (application instanceof MyApplication) {
                daoSession = ((MyApplication) application).getDaoSession();
            }
        }
    }


    /**
     * Later calls return the first instance and ignore their context, so the context used first
     * decides whether a session is ever available.
     */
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

    public synchronized void update3(StepCountBean bean) {
        if(daoSession != null && bean != null) {
            daoSession.getStepCountBeanDao().update(bean);
        }
    }

    /**
     * Upserts by date: if a row with the bean's date exists it is updated, otherwise the bean is
     * inserted. A bean with a null or empty date makes exists return false, so it is always
     * inserted.
     */
    public synchronized void save(StepCountBean bean) {
        if (daoSession != null && bean != null) {
            if (exists(bean.getDate())) {
                update3(bean);
            } else {
                daoSession.getStepCountBeanDao().insert(bean);
            }
        }
    }

    /**
     * Returns null rather than an empty list when there is no session, so callers must check for
     * null.
     */
    public synchronized List<StepCountBean> loadAll() {
        return daoSession != null ? daoSession.loadAll(StepCountBean.class) : null;
    }

    /**
     * Returns null for a null or empty date without querying; unique() returns null on no match
     * and throws if two rows share the date.
     */
    public synchronized StepCountBean queryByDate(String date) {
        return daoSession != null && !TextUtils.isEmpty(date) ?
                daoSession.getStepCountBeanDao()
                        .queryBuilder()
                        .where(StepCountBeanDao.Properties.Date.eq(date))
                        .build()
                        .unique()
                : null;
    }

    /**
     * Runs a full query for the date and tests only whether a row came back.
     */
    public synchronized boolean exists(String date) {
        return daoSession != null && !TextUtils.isEmpty(date) &&
                queryByDate(date) != null;
    }

    /**
     * The date string comes from the same pattern used when records are saved, so it can be passed
     * to queryByDate directly.
     */
    public synchronized String getTodayDate() {
        return formatDate(new Date());
    }

    public synchronized String formatDate(Date date) {
        return DateFormatter.formatDate(date, "yyyy.MM.dd");
    }
}
