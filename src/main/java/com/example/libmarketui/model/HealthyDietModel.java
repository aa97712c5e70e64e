/*
 * Gives single-instance access to the per-day healthy-diet records in the step database session.
 * The first getInstance call builds the model, and later calls reuse it whatever context they
 * pass. Update, insert and the date lookup do nothing or return null when no session was obtained.
 */
package com.example.libmarketui.model;

import android.app.Activity;
import android.content.Context;

import com.example.libmarketui.bean.HealthyDietBeanDao;
import com.daltezo.ahead.DaoSession2;
import com.daltezo.ahead.bean.db.HealthyDietBean;
import com.daltezo.ahead.StepDatabaseManager;

public class HealthyDietModel {

    public static HealthyDietModel instance;
    public DaoSession2 daoSession;

    /**
     * The session is fetched only when the first context is an Activity; otherwise daoSession
     * stays null for the singleton's whole lifetime.
     */
    public HealthyDietModel(Context context) {
        if (context instanceof Activity) {
            if (daoSession == null) {
                daoSession = StepDatabaseManager.getInstance().getSession();
            }
        }
    }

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

    public void updateHealthyDiet(HealthyDietBean bean) {
        if (daoSession != null) {
            if (bean != null) {
                daoSession.getHealthyDietBeanDao().update(bean);
            }
        }
    }

    public void insertHealthyDiet(HealthyDietBean bean) {
        if (daoSession != null) {
            if (bean != null) {
                daoSession.getHealthyDietBeanDao().insert(bean);
            }
        }
    }

    public HealthyDietBean getHealthyDietByDate(Long date) {
        // A date of zero or below returns null without querying, and unique() expects at most one
        // row per date.
        if (daoSession != null && date > 0) {
            return daoSession.getHealthyDietBeanDao().queryBuilder()
                    .where(HealthyDietBeanDao.Properties.Date.eq(date))
                    .build().unique();
        }
        return null;
    }


}
