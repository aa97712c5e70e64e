/*
 * Stores one MovementBean row per day in a greenDAO session, keyed by a date value in
 * milliseconds. Callers share one instance from getInstance. saveRecord calls hasRecord and then
 * either updates or inserts, so the date lookup decides the write path. queryWeekRecords returns
 * the rows from six days ago up to today, sorted by day of week. With no session, every method
 * returns null or false, or does nothing.
 */
package com.example.movementui.model;

import android.app.Activity;
import android.content.Context;

import com.example.movementui.sqlbean.MovementBeanDao;
import com.daltezo.ahead.DaoSession2;
import com.daltezo.ahead.DateFormatter;
import com.daltezo.ahead.Logger2;
import com.daltezo.ahead.MovementBean;
import com.daltezo.ahead.StepDatabaseManager;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

public class MovementModel {

    /**
     * Shared instance: the Context passed on the first getInstance call decides whether a session
     * exists, and contexts passed on later calls are ignored.
     */
    public static MovementModel instance;
    public DaoSession2 daoSession;

    // 单例模式
    public static MovementModel getInstance(Context context) {
        if (instance == null) {
            synchronized (MovementModel.class) {
                if (instance == null) {
                    instance = new MovementModel(context);
                }
            }
        }
        return instance;
    }

    public MovementModel(Context context) {
        // A session is fetched only when the context is an Activity; any other Context leaves
        // daoSession null, which turns every method into a no-op that returns null or false.
        if (context instanceof Activity && daoSession == null) {
            daoSession = StepDatabaseManager.getInstance().getSession();
        }
    }

    // 保存记录
    public synchronized void saveRecord(MovementBean record) {
        if (daoSession != null && record != null) {
            // An existing row for the date leads to an update, which greenDAO applies by the
            // bean's primary key; otherwise the bean is inserted as a new row.
            if (hasRecord(record.getDate())) {
                updateRecord(record);
            } else {
                daoSession.getMovementBeanDao().insert(record);
            }
        }
    }

    // 更新记录方法
    public synchronized void updateRecord(MovementBean record) {
        if (daoSession != null && record != null) {
            daoSession.getMovementBeanDao().update(record);
        }
    }

    public List<MovementBean> getAllRecords() {
        return daoSession != null ? daoSession.loadAll(MovementBean.class) : null;
    }

    // 通过日期查询记录方法
    public synchronized MovementBean queryByDate(Long date) {
        // The comparison unboxes date, so a null date throws NullPointerException; a zero or
        // negative date returns null without querying.
        if (daoSession != null && date > 0) {
            Query<MovementBean> usageRecordQuery = daoSession.getMovementBeanDao().queryBuilder().where(
                    MovementBeanDao.Properties.Date.eq(date)
            ).build();
            // greenDAO's unique() returns null when no row matches and throws when more than one
            // row has this date.
            return usageRecordQuery.unique();
        }
        return null;
    }

    // 检查记录是否存在方法
    public synchronized boolean hasRecord(Long date) {
        // Unlike queryByDate, this method has no date > 0 guard.
        if (daoSession != null) {
            Query<MovementBean> usageRecordQuery = daoSession.getMovementBeanDao().queryBuilder().where(
                    MovementBeanDao.Properties.Date.eq(date)
            ).build();
            return usageRecordQuery.unique() != null;
        }
        return false;
    }

    // 查询最近七天的记录，按星期排序
    public List<MovementBean> queryWeekRecords() {

        if (daoSession != null) {

            Date date = new Date();
            date.setTime(System.currentTimeMillis());

            // Both bounds start at the current instant, so if DateFormatter throws, the range
            // collapses to now and usually matches nothing.
            long firstDayOfWeek = date.getTime();
            long lastDayOfWeek = date.getTime();
            try {

                lastDayOfWeek = DateFormatter.currentDate("yyyyMMdd").getTime();
                firstDayOfWeek = DateFormatter.getMillisDaysAgo(6);

            } catch (Exception e) {
                // 解析失败时沿用当前时间
            }

            String startStr = DateFormatter.formatDate(new Date(firstDayOfWeek), "yyyy.MM.dd:HH:mm:ss");
            String endStr = DateFormatter.formatDate(new Date(lastDayOfWeek), "yyyy.MM.dd:HH:mm:ss");
            Logger2.info("MovementModel ：STEP_QUERY", "firstDayOfWeek:" + firstDayOfWeek + "===lastDayOfWeek:" + lastDayOfWeek + "---- startStr:" + startStr + "---- endStr:" + endStr);

            // Because rows are sorted by DayOfWeek and not by Date, a window that crosses a week
            // boundary comes back in weekday-number order.
            QueryBuilder<MovementBean> qb = daoSession.getMovementBeanDao().queryBuilder()
                    .where(MovementBeanDao.Properties.Date.ge(firstDayOfWeek), MovementBeanDao.Properties.Date.le(lastDayOfWeek))
                    .orderAsc(MovementBeanDao.Properties.DayOfWeek);
            // greenDAO's list() returns an empty list, not null, when no rows fall in the range.
            return qb.build().list();
        }

        return null;

    }
}
