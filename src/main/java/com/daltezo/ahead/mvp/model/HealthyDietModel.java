/*
 * Reads and writes healthy-diet records through a shared DaoSession taken from the application
 * object. The session is obtained only when the first context passed to getInstance is an Activity
 * whose Application is MyApplication; otherwise it stays null and update and insert do nothing
 * while queryByDate returns null. Later getInstance calls return the first instance and ignore
 * their context.
 */
package com.daltezo.ahead.mvp.model;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.daltezo.ahead.MyApplication;
import com.daltezo.ahead.bean.db.DaoSession;
import com.daltezo.ahead.bean.db.HealthyDietBean;
import com.example.libmarketui.bean.HealthyDietBeanDao;

public class HealthyDietModel {

    public DaoSession daoSession;

    public static HealthyDietModel instance;

    /**
     * Only an Activity context is used to reach the Application; any other context type leaves
     * daoSession null for the life of this object.
     */
    public HealthyDietModel(Context context) {
        if (context instanceof Activity && daoSession == null) {
            Application application = ((Activity) context).getApplication();
            if (application instanceof MyApplication) {
                daoSession = ((MyApplication) application).getDaoSession();
            }
        }
    }


    /**
     * Double-checked creation: the outer check skips locking once an instance exists, and the
     * inner check stops two threads that both saw null from each building one.
     */
    public static HealthyDietModel getInstance(Context context) {
        if (instance == null) {
            synchronized (HealthyDietModel.class) {
                if (instance == null) {
                    instance = new HealthyDietModel(context);
                }
            }
        }

        return instance;
    }

    /**
     * A null bean or missing session makes this a silent no-op.
     */
    public void update(HealthyDietBean bean) {
        if(daoSession != null && bean != null) {
            daoSession.getHealthyDietBeanDao().update(bean);
        }
    }

    public void insert(HealthyDietBean bean) {
        if(daoSession != null && bean != null) {
            daoSession.getHealthyDietBeanDao().insert(bean);
        }
    }

    /**
     * A date of zero or below returns null without querying; unique() yields null when no row
     * matches and the greenDAO query throws if more than one row has that date.
     */
    public HealthyDietBean queryByDate(Long date) {
        HealthyDietBean healthyDietBean = null;
        if(daoSession != null && date > 0) {
            healthyDietBean = daoSession.getHealthyDietBeanDao()
                    .queryBuilder().where(HealthyDietBeanDao.Properties.Date.eq(date)).build().unique();
        }

        return healthyDietBean;
    }

}
